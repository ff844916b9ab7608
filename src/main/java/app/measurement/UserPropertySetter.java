/*
 * Runnable that sends one user property change to the connected measurement service and then
 * reports the service call as finished. If no service is connected, the change is logged as
 * discarded and dropped without reporting.
 */
package app.measurement;

import util.Checks;

public final class UserPropertySetter implements Runnable {
    public final AppInfo appInfo;
    public final boolean removed;
    public final ServiceConnector owner;
    public final UserPropertyParcel property;

    public UserPropertySetter(ServiceConnector connector, AppInfo appInfo, boolean removed, UserPropertyParcel property) {
        this.appInfo = appInfo;
        this.removed = removed;
        this.property = property;
        this.owner = connector;
    }

    public final void run() {
        ServiceConnector connector = this.owner;
        MeasurementService service = connector.service;
        // The service is checked before the app info, so a disconnected service drops the data
        // even when appInfo is null.
        if (service == null) {
            connector.getLog().error.log("Discarding data. Failed to set user property");
            return;
        }
        Checks.checkNotNull(this.appInfo);
        // A removal sends null in place of the property, and the stored parcel is not used.
        this.owner.sendUserProperty(service, this.removed ? null : this.property, this.appInfo);
        this.owner.onServiceCallFinished();
    }
}
