// Stand-in for androidx.concurrent.futures' CallbackToFutureAdapter.Completer: completes the future it is linked to.
package androidx.concurrent.futures;

public final class Completer<T> {
    // Tag shown by the pending future
    public Object tag;
    public SafeFuture<T> future;

    public boolean set(T value) {
        return future.delegate.complete(value);
    }

    public boolean setException(Throwable failure) {
        return future.delegate.setException(failure);
    }
}
