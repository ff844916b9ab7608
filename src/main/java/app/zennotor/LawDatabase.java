/*
 * Stores and retrieves the act's sections, case descriptions, case-to-section links, level and map
 * strings, user notes and a notes license flag in SQLite. Apart from onUpgrade, each instance
 * method opens a handle with getWritableDatabase and keeps it in the shared static database field.
 * It then turns cursor rows into plain objects and, on the normal path, closes the handle and any
 * cursor before returning, so no connection is held between calls. Section text is decrypted
 * through TextCipher, case, level and map strings are Base64-decoded and DES-decrypted inline, and
 * notes are kept as plain text.
 */
package app.zennotor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import crypto.TextCipher;
import storage.DatabaseOpenHelper;

/**
 * Reads and writes the sections, cases, maps and personal notes of the bundled database.
 */
public final class LawDatabase extends DatabaseOpenHelper {

	/**
	 * database handle
	 */
	public static SQLiteDatabase database;

	/**
	 * Kept so onUpgrade can read the upgrade script from this context's assets.
	 */
	public Context context;

	/**
	 * Takes column 0 as CaseID and column 1 as SectionID, so callers must select the columns in
	 * that order. Pre-incrementing from -1 gives the indexes 0 and then 1.
	 */
	public static CaseSectionKey readActMap(Cursor c) throws Exception {
		CaseSectionKey actMap = new CaseSectionKey();

		int index = -1;

		actMap.caseId = c.getLong(++index);

		actMap.sectionId = c.getLong(++index);

		return actMap;
	}

	/**
	 * Expects seven columns in the order SrNo, ChapterNo, ChapterName, SectionName, Description,
	 * IsFav, ActId, the order each query calling it selects. Chapter, section and act text is
	 * decrypted with TextCipher under the fixed key, and SrNo and IsFav are read as numbers.
	 */
	public static SectionRecord readSection(Cursor c) throws Exception {
		SectionRecord section = new SectionRecord();

		int index = -1;

		section.srNo = c.getLong(++index);

		section.chapterNo = TextCipher.decrypt(
				"DES_KEY_PLACEHOLDER", c.getString(++index));

		section.chapterName = TextCipher.decrypt(
				"DES_KEY_PLACEHOLDER", c.getString(++index));

		section.sectionName = TextCipher.decrypt(
				"DES_KEY_PLACEHOLDER", c.getString(++index));

		// stored encrypted with a second key, decrypted only when searching
		section.description = c.getString(++index);

		section.isFav = c.getLong(++index);

		section.actId = TextCipher.decrypt(
				"DES_KEY_PLACEHOLDER", c.getString(++index));

		return section;
	}

	/**
	 * Expects NoteNo, title, note text and date in that order; the values are used as stored, with
	 * no decryption.
	 */
	public static PersonalNote readNote(Cursor c) throws Exception {
		PersonalNote personalNote = new PersonalNote();

		int index = -1;

		personalNote.noteNo = c.getLong(++index);

		personalNote.title = c.getString(++index);

		personalNote.note = c.getString(++index);

		personalNote.date = c.getString(++index);

		return personalNote;
	}

