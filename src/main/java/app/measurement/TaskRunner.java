/*
 * General runnable in which kind decides how the holder and three untyped slots are cast and used.
 * Slot meanings differ per kind, so whoever creates it must fill them to match. The kind 0 path
 * runs under the monitor of the AtomicReference in the first slot and notifies it in every
 * outcome, so a thread waiting on that object wakes even when no result was stored.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.atomic.AtomicReference;

import platform.BinderCallback;
import util.Checks;
import wrapper.TargetRef;

public final class TaskRunner implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object holder;
    /**
     * Only 0 and 1 have their own branches. Every other value takes the event path.
     */
    public final int kind;

    public TaskRunner(Object holder, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.holder = holder;
    }

    // kind 0: fetch trigger URIs into an AtomicReference and wake the waiter,
    // kind 1: forward a two-string request to the service, otherwise: log an "auto" event
    public final void run() {
        if (this.kind == 1) {
            ServiceConnector connector = ((AppMeasurementDynamiteService) this.holder).runtime.getServiceConnector();
            BinderCallback callback = (BinderCallback) this.first;
            String origin = (String) this.second;
            String prefix = (String) this.third;
            connector.checkOnWorker();
            connector.checkInitialized();
            AppInfo appInfo = connector.buildAppInfo(false);
            connector.submit(new NamedRequestTask(connector, origin, prefix, appInfo, callback));
            return;
        } else if (this.kind != 0) {
            MeasurementUtils utils = ((MeasurementManager) ((TargetRef) this.holder).target).utils();
            String name = (String) this.second;
            Bundle bundle = (Bundle) this.third;
            // The event is stamped with wall-clock time when the runnable executes, not when it
            // was created.
            EventParcel event = utils.createEvent(name, bundle, "auto", System.currentTimeMillis(), false);
            MeasurementManager manager = (MeasurementManager) ((TargetRef) this.holder).target;
            Checks.checkNotNull(event);
            manager.handleEvent(event, (String) this.first);
            return;
        } else {
            // The lock is required because notify may only be called by the thread that owns the
            // object's monitor.
            synchronized (this.first) {
                try {
                    MeasurementService service = ((ServiceConnector) this.holder).service;
                    // Returning here still runs the finally block, so the waiter wakes with the
                    // reference left unchanged.
                    if (service == null) {
                        ((ServiceConnector) this.holder).getLog().error.log("Failed to get trigger URIs; not connected to service");
                        return;
                    }
                    // The second slot holds the AppInfo for the remote call and must not be null.
                    Checks.checkNotNull(this.second);
                    ((AtomicReference) this.first).set(service.getTriggerUris((Bundle) this.third, (AppInfo) this.second));
                    ((ServiceConnector) this.holder).onServiceCallFinished();
                } catch (RemoteException e) {
                    ((ServiceConnector) this.holder).getLog().error.logWith(e, "Failed to get trigger URIs; remote exception");
                } finally {
                    ((AtomicReference) this.first).notify();
                }
            }
        }
    }

}
