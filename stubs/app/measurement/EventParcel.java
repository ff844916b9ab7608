// Stand-in for the measurement engine's parcelable event.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import base.ParcelableBase;

public final class EventParcel extends ParcelableBase {
    public static final Parcelable.Creator<EventParcel> CREATOR = creator(EventParcel::new, EventParcel[]::new);
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long time;

    public EventParcel(String name, Bundle params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.time = time;
    }

    public EventParcel(Parcel parcel) {
        this(parcel.readString(), parcel.readBundle(EventParcel.class.getClassLoader()), parcel.readString(), parcel.readLong());
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeBundle(params);
        parcel.writeString(origin);
        parcel.writeLong(time);
    }
}
