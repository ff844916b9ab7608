/*
 * Robolectric tests that drive MainActivity through its views and menus: the chapter and section
 * tree, the theme chooser, the exit question, the notes dialog and the section search dialog.
 * Small helpers find the tree, build a row through the adapter, read a TextView by id and click
 * list items or dialog buttons. After every click they idle the main looper, so posted work has
 * already run when the next assertion looks. Dialog checks always read the latest AlertDialog
 * Robolectric recorded, so each step must open its dialog before inspecting it. The notes and
 * search tests set up and verify data through LawDatabase.
 */
package com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.zennotor.CaseSectionKey;
import app.zennotor.LawDatabase;
import app.zennotor.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The tree is taken as the first child of android.R.id.content; wrapping it in another layout
     * would make this cast fail.
     */
    static ListView tree(MainActivity a) {
        return (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Builds a fresh row from the adapter instead of reading the list's laid-out children, so rows
     * can be read even though the ListView was never measured.
     */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The click uses a row built by row(), its position and the adapter's id. The looper is then
     * idled so a started activity or an opened dialog exists before the next check.
     */
    static void tap(ListView list, int i) {
        list.performItemClick(row(list, i), i, list.getAdapter().getItemId(i));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This is whichever AlertDialog was created last, so after a press that opens a new dialog it
     * refers to that new one.
     */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static View content() {
        return shadowOf(dialog()).getView();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tapping row 0 expands the first chapter: its sections are inserted after it, so the count
     * grows, and they are indented with more left padding. Tapping section row 1 starts
     * ShowCompaniesAct with CaseID equal to that row's tag. Tapping row 0 again collapses back to
     * the original count.
     */
    @Test
    public void treeTogglesChaptersAndOpensSections() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        ListView list = tree(a);
        int chapters = list.getCount();
        assertTrue(chapters > 1);
        assertFalse(text(row(list, 0), R.id.demo_list_item_description).isEmpty());
        tap(list, 0);
        assertTrue(list.getCount() > chapters);
        View section = row(list, 1);
        assertTrue(section.getPaddingLeft() > row(list, 0).getPaddingLeft());
        // Confirms that nothing was started yet, so the intent read after the section tap really
        // comes from that tap.
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(list, 1);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowCompaniesAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(section.getTag().toString(), intent.getStringExtra("CaseID"));
        tap(list, 0);
        assertEquals(chapters, list.getCount());
    }

    /**
     * Checks two things: colorPrimary resolved from the live theme, and the first row's leading
     * ImageView, whose drawable must be a ColorDrawable of the node colour.
     */
    static void assertTheme(MainActivity a, int primary, int node) {
        TypedValue value = new TypedValue();
        a.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        assertEquals(a.getColor(primary), value.data);
        ImageView icon = (ImageView) ((LinearLayout) row(tree(a), 0)).getChildAt(0);
        assertEquals(a.getColor(node), ((ColorDrawable) icon.getDrawable()).getColor());
    }

    /**
     * Picking item 1 in the theme dialog recreates the activity, so MainActivity.instance is a new
     * object with the Black colours. A stored ThemeSelected of "Purple" then starts with the
     * default colours.
     */
    @Test
    public void themeChoiceRestylesTheScreen() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        assertTheme(a, R.color.colorPrimaryDefault, R.color.primary_single_node);
        shadowOf(a).clickMenuItem(MainActivity.MENU_THEME);
        shadowOf(dialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(a, MainActivity.instance);
        assertTheme(MainActivity.instance, R.color.colorPrimaryBlack, R.color.primary_single_node_Black);
        PrefsHelper.putString(a, "ThemeSelected", "Purple");
        assertTheme(Robolectric.setupActivity(MainActivity.class), R.color.colorPrimaryDefault, R.color.primary_single_node);
    }

    /**
     * The dialog closes after each press, which is why back is pressed twice. Only the positive
     * button finishes the activity.
     */
    @Test
    public void backAsksAndOnlyYesLeaves() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        a.onBackPressed();
        assertEquals("Exit?", shadowOf(dialog()).getMessage().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    /**
     * Without the licence the menu only shows a toast. With the licence and no notes, the dialog's
     * second child is visible; once notes exist it is GONE and the list at index 2 numbers them "1
     * ) ", "2 ) ". The same list object is filtered in place by the query text.
     */
    @Test
    public void notesListSearchesEditsAndDeletes() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        shadowOf(a).clickMenuItem(MainActivity.MENU_NOTES);
        assertEquals("Buy the in-app purchase to unlock notes", ShadowToast.getTextOfLatestToast());
        LawDatabase db = new LawDatabase(a);
        db.setNotesLicense(true);
        shadowOf(a).clickMenuItem(MainActivity.MENU_NOTES);
        assertEquals(View.VISIBLE, ((ViewGroup) content()).getChildAt(1).getVisibility());
        db.insertNote("Title A", "alpha text", "01-Jan-2024", 3);
        db.insertNote("Title B", "beta text", "02-Jan-2024", 7);
        // The menu is reopened because the dialog from the previous click was built before these
        // notes existed.
        shadowOf(a).clickMenuItem(MainActivity.MENU_NOTES);
        ViewGroup box = (ViewGroup) content();
        EditText query = (EditText) box.getChildAt(0);
        ListView list = (ListView) box.getChildAt(2);
        assertEquals(View.GONE, box.getChildAt(1).getVisibility());
        assertEquals(2, list.getCount());
        assertEquals("1 ) ", text(row(list, 0), R.id.personalID));
        assertEquals("2 ) ", text(row(list, 1), R.id.personalID));
        assertEquals("Title B", text(row(list, 1), R.id.personaltitle));
        assertEquals("02-Jan-2024", text(row(list, 1), R.id.persoanldate));
        query.setText("beta");
        assertEquals(1, list.getCount());
        assertEquals("Title B", text(row(list, 0), R.id.personaltitle));
        tap(list, 0);
        ((EditText) content()).setText("gamma text");
        // Saving the edit changes the text, so the "beta" filter now matches nothing while "gamma"
        // matches.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, list.getCount());
        query.setText("gamma");
        assertEquals(1, list.getCount());
        tap(list, 0);
        // The negative button on the edit dialog deletes the note: with the query cleared, only
        // Title A is left.
        press(AlertDialog.BUTTON_NEGATIVE);
        query.setText("");
        assertEquals(1, list.getCount());
        assertEquals("Title A", text(row(list, 0), R.id.personaltitle));
    }

    /**
     * Both the autocomplete adapter and the list start with every section name. Typing the last
     * name in upper case leaves exactly that one entry. Tapping it must open the case whose map
     * row points at that section's srNo.
     */
    @Test
    public void sectionSearchListsHitsAndOpensOne() throws Exception {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        LawDatabase db = new LawDatabase(a);
        String[] names = db.getSectionNames();
        shadowOf(a).clickMenuItem(MainActivity.MENU_SEARCH);
        ViewGroup box = (ViewGroup) content();
        AutoCompleteTextView query = (AutoCompleteTextView) box.getChildAt(0);
        ListView list = (ListView) box.getChildAt(1);
        assertEquals(names.length, query.getAdapter().getCount());
        assertEquals(names.length, list.getCount());
        String name = names[names.length - 1];
        query.setText(name.toUpperCase());
        assertEquals(1, list.getCount());
        assertEquals(name, list.getAdapter().getItem(0));
        tap(list, 0);
        long srNo = db.searchSections(name).get(0).srNo;
        String caseId = null;
        // If several cases map to the section, the loop keeps the last one it finds.
        for (CaseSectionKey key : db.getAllActMaps()) {
            if (key.sectionId == srNo) {
                caseId = String.valueOf(key.caseId);
            }
        }
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowCompaniesAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(caseId, intent.getStringExtra("CaseID"));
    }
}
