package app.calc;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearConditionalPropertyTaskTest {
    @Test
    public void clearReachesClientWithItsArguments() {
        List<Object> got = new ArrayList<>();
        Bundle params = new Bundle();
        MeasurementBridge b = new MeasurementBridge((name, origin, p) -> got.addAll(Arrays.asList(name, origin, p)), null);
        b.run(new ClearConditionalPropertyTask(b, "level", "app", params));
        assertEquals(Arrays.asList("level", "app", params), got);
    }
}
