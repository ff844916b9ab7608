// Stand-in for androidx.concurrent.futures' SafeFuture: the future a Completer completes.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SafeFuture<T> implements Future<T> {
    public final Delegate<T> delegate = new Delegate<>();
    private final Completer<T> completer;

    public SafeFuture(Completer<T> completer) {
        this.completer = completer;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // This stub only cancels the delegate. androidx's SafeFuture also runs the completer's
        // cancellation listeners when the cancel succeeds.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        return delegate.isDone() ? delegate.toString() : "pending, tag=[" + completer.tag + "]";
    }

    public static final class Delegate<T> extends CompletableFuture<T> {
        public boolean setException(Throwable failure) {
            return completeExceptionally(failure);
        }
    }
}
