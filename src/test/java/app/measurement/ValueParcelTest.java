/*
 * Round-trips a ValueParcel through a Parcel and its CREATOR, checking that name, count and value
 * survive.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueParcelTest {
    @Test
    public void roundTripsThroughCreator() {
        Parcel parcel = Parcel.obtain();
        new ValueParcel("t://1", 3, 42L).writeToParcel(parcel, 0);
        // The position must be rewound before reading, since writing leaves it at the end of the
        // data.
        parcel.setDataPosition(0);
        ValueParcel read = ValueParcel.CREATOR.createFromParcel(parcel);
        assertEquals("t://1 3 42", read.name + " " + read.count + " " + read.value);
    }
}
