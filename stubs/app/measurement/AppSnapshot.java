// Stand-in for the measurement engine's parcelable summary of one app's state.
package app.measurement;

import android.os.Parcel;

import base.ParcelableBase;

public final class AppSnapshot extends ParcelableBase {
    public final String appId;
    public final String instanceId;
    public final int eventCount;

    public AppSnapshot(AppState state) {
        this.appId = state.appId;
        this.instanceId = state.instanceId;
        this.eventCount = state.events.size();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appId);
        parcel.writeString(instanceId);
        parcel.writeInt(eventCount);
    }
}
