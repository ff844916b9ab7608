// Stand-in for the measurement engine's scope interface: what a delayed task needs from its owner.
package app.measurement;

import android.content.Context;

public interface Host {
    Clock getClock();

    MeasurementLog getLog();

    Context getContext();
}
