/*
 * Robolectric tests for ShowCompaniesAct, which shows the section behind a CaseID extra as HTML in
 * its WebView. open() starts the screen with that extra, page() reads the last loadDataWithBaseURL
 * data, and menu() clicks an options item and returns the latest dialog it may have opened. maps()
 * orders case-section pairs by caseId, and the tests treat that as the act's reading order. The
 * tests cover the shown content, previous and next, the favourite toggle, the saved text size,
 * reading aloud with its three ways of ending, and the licence-gated note.
 */
package com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.ShowCompaniesAct.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.theme.ThemeColors;
import app.zennotor.CaseSectionKey;
import app.zennotor.LawDatabase;

@RunWith(RobolectricTestRunner.class)
public class ShowCompaniesActTest {
	final LawDatabase db = new LawDatabase(RuntimeEnvironment.getApplication());

	/**
	 * CaseID is passed as a String, the same form MainActivityTest reads from the intent
	 * MainActivity starts.
	 */
	ShowCompaniesAct open(long caseId) {
		return Robolectric.buildActivity(ShowCompaniesAct.class, new Intent(RuntimeEnvironment.getApplication(),
				ShowCompaniesAct.class).putExtra("CaseID", String.valueOf(caseId))).setup().get();
	}

	static String page(ShowCompaniesAct act) {
		return shadowOf(act.webView).getLastLoadDataWithBaseURL().data;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	static AlertDialog menu(ShowCompaniesAct act, int item) {
		shadowOf(act).clickMenuItem(item);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * The looper is idled first so an invalidated options menu is rebuilt before its title is
	 * read.
	 */
	static String title(ShowCompaniesAct act, int id) {
		idle();
		return shadowOf(act).getOptionsMenu().findItem(id).getTitle().toString();
	}

	/**
	 * Sorting by caseId gives the order the navigation test relies on: index 0 has no previous
	 * section and the last index has no next.
	 */
	ArrayList<CaseSectionKey> maps() throws Exception {
		ArrayList<CaseSectionKey> maps = db.getAllActMaps();
		maps.sort((a, b) -> Long.compare(a.caseId, b.caseId));
		return maps;
	}

	/**
	 * With no saved size the text zoom is 100, and the HTML carries the theme's text and title
	 * colours.
	 */
	@Test
	public void showsTheSectionOfItsCase() throws Exception {
		CaseSectionKey key = maps().get(1);
		ShowCompaniesAct act = open(key.caseId);
		String html = page(act);
		assertTrue(html.contains(db.getSection(key.sectionId).sectionName));
		assertTrue(html.contains(db.getSection(key.sectionId).description));
		assertTrue(html.contains(ThemeColors.getWebviewTextHex(act)));
		assertTrue(html.contains(ThemeColors.getTitleTextHex(act)));
		assertEquals(100, act.webView.getSettings().getTextZoom());
	}

	/**
	 * At the first case, Previous only shows a toast and leaves the HTML unchanged. Next loads the
	 * section at index 1, and Previous then gives back identical HTML. At the last case, Next only
	 * shows a toast.
	 */
	@Test
	public void nextAndPreviousWalkTheActAndStopAtItsEnds() throws Exception {
		ArrayList<CaseSectionKey> maps = maps();
		ShowCompaniesAct act = open(maps.get(0).caseId);
		String first = page(act);
		menu(act, MENU_PREVIOUS);
		assertEquals("This is the first section", ShadowToast.getTextOfLatestToast());
		assertEquals(first, page(act));
		menu(act, MENU_NEXT);
		assertTrue(page(act).contains(db.getSection(maps.get(1).sectionId).sectionName));
		menu(act, MENU_PREVIOUS);
		assertEquals(first, page(act));

		act = open(maps.get(maps.size() - 1).caseId);
		String last = page(act);
		menu(act, MENU_NEXT);
		assertEquals("This is the last section", ShadowToast.getTextOfLatestToast());
		assertEquals(last, page(act));
	}

	/**
	 * The title is checked after reopening, so the favourite state must be read from the database
	 * when the screen is built.
	 */
	@Test
	public void favouriteMarkIsToggledAndKept() throws Exception {
		CaseSectionKey key = maps().get(2);
		ShowCompaniesAct act = open(key.caseId);
		assertEquals("Add to favourites", title(act, MENU_FAVOURITE));
		menu(act, MENU_FAVOURITE);
		assertEquals(1, db.getFavoriteFlag(key.sectionId));
		act = open(key.caseId);
		assertEquals("Remove from favourites", title(act, MENU_FAVOURITE));
		menu(act, MENU_FAVOURITE);
		assertEquals(0, db.getFavoriteFlag(key.sectionId));
	}

	/**
	 * The bar starts at 25 (zoom 100), and 50 gives zoom 200, so both points fit zoom = progress ×
	 * 4. Setting 10 and pressing the negative button saves nothing, so a new screen still opens at
	 * 200.
	 */
	@Test
	public void savedTextSizeIsAppliedAndUsedNextTime() throws Exception {
		long caseId = maps().get(0).caseId;
		ShowCompaniesAct act = open(caseId);
		AlertDialog dialog = menu(act, MENU_TEXT_SIZE);
		SeekBar bar = (SeekBar) shadowOf(dialog).getView();
		assertEquals(25, bar.getProgress());
		bar.setProgress(50);
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(200, act.webView.getSettings().getTextZoom());

		dialog = menu(act, MENU_TEXT_SIZE);
		((SeekBar) shadowOf(dialog).getView()).setProgress(10);
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(200, open(caseId).webView.getSettings().getTextZoom());
	}

	/**
	 * Polls up to 250 times at 20 ms each (about 5 s), idling the looper each time so posted
	 * callbacks can set speechStopped. A timeout does not fail here; the assertions that follow
	 * do.
	 */
	static void awaitStop(ShowCompaniesAct act) throws Exception {
		for (int i = 0; i < 250 && !act.speechStopped; i++) {
			Thread.sleep(20);
			idle();
		}
	}

	/**
	 * Right after the menu click, before the engine is initialised, speechStopped is already false
	 * and the menu shows Stop. The test then fires the init listener with SUCCESS itself so
	 * speaking can go on.
	 */
	ShowCompaniesAct startReading(long caseId) {
		ShowCompaniesAct act = open(caseId);
		menu(act, MENU_READ_ALOUD);
		assertFalse(act.speechStopped);
		assertEquals("Stop reading", title(act, MENU_STOP));
		shadowOf(act.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return act;
	}

	/**
	 * Natural end: the spoken text holds the section name and the menu turns back to "Read aloud".
	 * The Stop item also stops the engine and hides progressDialog. Cancelling progressDialog
	 * stops the engine as well.
	 */
	@Test
	public void readingAloudSpeaksAndTheMenuTurnsBackWhenItEndsIsStoppedOrCancelled() throws Exception {
		CaseSectionKey key = maps().get(0);
		ShowCompaniesAct act = startReading(key.caseId);
		awaitStop(act);
		assertTrue(shadowOf(act.textToSpeech).getLastSpokenText().contains(db.getSection(key.sectionId).sectionName));
		assertEquals("Read aloud", title(act, MENU_READ_ALOUD));

		act = startReading(key.caseId);
		menu(act, MENU_STOP);
		assertEquals("Read aloud", title(act, MENU_READ_ALOUD));
		assertTrue(shadowOf(act.textToSpeech).isStopped());
		assertFalse(act.progressDialog.isShowing());

		act = startReading(key.caseId);
		act.progressDialog.cancel();
		assertEquals("Read aloud", title(act, MENU_READ_ALOUD));
		assertTrue(shadowOf(act.textToSpeech).isStopped());
		// lets the reading tasks of the stopped screens end
		Thread.sleep(500);
		idle();
	}

	/**
	 * The null check relies on no dialog having been opened earlier in this test. Saving twice for
	 * one section leaves a single note holding the latest text, titled with the section name.
	 * Reopening fills in that text, and the negative button deletes the note.
	 */
	@Test
	public void notesNeedTheLicenceAndAreAddedEditedAndDeleted() throws Exception {
		CaseSectionKey key = maps().get(0);
		ShowCompaniesAct act = open(key.caseId);
		menu(act, MENU_NOTE);
		assertEquals("Buy the in-app purchase to unlock notes", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		db.setNotesLicense(true);
		for (String text : new String[] { "first", "second" }) {
			AlertDialog dialog = menu(act, MENU_NOTE);
			((EditText) shadowOf(dialog).getView()).setText(text);
			press(dialog, AlertDialog.BUTTON_POSITIVE);
		}
		assertEquals(1, db.countNotes());
		assertEquals("second", db.getNoteById(key.sectionId).get(0).note);
		assertEquals(db.getSection(key.sectionId).sectionName, db.getNoteById(key.sectionId).get(0).title);

		AlertDialog dialog = menu(act, MENU_NOTE);
		assertEquals("second", ((EditText) shadowOf(dialog).getView()).getText().toString());
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, db.countNotes());
	}
}
