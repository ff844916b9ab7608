// Stand-in for the measurement API's remote client.
package app.calc;

import android.os.Bundle;

public interface MeasurementClient {
    void clearConditionalUserProperty(String name, String origin, Bundle params);
}
