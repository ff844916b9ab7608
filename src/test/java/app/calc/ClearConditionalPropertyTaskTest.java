/*
 * Stores three user-property records under the origins app and ads, then runs two
 * ClearConditionalPropertyTasks through a MeasurementBridge and checks which record survives.
 * Clearing vip from app and campaign from ads must leave only tier from app, which shows that a
 * clear matches both the name and the origin.
 */
package app.calc;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import app.measurement.*;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClearConditionalPropertyTaskTest {
    @Test
    public void clearRemovesTheRecordOfThatNameAndOriginOnly() {
        MeasurementRuntime rt = new MeasurementRuntime(RuntimeEnvironment.getApplication());
        MeasurementServiceImpl service = new MeasurementServiceImpl(rt.manager);
        AppInfo app = rt.connector.buildAppInfo(false);
        // Each pair is an origin followed by a property name; every value is "1".
        String[][] records = {{"app", "vip"}, {"ads", "campaign"}, {"app", "tier"}};
        for (String[] r : records) {
            service.setPropertyRecord(new PropertyRecord(null, r[0], new UserPropertyParcel(r[1], "1", r[0])), app);
        }
        MeasurementBridge b = new MeasurementBridge(new AppMeasurementDynamiteService(rt), null);
        b.run(new ClearConditionalPropertyTask(b, "vip", "app", new Bundle()));
        b.run(new ClearConditionalPropertyTask(b, "campaign", "ads", new Bundle()));
        List<PropertyRecord> left = service.queryPropertyRecords(null, null, app);
        assertEquals(1, left.size());
        assertEquals("app", left.get(0).origin);
        assertEquals("tier", left.get(0).value.name);
    }
}
