/*
 * Exercises PreferenceCache, which reads a value from SharedPreferences once and caches it. On a
 * change, its registered listener drops the cache and calls a reload callback. clearAll
 * unregisters every cache held in the static instances map and empties that map.
 */
package app.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceCacheTest {
    /**
     * A one-element array lets the reload lambdas increment a counter that the whole test shares.
     */
    private final int[] reloads = new int[1];

    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void readsOnceAndAChangeDropsCacheAndReloads() {
        SharedPreferences p = prefs("a");
        p.edit().putString("k", "1").commit();
        PreferenceCache cache = new PreferenceCache(p, () -> reloads[0]++);
        assertEquals("1", cache.getValue("k"));
        // With the listener detached, the next commit goes unseen, so the cached value stays 1.
        p.unregisterOnSharedPreferenceChangeListener(cache.listener);
        p.edit().putString("k", "2").commit();
        assertEquals("1", cache.getValue("k"));
        p.registerOnSharedPreferenceChangeListener(cache.listener);
        p.edit().putString("k", "3").commit();
        // Only the commit made while the listener is registered fires a reload, so the count is
        // one and the next read returns the new value.
        assertEquals(1, reloads[0]);
        assertEquals("3", cache.getValue("k"));
    }

    @Test
    public void clearAllUnregistersEveryCache() {
        SharedPreferences a = prefs("b"), b = prefs("c");
        PreferenceCache.instances.put(a, new PreferenceCache(a, () -> reloads[0]++));
        PreferenceCache.instances.put(b, new PreferenceCache(b, () -> reloads[0]++));
        PreferenceCache.clearAll();
        a.edit().putString("k", "x").commit();
        b.edit().putString("k", "x").commit();
        assertEquals(0, reloads[0]);
        assertTrue(PreferenceCache.instances.isEmpty());
    }
}
