// Stand-in for the measurement API's bridge that runs remote calls.
package app.calc;

import android.os.RemoteException;
import android.util.Log;

import app.measurement.EventLogger;

public final class MeasurementBridge {
    public MeasurementClient client;
    public EventLogger logger;

    public MeasurementBridge(MeasurementClient client, EventLogger logger) {
        this.client = client;
        this.logger = logger;
    }

    /** Runs the task; when the remote call throws, the task hears of it through onFailure. */
    public void run(RemoteTask task) {
        try {
            task.run();
        } catch (RemoteException | RuntimeException e) {
            Log.w("MeasurementBridge", "Remote call failed", e);
            if (task.reportFailure) {
                task.onFailure();
            }
        }
    }

    public abstract class RemoteTask {
        public final boolean reportFailure;

        public RemoteTask(boolean reportFailure) {
            this.reportFailure = reportFailure;
        }

        /** The remote call: a task overrides run or execute. */
        public void run() throws RemoteException {
            execute();
        }

        public void execute() throws RemoteException {
        }

        public void onFailure() {
        }
    }
}
