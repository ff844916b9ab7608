// Stand-in for the Play services measurement service that holds the measurement runtime; it is
// also the measurement API's client.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.Objects;

import app.calc.MeasurementClient;
import app.measurement.MeasurementManager;
import app.measurement.MeasurementRuntime;

public class AppMeasurementDynamiteService implements MeasurementClient {
    public final MeasurementRuntime runtime;

    public AppMeasurementDynamiteService(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    /** Removes, on the worker, the runtime's app's conditional user property record of that name and origin. */
    public void clearConditionalUserProperty(String name, String origin, Bundle params) {
        MeasurementManager manager = runtime.manager;
        String appId = runtime.connector.buildAppInfo(false).appId;
        manager.getWorker().enqueue(() -> manager.loadAppState(appId).records
                .removeIf(r -> r.value.name.equals(name) && Objects.equals(r.origin, origin)));
    }
}
