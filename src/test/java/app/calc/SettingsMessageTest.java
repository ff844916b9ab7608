/*
 * Holds the shared dynamic-method check that the other message tests reuse, and covers the
 * SettingsMessage name setter, its unset-field getters and its builder.
 */
package app.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SettingsMessageTest {
    /** Checks a message's dynamic method: 1 new instance, 2 builder, 4 default, 5 parser, 6/7 initialised flag. */
    static void checkDynamicMethod(GeneratedMessageLite<?, ?> def) {
        Object fresh = def.dynamicMethod(1);
        assertSame(def.getClass(), fresh.getClass());
        assertNotSame(def, fresh);
        GeneratedMessageLite.MessageBuilder<?, ?> builder = (GeneratedMessageLite.MessageBuilder<?, ?>) def.dynamicMethod(2);
        // The builder holds a new object of the same class, not the default itself.
        assertSame(def.getClass(), builder.instance.getClass());
        assertNotSame(def, builder.instance);
        assertSame(def, def.dynamicMethod(4));
        assertNotNull(def.dynamicMethod(5));
        // Two fetches must yield the same parser object, not a new one per call.
        assertSame(def.dynamicMethod(5), def.dynamicMethod(5));
        assertEquals((byte) 1, def.dynamicMethod(6));
        assertNull(def.dynamicMethod(7));
    }

    @Test
    public void setNameAndGetters() {
        SettingsMessage m = new SettingsMessage();
        SettingsMessage.setName(m, "night");
        assertEquals("night", m.getName());
        // A fresh message has no optional field set: both booleans are false, every has-flag is
        // false and the count is zero.
        assertFalse(m.isEnabled() || m.isPending() || m.hasEnabled() || m.hasPending() || m.hasCount());
        assertEquals(0, m.getCount());
        // Setting the name on one message leaves the default instance's name empty.
        assertEquals("", SettingsMessage.getDefaultInstance().getName());
    }

    @Test
    public void dynamicMethod() {
        checkDynamicMethod(SettingsMessage.getDefaultInstance());
        // A builder taken from the default starts with the same empty name.
        assertEquals("", ((SettingsMessage.Builder) SettingsMessage.getDefaultInstance().dynamicMethod(2)).getName());
    }
}
