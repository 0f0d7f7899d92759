package cn.com.elromex.newenergy.ui.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.entity.ChargingStationDetail;
import cn.com.elromex.newenergy.ui.home.chargingStationsDetails.ChargingStationsDetailsActivity;
import cn.com.elromex.newenergy.ui.home.chargingStationsDetails.CommentsActivity;
import cn.com.elromex.newenergy.ui.home.chargingStationsDetails.ElectricityFeeDetailActivity;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import cn.com.elromex.newenergy.viewmodel.home.HomeListViewModel;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ChargingPileAdapter;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The station card, the station list with its menus, the station page. */
public class HomeStationsTest extends AppTestBase {
    /**
     * The user's position for every test here; it goes to the card and the page as the
     * "currentLatLng" extra.
     */
    static final LatLng HERE = new LatLng(30.5031960422, 114.2022317648);

    /**
     * Takes the store's station-detail reply directly, converts its "object" member to
     * ChargingStationDetail.ObjectBean and stores it under the given key; the card reads it as
     * "data" and the page as "chargingStationDetail".
     */
    private Bundle stationExtras(String id, String key) {
        JsonObject reply = (JsonObject) store().api("internalApp/queryChargeStationDetail", Map.of("stationId", id), new JsonObject(), null);
        Bundle b = new Bundle();
        b.putSerializable(key, new Gson().fromJson(reply.get("object"), ChargingStationDetail.ObjectBean.class));
        b.putString("stationId", id);
        b.putParcelable("currentLatLng", HERE);
        return b;
    }


    @Test
    public void stationCardShowsTheStationAndHandsOnToNavigationAndDetails() {
        signIn();
        HomeDialogActivity card = start(HomeDialogActivity.class, stationExtras("ST005", "data"));
        View v = card.getWindow().getDecorView();
        assertEquals("后湖大道充电站", text(v, R.id.tv_station_name));
        assertEquals("11.70km", text(v, R.id.tv_distance));
        assertEquals("公共桩", text(v, R.id.tv_station_type));
        assertEquals("1", text(v, R.id.tv_fast_charge_num));
        assertEquals("0", text(v, R.id.tv_slow_charge_total_num));
        assertEquals("1.50", text(v, R.id.tv_price));
        assertEquals(View.GONE, v.findViewById(R.id.tv_open_all_day).getVisibility());
        // ST005 hides the tv_open_all_day label and ST002 shows it; ST002's price also changes
        // with the hour.
        View periods = start(HomeDialogActivity.class, stationExtras("ST002", "data")).getWindow().getDecorView();
        assertEquals(View.VISIBLE, periods.findViewById(R.id.tv_open_all_day).getVisibility());
        // The expected price follows the device's current hour: before 8 it is 0.80, from 8 to 17
        // it is 1.50, and from 18 on it is 1.20; at 14:00, for example, 14 is at least 8 and below
        // 18, so 1.50.
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        assertEquals(hour < 8 ? "0.80" : hour < 18 ? "1.50" : "1.20", text(periods, R.id.tv_price));

        // Navigation leaves a log line under the AmapNaviPage tag, and the test reads that log
        // instead of waiting for a started screen.
        click(v.findViewById(R.id.tv_navigation));
        assertTrue(ShadowLog.getLogsForTag("AmapNaviPage").get(0).msg.contains("to 江岸区后湖大道1号"));
        click(v.findViewById(R.id.tv_details));
        // The details screen must carry the card's station id and the distance text the card
        // showed.
        Bundle extras = waitForStarted(ChargingStationsDetailsActivity.class).getExtras();
        assertEquals("ST005", extras.getString("stationId"));
        assertEquals("11.70km", extras.getString("distance"));
    }

