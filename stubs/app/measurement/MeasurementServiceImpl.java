// Stand-in for the measurement engine's service: keeps what it is given per app id on the worker
// and answers the queries from it.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;

import util.Checks;

public class MeasurementServiceImpl extends MeasurementServiceStub {
    public final MeasurementManager manager;

    public MeasurementServiceImpl(MeasurementManager manager) {
        this.manager = manager;
    }

    public void runOnWorker(Runnable task) {
        manager.getWorker().enqueue(Executors.callable(task));
    }

    private void write(String appId, Consumer<AppState> change) {
        runOnWorker(() -> change.accept(manager.loadAppState(appId)));
    }

    private <T> T read(String appId, Function<AppState, T> query) {
        return manager.getWorker().call(() -> query.apply(manager.loadAppState(appId)));
    }

    private static boolean matches(String origin, String prefix, String itsOrigin, String name) {
        return (origin == null || origin.equals(itsOrigin)) && (prefix == null || name.startsWith(prefix));
    }

    public void checkAppInfo(AppInfo appInfo) {
        Checks.checkNotNull(appInfo);
        checkPackage(appInfo.appId, false);
    }

    public void checkPackage(String packageName, boolean exact) {
        if (TextUtils.isEmpty(packageName)) {
            throw new SecurityException("Measurement Service called without app package");
        }
    }

    private void lifecycle(AppInfo appInfo, String call) {
        checkAppInfo(appInfo);
        write(appInfo.appId, state -> state.calls.add(call));
    }

    public void registerApp(AppInfo appInfo) {
        lifecycle(appInfo, "register");
    }

    public void refreshApp(AppInfo appInfo) {
        lifecycle(appInfo, "refresh");
    }

    public void updateApp(AppInfo appInfo) {
        lifecycle(appInfo, "update");
    }

    public void syncApp(AppInfo appInfo) {
        lifecycle(appInfo, "sync");
    }

    public void notifyApp(AppInfo appInfo) {
        lifecycle(appInfo, "notify");
    }

    /** Drops all the app's data; its next use starts a new instance. */
    public void resetApp(AppInfo appInfo) {
        checkAppInfo(appInfo);
        runOnWorker(() -> manager.apps.remove(appInfo.appId));
    }

    public void recordEvent(EventParcel event, AppInfo appInfo) {
        Checks.checkNotNull(event);
        checkAppInfo(appInfo);
        write(appInfo.appId, state -> state.events.add(event));
    }

    public void recordEventForPackage(EventParcel event, String packageName, String origin) {
        Checks.checkNotNull(event);
        checkPackage(packageName, true);
        write(packageName, state -> state.events.add(new EventParcel(event.name, event.params, origin, event.time)));
    }

    /** Records a trigger URI: how often and when last. */
    public void recordValues(long time, String uri, String origin, String packageName) {
        checkPackage(packageName, true);
        write(packageName, state -> {
            ValueParcel old = state.triggerUris.get(uri);
            state.triggerUris.put(uri, new ValueParcel(uri, old == null ? 1 : old.count + 1, time));
        });
    }

    public List<ValueParcel> getTriggerUris(Bundle options, AppInfo appInfo) {
        checkAppInfo(appInfo);
        return read(appInfo.appId, state -> new ArrayList<>(state.triggerUris.values()));
    }

    public void setUserProperty(UserPropertyParcel property, AppInfo appInfo) {
        Checks.checkNotNull(property);
        checkAppInfo(appInfo);
        write(appInfo.appId, state -> {
            if (property.value == null) {
                state.properties.remove(property.name);
            } else {
                state.properties.put(property.name, new StoredUserProperty(property.name, property.value, property.origin));
            }
        });
    }

    public List<UserPropertyParcel> queryUserProperties(String origin, String prefix, boolean includeInternal, AppInfo appInfo) {
        checkAppInfo(appInfo);
        return queryPackageUserProperties(appInfo.appId, origin, prefix, includeInternal);
    }

    public List<UserPropertyParcel> queryPackageUserProperties(String packageName, String origin, String prefix, boolean includeInternal) {
        checkPackage(packageName, true);
        return read(packageName, state -> {
            List<UserPropertyParcel> list = new ArrayList<>();
            for (StoredUserProperty property : state.properties.values()) {
                if ((includeInternal || !MeasurementUtils.isInternalName(property.name)) && matches(origin, prefix, property.origin, property.name)) {
                    list.add(new UserPropertyParcel(property));
                }
            }
            return list;
        });
    }

    public void setPropertyRecord(PropertyRecord record, AppInfo appInfo) {
        Checks.checkNotNull(record);
        Checks.checkNotNull(record.value);
        checkAppInfo(appInfo);
        PropertyRecord copy = new PropertyRecord(record);
        copy.packageName = appInfo.appId;
        runOnWorker(new PropertyRecordTask(this, copy, 0));
    }

    public List<PropertyRecord> queryPropertyRecords(String origin, String prefix, AppInfo appInfo) {
        checkAppInfo(appInfo);
        return queryPackagePropertyRecords(appInfo.appId, origin, prefix);
    }

    public List<PropertyRecord> queryPackagePropertyRecords(String packageName, String origin, String prefix) {
        checkPackage(packageName, true);
        return read(packageName, state -> {
            List<PropertyRecord> list = new ArrayList<>();
            for (PropertyRecord record : state.records) {
                if (matches(origin, prefix, record.origin, record.value.name)) {
                    list.add(record);
                }
            }
            return list;
        });
    }

    /** Default parameters for the app's encoded events. */
    public void applyBundle(Bundle bundle, AppInfo appInfo) {
        Checks.checkNotNull(bundle);
        checkAppInfo(appInfo);
        write(appInfo.appId, state -> state.defaults.putAll(bundle));
    }

    /** The event with the app's default parameters under its own, as parcel bytes. */
    public byte[] encodeEvent(EventParcel event, String packageName) {
        Checks.checkNotNull(event);
        checkPackage(packageName, true);
        Bundle params = read(packageName, state -> new Bundle(state.defaults));
        params.putAll(event.params);
        Parcel parcel = Parcel.obtain();
        try {
            new EventParcel(event.name, params, event.origin, event.time).writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** The app's instance id. */
    public String describeApp(AppInfo appInfo) {
        checkAppInfo(appInfo);
        return read(appInfo.appId, state -> state.instanceId);
    }

    public AppSnapshot getAppSnapshot(AppInfo appInfo) {
        checkAppInfo(appInfo);
        try {
            return (AppSnapshot) manager.getWorker().enqueue(new AppInstanceCallable(this, appInfo)).get();
        } catch (InterruptedException | ExecutionException e) {
            manager.getLog().error.logWithArgs(MeasurementLog.formatId(appInfo.appId), "Failed to get app snapshot. appId", e);
            return null;
        }
    }
}
