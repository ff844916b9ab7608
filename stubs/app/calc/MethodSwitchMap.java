// Stand-in for the generated switch map of protobuf-lite's dynamic method numbers.
package app.calc;

/** Maps dynamic method number n (at index n - 1) to the case that handles it. */
public final class MethodSwitchMap {
    public static final int[] ordinals = {1, 2, 3, 4, 5, 6, 7};

    private MethodSwitchMap() {
    }
}
