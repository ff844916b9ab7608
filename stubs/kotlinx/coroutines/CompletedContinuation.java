// Stand-in for kotlinx.coroutines' CompletedContinuation: the state a continuation keeps once it has completed.
package kotlinx.coroutines;

public final class CompletedContinuation {
    // The token of an idempotent resume, or null
    public final Object idempotentResume;

    public CompletedContinuation(Object idempotentResume) {
        this.idempotentResume = idempotentResume;
    }
}
