// Stand-in for kotlinx.coroutines' CancellableContinuationImpl: resume mode, delegate, and the decision and state words.
package kotlinx.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

public class CancellableContinuationImpl<T> {
    public static final AtomicIntegerFieldUpdater<CancellableContinuationImpl> DECISION_AND_INDEX =
            AtomicIntegerFieldUpdater.newUpdater(CancellableContinuationImpl.class, "decisionAndIndex");
    public static final AtomicReferenceFieldUpdater<CancellableContinuationImpl, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(CancellableContinuationImpl.class, Object.class, "state");

    public final int resumeMode;
    public Continuation<T> delegate;
    // Undecided with no index
    private volatile int decisionAndIndex = 536870911;
    private volatile Object state = Active.INSTANCE;

    public CancellableContinuationImpl(int resumeMode, Continuation<T> delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    // Detaches an instance that cannot be reused from its delegate
    public void detachChild() {
        // Only clears the delegate, while kotlinx.coroutines' detachChild disposes the parent
        // handle and leaves the delegate as it was.
        delegate = null;
    }
}
