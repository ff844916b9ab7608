/*
 * Parcelable wrapper around a single case id, written to and read from a Parcel as one long.
 */
package app.zennotor;

import android.os.Parcel;
import android.os.Parcelable;

public final class CaseIdKey implements Parcelable, Comparable {

	public static final Parcelable.Creator<CaseIdKey> CREATOR = new Parcelable.Creator<CaseIdKey>() {

		@Override
		public CaseIdKey createFromParcel(Parcel in) {
			return new CaseIdKey(in);
		}

		@Override
		public CaseIdKey[] newArray(int size) {
			return new CaseIdKey[size];
		}

	};

	public long caseId;

	/**
	 * Reads the same single long that writeToParcel writes.
	 */
	public CaseIdKey(Parcel in) {

		this.caseId = in.readLong();
	}

	public CaseIdKey() {


	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.caseId);
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}



}
