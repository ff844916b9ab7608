// Stand-in for kotlinx.coroutines' Active: the state of a continuation that is neither completed nor cancelled.
package kotlinx.coroutines;

public final class Active {
    public static final Active INSTANCE = new Active();

    private Active() {
    }
}
