/*
 * Opens the trip list for one vehicle and checks the query, a trip's track playback and how the
 * date range is handled. The list's first row is a head holding the range fields and the query
 * button, and the trips follow it, so a count of 2 means the head plus one trip. The range values
 * live in the trip view model's head view model, and the second test sets them there directly
 * before querying.
 */
package cn.com.elromex.newenergy.ui.me.myVehicle.trip;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;

import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myVehicle.TrackActivity;
import cn.com.elromex.newenergy.utils.DateTimeUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The trips of a date range, and a trip's track played back. */
public class TripTest extends AppTestBase {

    /**
     * Signs in and starts the trip screen for the test vehicle, with the address extra left empty.
     */
    private TripActivity trips() {
        signIn();
        Bundle extras = new Bundle();
        extras.putString("vin", "LFV2A21K0A3000001");
        extras.putString("plateNo", "鄂A12345");
        extras.putString("address", "");
        return start(TripActivity.class, extras);
    }

    /** The list with its head; the head's query button asks for the head's range. */
    private static RecyclerView query(TripActivity a, int rows) {
        // The list is laid out before the click so the head row exists to be clicked, and laid out
        // again after the new count arrives so the trip rows exist.
        RecyclerView list = a.findViewById(R.id.rv_trip);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.getChildAt(0).findViewById(R.id.tv_query_trip_list));
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }


    @Test
    public void tripsOfTheLastDayOpenTheirTrackWhichPlaysAndChangesSpeed() throws Exception {
        RecyclerView list = query(trips(), 2);
        // The trip's duration is shown in hours with two decimals.
        assertEquals("0.67h", text(list.getChildAt(1), R.id.tv_time));

        click(list.getChildAt(1));
        TrackActivity track = follow(TrackActivity.class);
        TextView speed = track.findViewById(R.id.tv_multiple);
        // The speed label starts at one times, and one click moves it to two times.
        assertEquals("1倍数", speed.getText().toString());
        click(speed);
        assertEquals("2倍数", speed.getText().toString());
        click(track.findViewById(R.id.bt_play));
        assertEquals(0, ((SeekBar) track.findViewById(R.id.seek_bar)).getProgress());
    }

    @Test
    public void aRangeWithoutTripsSaysSoAndAReversedRangeIsSwapped() throws Exception {
        TripActivity a = trips();
        TripHeadViewModel head = ((TripViewModel) viewModel(a)).tripHeadViewModel;

        long end = DateTimeUtil.stringParserLong(head.endTime.get());
        RecyclerView list = a.findViewById(R.id.rv_trip);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.getChildAt(0).findViewById(R.id.tv_start_time));
        // Picks a start one minute after the end; the assertion checks that the screen swaps the
        // two so the start stays before the end.
        a.onDateSetListener.onDateSet(null, end + 60000);
        assertTrue(head.startTime.get().compareTo(head.endTime.get()) < 0);

        // Moves the range back to a one-year span in 2001 by replacing the year, so no trips fall
        // inside and the query answers with a toast.
        head.startTime.set(DateTimeUtil.getDayBefore().replace(DateTimeUtil.getDayBefore().substring(0, 4), "2001"));
        head.endTime.set(head.startTime.get().replace("2001", "2002"));
        click(list.getChildAt(0).findViewById(R.id.tv_query_trip_list));
        waitForToast("该时间段无行程信息！");
    }
}
