// Stand-in for the measurement engine's worker task that stores a conditional user property.
package app.measurement;

public final class PropertyRecordTask implements Runnable {
    public final MeasurementServiceImpl service;
    public final PropertyRecord record;

    public PropertyRecordTask(MeasurementServiceImpl service, PropertyRecord record, int mode) {
        this.service = service;
        this.record = record;
    }

    /** A record replaces the package's record for the same property name. */
    public void run() {
        AppState state = service.manager.loadAppState(record.packageName);
        state.records.removeIf(r -> r.value.name.equals(record.value.name));
        state.records.add(record);
    }
}
