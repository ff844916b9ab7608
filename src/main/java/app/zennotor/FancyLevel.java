/*
 * Holds one row of the UIFancyAdapter table: a level number and a LevelIDs string, which
 * LawDatabase.getAllFancyLevels decrypts before storing it. Gson annotations map the fields to the
 * column names. The Parcelable methods write and read level and then levelIds, an order both sides
 * must keep.
 */
package app.zennotor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FancyLevel implements Parcelable,
		Comparable<FancyLevel> {

	public final static String TABLE = "UIFancyAdapter";
	public final static String COLUMN_LEVEL = "Level";
	public final static String COLUMN_LEVELIDS = "LevelIDs";

	@Expose
	@SerializedName(COLUMN_LEVEL)
	public long level;

	@Expose
	@SerializedName(COLUMN_LEVELIDS)
	public String levelIds;

	public FancyLevel() {
		super();
	}

	public FancyLevel(Parcel in) {
		this.level = in.readLong();
		this.levelIds = in.readString();
	}

	// Used to regenerate object, individually or as array.
	public static final Parcelable.Creator<FancyLevel> CREATOR = new Parcelable.Creator<FancyLevel>() {
		public FancyLevel createFromParcel(Parcel in) {

			return new FancyLevel(in);
		}

		public FancyLevel[] newArray(int size) {
			return new FancyLevel[size];
		}
	};

	@Override
	public final int describeContents() {
		return 0;
	}

	public final int compareTo(FancyLevel other) {
		return 0;
	}

	public final void writeToParcel(Parcel out, int flags) {
		out.writeLong(this.level);
		out.writeString(this.levelIds);
	}
}
