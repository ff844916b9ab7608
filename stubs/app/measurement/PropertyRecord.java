// Stand-in for the measurement engine's parcelable conditional user property.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import base.ParcelableBase;

public final class PropertyRecord extends ParcelableBase {
    public static final Parcelable.Creator<PropertyRecord> CREATOR = creator(PropertyRecord::new, PropertyRecord[]::new);
    public String packageName;
    public final String origin;
    public final UserPropertyParcel value;

    public PropertyRecord(String packageName, String origin, UserPropertyParcel value) {
        this.packageName = packageName;
        this.origin = origin;
        this.value = value;
    }

    public PropertyRecord(PropertyRecord record) {
        this(record.packageName, record.origin, record.value);
    }

    public PropertyRecord(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readTypedObject(UserPropertyParcel.CREATOR));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeString(origin);
        parcel.writeTypedObject(value, flags);
    }
}
