// Stand-in for the measurement service interface a connector calls.
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService {
    void setUserProperty(UserPropertyParcel property, AppInfo appInfo);

    String describeApp(AppInfo appInfo);

    List<UserPropertyParcel> queryUserProperties(String origin, String prefix, boolean includeInternal, AppInfo appInfo);

    List<ValueParcel> getTriggerUris(Bundle options, AppInfo appInfo) throws RemoteException;
}
