/*
 * Covers the vehicle list, adding and deleting a vehicle, choosing the vehicle that Home shows,
 * and the live position screen, all against the in-test server. The list screen takes a "source"
 * extra and an "lpn" extra. Source 0 is used for plain listing, and source 1 is what Home sends
 * when it opens the list for a result. Row checks wait until the adapter holds the expected count,
 * then lay the list out so the rows exist as child views. The position screen is fed a realBean
 * parsed from the server's own workingStatus reply, and it picks up a later server change by
 * polling.
 */
package cn.com.elromex.newenergy.ui.me.myVehicle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.entity.VehiclesRealTimeEntity;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My vehicles, choosing the vehicle shown on Home, its live position. */
public class VehicleTest extends AppTestBase {

    /**
     * The lpn extra may be null, as in plain listing.
     */
    private MyVehicleActivity list(int source, String lpn) {
        Bundle extras = new Bundle();
        extras.putInt("source", source);
        extras.putString("lpn", lpn);
        return start(MyVehicleActivity.class, extras);
    }

    /**
     * Waits for the adapter to report count rows, then measures and lays out a fixed 1080 by 1920
     * area so getChildAt returns rows.
     */
    static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rows = a.findViewById(id);
        waitFor(count + " rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }


    @Test
    public void listCountsAndLabelsVehiclesAddsOneByVinAndDeletesOneAfterConfirming() {
        signIn();
        MyVehicleActivity a = list(0, null);
        RecyclerView rows = rows(a, R.id.rv_vehicle, 2);
        // The content layout's second child holds three count blocks, read by position; the first
        // child of each block is its number.
        ViewGroup counts = (ViewGroup) ((ViewGroup) a.findViewById(R.id.rl_content)).getChildAt(1);
        assertEquals("2", ((TextView) ((ViewGroup) counts.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("1", ((TextView) ((ViewGroup) counts.getChildAt(1)).getChildAt(0)).getText().toString());
        assertEquals("1", ((TextView) ((ViewGroup) counts.getChildAt(2)).getChildAt(0)).getText().toString());
        assertEquals("行驶中", text(rows.getChildAt(0), R.id.tv_status));
        assertEquals("充电中", text(rows.getChildAt(1), R.id.tv_status));

        click(a.findViewById(R.id.iv_right_icon));
        AddVehicleActivity add = follow(AddVehicleActivity.class);
        click(add.findViewById(R.id.tv_add_vehicle));
        assertEquals("请输入车架号！", toast());
        ((EditText) add.findViewById(R.id.et_vin)).setText("LFV2A21K0A3000003");
        click(add.findViewById(R.id.tv_add_vehicle));
        waitForToast("添加成功");

        // A fresh list screen fetches again and now shows three rows.
        MyVehicleActivity again = list(0, null);
        rows = rows(again, R.id.rv_vehicle, 3);
        // Long-pressing a row asks for confirmation before deleting, and the dialog's positive
        // button confirms it.
        rows.getChildAt(0).performLongClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        rows(again, R.id.rv_vehicle, 2);
        // The server record also drops back to two vehicles.
        assertEquals(2, store().users.get("U0001").vehicles.size());
    }

    @Test
    public void choosingAVehicleOnHomeShowsItsPlateAndItsBatteryOnTheMap() {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.tv_lpn));
        // Tapping the plate on Home starts the list with source 1 and the current plate in the
        // extras.
        Intent request = waitForStarted(MyVehicleActivity.class);
        assertEquals(1, request.getIntExtra("source", -1));

        // The test does not launch the captured intent; it starts the chooser directly with the
        // same extras.
        MyVehicleActivity chooser = list(1, request.getStringExtra("lpn"));
        click(rows(chooser, R.id.rv_vehicle, 2).getChildAt(0));
        waitFor("the choice", () -> chooser.isFinishing());
        // Choosing a row saves its plate under "choose_lpn" and finishes the chooser with a
        // result.
        assertEquals("鄂A12345", SPUtils.getInstance().getString("choose_lpn"));
        // The chooser's result intent is handed back to Home as the answer to its request.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        idle();
        assertEquals("鄂A12345", text(main.getWindow().getDecorView(), R.id.tv_lpn));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_vehicle_info).getVisibility());
        // Home then shows the chosen plate, makes the info block visible and shows the battery
        // level.
        assertEquals("68%", text(main.getWindow().getDecorView(), R.id.tv_soc));
    }

    @Test
    public void livePositionShowsTheVehicleAndPollsUntilMonitoringIsSwitchedOff() {
        signIn();
        JsonObject reply = (JsonObject) store().api("appUserVehicle/workingStatus", Map.of("vin", "LFV2A21K0A3000001"),
                new JsonObject(), SPUtils.getInstance().getString("token"));
        Bundle extras = new Bundle();
        // The bean is passed as a Serializable extra under "realBean".
        extras.putSerializable("realBean", new Gson().fromJson(reply.get("realBean"), VehiclesRealTimeEntity.RealBean.class));
        VehiclePositionActivity a = start(VehiclePositionActivity.class, extras);
        View v = a.getWindow().getDecorView();
        assertEquals("68%", text(v, R.id.tv_soc));
        assertEquals("45.0Km/h", text(v, R.id.tv_speed));
        assertEquals("关闭监控", text(v, R.id.tv_monitoring));

        // Changing the server's vehicle data to 70 can reach the screen only through a further
        // poll.
        store().vehicles.get("LFV2A21K0A3000001").data.addProperty("soc", 70);
        waitFor("a poll", () -> text(v, R.id.tv_soc).equals("70%"));
        click(a.findViewById(R.id.ll_monitoring_switch));
        // Tapping the switch turns monitoring off and flips its label.
        assertEquals("开启监控", text(v, R.id.tv_monitoring));
    }
}
