/*
 * Captures every argument of one event so it can be logged later, on whatever thread runs it, by
 * passing them unchanged to the owning EventLogger's logEvent.
 */
package app.measurement;

import android.os.Bundle;

public final class EventRunnable implements Runnable {
    public final EventLogger owner;
    public final String origin;
    public final boolean internal;
    public final boolean persistent;
    public final long timestamp;
    public final Bundle params;
    public final boolean realtime;
    public final String eventName;
    public final String previousName;

    public EventRunnable(EventLogger logger, String origin, String eventName, long timestamp, Bundle params, boolean persistent, boolean internal, boolean realtime) {
        this.origin = origin;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.params = params;
        this.persistent = persistent;
        this.internal = internal;
        this.realtime = realtime;
        // The constructor never takes a previous name, so logEvent always receives null for it
        // from this runnable.
        this.previousName = null;
        this.owner = logger;
    }

    public final void run() {
        this.owner.logEvent(this.origin, this.eventName, this.timestamp, this.params, this.persistent, this.internal, this.realtime, this.previousName);
    }
}
