// Stand-in for the Play services abstract safe-parcelable base class.
package base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

public abstract class ParcelableBase implements Parcelable {
    public int describeContents() {
        return 0;
    }

    /** A Creator that reads with the given constructor. */
    public static <T> Parcelable.Creator<T> creator(Function<Parcel, T> read, IntFunction<T[]> array) {
        return new Parcelable.Creator<T>() {
            public T createFromParcel(Parcel parcel) {
                return read.apply(parcel);
            }

            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
