// Stand-in for androidx.concurrent.futures' CallbackToFutureAdapter.Completer: completes the future it is linked to.
package l;

public final class Completer<T> {
    // Tag shown by the pending future
    public Object a;
    public SafeFuture<T> b;

    public boolean set(T value) {
        return b.t.complete(value);
    }

    public boolean setException(Throwable failure) {
        return b.t.w(failure);
    }
}
