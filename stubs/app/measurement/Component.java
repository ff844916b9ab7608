// Stand-in for the measurement engine's component base class.
package app.measurement;

public abstract class Component {
    public final MeasurementManager manager;
    public boolean initialized;

    public Component(MeasurementManager manager) {
        this.manager = manager;
    }

    public final MeasurementLog getLog() {
        return manager.getLog();
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
