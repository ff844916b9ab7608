/*
 * Holds one user note as stored in the PersonalNote table: its number, title, text and date
 * string. LawDatabase builds its queries from the column constants and fills these fields through
 * readNote, and the Parcelable form passes a note between components.
 */
package app.zennotor;

import android.os.Parcel;
import android.os.Parcelable;

public final class PersonalNote implements Parcelable,
		Comparable<PersonalNote> {

	public final static String TABLE = "PersonalNote";
	public final static String COLUMN_NOTENO = "NoteNo";
	public final static String COLUMN_TITLE = "NoteTitle";
	public final static String COLUMN_NOTE = "Note";
	/**
	 * The date is stored as text, and searchNotes matches it with LIKE like the title and the note
	 * text.
	 */
	public final static String COLUMN_DATE = "Ndate";

	public long noteNo;
	public String title;
	public String note;
	public String date;

	/**
	 * Must read in the order writeToParcel writes: number, title, text, date.
	 */
	public PersonalNote(Parcel in) {
		this.noteNo = in.readLong();
		this.title = in.readString();
		this.note = in.readString();
		this.date = in.readString();
	}

	public PersonalNote() {
		super();
	}

	// Used to regenerate object, individually or as array.
	public static final Parcelable.Creator<PersonalNote> CREATOR = new Parcelable.Creator<PersonalNote>() {
		public PersonalNote createFromParcel(Parcel in) {

			return new PersonalNote(in);
		}

		public PersonalNote[] newArray(int size) {
			return new PersonalNote[size];
		}
	};

	public final int describeContents() {
		return 0;
	}

	public final int compareTo(PersonalNote other) {
		return 0;
	}

	public final void writeToParcel(Parcel out, int flags) {
		out.writeLong(this.noteNo);
		out.writeString(this.title);
		out.writeString(this.note);
		out.writeString(this.date);
	}

}
