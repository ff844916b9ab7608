/*
 * Serves preference values from an in-memory snapshot of a SharedPreferences store. The first
 * getValue loads every entry with getAll under a lock and later calls reuse it. Each instance
 * registers a change listener when built, and clearAll unregisters the listeners of all instances
 * in the static registry before emptying it.
 */
package app.calc;

import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Map;

public final class PreferenceCache implements PreferenceSource {
    public static final ArrayMap<Object, PreferenceCache> instances = new ArrayMap<>();
    public final SharedPreferences prefs;
    public final Runnable reloader;
    public final PrefsChangeListener listener;
    public final Object lock;
    public final ArrayList pending;

    /**
     * Stays null until the first getValue; volatile so a map published under the lock is visible
     * to readers that take no lock.
     */
    public volatile Map<String, ?> cachedValues;

    public PreferenceCache(SharedPreferences prefs, PreferenceRunnable reloader) {
        this.listener = new PrefsChangeListener(this);
        this.lock = new Object();
        this.pending = new ArrayList();
        this.prefs = prefs;
        this.reloader = reloader;
        prefs.registerOnSharedPreferenceChangeListener(this.listener);
    }

    /**
     * Synchronizing on the class keeps two clearAll calls from running over the registry at once.
     */
    public static synchronized void clearAll() {
        for (PreferenceCache value : instances.values()) {
            value.prefs.unregisterOnSharedPreferenceChangeListener(value.listener);
        }
        instances.clear();
    }

    @Override
    public final Object getValue(String key) {
        // The common path reads the volatile field once without locking; only a null value leads
        // to the locked load.
        Map<String, ?> cached = this.cachedValues;
        if (cached == null) {
            synchronized (this.lock) {
                cached = this.cachedValues;
                if (cached == null) {
                    // Disk reads are allowed on this thread just for the load, and the finally
                    // block restores the previous policy even if getAll throws.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        Map<String, ?> loaded = this.prefs.getAll();
                        this.cachedValues = loaded;
                        cached = loaded;
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                }
            }
        }
        // A missing key and a key stored with a null value both return null.
        return cached != null ? cached.get(key) : null;
    }
}
