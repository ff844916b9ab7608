/*
 * Server side of the IMeasurementService binder interface. dispatch reads the arguments for each
 * transaction code from the incoming parcel in a fixed order, calls ParcelReader.finish, and then
 * calls the matching method on MeasurementServiceImpl, to which the stub casts itself. Codes
 * without a result break out to a shared empty success reply after the switch. Codes with a result
 * write no-exception and their value, then return early. Codes 7 and 13 do part of their work
 * inline here.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import platform.BinderStub;
import platform.ParcelReader;
import util.Checks;

/**
 * Every branch casts this to MeasurementServiceImpl, so any other concrete subclass fails with
 * ClassCastException on its first call.
 */
public abstract class MeasurementServiceStub extends BinderStub implements MeasurementService {
    public MeasurementServiceStub() {
        // This is the interface descriptor handed to the base stub. Clients must use the same
        // name.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean dispatch(int code, Parcel parcel, Parcel reply) throws RemoteException {
        // The codes are not contiguous. 3, 8, 22 and 23 have no case and fall to default.
        switch (code) {
            case 1: {
                EventParcel event = ParcelReader.read(parcel, EventParcel.CREATOR);
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                // Fields are read in the exact order the client wrote them. Reordering or adding a
                // read changes the wire format for that code.
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).recordEvent(event, appInfo);
                break;
            }
            case 2: {
                UserPropertyParcel property = ParcelReader.read(parcel, UserPropertyParcel.CREATOR);
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).setUserProperty(property, appInfo);
                break;
            }
            case 4: {
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).registerApp(appInfo);
                break;
            }
            case 5: {
                EventParcel event = ParcelReader.read(parcel, EventParcel.CREATOR);
                String packageName = parcel.readString();
                String origin = parcel.readString();
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).recordEventForPackage(event, packageName, origin);
                break;
            }
            case 6: {
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).refreshApp(appInfo);
                break;
            }
            case 7: {
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                // Booleans travel as ints, and any nonzero value means true.
                boolean includeAll = parcel.readInt() != 0;
                ParcelReader.finish(parcel);
                List list;
                MeasurementServiceImpl impl = (MeasurementServiceImpl) this;
                impl.checkAppInfo(appInfo);
                String appId = appInfo.appId;
                Checks.checkNotNull(appId);
                try {
                    // The query is enqueued on the manager's worker, and this binder thread blocks
                    // in get until the worker finishes or fails.
                    List<StoredUserProperty> stored = (List) impl.manager.getWorker().enqueue(new UserPropertiesQuery(impl, appId)).get();
                    ArrayList parcels = new ArrayList(stored.size());
                    for (StoredUserProperty property : stored) {
                        // internal properties are only returned when requested
                        if (!includeAll && MeasurementUtils.isInternalName(property.name)) {
                            continue;
                        }
                        // For example, with includeAll false and three stored properties of which
                        // one has an internal name, the reply holds two parcels.
                        parcels.add(new UserPropertyParcel(property));
                    }
                    list = parcels;
                } catch (InterruptedException | ExecutionException e) {
                    impl.manager.getLog().error.logWithArgs(MeasurementLog.formatId(appId), "Failed to get user properties. appId", e);
                    // On interruption or failure a null list is written. The client then reads
                    // null rather than an exception.
                    list = null;
                }
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 9: {
                EventParcel event = ParcelReader.read(parcel, EventParcel.CREATOR);
                String packageName = parcel.readString();
                ParcelReader.finish(parcel);
                byte[] encoded = ((MeasurementServiceImpl) this).encodeEvent(event, packageName);
                reply.writeNoException();
                reply.writeByteArray(encoded);
                return true;
            }
            case 10: {
                long time = parcel.readLong();
                String uri = parcel.readString();
                String origin = parcel.readString();
                String packageName = parcel.readString();
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).recordValues(time, uri, origin, packageName);
                break;
            }
            case 11: {
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                String description = ((MeasurementServiceImpl) this).describeApp(appInfo);
                reply.writeNoException();
                reply.writeString(description);
                return true;
            }
            case 12: {
                PropertyRecord record = ParcelReader.read(parcel, PropertyRecord.CREATOR);
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).setPropertyRecord(record, appInfo);
                break;
            }
            case 13: {
                PropertyRecord record = ParcelReader.read(parcel, PropertyRecord.CREATOR);
                ParcelReader.finish(parcel);
                MeasurementServiceImpl impl = (MeasurementServiceImpl) this;
                // No AppInfo comes with this code. The record itself must therefore carry a
                // non-null value and a non-empty package name, and checkPackage vets that package
                // before anything is queued.
                Checks.checkNotNull(record);
                Checks.checkNotNull(record.value);
                Checks.notEmpty(record.packageName);
                impl.checkPackage(record.packageName, true);
                // The write runs later on the worker, so this transaction replies before the
                // record is handled.
                impl.runOnWorker(new PropertyRecordTask(impl, new PropertyRecord(record), 0));
                break;
            }
            case 14: {
                String origin = parcel.readString();
                String prefix = parcel.readString();
                boolean includeInternal = parcel.readInt() != 0;
                // Argument order differs between codes. Here the AppInfo comes last, after the
                // strings and flag, while code 24 reads it first, so each branch must match its
                // own client.
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                List properties = ((MeasurementServiceImpl) this).queryUserProperties(origin, prefix, includeInternal, appInfo);
                reply.writeNoException();
                reply.writeTypedList(properties);
                return true;
            }
            case 15: {
                // The package variants, 15 and 17, identify the app by a package name string
                // instead of an AppInfo.
                String packageName = parcel.readString();
                String origin = parcel.readString();
                String prefix = parcel.readString();
                boolean includeInternal = parcel.readInt() != 0;
                ParcelReader.finish(parcel);
                List properties = ((MeasurementServiceImpl) this).queryPackageUserProperties(packageName, origin, prefix, includeInternal);
                reply.writeNoException();
                reply.writeTypedList(properties);
                return true;
            }
            case 16: {
                String origin = parcel.readString();
                String prefix = parcel.readString();
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                List records = ((MeasurementServiceImpl) this).queryPropertyRecords(origin, prefix, appInfo);
                reply.writeNoException();
                reply.writeTypedList(records);
                return true;
            }
            case 17: {
                String packageName = parcel.readString();
                String origin = parcel.readString();
                String prefix = parcel.readString();
                ParcelReader.finish(parcel);
                List records = ((MeasurementServiceImpl) this).queryPackagePropertyRecords(packageName, origin, prefix);
                reply.writeNoException();
                reply.writeTypedList(records);
                return true;
            }
            case 18: {
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).resetApp(appInfo);
                break;
            }
            case 19: {
                // The bundle is read before the AppInfo, the reverse of code 24.
                Bundle bundle = ParcelReader.read(parcel, Bundle.CREATOR);
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).applyBundle(bundle, appInfo);
                break;
            }
            case 20: {
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).updateApp(appInfo);
                break;
            }
            case 21: {
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                AppSnapshot snapshot = ((MeasurementServiceImpl) this).getAppSnapshot(appInfo);
                reply.writeNoException();
                // A 0/1 presence flag comes before the snapshot so that null can be sent.
                if (snapshot == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the snapshot as a return value in the
                    // reply.
                    snapshot.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                return true;
            }
            case 24: {
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                Bundle bundle = ParcelReader.read(parcel, Bundle.CREATOR);
                ParcelReader.finish(parcel);
                List uris = ((MeasurementServiceImpl) this).getTriggerUris(bundle, appInfo);
                reply.writeNoException();
                reply.writeTypedList(uris);
                return true;
            }
            case 25: {
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).syncApp(appInfo);
                break;
            }
            case 26: {
                AppInfo appInfo = ParcelReader.read(parcel, AppInfo.CREATOR);
                ParcelReader.finish(parcel);
                ((MeasurementServiceImpl) this).notifyApp(appInfo);
                break;
            }
            default:
                // Returning false leaves an unknown code unhandled for the caller of dispatch.
                return false;
        }
        // This is the shared reply for codes without a result: success with no payload.
        reply.writeNoException();
        return true;
    }
}
