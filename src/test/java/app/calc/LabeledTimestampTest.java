/*
 * Runs the shared dynamic-method checks against the LabeledTimestamp default instance.
 */
package app.calc;

import org.junit.Test;

public class LabeledTimestampTest {
    @Test
    public void dynamicMethod() {
        SettingsMessageTest.checkDynamicMethod(LabeledTimestamp.getDefaultInstance());
    }
}
