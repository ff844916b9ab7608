/*
 * Remote task that asks the bridge's logger, checked for null first, to generate an event id for
 * the callback; if the task fails, the callback receives null instead.
 */
package app.calc;

import android.os.RemoteException;
import util.Checks;

public final class EventTask extends MeasurementBridge.RemoteTask {
    public final EventCallback callback;
    public final MeasurementBridge bridge;

    public EventTask(MeasurementBridge bridge, EventCallback callback) {
        bridge.super(true);
        this.callback = callback;
        this.bridge = bridge;
    }

    @Override
    public final void execute() throws RemoteException {
        Checks.checkNotNull(this.bridge.logger).generateEventId(this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.onEvent(null);
    }
}
