// Stand-in for the measurement engine's core: app state per app id, kept in memory on the worker.
package app.measurement;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementManager {
    public final MeasurementRuntime runtime;
    public final Worker worker = new Worker();
    /** Touched only on the worker. */
    public final Map<String, AppState> apps = new HashMap<>();
    public int uploads;

    public MeasurementManager(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public Worker getWorker() {
        return worker;
    }

    public MeasurementLog getLog() {
        return runtime.getLog();
    }

    public MeasurementUtils utils() {
        return runtime.getUtils();
    }

    public void ensureWorkerThread() {
        if (Thread.currentThread() != worker.thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public AppState loadAppState(String appId) {
        return apps.computeIfAbsent(appId, AppState::new);
    }

    public void handleEvent(EventParcel event, String appId) {
        loadAppState(appId).events.add(event);
    }

    public void startUpload() {
        uploads++;
        getLog().verbose.log("Upload started");
    }
}
