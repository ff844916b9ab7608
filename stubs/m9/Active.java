// Stand-in for kotlinx.coroutines' Active: the state of a continuation that is neither completed nor cancelled.
package m9;

public final class Active {
    public static final Active s = new Active();

    private Active() {
    }
}
