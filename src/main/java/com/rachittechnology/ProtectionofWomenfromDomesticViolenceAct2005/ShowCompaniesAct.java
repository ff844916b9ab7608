/*
 * Displays one Act section chosen by the case id in the intent. From it the user can step to the
 * previous or next section, toggle it as a favourite, keep a personal note, change the text size
 * and have it read aloud. The case id and the section record are the shared state: every menu
 * action reads them, and show or move replaces them. Reading aloud spans threads: readAloud builds
 * a TextToSpeech engine and a cancellable progress dialog on the main thread, a BackgroundTask
 * runs speak on its own thread, and the volatile speechStopped flag tells either side that reading
 * is over.
 */
package com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ads.AdPlaceholder;
import app.theme.ThemeColors;
import app.zennotor.CaseSectionKey;
import app.zennotor.CompanyZoomSaveListener;
import app.zennotor.LawDatabase;
import app.zennotor.NoOpClickListener;
import app.zennotor.PersonalNote;
import app.zennotor.PrefsHelper;
import app.zennotor.SectionRecord;
import app.zennotor.ShowCompaniesCancelListener;
import app.zennotor.TtsStopListener;
import tasks.BackgroundTask;

/**
 * Shows one section of the Act, found through ActMap from the "CaseID" extra of a case tree leaf.
 */
public class ShowCompaniesAct extends Activity {

	/**
	 * Read aloud and Stop are never in the menu together; speechStopped picks which one appears.
	 */
	static final int MENU_PREVIOUS = 1, MENU_NEXT = 2, MENU_FAVOURITE = 3, MENU_READ_ALOUD = 4,
			MENU_STOP = 5, MENU_TEXT_SIZE = 6, MENU_FAVOURITES = 7, MENU_NOTE = 8;

	public SharedPreferences preferences;

	public TextToSpeech textToSpeech;

	/**
	 * Read by the reading thread too, so volatile.
	 */
	public volatile boolean speechStopped = true;

	LawDatabase database;

	/**
	 * Case id of the shown section; previous and next are looked up from it, and move keeps it in
	 * step with the section.
	 */
	long caseId;

	/**
	 * Null until show runs; the menu and the note dialog read its srNo.
	 */
	SectionRecord section;

	WebView webView;

	/**
	 * Null until the first readAloud, which is why supportInvalidateOptionsMenu checks it.
	 */
	ProgressDialog progressDialog;

	/**
	 * Loads the section into the WebView as HTML in the theme's colours, at the text zoom kept in
	 * "WebViewPreferences" (progress × 4 percent, progress 25 by default). ShowFavList's pages use
	 * it too.
	 */
	public static void showSection(WebView view, SectionRecord section) {
		Context c = view.getContext();
		view.setBackgroundColor(ThemeColors.getWebviewBackgroundColor(c));
		// Zoom is the progress times four percent: the default 25 gives 100 percent, and the bar's
		// maximum of 100 gives 400.
		view.getSettings().setTextZoom(
				c.getSharedPreferences("WebViewPreferences", 0).getInt("WebViewPreferences", 25) * 4);
		// Section text goes into the markup as it is, so any HTML in description renders; all
		// colours come from the current theme.
		view.loadDataWithBaseURL(null, "<html><body style=\"background-color:"
				+ ThemeColors.getWebviewBackgroundHex(c) + ";color:" + ThemeColors.getWebviewTextHex(c)
				+ "\"><h4 style=\"color:" + ThemeColors.getWebviewSubHeaderTextHex(c) + "\">"
				+ section.chapterNo + ": " + section.chapterName + "</h4><h3 style=\"color:"
				+ ThemeColors.getTitleTextHex(c) + "\">" + section.sectionName + "</h3><p>"
				+ section.description + "</p></body></html>", "text/html", "UTF-8", null);
	}

