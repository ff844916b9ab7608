// Stand-in for the measurement engine's worker: one thread that runs queued calls in order.
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class Worker {
    public volatile Thread thread;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> thread = new Thread(r, "Measurement Worker"));

    public <T> Future<T> enqueue(Callable<T> task) {
        return executor.submit(task);
    }

    /** Runs the task on the worker and waits for its result; runs it at once on the worker itself. */
    public <T> T call(Callable<T> task) {
        try {
            return Thread.currentThread() == thread ? task.call() : enqueue(task).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
