// Stand-in for kotlinx.coroutines' DispatchedContinuation: a continuation with a slot for a reusable cancellable continuation.
package kotlinx.coroutines.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class DispatchedContinuation<T> implements Continuation<T> {
    public static final AtomicReferenceFieldUpdater<DispatchedContinuation, Object> REUSABLE_CANCELLABLE_CONTINUATION =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "reusableCancellableContinuation");
    // Stamps a claimed reusable-continuation slot
    public static final Object REUSABLE_CLAIMED = new Object();

    public final Continuation<T> continuation;
    private volatile Object reusableCancellableContinuation;

    public DispatchedContinuation(Continuation<T> continuation) {
        this.continuation = continuation;
    }

    // Resumes the wrapped continuation in place, in its own context
    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // kotlinx.coroutines' DispatchedContinuation passes the resume to its CoroutineDispatcher
        // when dispatch is needed; here it always runs on the calling thread.
        continuation.resumeWith(result);
    }
}
