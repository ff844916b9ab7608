/*
 * Parcelable value holding a name, a count and a long value. It is written as a framed parcel with
 * the name, value and count under field ids 1, 2 and 3.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import base.ParcelableBase;
import support.ParcelWriter;

public final class ValueParcel extends ParcelableBase {
    public static final Parcelable.Creator<ValueParcel> CREATOR = new ValueParcelCreator();
    public final long value;
    public final String name;
    public final int count;

    public ValueParcel(String name, int count, long value) {
        this.name = name;
        this.value = value;
        this.count = count;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // begin returns the header position that end needs after the fields are written, so the
        // two calls must stay paired around all writes.
        int header = ParcelWriter.begin(parcel, 20293);
        // Field ids 1 to 3 identify each value and must stay the same as those the reading side
        // expects.
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeLong(parcel, 2, this.value);
        ParcelWriter.writeInt(parcel, 3, this.count);
        ParcelWriter.end(parcel, header);
    }
}
