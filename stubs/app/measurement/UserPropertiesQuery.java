// Stand-in for the measurement engine's worker query of an app's user properties.
package app.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserPropertiesQuery implements Callable<List<StoredUserProperty>> {
    public final MeasurementServiceImpl service;
    public final String appId;

    public UserPropertiesQuery(MeasurementServiceImpl service, String appId) {
        this.service = service;
        this.appId = appId;
    }

    public List<StoredUserProperty> call() {
        return new ArrayList<>(service.manager.loadAppState(appId).properties.values());
    }
}
