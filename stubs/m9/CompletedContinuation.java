// Stand-in for kotlinx.coroutines' CompletedContinuation: the state a continuation keeps once it has completed.
package m9;

public final class CompletedContinuation {
    // The cause it completed with, or null
    public final Throwable d;

    public CompletedContinuation(Throwable d) {
        this.d = d;
    }
}
