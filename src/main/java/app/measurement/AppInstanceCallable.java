/*
 * Worker-side callable that asserts it is on the manager's worker thread, then loads the stored
 * state for the request's app id and returns it wrapped in an AppSnapshot.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class AppInstanceCallable implements Callable {
    public final MeasurementServiceImpl owner;
    public final AppInfo request;

    public AppInstanceCallable(MeasurementServiceImpl owner, AppInfo appInfo) {
        this.request = appInfo;
        this.owner = owner;
    }

    public final Object call() throws Exception {
        this.owner.manager.ensureWorkerThread();
        return new AppSnapshot(this.owner.manager.loadAppState(this.request.appId));
    }
}
