// Stand-in for the measurement engine's request for user properties by origin and name prefix.
package app.measurement;

import android.os.Bundle;

import platform.BinderCallback;

public final class NamedRequestTask implements Runnable {
    public final ServiceConnector connector;
    public final String origin;
    public final String prefix;
    public final AppInfo appInfo;
    public final BinderCallback callback;

    public NamedRequestTask(ServiceConnector connector, String origin, String prefix, AppInfo appInfo, BinderCallback callback) {
        this.connector = connector;
        this.origin = origin;
        this.prefix = prefix;
        this.appInfo = appInfo;
        this.callback = callback;
    }

    /** Answers with the matching properties, name to value. */
    public void run() {
        Bundle result = new Bundle();
        for (UserPropertyParcel property : connector.service.queryUserProperties(origin, prefix, false, appInfo)) {
            result.putString(property.name, property.value);
        }
        callback.onResult(result);
        connector.onServiceCallFinished();
    }
}
