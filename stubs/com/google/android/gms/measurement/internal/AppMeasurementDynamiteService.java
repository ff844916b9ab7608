// Stand-in for the Play services measurement service that holds the measurement runtime.
package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public final MeasurementRuntime s;

    public AppMeasurementDynamiteService(MeasurementRuntime runtime) {
        this.s = runtime;
    }
}
