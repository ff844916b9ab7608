// Stand-in for kotlinx.coroutines' DispatchedContinuation: a continuation with a slot for a reusable cancellable continuation.
package r9;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import w8.Continuation;

public class DispatchedContinuation<T> implements Continuation<T> {
    public static final AtomicReferenceFieldUpdater<DispatchedContinuation, Object> z =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "reusableCancellableContinuation");

    private volatile Object reusableCancellableContinuation;
}
