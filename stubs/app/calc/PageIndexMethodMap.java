// Stand-in for PageIndex's generated switch map (the shared MethodSwitchMap).
package app.calc;

public final class PageIndexMethodMap {
    public static final int[] methodIndex = MethodSwitchMap.ordinals;

    private PageIndexMethodMap() {
    }
}
