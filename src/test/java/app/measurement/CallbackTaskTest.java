/*
 * Shows that CallbackTask answers its callback with a Bundle under key r. In mode 1 it sends the
 * runtime's cached flag; in mode 0 it asks the connected service to describe the app.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackTaskTest {
    @Test
    public void repliesCachedFlagOrRequestsThroughConnector() {
        MeasurementRuntime rt = new MeasurementRuntime(RuntimeEnvironment.getApplication());
        AppMeasurementDynamiteService s = new AppMeasurementDynamiteService(rt);
        List<Bundle> got = new ArrayList<>();
        new CallbackTask(s, got::add, 1).run();
        rt.cachedFlag = true;
        new CallbackTask(s, got::add, 1).run();
        assertFalse(got.get(0).getBoolean("r"));
        assertTrue(got.get(1).getBoolean("r"));
        MeasurementServiceImpl impl = new MeasurementServiceImpl(rt.manager);
        // The mode-0 task runs before connect is called within the same worker call, yet a third
        // reply still arrives, holding the service's description of this package.
        rt.manager.worker.call(() -> {
            new CallbackTask(s, got::add, 0).run();
            rt.connector.connect(impl);
            return null;
        });
        assertEquals(impl.describeApp(new AppInfo(rt.context.getPackageName())), got.get(2).getString("r"));
    }
}
