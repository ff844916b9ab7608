// Stand-in for the coroutine marker the optimised build keeps here: it stamps a claimed reusable-continuation slot.
package androidx.lifecycle;

public final class m0_2 {
    public static final Object o = new Object();
}