    @Test
    public void stationPageShowsPricesAndPilesAndOpensTheFeeTableAndComments() {
        signIn();
        Bundle extras = stationExtras("ST001", "chargingStationDetail");
        // These two extras are supplied here rather than taken from the station detail reply.
        extras.putString("distance", "0.07km");
        extras.putString("stationType", "公共桩");
        ChargingStationsDetailsActivity page = start(ChargingStationsDetailsActivity.class, extras);
        View v = page.getWindow().getDecorView();
        assertEquals("汉口火车站充电站", text(v, R.id.tv_charging_stations_name));
        assertEquals("1.20", text(v, R.id.tv_current_price));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_open_all_day).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_time_price).getVisibility());

        ((ViewPager) v.findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView piles = v.findViewById(R.id.rv_pile);
        // Pile data arrives from the server on another thread, so the test polls until the adapter
        // holds ST001's three piles.
        waitFor("piles", () -> piles.getAdapter() != null && piles.getAdapter().getItemCount() == 3);
        // Measuring and laying out the list makes it create its row views, which getChildAt needs.
        piles.measure(0, 0);
        piles.layout(0, 0, 1080, 1920);
        assertEquals("空闲", text(piles.getChildAt(0), R.id.tv_status));
        assertEquals("故障", text(piles.getChildAt(1), R.id.tv_status));
        // A row that showed a charging pile, bound again to the faulty one, as a recycled row is.
        ChargingPileAdapter adapter = (ChargingPileAdapter) piles.getAdapter();
        RecyclerView.ViewHolder row = piles.findViewHolderForAdapterPosition(0);
        // Binding item 0 with status 2 and then item 1 into the same holder checks that a rebind
        // replaces the icon with the free drawable and leaves no animation from the earlier
        // binding.
        adapter.getAdapterItem(0).entity.get().equipmentStatus = 2;
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        ImageView state = row.itemView.findViewById(R.id.iv_charging_pile_state);
        assertEquals(R.drawable.charging_pile_state_free, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertNull(state.getAnimation());

        ((ViewPager) v.findViewById(R.id.vp)).setCurrentItem(0);
        click(v.findViewById(R.id.ll_electricity_fee_detail));
        // Each fee line is a start~end range followed by a price; ST001's first line covers the
        // whole day at 1.20.
        assertEquals("00:00~24:00 1.20", waitForStarted(ElectricityFeeDetailActivity.class).getStringArrayListExtra("list").get(0));
        click(v.findViewById(R.id.ll_comments));
        waitForStarted(CommentsActivity.class);
    }

    @Test
    public void stationListFollowsItsMenusAndPagesAndOpensAStation() {
        signIn();
        // The position goes in as the same stored strings that a location fix writes (see
        // HomeMapTest).
        SPUtils.getInstance().put("current_latitude", String.valueOf(HERE.latitude));
        SPUtils.getInstance().put("current_longitude", String.valueOf(HERE.longitude));
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.iv_more));
        HomeListFragment list = (HomeListFragment) main.getSupportFragmentManager().findFragmentByTag(HomeListFragment.class.getName());
        RecyclerView stations = main.findViewById(R.id.rv_station);
        waitFor("the first page", () -> stations.getAdapter() != null && stations.getAdapter().getItemCount() == 1);

        // Distance menu position 1 selects 15 km, which adds a second station; sorting position 1
        // reverses the order.
        list.distanceView.performItemClick(null, 1, 1);
        waitFor("15km", () -> stations.getAdapter().getItemCount() == 2);
        list.sortingView.performItemClick(null, 1, 1);
        waitFor("descending", () -> stationName(stations, 0).equals("武昌中北路充电站"));

        View screening = list.screeningView;
        // drag sizes the bar to 1000 px and moves along x for DoubleSlideSeekBar, so this slides
        // from 0 to 600; once applied, only stations with piles of 70 kW or more remain.
        drag(screening.findViewById(R.id.seekBar), 0, 0.6f);
        click(screening.findViewById(R.id.tv_determine));
        waitFor("only piles of 70 kW or more", () -> stations.getAdapter().getItemCount() == 1 && stationName(stations, 0).equals("武昌中北路充电站"));
        // This choice matches no station, so the list empties and a toast reports it.
        click(screening.findViewById(R.id.rb7));
        click(screening.findViewById(R.id.tv_determine));
        waitForToast("无充电站信息！");
        assertEquals("易达通 has no stations", 0, stations.getAdapter().getItemCount());
        // Reset clears only the screening choices; the 15 km set through the distance menu stays.
        click(screening.findViewById(R.id.tv_reset));
        click(screening.findViewById(R.id.tv_determine));
        waitFor("the filters reset, 15 km kept", () -> stations.getAdapter().getItemCount() == 2);
        click(screening.findViewById(R.id.rb4));
        click(screening.findViewById(R.id.cb_park_fee));
        click(screening.findViewById(R.id.cb_open_all_day));
        click(screening.findViewById(R.id.tv_determine));
        waitFor("合康智能's station, with free parking and not open all day", () -> stations.getAdapter().getItemCount() == 1 && stationName(stations, 0).equals("后湖大道充电站"));
        click(screening.findViewById(R.id.tv_reset));
        list.distanceView.performItemClick(null, 0, 0);
        waitFor("10 km again", () -> stations.getAdapter().getItemCount() == 1 && stationName(stations, 0).equals("汉口火车站充电站"));

        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = main.findViewById(R.id.smart_refresh_layout);
        HomeListViewModel vm = viewModel(list);
        // Each flag is compared with its value before the action, so the wait ends when the view
        // model flips it, whatever it held at the start.
        boolean refreshed = vm.uc.finishRefreshing.get();
        refresh.autoRefresh();
        waitFor("a refresh", () -> vm.uc.finishRefreshing.get() != refreshed);
        boolean loaded = vm.uc.finishLoadmore.get();
        // Dragging from 80% to 10% of the height pulls up past the end of the list to ask for the
        // next page.
        drag(refresh, 0.8f, 0.1f);
        waitFor("the next page", () -> vm.uc.finishLoadmore.get() != loaded);
        assertEquals("an empty next page adds nothing", 1, stations.getAdapter().getItemCount());

        stations.measure(0, 0);
        stations.layout(0, 0, 1080, 1920);
        click(stations.getChildAt(0));
        assertEquals("ST001", waitForStarted(ChargingStationsDetailsActivity.class).getStringExtra("stationId"));
    }

    /**
     * Lays the list out so its rows exist, then returns the text of the first view inside the
     * first child of the chosen row. This depends on that exact nesting in the row layout and
     * fails with a ClassCastException if it changes.
     */
    private static String stationName(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) list.getChildAt(position)).getChildAt(0)).getChildAt(0)).getText().toString();
    }
}
