/*
 * Checks that a content-change callback on FlagObserver sets the atomic flag inside the FlagHolder
 * it was given.
 */
package app.calc;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagObserverTest {
    @Test
    public void contentChangeSetsFlag() {
        FlagHolder flag = new FlagHolder();
        new FlagObserver(flag).onChange(false);
        assertTrue(flag.value.get());
    }
}