	/**
	 * The text size bar of both screens: 0 to 100, starting at the stored progress.
	 */
	static SeekBar zoomBar(Context context) {
		SeekBar seekBar = new SeekBar(context);
		seekBar.setMax(100);
		// Starts at the same stored value that showSection reads, so the bar shows the current
		// size.
		seekBar.setProgress(
				context.getSharedPreferences("WebViewPreferences", 0).getInt("WebViewPreferences", 25));
		return seekBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeColors.getThemeStyleId(this));
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences("WebViewPreferences", 0);
		database = new LawDatabase(this);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackground(ThemeColors.getMainBackgroundDrawable(this));
		webView = new WebView(this);
		root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
		// An ad appears only when no purchase is stored and shouldShowAd agrees.
		if (!PrefsHelper.getBoolean2(this, "Purchased") && PrefsHelper.shouldShowAd(this)) {
			AdPlaceholder.show(this, root);
		}

		// A missing extra makes parseLong throw, which ends the activity.
		caseId = Long.parseLong(getIntent().getStringExtra("CaseID"));
		try {
			// Every ActMap row with this case id is shown in turn, so the last one wins; if none
			// matches, section stays null.
			for (CaseSectionKey key : database.getAllActMaps()) {
				if (key.caseId == caseId) {
					show(key.sectionId);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Invalidating the menu refreshes the favourite label for the new section.
	 */
	void show(long sectionId) throws Exception {
		section = database.getSection(sectionId);
		showSection(webView, section);
		invalidateOptionsMenu();
	}

	/**
	 * sectionId is what getNextCaseId or getPreviousCaseId gave: 0 at either end of the Act.
	 */
	void move(long sectionId, int endMessage) throws Exception {
		// 0 means there is no section beyond this end of the Act, so the current position is kept.
		if (sectionId == 0) {
			Toast.makeText(this, endMessage, Toast.LENGTH_SHORT).show();
			return;
		}
		// The case id follows the section, so the next move starts from it; if several rows match,
		// the last one wins.
		for (CaseSectionKey key : database.getAllActMaps()) {
			if (key.sectionId == sectionId) {
				caseId = key.caseId;
			}
		}
		show(sectionId);
	}

	/**
	 * Called by TtsStopListener and ShowCompaniesCancelListener after they stopped the speech, and
	 * when reading starts: once stopped, the reading dialog goes too.
	 */
	public void supportInvalidateOptionsMenu() {
		// When readAloud calls this, speechStopped is already false, so the new dialog stays and
		// only the menu switches to Stop.
		if (speechStopped && progressDialog != null) {
			progressDialog.dismiss();
		}
		invalidateOptionsMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_PREVIOUS, 0, R.string.section_previous);
		menu.add(0, MENU_NEXT, 0, R.string.section_next);
		try {
			// A flag of 1 marks a favourite; any other value offers to add it.
			menu.add(0, MENU_FAVOURITE, 0, database.getFavoriteFlag(section.srNo) == 1
					? R.string.section_fav_remove : R.string.section_fav_add);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (speechStopped) {
			menu.add(0, MENU_READ_ALOUD, 0, R.string.section_read_aloud);
		} else {
			menu.add(0, MENU_STOP, 0, R.string.section_stop);
		}
		menu.add(0, MENU_TEXT_SIZE, 0, R.string.section_text_size);
		menu.add(0, MENU_FAVOURITES, 0, R.string.favourites);
		menu.add(0, MENU_NOTE, 0, R.string.section_note);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			switch (item.getItemId()) {
			case MENU_PREVIOUS:
				move(database.getPreviousCaseId(caseId), R.string.section_first);
				return true;
			case MENU_NEXT:
				move(database.getNextCaseId(caseId), R.string.section_last);
				return true;
			case MENU_FAVOURITE:
				// Toggles the favourite: a flag of 1 clears it, and anything else sets it.
				database.setFavorite(section.srNo, database.getFavoriteFlag(section.srNo) != 1);
				invalidateOptionsMenu();
				return true;
			case MENU_READ_ALOUD:
				readAloud();
				return true;
			case MENU_STOP:
				// the dialog's cancel listener stops the speech
				progressDialog.cancel();
				return true;
			case MENU_TEXT_SIZE:
				SeekBar seekBar = zoomBar(this);
				// On dismissal the section is rendered again at whatever zoom is then stored, so
				// the page matches the stored setting after OK or Cancel.
				new AlertDialog.Builder(this).setTitle(R.string.section_text_size).setView(seekBar)
						.setPositiveButton(android.R.string.ok, new CompanyZoomSaveListener(this, seekBar))
						.setNegativeButton(android.R.string.cancel, new NoOpClickListener())
						.setOnDismissListener(dialog -> showSection(webView, section)).show();
				return true;
			case MENU_FAVOURITES:
				startActivity(new Intent(this, ShowFavList.class));
				return true;
			case MENU_NOTE:
				showNote();
				return true;
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return super.onOptionsItemSelected(item);
	}

	void readAloud() {
		String text = section.chapterName + ". " + section.sectionName + ". " + section.description;
		if (textToSpeech != null) {
			// An engine left from an earlier reading is shut down before a new one replaces it.
			textToSpeech.shutdown();
		}
		// A failed start still runs the task: speak fails, the task ends and TtsStopListener resets
		// the menu.
		textToSpeech = new TextToSpeech(this,
				status -> new BackgroundTask(() -> speak(text), new TtsStopListener(this)).execute());
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.section_reading));
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new ShowCompaniesCancelListener(this));
		progressDialog.show();
		// Cleared only after the dialog exists and before the menu is rebuilt, so the dialog is
		// not dismissed and the menu shows Stop.
		speechStopped = false;
		supportInvalidateOptionsMenu();
	}

	/**
	 * Runs on the task's thread: speaks the text and returns when it has been spoken or the speech
	 * was stopped.
	 */
	void speak(String text) {
		// Released by onDone or onError for the utterance, whichever comes first.
		CountDownLatch spoken = new CountDownLatch(1);
		textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			@Override
			public void onStart(String utteranceId) {
			}

			@Override
			public void onDone(String utteranceId) {
				spoken.countDown();
			}

			@Override
			public void onError(String utteranceId) {
				spoken.countDown();
			}
		});
		// Nothing is spoken if a stop came before the engine was ready or if speak does not return
		// SUCCESS; the method then returns at once.
		if (!speechStopped && textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "section") == TextToSpeech.SUCCESS) {
			try {
				// Waits in 200 ms steps, so a stop is noticed within about 200 ms even while
				// speech goes on; returning ends the task, whose listener then runs on the main
				// thread.
				while (!speechStopped && !spoken.await(200, TimeUnit.MILLISECONDS)) {
				}
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * The note of a section has the section's SrNo as its number and the section's title as its
	 * title.
	 */
	void showNote() throws Exception {
		if (!database.isNotesLicensed()) {
			Toast.makeText(this, R.string.notes_locked, Toast.LENGTH_SHORT).show();
			return;
		}
		// Captured so that the dialog's buttons act on the section it was opened for.
		SectionRecord noted = section;
		ArrayList<PersonalNote> notes = database.getNoteById(noted.srNo);
		EditText editText = new EditText(this);
		if (!notes.isEmpty()) {
			editText.setText(notes.get(0).note);
		}
		// Delete is offered, and calls deleteNote, even when no note exists for the section.
		new AlertDialog.Builder(this).setTitle(noted.sectionName).setView(editText)
				.setPositiveButton(R.string.save, (dialog, which) -> {
					// With no stored note, Save inserts one dated today; otherwise it overwrites
					// the existing note's text.
					if (notes.isEmpty()) {
						database.insertNote(noted.sectionName, editText.getText().toString(), PrefsHelper.today(), noted.srNo);
					} else {
						database.updateNote(noted.srNo, editText.getText().toString());
					}
				})
				.setNegativeButton(R.string.delete, (dialog, which) -> database.deleteNote(noted.srNo))
				.show();
	}

	@Override
	protected void onDestroy() {
		// Set before shutdown so that a running speak loop stops waiting and its thread ends.
		speechStopped = true;
		if (textToSpeech != null) {
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}
}
