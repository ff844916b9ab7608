// Stand-in for androidx.concurrent.futures' SafeFuture: the future a Completer completes.
package l;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SafeFuture<T> implements Future<T> {
    public final Delegate<T> t = new Delegate<>();
    private final Completer<T> completer;

    public SafeFuture(Completer<T> completer) {
        this.completer = completer;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return t.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return t.isCancelled();
    }

    @Override
    public boolean isDone() {
        return t.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return t.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return t.get(timeout, unit);
    }

    @Override
    public String toString() {
        return t.isDone() ? t.toString() : "pending, tag=[" + completer.a + "]";
    }

    public static final class Delegate<T> extends CompletableFuture<T> {
        // setException
        public boolean w(Throwable failure) {
            return completeExceptionally(failure);
        }
    }
}
