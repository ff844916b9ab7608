// Stand-in for the measurement engine's stored data of one app.
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppState {
    public final String appId;
    public final String instanceId = UUID.randomUUID().toString();
    /** Lifecycle calls received, in order. */
    public final List<String> calls = new ArrayList<>();
    public final List<EventParcel> events = new ArrayList<>();
    public final Map<String, StoredUserProperty> properties = new LinkedHashMap<>();
    public final List<PropertyRecord> records = new ArrayList<>();
    /** By URI: how often it was recorded and when last. */
    public final Map<String, ValueParcel> triggerUris = new LinkedHashMap<>();
    /** Parameters added to every encoded event. */
    public final Bundle defaults = new Bundle();

    public AppState(String appId) {
        this.appId = appId;
    }
}
