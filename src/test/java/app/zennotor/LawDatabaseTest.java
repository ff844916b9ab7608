/*
 * Checks LawDatabase against the bundled act data. This covers the case list, section records,
 * names, maps and level lists, and text search. It also covers favourites, personal notes, the
 * notes licence flag, and next and previous case navigation.
 */
package app.zennotor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LawDatabaseTest {

	private final LawDatabase db = new LawDatabase(RuntimeEnvironment.getApplication());

	@Test
	public void readsBundledAct() throws Exception {
		ArrayList<CaseDescription> cases = db.getAllCases();
		assertEquals(42, cases.size());
		// Chapter headings use numbers from 101 and are mixed in with the sections in display
		// order, so section 3 sits at index 4.
		assertEquals(101, cases.get(0).srNo);
		assertEquals("Chapter I - Preliminary", cases.get(0).caseDescription);
		assertEquals(3, cases.get(4).srNo);
		assertEquals("3. Definition of domestic violence", cases.get(4).caseDescription);

		// getSection fills in the chapter, act and favourite fields, and the favourite flag starts
		// at 0.
		SectionRecord s = db.getSection(3);
		assertEquals("Chapter II", s.chapterNo);
		assertEquals("Domestic Violence", s.chapterName);
		assertEquals("3. Definition of domestic violence", s.sectionName);
		assertEquals("Act 43 of 2005", s.actId);
		assertEquals(0, s.isFav);
		assertTrue(s.description.contains("dowry"));

		// Only the 37 sections are named here, without the chapter headings.
		String[] names = db.getSectionNames();
		assertEquals(37, names.length);
		assertEquals("37. Power of Central Government to make rules", names[36]);

		ArrayList<MapData> maps = db.getAllMaps();
		assertEquals(42, maps.size());
		// Each map string is the id followed by its level: 0 for chapter headings and 1 for
		// sections.
		assertEquals("101,0", maps.get(0).map);
		assertEquals("1,1", maps.get(1).map);
		assertEquals("37,1", maps.get(41).map);

		ArrayList<FancyLevel> levels = db.getAllFancyLevels();
		assertEquals(0, levels.get(0).level);
		assertEquals("101,102,103,104,105", levels.get(0).levelIds);
		assertEquals(1, levels.get(1).level);
		assertTrue(levels.get(1).levelIds.startsWith("1,2,3,4,"));
		assertTrue(levels.get(1).levelIds.endsWith(",36,37"));

		// Act maps cover the 37 sections only.
		assertEquals(37, db.getAllActMaps().size());
		// Search ignores case: upper-case DOWRY finds the one section whose text contains dowry.
		ArrayList<SectionRecord> hits = db.searchSections("DOWRY");
		assertEquals(1, hits.size());
		assertEquals(3, hits.get(0).srNo);
	}

	@Test
	public void caseRowWithoutReadableDescription() throws Exception {
		// Rows with a null description and rows with plain text both come back with a null
		// description, and the rest of the read still succeeds.
		db.getWritableDatabase().execSQL("INSERT INTO UICase VALUES (?, ?), (?, ?)",
				new Object[] { 201, null, 202, "not encrypted" });
		ArrayList<CaseDescription> cases = db.getAllCases();
		assertEquals(44, cases.size());
		assertEquals(null, cases.get(42).caseDescription);
		assertEquals(null, cases.get(43).caseDescription);
	}

	@Test
	public void favourites() throws Exception {
		assertEquals(0, db.countFavorites());
		// Favourites come back in section order, and clearing one leaves the other still counted.
		db.setFavorite(3, true);
		db.setFavorite(20, true);
		assertEquals(2, db.countFavorites());
		ArrayList<SectionRecord> favs = db.getFavoriteSections();
		assertEquals(3, favs.get(0).srNo);
		assertEquals("20. Monetary reliefs", favs.get(1).sectionName);
		assertEquals(1, db.getFavoriteFlag(3));
		db.setFavorite(3, false);
		assertEquals(0, db.getFavoriteFlag(3));
		assertEquals(1, db.countFavorites());
	}

	@Test
	public void notes() throws Exception {
		// Notes are keyed by the section number passed last. The first note returned is 19,
		// although 21 was inserted first.
		db.insertNote("Custody", "child's visits", "2024-05-02", 21);
		db.insertNote("Residence", "stay order", "2024-05-01", 19);
		assertEquals(2, db.countNotes());
		assertEquals(19, db.getAllNotes().get(0).noteNo);

		// updateNote replaces only the text; the title and date are kept.
		db.updateNote(19, "new text");
		PersonalNote n = db.getNoteById(19).get(0);
		assertEquals("Residence", n.title);
		assertEquals("new text", n.note);
		assertEquals("2024-05-01", n.date);

		assertEquals(21, db.searchNotes("custody").get(0).noteNo);
		// A query of the form no followed by a number matches the note for that section.
		ArrayList<PersonalNote> byNumber = db.searchNotes("no 19");
		assertEquals(1, byNumber.size());
		assertEquals(19, byNumber.get(0).noteNo);
		// getNotedSections maps notes back to their section records.
		assertEquals("19. Residence orders", db.getNotedSections().get(0).sectionName);

		db.deleteNote(19);
		assertEquals(1, db.countNotes());
		assertTrue(db.getNoteById(19).isEmpty());
	}

	@Test
	public void licenceFlag() throws Exception {
		assertFalse(db.isNotesLicensed());
		db.setNotesLicense(true);
		assertTrue(db.isNotesLicensed());
		db.setNotesLicense(false);
		assertFalse(db.isNotesLicensed());
	}

	@Test
	public void nextAndPreviousCase() throws Exception {
		// Navigation returns 0 past either end: after 37 and before 1.
		assertArrayEquals(new long[] { 2, 3, 0 },
				new long[] { db.getNextCaseId(1), db.getNextCaseId(2), db.getNextCaseId(37) });
		assertArrayEquals(new long[] { 0, 2, 36 },
				new long[] { db.getPreviousCaseId(1), db.getPreviousCaseId(3), db.getPreviousCaseId(37) });
	}
}
