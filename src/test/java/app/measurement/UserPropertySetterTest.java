/*
 * Checks UserPropertySetter. With no service connected, it logs a discard message and sends
 * nothing. Once a service is connected, both a normal run and a removing run reach it, and each
 * counts as a finished call.
 */
package app.measurement;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserPropertySetterTest {
    @Test
    public void sendsPropertyFinishesARemovedOneAndDropsItWhenNotConnected() {
        MeasurementRuntime rt = new MeasurementRuntime(RuntimeEnvironment.getApplication());
        AppInfo app = new AppInfo("a");
        UserPropertyParcel p = new UserPropertyParcel("level", "3", "app");
        new UserPropertySetter(rt.connector, app, false, p).run();
        assertTrue(ShadowLog.getLogsForTag("Measurement").get(0).msg.startsWith("Discarding data"));
        MeasurementServiceImpl service = new MeasurementServiceImpl(rt.manager);
        rt.connector.connect(service);
        new UserPropertySetter(rt.connector, app, false, p).run();
        new UserPropertySetter(rt.connector, app, true, p).run();
        assertEquals(2, rt.connector.finishedCalls);
        // Querying with null filters still returns the property with value 3 after both runs.
        assertEquals("3", service.queryUserProperties(null, null, false, app).get(0).value);
    }
}
