/*
 * Builds the case tree from every UIMap row at start, then serves a menu of favourites, personal
 * notes, section search and themes. Notes and search are dialogs built by showListDialog, where
 * each edit of the search box reruns a refresh closure. That closure requeries LawDatabase and
 * refills lists it shares with the item click listeners. The activity also opens the billing
 * connection and keeps itself in the static instance, so ShowFavList can reuse that connection. A
 * theme choice is stored by name and applied by recreating the activity.
 */
package com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.theme.ThemeColors;
import app.zennotor.BillingSetupListener;
import app.zennotor.CaseSectionKey;
import app.zennotor.LawDatabase;
import app.zennotor.LevelColorProvider;
import app.zennotor.MainDialogClickListener;
import app.zennotor.MapData;
import app.zennotor.NoOpClickListener;
import app.zennotor.PersonalNote;
import app.zennotor.PersonalNotesAdapter;
import app.zennotor.PrefsHelper;
import app.zennotor.SectionRecord;
import app.zennotor.TextEntry;
import billing.BillingConnection;
import treeview.InMemoryTreeStore;

/**
 * The launcher: the case tree, and a menu with favourites, personal notes, search and themes.
 */
public class MainActivity extends Activity {
    static final int MENU_FAVOURITES = 1, MENU_NOTES = 2, MENU_SEARCH = 3, MENU_THEME = 4;

    /**
     * String resources whose texts are the theme names offered by showThemes; the chosen text, not
     * the id, is what gets stored.
     */
    static final int[] THEMES = { R.string.AppThemeDefault, R.string.AppThemeBlack, R.string.AppThemeNightMode,
            R.string.AppThemeRoyalBlue, R.string.AppThemeLime, R.string.AppThemeTeal };

    /**
     * Set on each onCreate and never cleared here; ShowFavList borrows billingClient through it
     * whenever it is non-null.
     */
    public static MainActivity instance;

    public BillingConnection billingClient;

    public ArrayList productDetailsList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and before any view is built, or the
        // screen keeps the manifest theme.
        setTheme(ThemeColors.getThemeStyleId(this));
        super.onCreate(savedInstanceState);
        instance = this;
        setTitle(R.string.app_name);

