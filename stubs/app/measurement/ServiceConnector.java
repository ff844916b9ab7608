// Stand-in for the measurement engine's service connection: calls wait in a queue until a service
// is connected, and a timeout warns when they wait too long.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class ServiceConnector extends Component {
    public MeasurementService service;
    public final List<Runnable> pending = new ArrayList<>();
    public final QueueTimeoutTask timeout;
    public int finishedCalls;

    public ServiceConnector(MeasurementManager manager) {
        super(manager);
        this.timeout = new QueueTimeoutTask(this, manager.runtime, 1);
    }

    public void checkOnWorker() {
        manager.ensureWorkerThread();
    }

    public AppInfo buildAppInfo(boolean reset) {
        return new AppInfo(manager.runtime.context.getPackageName());
    }

    public void submit(Runnable task) {
        if (service != null) {
            task.run();
            return;
        }
        pending.add(task);
        timeout.schedule(60000);
    }

    public void connect(MeasurementService service) {
        this.service = service;
        timeout.cancel();
        for (Runnable task : pending) {
            task.run();
        }
        pending.clear();
    }

    public void onServiceCallFinished() {
        finishedCalls++;
    }

    /** A null property (a removed one) is not sent. */
    public void sendUserProperty(MeasurementService service, UserPropertyParcel property, AppInfo appInfo) {
        if (property != null) {
            service.setUserProperty(property, appInfo);
        }
    }
}
