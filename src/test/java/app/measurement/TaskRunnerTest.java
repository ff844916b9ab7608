/*
 * Shows the three uses of TaskRunner, picked by its trailing code. Code 0 fetches the recorded
 * trigger values from the connected service into an AtomicReference. Code 1 answers a binder
 * callback with the matching user properties. Code 2 logs a named event for an app, which is
 * stored with origin auto.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import platform.BinderCallback;
import wrapper.TargetRef;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    @Test
    public void triggerUrisNamedRequestAndAutoEvent() {
        MeasurementRuntime rt = new MeasurementRuntime(RuntimeEnvironment.getApplication());
        MeasurementServiceImpl impl = new MeasurementServiceImpl(rt.manager);
        impl.recordValues(7L, "t://1", "app", "a");
        impl.setUserProperty(new UserPropertyParcel("level", "3", "app"), new AppInfo(rt.context.getPackageName()));
        rt.connector.connect(impl);
        AtomicReference<List<ValueParcel>> ref = new AtomicReference<>();
        new TaskRunner(rt.connector, ref, new AppInfo("a"), new Bundle(), 0).run();
        assertEquals("t://1", ref.get().get(0).name);
        List<Bundle> got = new ArrayList<>();
        // Modes 1 and 2 run inside a worker call, and the event check also reads app state on the
        // worker.
        rt.manager.worker.call(() -> {
            new TaskRunner(new AppMeasurementDynamiteService(rt), (BinderCallback) got::add, "app", "le", 1).run();
            new TaskRunner(new TargetRef(rt.manager), "a", "open", new Bundle(), 2).run();
            return null;
        });
        // The callback Bundle maps each matching property name to its value.
        assertEquals("3", got.get(0).getString("level"));
        assertEquals("auto", rt.manager.worker.call(() -> rt.manager.loadAppState("a").events.get(0).origin));
    }
}
