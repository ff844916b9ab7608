/*
 * Checks that AppInstanceCallable returns the app's snapshot when the manager's worker runs it,
 * and throws IllegalStateException when called directly.
 */
package app.measurement;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppInstanceCallableTest {
    @Test
    public void loadsTheSnapshotOnlyOnTheWorker() {
        MeasurementRuntime rt = new MeasurementRuntime(RuntimeEnvironment.getApplication());
        AppInstanceCallable task = new AppInstanceCallable(new MeasurementServiceImpl(rt.manager), new AppInfo("a"));
        AppSnapshot snapshot = (AppSnapshot) rt.manager.worker.call(task);
        assertEquals("a 0", snapshot.appId + " " + snapshot.eventCount);
        // Calling the same task directly, outside the worker, is refused.
        assertThrows(IllegalStateException.class, task::call);
    }
}
