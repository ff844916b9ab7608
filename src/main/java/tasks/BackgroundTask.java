/*
 * Each execute call starts a new thread; the finally block posts the listener even when the work
 * throws, though that exception still ends the thread uncaught.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs its work on a thread of its own and tells its listener on the main thread when the work
 * has ended, whether normally or by an exception.
 */
public final class BackgroundTask {

	public interface FinishListener {
		void onTaskFinished(BackgroundTask task);
	}

	public final Runnable work;

	public final FinishListener listener;

	public BackgroundTask(Runnable work, FinishListener listener) {
		this.work = work;
		this.listener = listener;
	}

	public void execute() {
		// The handler is bound to the main looper, so execute may be called from any thread.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				work.run();
			} finally {
				mainHandler.post(() -> listener.onTaskFinished(this));
			}
		}).start();
	}
}
