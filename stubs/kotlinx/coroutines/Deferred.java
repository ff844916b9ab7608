// Stand-in for kotlinx.coroutines' Deferred: a value that completes once, with a result or a failure.
package kotlinx.coroutines;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Deferred<T> {
    // Null once completed
    private List<Consumer<Throwable>> handlers = new ArrayList<>();
    private T value;
    private Throwable failure;

    /**
     * The handler gets the failure, or null after a value, when the deferred
     * completes, or at once when it already has. A CancellationException means it was cancelled.
     */
    public void invokeOnCompletion(Consumer<Throwable> handler) {
        synchronized (this) {
            if (handlers != null) {
                handlers.add(handler);
                return;
            }
        }
        handler.accept(failure);
    }

    public void complete(T value) {
        finish(value, null);
    }

    public void completeExceptionally(Throwable failure) {
        finish(null, failure);
    }

    private void finish(T value, Throwable failure) {
        List<Consumer<Throwable>> waiting;
        synchronized (this) {
            if (handlers == null) {
                return;
            }
            this.value = value;
            this.failure = failure;
            waiting = handlers;
            handlers = null;
        }
        for (Consumer<Throwable> handler : waiting) {
            handler.accept(failure);
        }
    }

    /**
     * Returns null before completion and after a failure, while kotlinx.coroutines' getCompleted
     * throws IllegalStateException before completion and rethrows the failure after it.
     */
    public synchronized T getCompleted() {
        return value;
    }
}
