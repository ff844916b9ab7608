// Stand-in for LabeledTimestamp's generated switch map (the shared MethodSwitchMap).
package app.calc;

public final class LabeledTimestampMethodMap {
    public static final int[] methodIndex = MethodSwitchMap.ordinals;

    private LabeledTimestampMethodMap() {
    }
}
