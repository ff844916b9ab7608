// Stand-in for the measurement engine's event logger: events go to the app's state.
package app.measurement;

import android.os.Bundle;

import java.util.concurrent.Executors;

import app.calc.EventCallback;

public final class EventLogger extends Component {
    public long lastEventId;

    public EventLogger(MeasurementManager manager) {
        super(manager);
    }

    public void logEvent(String origin, String name, long time, Bundle params, boolean persistent, boolean internal, boolean realtime, String previousName) {
        manager.handleEvent(new EventParcel(name, params, origin, time), manager.runtime.context.getPackageName());
    }

    /** Logs a "delay_elapsed" event on the worker. */
    public void onDelayElapsed() {
        manager.getWorker().enqueue(Executors.callable(new EventRunnable(this, "auto", "delay_elapsed", System.currentTimeMillis(), new Bundle(), false, true, false)));
    }

    public void generateEventId(EventCallback callback) {
        callback.onEvent(++lastEventId);
    }
}
