/*
 * Runnable that answers a binder callback in one of two ways chosen by mode. A nonzero mode
 * replies at once with the runtime's cached flag. Mode 0 first checks the service connector's
 * worker and initialization, builds the current app info, and submits a CallbackRequest that
 * carries the callback.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import platform.BinderCallback;
import tasks.CallbackRequest;

public final class CallbackTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final BinderCallback callback;
    public final int mode;

    public CallbackTask(AppMeasurementDynamiteService service, BinderCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.service = service;
    }

    public final void run() {
        if (this.mode != 0) {
            MeasurementUtils utils = this.service.runtime.getUtils();
            // A null cachedFlag is sent as false, so the callback always receives a boolean.
            boolean flag = this.service.runtime.cachedFlag != null && this.service.runtime.cachedFlag.booleanValue();
            utils.sendBoolean(this.callback, flag);
            return;
        }
        ServiceConnector connector = this.service.runtime.getServiceConnector();
        connector.checkOnWorker();
        connector.checkInitialized();
        AppInfo appInfo = connector.buildAppInfo(false);
        connector.submit(new CallbackRequest(connector, appInfo, this.callback));
    }
}
