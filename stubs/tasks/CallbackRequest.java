// Stand-in for the Play services measurement request that answers a callback with the app instance id.
package tasks;

import android.os.Bundle;

import app.measurement.AppInfo;
import app.measurement.ServiceConnector;
import platform.BinderCallback;

public final class CallbackRequest implements Runnable {
    public final ServiceConnector connector;
    public final AppInfo appInfo;
    public final BinderCallback callback;

    public CallbackRequest(ServiceConnector connector, AppInfo appInfo, BinderCallback callback) {
        this.connector = connector;
        this.appInfo = appInfo;
        this.callback = callback;
    }

    /** The connector runs it once a service is connected. */
    public void run() {
        Bundle result = new Bundle();
        result.putString("r", connector.service.describeApp(appInfo));
        callback.onResult(result);
        connector.onServiceCallFinished();
    }
}
