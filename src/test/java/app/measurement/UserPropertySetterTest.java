package app.measurement;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserPropertySetterTest {
    @Test
    public void sendsPropertyOrNullAndDropsItWhenNotConnected() {
        MeasurementRuntime rt = new MeasurementRuntime(RuntimeEnvironment.getApplication());
        AppInfo app = new AppInfo("a");
        UserPropertyParcel p = new UserPropertyParcel("level", "3", "app");
        new UserPropertySetter(rt.connector, app, false, p).run();
        assertTrue(ShadowLog.getLogsForTag("Measurement").get(0).msg.startsWith("Discarding data"));
        List<UserPropertyParcel> sent = new ArrayList<>();
        rt.connector.connect(new MeasurementServiceImpl(rt.manager) {
            public void setUserProperty(UserPropertyParcel q, AppInfo a) {
                sent.add(q);
            }
        });
        new UserPropertySetter(rt.connector, app, false, p).run();
        new UserPropertySetter(rt.connector, app, true, p).run();
        assertEquals(Arrays.asList(p, null), sent);
    }
}
