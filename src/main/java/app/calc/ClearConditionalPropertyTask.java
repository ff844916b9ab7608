/*
 * Carries one request to clear a conditional user property through the measurement bridge. The
 * constructor captures the property name, origin and parameter bundle, and run later forwards them
 * unchanged to whichever client the bridge holds at that moment.
 */
package app.calc;

import android.os.Bundle;
import android.os.RemoteException;

import util.Checks;

public final class ClearConditionalPropertyTask extends MeasurementBridge.RemoteTask {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final MeasurementBridge bridge;

    public ClearConditionalPropertyTask(MeasurementBridge bridge, String name, String origin, Bundle params) {
        // RemoteTask is an inner class of MeasurementBridge, so the qualified super call binds
        // this task to the given bridge.
        bridge.super(true);
        this.bridge = bridge;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public final void run() throws RemoteException {
        // The client is read when the task runs, not when it is built, so it reflects the bridge's
        // state at run time.
        MeasurementClient client = this.bridge.client;
        Checks.checkNotNull(client);
        client.clearConditionalUserProperty(this.name, this.origin, this.params);
    }
}
