// Stand-in for the Play services safe-parcel writer: each field is an id, a length and its data.
package support;

import android.os.Parcel;

public final class ParcelWriter {
    /** Writes the id and a length to fill in later; returns where the data starts. */
    public static int begin(Parcel parcel, int id) {
        // Writes the bare id, while SafeParcelWriter marks a variable-length field by setting the
        // upper 16 bits of the id to 0xFFFF.
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        int start = begin(parcel, id);
        parcel.writeString(value);
        end(parcel, start);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        int start = begin(parcel, id);
        parcel.writeLong(value);
        end(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        int start = begin(parcel, id);
        parcel.writeInt(value);
        end(parcel, start);
    }
}
