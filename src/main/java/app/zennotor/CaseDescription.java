/*
 * Holds one row of the UICase table, a serial number and its description text. Gson annotations
 * tie the fields to the column names, and the Parcelable form lets an entry travel in an Intent or
 * Bundle. LawDatabase.getAllCases fills it after decrypting the text, and CaseListAdapter looks
 * entries up by srNo.
 */
package app.zennotor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CaseDescription implements Parcelable,
		Comparable<CaseDescription> {

	public static final String TABLE = "UICase";
	public static final String COLUMN_SRNO = "SrNo";
	public static final String COLUMN_CASEDESCRIPTION = "CaseDescription";

	@Expose
	@SerializedName(COLUMN_SRNO)
	public long srNo;

	@Expose
	@SerializedName(COLUMN_CASEDESCRIPTION)
	public String caseDescription;

	public CaseDescription() {
		super();
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them, srNo and then the text;
	 * changing one side without the other mixes up the fields.
	 */
	public CaseDescription(Parcel in) {
		this.srNo = in.readLong();
		this.caseDescription = in.readString();
	}

	// Used to regenerate object, individually or as array.
	public static final Parcelable.Creator<CaseDescription> CREATOR = new Parcelable.Creator<CaseDescription>() {
		public CaseDescription createFromParcel(Parcel in) {

			return new CaseDescription(in);
		}

		public CaseDescription[] newArray(int size) {
			return new CaseDescription[size];
		}
	};

	public final int describeContents() {
		return 0;
	}

	public final int compareTo(CaseDescription other) {
		return 0;
	}

	public final void writeToParcel(Parcel out, int flags) {
		out.writeLong(this.srNo);
		out.writeString(this.caseDescription);
	}

}
