package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.atomic.AtomicReference;

import platform.BinderCallback;
import util.Checks;
import wrapper.TargetRef;

/**
 * A multi-purpose runnable: holder and the three slots are cast according to kind, so a mismatched
 * argument throws ClassCastException only when run.
 */
public final class TaskRunner implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object holder;
    public final int kind;

    public TaskRunner(Object holder, Object first, Object second, Object third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.holder = holder;
    }

    // kind 0: fetch trigger URIs into an AtomicReference and wake the waiter,
    // kind 1: forward a two-string request to the service, otherwise: log an "auto" event
    public final void run() {
        if (this.kind == 1) {
            ServiceConnector connector = ((AppMeasurementDynamiteService) this.holder).s.getServiceConnector();
            BinderCallback callback = (BinderCallback) this.first;
            String str2 = (String) this.second;
            String str3 = (String) this.third;
            connector.checkOnWorker();
            connector.checkInitialized();
            AppInfo appInfo = connector.buildAppInfo(false);
            connector.submit(new NamedRequestTask(connector, str2, str3, appInfo, callback));
            return;
        } else if (this.kind != 0) {
            MeasurementUtils utils = ((MeasurementManager) ((TargetRef) this.holder).target).utils();
            String str2 = (String) this.second;
            Bundle bundle = (Bundle) this.third;
            // The event gets the origin "auto" and the wall-clock time of this run, not the time
            // it was queued.
            EventParcel event = utils.createEvent(str2, bundle, "auto", System.currentTimeMillis(), false);
            MeasurementManager manager = (MeasurementManager) ((TargetRef) this.holder).target;
            Checks.notNull(event);
            manager.handleEvent(event, (String) this.first);
            return;
        } else {
            String str = "Failed to get trigger URIs; remote exception";
            String str3 = "Failed to get trigger URIs; not connected to service";
            // The lock is on the AtomicReference the waiter holds, because notify in the finally
            // block requires owning that monitor.
            synchronized (this.first) {
                try {
                    MeasurementService service = ((ServiceConnector) this.holder).service;
                    // When not connected, the reference is left unchanged, but the finally block
                    // still wakes the waiter, so it must handle an unset result.
                    if (service == null) {
                        ((ServiceConnector) this.holder).getLog().error.log(str3);
                        return;
                    }
                    Checks.notNull((AppInfo) this.second);
                    ((AtomicReference) this.first).set(service.getTriggerUris((Bundle) this.third, (AppInfo) this.second));
                    ((ServiceConnector) this.holder).onServiceCallFinished();
                } catch (RemoteException e) {
                    ((ServiceConnector) this.holder).getLog().error.logWith(e, str);
                } finally {
                    ((AtomicReference) this.first).notify();
                }
            }
        }
    }

}
