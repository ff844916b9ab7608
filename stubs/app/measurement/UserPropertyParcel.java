// Stand-in for the measurement engine's parcelable user property; a null value removes it.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import base.ParcelableBase;

public final class UserPropertyParcel extends ParcelableBase {
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR = creator(UserPropertyParcel::new, UserPropertyParcel[]::new);
    public final String name;
    public final String value;
    public final String origin;

    public UserPropertyParcel(String name, String value, String origin) {
        this.name = name;
        this.value = value;
        this.origin = origin;
    }

    public UserPropertyParcel(StoredUserProperty property) {
        this(property.name, property.value, property.origin);
    }

    public UserPropertyParcel(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString());
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(value);
        parcel.writeString(origin);
    }
}
