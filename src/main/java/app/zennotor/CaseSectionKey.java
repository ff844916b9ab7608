/*
 * Parcelable pair of a case id and a section id, which Gson can also map, through the Expose and
 * SerializedName annotations, to the JSON names CaseId and SectionId.
 */
package app.zennotor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CaseSectionKey implements Parcelable, Comparable {

	public static final Parcelable.Creator<CaseSectionKey> CREATOR = new Parcelable.Creator<CaseSectionKey>() {

		@Override
		public CaseSectionKey createFromParcel(Parcel in) {
			return new CaseSectionKey(in);
		}

		@Override
		public CaseSectionKey[] newArray(int size) {
			return new CaseSectionKey[size];
		}

	};

	@Expose @SerializedName("CaseId")
	public long caseId;

	@Expose @SerializedName("SectionId")
	public long sectionId;


	/**
	 * Reads caseId then sectionId, the same order writeToParcel writes them; swapping either side
	 * would mix up the two ids.
	 */
	public CaseSectionKey(Parcel in) {

		this.caseId = in.readLong();
		this.sectionId = in.readLong();

	}

	public CaseSectionKey() {


	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.caseId);
		dest.writeLong(this.sectionId);
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}



}
