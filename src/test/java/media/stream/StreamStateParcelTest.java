/*
 * Round-trips two stream states and a programme record through an Android Parcel under Robolectric
 * and expects an equal object back. Each type's writeToParcel must therefore write its fields in
 * the order its CREATOR reads them.
 */
package media.stream;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamStateParcelTest {
    private static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; rewinding to 0 lets the creator read from the
        // first field.
        parcel.setDataPosition(0);
        Object copy = creator.createFromParcel(parcel);
        // The parcel goes back to the pool only after the copy has been read from it.
        parcel.recycle();
        return copy;
    }

    @Test
    public void streamStatesAndProgrammesSurviveAParcel() {
        ZonedDateTime granted = ZonedDateTime.parse("2026-12-16T10:00:00Z");
        StreamSuccess success = new StreamSuccess("http://127.0.0.1/a.m3u8", granted, granted.plusHours(3));
        assertEquals(success, roundTrip(success, StreamSuccess.CREATOR));
        StreamLoading loading = new StreamLoading("http://127.0.0.1/b.m3u8");
        assertEquals(loading, roundTrip(loading, StreamLoading.CREATOR));
        LocalDateTime start = LocalDateTime.parse("2026-12-16T10:00:00");
        ChannelEpg epg = new ChannelEpg("p1", start, start.plusMinutes(30), "News", "Today", 30, "img.png", true);
        assertEquals(epg, roundTrip(epg, ChannelEpg.CREATOR));
    }
}