        // Each map is "<node id>,<level>", in display order.
        InMemoryTreeStore store = new InMemoryTreeStore();
        // A malformed row, such as a null map or one without a comma, throws and ends the loop;
        // nodes added before it stay, and the screen still opens.
        try {
            for (MapData mapData : new LawDatabase(this).getAllMaps()) {
                // For "12, 3" the parts are "12" and " 3", which are trimmed to node 12 at level
                // 3.
                String[] parts = mapData.map.split(",");
                store.addNode(Long.valueOf(parts[0].trim()), Integer.parseInt(parts[1].trim()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ListView list = new ListView(this);
        list.setBackground(ThemeColors.getMainBackgroundDrawable(this));
        LevelColorProvider adapter = new LevelColorProvider(this, new HashSet<Long>(), store);
        list.setAdapter(adapter);
        list.setOnItemClickListener(adapter);
        setContentView(list);

        billingClient = new BillingConnection(this);
        billingClient.startConnection(new BillingSetupListener(this));
    }

    /**
     * Kept under "Purchased", which ShowFavList and ShowCompaniesAct read to hide the buy entry
     * and the ad.
     */
    public void setPurchased(Boolean purchased) {
        PrefsHelper.putBoolean(this, "Purchased", purchased);
    }

    /**
     * Unlocks notes in the database; showNotes here and showNote in ShowCompaniesAct both check
     * isNotesLicensed before opening.
     */
    public void applyPurchase() {
        new LawDatabase(this).setNotesLicense(true);
    }

    /**
     * Ends the activity; the exit dialog's Yes button is a MainDialogClickListener built with this
     * activity.
     */
    public void onDialogConfirm() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen at once: it asks first, and No leaves the screen open.
        new AlertDialog.Builder(this).setMessage(R.string.main_exit)
                .setPositiveButton(R.string.main_yes, new MainDialogClickListener(this))
                .setNegativeButton(R.string.main_no, new NoOpClickListener()).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_FAVOURITES, 0, R.string.favourites);
        menu.add(0, MENU_NOTES, 0, R.string.main_notes);
        menu.add(0, MENU_SEARCH, 0, R.string.main_search);
        menu.add(0, MENU_THEME, 0, R.string.main_theme);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Notes and search may throw from the database; the failure is printed and the item falls
        // through to super, so the menu stays usable.
        try {
            switch (item.getItemId()) {
            case MENU_FAVOURITES:
                startActivity(new Intent(this, ShowFavList.class));
                return true;
            case MENU_NOTES:
                showNotes();
                return true;
            case MENU_SEARCH:
                showSearch();
                return true;
            case MENU_THEME:
                showThemes();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    void showThemes() {
        String[] names = new String[THEMES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = getString(THEMES[i]);
        }
        new AlertDialog.Builder(this).setTitle(R.string.main_theme)
                .setSingleChoiceItems(names, Arrays.asList(names).indexOf(ThemeColors.getThemeName(this)), (dialog, which) -> {
                    PrefsHelper.putString(this, "ThemeSelected", names[which]);
                    dialog.dismiss();
                    // Recreating reruns onCreate, whose setTheme call applies the name just
                    // stored.
                    recreate();
                }).show();
    }

    /** Personal notes: a search box over the list; a tap shows the note to save or delete. */
    void showNotes() throws Exception {
        LawDatabase db = new LawDatabase(this);
        if (!db.isNotesLicensed()) {
            Toast.makeText(this, R.string.notes_locked, Toast.LENGTH_LONG).show();
            return;
        }
        EditText box = new EditText(this);
        TextView none = new TextView(this);
        none.setText(R.string.main_no_notes);
        // notes and rows are parallel: rows[i] displays notes[i], and the click listener indexes
        // notes by list position, so both must keep the same order.
        ArrayList<PersonalNote> notes = new ArrayList<PersonalNote>();
        ArrayList<TextEntry> rows = new ArrayList<TextEntry>();
        PersonalNotesAdapter adapter = new PersonalNotesAdapter(this, rows);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        Runnable refresh = () -> {
            try {
                String query = box.getText().toString();
                notes.clear();
                // An empty box lists every note; any other text goes to searchNotes.
                notes.addAll(query.isEmpty() ? db.getAllNotes() : db.searchNotes(query));
                rows.clear();
                for (PersonalNote note : notes) {
                    // Rows are numbered from 1 in list order, since size is read before each add:
                    // three notes give 1, 2, 3.
                    rows.add(new TextEntry(rows.size() + 1, note.title, note.date));
                }
                // The no-notes text depends on all stored notes, not on the hits, so a search with
                // no results still hides it while any note exists.
                none.setVisibility(db.countNotes() == 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // Fills the list once before the dialog opens; after that, the box's watcher and the save
        // and delete buttons rerun it.
        refresh.run();
        list.setOnItemClickListener((parent, view, position, id) -> {
            PersonalNote note = notes.get(position);
            EditText text = new EditText(this);
            text.setText(note.note);
            new AlertDialog.Builder(this).setTitle(note.title).setView(text)
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        // Notes are updated and deleted by noteNo; the refresh that follows
                        // rebuilds both lists, so positions match again.
                        db.updateNote(note.noteNo, text.getText().toString());
                        refresh.run();
                    }).setNegativeButton(R.string.delete, (dialog, which) -> {
                        db.deleteNote(note.noteNo);
                        refresh.run();
                    }).show();
        });
        showListDialog(R.string.main_notes, refresh, box, none, list);
    }

    /** Section search: the box suggests section names; a tap on a hit opens its section. */
    void showSearch() throws Exception {
        LawDatabase db = new LawDatabase(this);
        AutoCompleteTextView box = new AutoCompleteTextView(this);
        box.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, db.getSectionNames()));
        ArrayList<SectionRecord> hits = new ArrayList<SectionRecord>();
        ArrayAdapter<String> names = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(names);
        Runnable refresh = () -> {
            try {
                hits.clear();
                // Hits are requeried on every edit, and names is refilled from them in the same
                // order, so a tapped position picks the matching hit.
                hits.addAll(db.searchSections(box.getText().toString()));
                names.clear();
                for (SectionRecord section : hits) {
                    names.add(section.sectionName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        refresh.run();
        list.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The first ActMap row whose sectionId equals the hit's srNo gives the case to
                // open; if no row matches, the tap does nothing.
                for (CaseSectionKey key : db.getAllActMaps()) {
                    if (key.sectionId == hits.get(position).srNo) {
                        Intent intent = new Intent(this, ShowCompaniesAct.class);
                        // Passed as a string, since ShowCompaniesAct reads the extra with
                        // getStringExtra and parses it with parseLong.
                        intent.putExtra("CaseID", String.valueOf(key.caseId));
                        startActivity(intent);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        showListDialog(R.string.main_search, refresh, box, list);
    }

    /** A dialog of a search box over the given views; editing the box runs refresh. */
    void showListDialog(int title, Runnable refresh, EditText box, View... below) {
        // The box goes on top and the given views below it, in order; every finished edit reruns
        // refresh, so each keystroke requeries.
        box.setHint(R.string.main_search);
        box.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                refresh.run();
            }
        });
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(box);
        for (View view : below) {
            column.addView(view);
        }
        new AlertDialog.Builder(this).setTitle(title).setView(column).show();
    }
}
