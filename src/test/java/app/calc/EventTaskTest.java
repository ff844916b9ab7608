/*
 * Runs an EventTask twice through a MeasurementBridge: with the runtime's logger the callback
 * receives id 1, and once the logger is set to null it receives null instead of an exception.
 */
package app.calc;

import static org.junit.Assert.assertEquals;

import app.measurement.MeasurementRuntime;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class EventTaskTest {
    @Test
    public void idReachesCallbackAndFailureGivesNull() {
        List<Long> ids = new ArrayList<>();
        MeasurementBridge b = new MeasurementBridge(null, new MeasurementRuntime(RuntimeEnvironment.getApplication()).logger);
        b.run(new EventTask(b, ids::add));
        b.logger = null;
        b.run(new EventTask(b, ids::add));
        assertEquals(Arrays.asList(1L, null), ids);
    }
}
