// Stand-in for the measurement engine's parcelable app description.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import base.ParcelableBase;

public final class AppInfo extends ParcelableBase {
    public static final Parcelable.Creator<AppInfo> CREATOR = creator(AppInfo::new, AppInfo[]::new);
    public final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }

    public AppInfo(Parcel parcel) {
        this(parcel.readString());
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appId);
    }
}
