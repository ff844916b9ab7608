// Stand-in for the Play services object wrapper that holds a target for a queued call.
package wrapper;

public final class TargetRef {
    public final Object target;

    public TargetRef(Object target) {
        this.target = target;
    }
}
