/*
 * Checks that running an EventRunnable passes its origin, name and time through the logger into
 * the events stored for the context's package.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class EventRunnableTest {
    @Test
    public void runLogsTheEvent() {
        MeasurementRuntime rt = new MeasurementRuntime(RuntimeEnvironment.getApplication());
        new EventRunnable(rt.logger, "app", "open", 5L, new Bundle(), true, false, false).run();
        // The event is stored under the application's own package name, not under the given
        // origin.
        EventParcel e = rt.manager.loadAppState(rt.context.getPackageName()).events.get(0);
        assertEquals("app open 5", e.origin + " " + e.name + " " + e.time);
    }
}