	/**
	 * The result is the SectionID of the row with the smallest larger CaseID, or 0 when none
	 * exists. With CaseIDs 3, 5 and 9, an argument of 5 gives the SectionID of case 9.
	 */
	public final long getNextCaseId(long caseId) throws Exception {
		long nextSectionId = 0;
		database = this.getWritableDatabase();

		String sqlQuery = ("select CaseID, SectionID from 'ActMap' where CaseID > "
				+ caseId + " ORDER BY CaseID LIMIT 1");

		Cursor cursor = database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			CaseSectionKey actMap = readActMap(cursor);
			// LIMIT 1 yields at most one row, so the loop runs once or not at all, and the result
			// stays 0 when no later case exists.
			nextSectionId = actMap.sectionId;
			cursor.moveToNext();
		}
		cursor.close();
		if (database != null) {
			database.close();
		}
		return nextSectionId;
	}

	/**
	 * Mirror of getNextCaseId, returning the SectionID of the row with the largest smaller CaseID,
	 * or 0. With CaseIDs 3, 5 and 9, an argument of 5 gives the SectionID of case 3, and an
	 * argument of 3 gives 0.
	 */
	public final long getPreviousCaseId(long caseId)
			throws Exception {
		long previousSectionId = 0;
		database = this.getWritableDatabase();

		String sqlQuery = ("select CaseID, SectionID from 'ActMap' where CaseID < "
				+ caseId + " ORDER BY CaseID DESC LIMIT 1");

		Cursor cursor = database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			CaseSectionKey actMap = readActMap(cursor);
			previousSectionId = actMap.sectionId;
			cursor.moveToNext();
		}
		cursor.close();
		if (database != null) {
			database.close();
		}
		return previousSectionId;
	}

	/**
	 * Returns one CaseDescription per UICase row. A description that fails to decode or decrypt
	 * becomes null instead of failing the whole list.
	 */
	public final ArrayList<CaseDescription> getAllCases() throws Exception {
		ArrayList<CaseDescription> caseDescriptions = new ArrayList<CaseDescription>();

		database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery("select "
				+ CaseDescription.COLUMN_SRNO + ", "
				+ CaseDescription.COLUMN_CASEDESCRIPTION + " from '"
				+ CaseDescription.TABLE + "'", null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			CaseDescription caseDescription = new CaseDescription();
			int index = 0;

			caseDescription.srNo = cursor.getLong(index + 0);
			caseDescription.caseDescription = cursor.getString(index + 1);
			if (caseDescription.caseDescription != null) {
				try {
					// Stored text is Base64 of DES ciphertext. DESKeySpec uses the first eight
					// bytes of the key string, and the bare transformation name leaves mode and
					// padding to the provider's defaults, which must match how the text was
					// encrypted.
					byte[] decodedMessage = android.util.Base64
							.decode(caseDescription.caseDescription, android.util.Base64.DEFAULT);
					byte[] keyBytes = "DES_KEY_PLACEHOLDER".getBytes("UTF8");
					DESKeySpec myKeySpec = new DESKeySpec(keyBytes);
					SecretKeyFactory mySecretKeyFactory = SecretKeyFactory
							.getInstance("DES");
					SecretKey key = mySecretKeyFactory
							.generateSecret(myKeySpec);
					Cipher decipher = Cipher.getInstance("DES");
					decipher.init(Cipher.DECRYPT_MODE, key);
					decodedMessage = decipher.doFinal(decodedMessage);
					caseDescription.caseDescription = new String(decodedMessage);
				} catch (Exception e) {
					caseDescription.caseDescription = null;
				}
			}
			// The replacement runs twice so quoting that was doubled twice also collapses: four
			// quotes become two, then one. A null description stays null.
			if (caseDescription.caseDescription != null) {
				caseDescription.caseDescription = caseDescription.caseDescription
						.replaceAll("''", "'");
				caseDescription.caseDescription = caseDescription.caseDescription
						.replaceAll("''", "'");
			}
			caseDescriptions.add(caseDescription);
			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return caseDescriptions;
	}

	/**
	 * Applies the same decode-and-decrypt steps as getAllCases to LevelIDs, without collapsing
	 * quotes. A LevelIDs value that fails becomes null while its level is kept.
	 */
	public final ArrayList<FancyLevel> getAllFancyLevels() throws Exception {
		ArrayList<FancyLevel> fancyLevels = new ArrayList<FancyLevel>();

		database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery("select " + FancyLevel.COLUMN_LEVEL
				+ ", " + FancyLevel.COLUMN_LEVELIDS + " from '"
				+ FancyLevel.TABLE + "'", null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			FancyLevel fancyLevel = new FancyLevel();
			int index = 0;

			fancyLevel.level = cursor.getLong(index + 0);
			fancyLevel.levelIds = cursor.getString(index + 1);
			if (fancyLevel.levelIds != null) {
				try {
					byte[] decodedMessage = android.util.Base64
							.decode(fancyLevel.levelIds,
									android.util.Base64.DEFAULT);
					byte[] keyBytes = "DES_KEY_PLACEHOLDER".getBytes("UTF8");
					DESKeySpec myKeySpec = new DESKeySpec(keyBytes);
					SecretKeyFactory mySecretKeyFactory = SecretKeyFactory
							.getInstance("DES");
					SecretKey key = mySecretKeyFactory
							.generateSecret(myKeySpec);
					Cipher decipher = Cipher.getInstance("DES");
					decipher.init(Cipher.DECRYPT_MODE, key);
					decodedMessage = decipher.doFinal(decodedMessage);
					fancyLevel.levelIds = new String(decodedMessage);
				} catch (Exception e) {
					fancyLevel.levelIds = null;
				}
			}
			fancyLevels.add(fancyLevel);
			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return fancyLevels;
	}

	/**
	 * Reads only the MAP column of UIMap and decrypts it the same way. A failing value is stored
	 * as null, and a null column stays null without a decryption attempt.
	 */
	public final ArrayList<MapData> getAllMaps() throws Exception {
		ArrayList<MapData> mapDatas = new ArrayList<MapData>();

		database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(
				"select MAP from 'UIMap'", null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			MapData mapData = new MapData();
			int index = 0;

			mapData.map = cursor.getString(index + 0);
			if (mapData.map != null) {
				try {
					byte[] decodedMessage = android.util.Base64.decode(
							mapData.map, android.util.Base64.DEFAULT);
					byte[] keyBytes = "DES_KEY_PLACEHOLDER".getBytes("UTF8");
					DESKeySpec myKeySpec = new DESKeySpec(keyBytes);
					SecretKeyFactory mySecretKeyFactory = SecretKeyFactory
							.getInstance("DES");
					SecretKey key = mySecretKeyFactory
							.generateSecret(myKeySpec);
					Cipher decipher = Cipher.getInstance("DES");
					decipher.init(Cipher.DECRYPT_MODE, key);
					decodedMessage = decipher.doFinal(decodedMessage);
					mapData.map = new String(decodedMessage);
				} catch (Exception e) {
					mapData.map = null;
				}
			}
			mapDatas.add(mapData);
			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return mapDatas;
	}

	/**
	 * Lists sections whose SrNo appears as a NoteNo, ordered by SrNo, so notes 4 and 2 give
	 * sections 2 and then 4. Only chapterName, sectionName and actId are filled; the other fields
	 * keep the values of a new SectionRecord.
	 */
	public final ArrayList<SectionRecord> getNotedSections() throws Exception {
		ArrayList<SectionRecord> sections = new ArrayList<SectionRecord>();

		database = this.getWritableDatabase();

		String sqlQuery = ("select ChapterName, SectionName, ActId from 'DVA2005'"
				+ " where SrNo in (select "
				+ PersonalNote.COLUMN_NOTENO + " from '" + PersonalNote.TABLE
				+ "' ) order by SrNo ASC");

		Cursor cursor = database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SectionRecord section = new SectionRecord();

			section.chapterName = TextCipher.decrypt(
					"DES_KEY_PLACEHOLDER", cursor.getString(0));

			section.sectionName = TextCipher.decrypt(
					"DES_KEY_PLACEHOLDER", cursor.getString(1));

			section.actId = TextCipher.decrypt(
					"DES_KEY_PLACEHOLDER", cursor.getString(2));

			sections.add(section);

			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return sections;
	}

	/**
	 * Reads IsNotesLicense as a number. With several License rows the last one read decides, and
	 * any non-zero value counts as licensed.
	 */
	public final Boolean isNotesLicensed() throws Exception {
		CaseIdKey isLicensed = new CaseIdKey();

		database = this.getWritableDatabase();

		String sqlQuery = "select IsNotesLicense from License";

		Cursor cursor = database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			isLicensed = new CaseIdKey();
			isLicensed.caseId = cursor.getLong(0);

			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		if (isLicensed.caseId == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Reads every column through readSection, then keeps only sectionName, giving one entry per
	 * DVA2005 row in the order the query returned them.
	 */
	public final String[] getSectionNames() throws Exception {
		ArrayList<SectionRecord> sections = new ArrayList<SectionRecord>();
		ArrayList<String> sectionNames = new ArrayList<String>();

		database = this.getWritableDatabase();

		String sqlQuery = "select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'DVA2005'";

		Cursor cursor = database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			sections.add(readSection(cursor));
			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		for (SectionRecord section : sections) {
			sectionNames.add(section.sectionName);
		}

		String[] sectionNamesString = new String[sectionNames.size()];
		sectionNames.toArray(sectionNamesString);

		return sectionNamesString;
	}

	public final ArrayList<SectionRecord> searchSections(String query)
			throws Exception {
		// The key for Description is itself stored encrypted: this string is decrypted with the
		// fixed key, and the result is decrypted once more below before use.
		final String dbKey = TextCipher
				.decrypt("DES_KEY_PLACEHOLDER",
						"+8rjG+zTIUPnuDfWFQ9Xd27jPQkhLxnhoxmtejOBWQtJKRqEnsNPCkmLL88bd4vqFLe1U/wkGXLA\n"
								+ "hm02p/r/rxHXmj1Qfdbe");

		ArrayList<SectionRecord> sections = new ArrayList<SectionRecord>();

		database = this.getWritableDatabase();

		String sqlQuery = "select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'DVA2005'";

		SectionRecord section;
		Cursor cursor = database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			section = readSection(cursor);

			// Decrypts Description with the key unwrapped from dbKey, which is derived again for
			// every row.
			String description = TextCipher
					.decrypt(TextCipher.decrypt(
							"DES_KEY_PLACEHOLDER", dbKey), section.description);

			// Case-insensitive substring match on five fields, skipping null or empty ones. An
			// empty query keeps every row with at least one non-empty field, since any string
			// contains the empty string. The query "RELIEF" keeps a section whose name contains
			// "relief".
			if ((!TextUtils.isEmpty(description) && description.toLowerCase()
					.contains(query.toLowerCase()))
					|| (!TextUtils.isEmpty(section.chapterNo) && section.chapterNo
							.toLowerCase().contains(query.toLowerCase()))
					|| (!TextUtils.isEmpty(section.chapterName) && section.chapterName
							.toLowerCase().contains(query.toLowerCase()))
					|| (!TextUtils.isEmpty(section.sectionName) && section.sectionName
							.toLowerCase().contains(query.toLowerCase()))
					|| (!TextUtils.isEmpty(section.actId) && section.actId
							.toLowerCase().contains(query.toLowerCase()))) {
				sections.add(section);
			}

			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return sections;
	}

	public final ArrayList<PersonalNote> searchNotes(String query)
			throws Exception {
		ArrayList<PersonalNote> notes = new ArrayList<PersonalNote>();

		database = this.getWritableDatabase();

		// Percent signs on both sides let the title, text or date contain the query anywhere.
		// Percent or underscore characters typed in the query also act as LIKE wildcards, and
		// SQLite's LIKE ignores case for ASCII letters.
		String likeQuery = "%" + query + "%";
		String sqlQuery = ("select " + PersonalNote.COLUMN_NOTENO + ", "
				+ PersonalNote.COLUMN_TITLE + ", " + PersonalNote.COLUMN_NOTE
				+ ", " + PersonalNote.COLUMN_DATE + " from '"
				+ PersonalNote.TABLE + "' " + "WHERE "
				+ PersonalNote.COLUMN_TITLE + " like ? or "
				+ PersonalNote.COLUMN_NOTE + " like ? or "
				+ PersonalNote.COLUMN_DATE + " like ?");

		Pattern pattern = Pattern.compile("[0-9]");
		Matcher matcher = pattern.matcher(query);

		// a query with digits also matches the note number
		if (matcher.find()) {
			// Only the digits are kept, so "note 1a2" compares NoteNo with 12, however many there are.
			sqlQuery += " or " + PersonalNote.COLUMN_NOTENO + " = "
					+ new BigInteger(query.replaceAll("[\\D]", ""));
		}

		// The same value fills all three LIKE placeholders; the digit clause is literal SQL and
		// takes no bind value.
		Cursor cursor = database.rawQuery(sqlQuery, new String[] { likeQuery, likeQuery, likeQuery });
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PersonalNote personalNote = readNote(cursor);

			notes.add(personalNote);

			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return notes;
	}

	/**
	 * Replaces only the text of the note with this number. The text is bound as a parameter, so
	 * quotes in it need no escaping, while the number is appended as a literal. A number matching
	 * no row changes nothing.
	 */
	public final void updateNote(long noteNo, String noteDescription) {
		database = getWritableDatabase();

		StringBuilder query = new StringBuilder();

		query.append("UPDATE '").append(PersonalNote.TABLE).append("' SET ")
				.append(PersonalNote.COLUMN_NOTE).append("=?")
				.append(" WHERE ")
				.append(PersonalNote.COLUMN_NOTENO).append("=")
				.append(noteNo);

		database.execSQL(query.toString(), new Object[] { noteDescription });

		if (database.isOpen()) {
			database.close();
		}

	}

	/**
	 * Removes every row whose NoteNo equals the argument; with no match nothing changes.
	 */
	public final void deleteNote(long noteNo) {
		database = getWritableDatabase();

		StringBuilder query = new StringBuilder();

		query.append("Delete from '");
		query.append(PersonalNote.TABLE);
		query.append("' where ");
		query.append(PersonalNote.COLUMN_NOTENO);
		query.append(" = ");
		query.append(noteNo);

		database.execSQL(query.toString());

		if (database.isOpen()) {
			database.close();
		}

	}

	/**
	 * Passes the context to DatabaseOpenHelper and keeps it for reading the upgrade asset.
	 */
	public LawDatabase(Context context) {
		super(context);
		
		this.context = context;
	}

	/**
	 * Returns every CaseID-SectionID pair in ActMap, unsorted.
	 */
	public final ArrayList<CaseSectionKey> getAllActMaps() throws Exception {
		ArrayList<CaseSectionKey> caseSectionKeys = new ArrayList<CaseSectionKey>();

		database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery("select CaseID, SectionID from 'ActMap'", null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			CaseSectionKey caseSectionKey = readActMap(cursor);

			caseSectionKeys.add(caseSectionKey);
			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return caseSectionKeys;
	}

	/**
	 * Sorted by NoteNo ascending, so notes numbered 7, 2 and 5 come back as 2, 5, 7.
	 */
	public final ArrayList<PersonalNote> getAllNotes() throws Exception {
		ArrayList<PersonalNote> notes = new ArrayList<PersonalNote>();

		database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery("select "
				+ PersonalNote.COLUMN_NOTENO + ", " + PersonalNote.COLUMN_TITLE
				+ ", " + PersonalNote.COLUMN_NOTE + ", "
				+ PersonalNote.COLUMN_DATE + " from '" + PersonalNote.TABLE
				+ "' ORDER BY " + PersonalNote.COLUMN_NOTENO + " ASC", null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PersonalNote personalNote = readNote(cursor);

			notes.add(personalNote);

			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return notes;
	}

	/**
	 * Only rows whose IsFav is exactly 1 are returned, the value setFavorite writes for true.
	 */
	public final ArrayList<SectionRecord> getFavoriteSections() throws Exception {
		ArrayList<SectionRecord> sections = new ArrayList<SectionRecord>();

		database = this.getWritableDatabase();

		String sqlQuery = "select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'DVA2005' where IsFav=1";

		Cursor cursor = database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			sections.add(readSection(cursor));

			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return sections;
	}

	/**
	 * count(*) always yields one row, so moveToFirst succeeds even with no favorites, and the
	 * result is then 0.
	 */
	public final long countFavorites() throws Exception {
		long count = 0;

		database = this.getWritableDatabase();

		String sqlQuery = "select count(*) from 'DVA2005' where IsFav=1";

		Cursor cursor = database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		count = cursor.getInt(0);

		cursor.close();
		if (database != null) {
			database.close();
		}

		return count;
	}

	/**
	 * Returns IsFav of the section with this SrNo, 1 or 0 when set through setFavorite. If several
	 * rows share the SrNo, the last one read is used.
	 */
	public final long getFavoriteFlag(long sectionId) throws Exception {
		SectionRecord section = null;
		database = this.getWritableDatabase();

		String sqlQuery = "select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav,ActId from 'DVA2005' where SrNo="
				+ sectionId;

		Cursor cursor = database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			section = readSection(cursor);

			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return section.isFav;
	}
	

	/**
	 * Returns a list, so the caller sees every note with this number; the list is empty when none
	 * exists.
	 */
	public final ArrayList<PersonalNote> getNoteById(long noteNo)
			throws Exception {
		ArrayList<PersonalNote> notes = new ArrayList<PersonalNote>();

		database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery("select "
				+ PersonalNote.COLUMN_NOTENO + ", " + PersonalNote.COLUMN_TITLE
				+ ", " + PersonalNote.COLUMN_NOTE + ", "
				+ PersonalNote.COLUMN_DATE + " from '" + PersonalNote.TABLE
				+ "' where " + PersonalNote.COLUMN_NOTENO + "=" + noteNo, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PersonalNote personalNote = readNote(cursor);

			notes.add(personalNote);

			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return notes;
	}

	/**
	 * Counts every note row; as in countFavorites, the single aggregate row is always present.
	 */
	public final long countNotes() throws Exception {
		long count = 0;

		database = this.getWritableDatabase();

		String sqlQuery = ("select count(*) from '" + PersonalNote.TABLE + "'");

		Cursor cursor = database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		count = cursor.getInt(0);

		cursor.close();
		if (database != null) {
			database.close();
		}

		return count;
	}

	/**
	 * Returns the last row matching this SrNo, or a new SectionRecord rather than null when no row
	 * matches.
	 */
	public final SectionRecord getSection(long sectionId) throws Exception {
		ArrayList<SectionRecord> sections = new ArrayList<SectionRecord>();
		SectionRecord section = new SectionRecord();

		database = this.getWritableDatabase();

		String sqlQuery = "select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'DVA2005' where SrNo="
				+ sectionId;

		Cursor cursor = database.rawQuery(sqlQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			section = readSection(cursor);

			sections.add(section);

			cursor.moveToNext();
		}

		cursor.close();
		if (database != null) {
			database.close();
		}

		return section;
	}

	/**
	 * Stores 1 or 0 in IsFav of the section with this SrNo; getFavoriteSections and countFavorites
	 * select the rows holding 1.
	 */
	public final void setFavorite(long sectionID, Boolean isFav) {
		database = getWritableDatabase();

		StringBuilder query = new StringBuilder();
		if (isFav) {

			query.append("UPDATE 'DVA2005' SET IsFav=1  WHERE  SrNo=")
					.append(sectionID);

		} else {
			query.append("UPDATE 'DVA2005' SET IsFav=0  WHERE  SrNo=")
					.append(sectionID);
		}

		database.execSQL(query.toString());

		if (database.isOpen()) {
			database.close();
		}

	}

	/**
	 * The update has no WHERE clause, so it sets the flag on every License row, and
	 * isNotesLicensed then reads 1 as true.
	 */
	public final void setNotesLicense(Boolean isNotesLicensed) {
		database = getWritableDatabase();

		StringBuilder query = new StringBuilder();
		if (isNotesLicensed) {
			query.append("UPDATE License SET IsNotesLicense=1");
		} else {
			query.append("UPDATE License SET IsNotesLicense=0");
		}

		database.execSQL(query.toString());

		if (database.isOpen()) {
			database.close();
		}

	}

	/**
	 * VALUES has no column list, so it relies on the table's columns being number, title, text and
	 * date, the order readNote expects. The number is appended as a literal and the three strings
	 * are bound.
	 */
	public final void insertNote(String title, String note, String date,
			long noteNo) {
		database = getWritableDatabase();

		StringBuilder query = new StringBuilder();

		query.append("INSERT INTO '").append(PersonalNote.TABLE).append("'")
				.append(" ").append("VALUES").append(" ").append("(").append(" ")
				.append(noteNo).append(",?,?,?)");

		database.execSQL(query.toString(), new Object[] { title, note, date });

		if (database.isOpen()) {
			database.close();
		}

	}

	/**
	 * Runs the asset script one line at a time, so each line must be one complete SQL statement.
	 * oldVer and newVer are not read, so the same script runs for any version change. A read error
	 * stops the loop and keeps the statements already run, while a failing statement throws out of
	 * this method.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(context.getAssets().open("databases/database_upgrade.txt"), "UTF-8"));

			String line;
			while ((line = in.readLine()) != null) {
				db.execSQL(line);
			}
		} catch (IOException e) {
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
