// Stand-in for the Play services parcel helpers used by binder stubs.
package platform;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    /** Reads a 0/1 presence flag and, when 1, the parcelable. */
    public static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Refuses a request that carries more data than the call read. */
    public static void finish(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
