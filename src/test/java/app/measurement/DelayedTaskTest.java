/*
 * Drives delayed tasks with the Robolectric main-looper clock. An upload task fires after its
 * delay unless it is cancelled or rescheduled. Queue timeouts either log a warning or record an
 * event.
 */
package app.measurement;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.util.Log;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DelayedTaskTest {
    MeasurementRuntime rt = new MeasurementRuntime(RuntimeEnvironment.getApplication());

    @Test
    public void uploadRunsAfterDelayUnlessCancelled() {
        UploadTask task = new UploadTask(rt.upload, rt);
        task.schedule(1000);
        task.cancel();
        idleMainLooper(2000, MILLISECONDS);
        task.schedule(1000);
        // Rescheduling replaces the earlier 1000 ms run: at 2000 ms nothing has uploaded, and the
        // single upload lands at 3000 ms.
        task.schedule(3000);
        idleMainLooper(2000, MILLISECONDS);
        assertEquals(0, rt.manager.uploads);
        idleMainLooper(1000, MILLISECONDS);
        assertEquals(1, rt.manager.uploads);
    }

    @Test
    public void queueTimeoutWarnsOrTellsEventLogger() {
        new QueueTimeoutTask(rt.connector, rt, 1).schedule(10);
        // The last argument picks the outcome: 1 with the connector logs a warning, and 0 with the
        // event logger records a delay_elapsed event.
        new QueueTimeoutTask(rt.logger, rt, 0).schedule(10);
        idleMainLooper(10, MILLISECONDS);
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("Measurement").get(0).type);
        assertEquals("delay_elapsed", rt.manager.worker.call(() -> rt.manager.loadAppState(rt.context.getPackageName()).events.get(0).name));
    }
}
