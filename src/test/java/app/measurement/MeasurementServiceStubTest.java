/*
 * Drives MeasurementServiceImpl through raw Binder transactions, as a remote caller would. It
 * shows that each transaction code reaches its service method and that an unknown code is refused.
 * Results are read back from reply parcels, and the stored AppState for app a is checked on the
 * manager's worker.
 */
package app.measurement;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceStubTest {
    MeasurementRuntime rt = new MeasurementRuntime(RuntimeEnvironment.getApplication());
    MeasurementServiceImpl impl = new MeasurementServiceImpl(rt.manager);
    AppInfo app = new AppInfo("a");

    /**
     * Writes the arguments after the interface token in order. A Parcelable gets a leading 1 as
     * its non-null marker, a Long is written as a long, and a Boolean as the int 1 or 0. Anything
     * else, null included, is written as a string. readException then rethrows any error the
     * service wrote.
     */
    Parcel call(int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(impl.getInterfaceDescriptor());
        for (Object a : args) {
            if (a instanceof Parcelable) {
                data.writeInt(1);
                ((Parcelable) a).writeToParcel(data, 0);
            } else if (a instanceof Long) {
                data.writeLong((Long) a);
            } else if (a instanceof Boolean) {
                data.writeInt((Boolean) a ? 1 : 0);
            } else {
                data.writeString((String) a);
            }
        }
        assertTrue(impl.transact(code, data, reply, 0));
        reply.readException();
        return reply;
    }

    @Test
    public void eachCodeReachesItsCallUnknownIsRefused() throws Exception {
        for (int code : new int[] {4, 6, 20, 25, 26}) {
            call(code, app);
        }
        call(1, new EventParcel("open", new Bundle(), "app", 1L), app);
        call(5, new EventParcel("buy", new Bundle(), "app", 2L), "a", "auto");
        call(12, new PropertyRecord(null, "app", new UserPropertyParcel("tier", "gold", "app")), app);
        call(13, new PropertyRecord("a", "auto", new UserPropertyParcel("club", "yes", "auto")));
        call(10, 7L, "t://1", "app", "a");
        Bundle defaults = new Bundle();
        defaults.putString("c", "d");
        call(19, defaults, app);
        AppState s = rt.manager.worker.call(() -> rt.manager.loadAppState("a"));
        assertEquals(asList("register", "refresh", "update", "sync", "notify"), s.calls);
        assertEquals("auto", s.events.get(1).origin);
        assertEquals(s.instanceId, call(11, app).readString());
        assertEquals("tier", call(16, "app", null, app).createTypedArrayList(PropertyRecord.CREATOR).get(0).value.name);
        assertEquals("club", call(17, "a", "auto", null).createTypedArrayList(PropertyRecord.CREATOR).get(0).value.name);
        assertEquals("t://1", call(24, app, new Bundle()).createTypedArrayList(ValueParcel.CREATOR).get(0).name);
        assertEquals("d", s.defaults.getString("c"));
        // Code 9 returns a byte array; only its non-empty length is checked.
        assertTrue(call(9, new EventParcel("x", new Bundle(), "app", 3L), "a").createByteArray().length > 0);
        Parcel r = call(21, app);
        // Code 21 replies with four values read in order: an int, the app id, the current instance
        // id and a second int.
        assertEquals(asList(1, "a", s.instanceId, 2), asList(r.readInt(), r.readString(), r.readString(), r.readInt()));
        call(18, app);
        // After code 18, the instance id read through code 11 differs from the one stored earlier.
        assertNotEquals(s.instanceId, call(11, app).readString());
        call(2, new UserPropertyParcel("_fot", "1", "auto"), app);
        call(2, new UserPropertyParcel("level", "3", "app"), app);
        // With the boolean false, one of the two properties is left out; with true, both come
        // back.
        assertEquals(1, call(7, app, false).createTypedArrayList(UserPropertyParcel.CREATOR).size());
        assertEquals(2, call(7, app, true).createTypedArrayList(UserPropertyParcel.CREATOR).size());
        // Code 14 filters by origin and name prefix, so le matches level.
        assertEquals("level", call(14, "app", "le", false, app).createTypedArrayList(UserPropertyParcel.CREATOR).get(0).name);
        assertEquals(2, call(15, "a", null, null, true).createTypedArrayList(UserPropertyParcel.CREATOR).size());
        // Code 3 is unassigned: transact returns false and writes nothing to the reply.
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(impl.getInterfaceDescriptor());
        assertFalse(impl.transact(3, data, reply, 0));
        assertEquals(0, reply.dataSize());
    }
}
