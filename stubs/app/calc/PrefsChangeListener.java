// Stand-in for the flag library's preference change listener.
package app.calc;

import android.content.SharedPreferences;

/** On any change it drops the cache's values and runs its reloader. */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final PreferenceCache cache;

    public PrefsChangeListener(PreferenceCache cache) {
        this.cache = cache;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        synchronized (cache.lock) {
            cache.cachedValues = null;
            cache.reloader.run();
        }
    }
}
