// Stand-in for the measurement engine's runtime: context, log, clock and the components.
package app.measurement;

import android.content.Context;

public final class MeasurementRuntime implements Host {
    public final Context context;
    public final MeasurementLog log = new MeasurementLog();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final MeasurementManager manager;
    public final ServiceConnector connector;
    public final EventLogger logger;
    public final UploadComponent upload;
    /** The flag a callback asks for; null until known. */
    public Boolean cachedFlag;

    public MeasurementRuntime(Context context) {
        this.context = context;
        this.manager = new MeasurementManager(this);
        this.connector = new ServiceConnector(manager);
        this.logger = new EventLogger(manager);
        this.upload = new UploadComponent(manager);
        connector.initialized = logger.initialized = upload.initialized = true;
    }

    public Clock getClock() {
        return System::currentTimeMillis;
    }

    public MeasurementLog getLog() {
        return log;
    }

    public Context getContext() {
        return context;
    }

    public MeasurementUtils getUtils() {
        return utils;
    }

    public ServiceConnector getServiceConnector() {
        return connector;
    }
}
