// Stand-in for the generated reader of ValueParcel's tagged fields.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueParcelCreator implements Parcelable.Creator<ValueParcel> {
    /** Reads the object header, then each field by id; unknown fields are skipped by length. */
    public ValueParcel createFromParcel(Parcel parcel) {
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        String name = null;
        long value = 0;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int next = parcel.readInt() + parcel.dataPosition();
            if (id == 1) {
                name = parcel.readString();
            } else if (id == 2) {
                value = parcel.readLong();
            } else if (id == 3) {
                count = parcel.readInt();
            }
            parcel.setDataPosition(next);
        }
        return new ValueParcel(name, count, value);
    }

    public ValueParcel[] newArray(int size) {
        return new ValueParcel[size];
    }
}
