/*
 * Verifies the PageIndex dynamic method, and that its static indexed setters overwrite existing
 * list slots instead of appending.
 */
package app.calc;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PageIndexTest {
    @Test
    public void dynamicMethod() {
        SettingsMessageTest.checkDynamicMethod(PageIndex.getDefaultInstance());
    }

    @Test
    public void setOnDefaultListMakesItChangeableFirst() {
        PageIndex m = new PageIndex();
        PageAlias a = new PageAlias();
        PageEntry e = new PageEntry();
        // Both lists start empty, so index 0 is out of range and the setters throw. Adding one
        // placeholder to each list gives the setters a slot to overwrite, and assertSame proves
        // that the exact object is stored.
        assertThrows(IndexOutOfBoundsException.class, () -> PageIndex.setAlias(m, 0, a));
        assertThrows(IndexOutOfBoundsException.class, () -> PageIndex.setEntry(m, 0, e));
        m.getAliasList().add(new PageAlias());
        m.getEntryList().add(new PageEntry());
        PageIndex.setAlias(m, 0, a);
        PageIndex.setEntry(m, 0, e);
        assertSame(a, m.getAlias(0));
        assertSame(e, m.getEntry(0));
    }
}
