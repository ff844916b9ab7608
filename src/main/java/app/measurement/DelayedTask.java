/*
 * Base for work that runs after a delay on the main looper. schedule drops any pending post,
 * stamps the current clock time and posts the runnable built in the constructor. cancel clears the
 * stamp and removes the post. Subclasses supply runTask, and every instance shares one lazily
 * created main-looper handler.
 */
package app.measurement;

import android.os.Handler;

import platform.LooperHandler;
import util.Checks;

public abstract class DelayedTask {
    /**
     * Shared by every instance and created only in getHandler. It is volatile so the unlocked
     * first check sees a fully built handler.
     */
    public static volatile LooperHandler mainHandler;
    public final Host host;
    public final DelayedTaskRunnable runnable;
    /**
     * Clock time of the last successful start of schedule, or 0 after cancel.
     */
    public volatile long scheduledTime;

    public abstract void runTask();

    public DelayedTask(Host host) {
        Checks.checkNotNull(host);
        this.host = host;
        this.runnable = new DelayedTaskRunnable(this, 0, host);
    }

    public final void cancel() {
        this.scheduledTime = 0;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delayMillis) {
        // Any pending post is removed first, so scheduling again replaces the old delay rather
        // than adding a second run.
        cancel();
        // A negative delay leaves the task cancelled with scheduledTime 0. A delay of 0 still
        // posts.
        if (delayMillis >= 0) {
            this.scheduledTime = this.host.getClock().now();
            if (!getHandler().postDelayed(this.runnable, delayMillis)) {
                this.host.getLog().error.logWith(delayMillis, "Failed to schedule delayed post. time");
            }
        }
    }

    public final Handler getHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        // The second null test inside the lock stops two threads that both passed the first test
        // from each creating a handler.
        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                mainHandler = new LooperHandler(this.host.getContext().getMainLooper());
            }
            return mainHandler;
        }
    }
}
