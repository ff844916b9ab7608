/*
 * Bridges a kotlinx Deferred to an androidx Completer: accept is meant to run as the deferred's
 * completion callback, and it moves the deferred's outcome into the completer.
 */
package app.theme;

import java.util.function.Consumer;

import androidx.concurrent.futures.Completer;

import kotlinx.coroutines.Deferred;

/**
 * Runs when the deferred completes and completes the future with the deferred's value or its
 * failure. A cancelled deferred fails with a CancellationException, which leaves the future
 * cancelled.
 */
public class DeferredCompletionHandler<T> implements Consumer<Throwable> {
    public final Completer<T> completer;
    public final Deferred<T> deferred;

    public DeferredCompletionHandler(Completer<T> completer, Deferred<T> deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public void accept(Throwable failure) {
        if (failure == null) {
            // Reached only with a null failure, which means the deferred completed normally, so
            // getCompleted returns its value instead of throwing.
            completer.set(deferred.getCompleted());
        } else {
            completer.setException(failure);
        }
    }
}
