// Stand-in for the measurement engine's utilities.
package app.measurement;

import android.os.Bundle;

import platform.BinderCallback;

public final class MeasurementUtils {
    public static boolean isInternalName(String name) {
        return name.startsWith("_");
    }

    public void sendBoolean(BinderCallback callback, boolean value) {
        Bundle result = new Bundle();
        result.putBoolean("r", value);
        callback.onResult(result);
    }

    public EventParcel createEvent(String name, Bundle params, String origin, long time, boolean internal) {
        return new EventParcel(name, new Bundle(params), origin, time);
    }
}
