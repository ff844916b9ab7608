// Stand-in for the optimised build's string-concatenation helper kept in this package.
package androidx.appcompat.widget;

public final class v_2 {
    public static String a(String text, int value) {
        return text + value;
    }
}
