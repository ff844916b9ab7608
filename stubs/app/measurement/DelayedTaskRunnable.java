// Stand-in for the measurement engine's runnable that a DelayedTask posts.
package app.measurement;

public final class DelayedTaskRunnable implements Runnable {
    public final DelayedTask task;

    public DelayedTaskRunnable(DelayedTask task, int kind, Host host) {
        this.task = task;
    }

    /** Runs the task unless it was cancelled meanwhile. */
    public void run() {
        if (task.scheduledTime != 0) {
            task.scheduledTime = 0;
            task.runTask();
        }
    }
}
