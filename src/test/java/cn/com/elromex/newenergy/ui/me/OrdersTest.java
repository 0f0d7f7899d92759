/*
 * Builds charging sessions on the in-test server, then checks the order list's paging and what
 * tapping an order opens. The charge helper starts a session through the same API the app uses.
 * Unless asked to leave the session running, it moves the server clock forward, stops the session
 * and fetches its stop result. With twelve sessions the first page holds ten rows, and pulling up
 * loads the other two. The second test checks that a load-more after an empty first page still
 * signals its end.
 */
package cn.com.elromex.newenergy.ui.me;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Map;

import backend.Store;
import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myOrder.MyOrderActivity;
import cn.com.elromex.newenergy.ui.me.myOrder.OrderFragment;
import cn.com.elromex.newenergy.ui.me.myOrder.OrderViewModel;
import cn.com.elromex.newenergy.ui.scanning.charging.ChargingActivity;
import cn.com.elromex.newenergy.ui.scanning.endCharging.EndChargingActivity;
import cn.com.elromex.newenergy.utils.wechat.pay.MD5;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;

/** My charging orders, paged, each opening what fits its state. */
public class OrdersTest extends AppTestBase {

    /** Charges on the server: returns the session's id; stopped unless running. */
    private String charge(boolean running) {
        // orCode is the MD5 of the user id joined to the current token, and it is sent with each
        // charging call.
        String token = SPUtils.getInstance().getString("token");
        Map<String, String> auth = Map.of("orCode", MD5.getMessageDigest(("U0001" + token).getBytes()));
        JsonObject started = (JsonObject) store().api("business/startCharging",
                Map.of("orCode", auth.get("orCode"), "operatorId", "395815801", "connectId", "ST001C01"), new JsonObject(), token);
        // The server's reply carries the new session's sequence number under
        // object.StartChargeSeq, which the stop calls and the later assertions use.
        String seq = started.getAsJsonObject("object").get("StartChargeSeq").getAsString();
        if (!running) {
            // Moving the server clock a minute ahead gives each stopped session a charging time
            // and an end later than the one before.
            Store.clockOffset += 60000;
            String json = "{\"StartChargeSeq\":\"" + seq + "\"}";
            store().api("business/stopCharging", Map.of("orCode", auth.get("orCode"), "json", json), new JsonObject(), token);
            store().api("business/getStopChargingResult", Map.of("orCode", auth.get("orCode"), "json", json), new JsonObject(), token);
        }
        return seq;
    }

    /**
     * A RecyclerView creates child views only during layout, so the list is measured and laid out
     * after the expected count arrives; otherwise getChildAt would return null.
     */
    private static RecyclerView rows(Fragment page, int count) {
        RecyclerView rows = page.getView().findViewById(R.id.rv_list);
        waitFor(count + " orders", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    @Test
    public void ordersPageAndOpenTheChargingScreenTheBillOrSaySettling() {
        signIn();
        for (int i = 0; i < 10; i++) {
            charge(false);
        }
        // The extra 20 seconds sets the settling session's times apart from the ten stopped
        // sessions before it.
        Store.clockOffset += 20000;
        String settling = charge(false);
        String running = charge(true);
        MyOrderActivity a = start(MyOrderActivity.class, null);
        Fragment all = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderFragment).findFirst().get();
        // Twelve sessions exist, but the first page shows ten.
        RecyclerView rows = rows(all, 10);

        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = all.getView().findViewById(R.id.smart_refresh_layout);
        // Dragging the refresh layout upward triggers load-more, which brings the count to 12.
        drag(refresh, 0.8f, 0.1f);
        rows = rows(all, 12);

        // Row 0 is the running session, and it opens the charging screen with that session's
        // sequence number.
        click(rows.getChildAt(0).findViewById(R.id.ll_charging));
        assertEquals(running, waitForStarted(ChargingActivity.class).getStringExtra("StartChargeSeq"));
        // Row 1 is still treated as settling, so tapping it only shows a toast.
        click(rows.getChildAt(1).findViewById(R.id.rl_has_been_charging));
        waitForToast("后台结算中，请稍后...");
        // Row 2 shows the finished-order block, and tapping it opens the bill.
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.rl_has_been_charging).getVisibility());
        click(rows.getChildAt(2).findViewById(R.id.rl_has_been_charging));
        waitForStarted(EndChargingActivity.class);
        // Checks that the session named settling is the one that ended last of all.
        assertEquals(store().sessions.get(settling).endedAt, store().sessions.values().stream().mapToLong(x -> x.endedAt).max().getAsLong());
    }

    @Test
    public void aLoadMoreAfterAnEmptyFirstPageEnds() {
        signIn();
        MyOrderActivity a = start(MyOrderActivity.class, null);
        Fragment all = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderFragment).findFirst().get();
        OrderViewModel vm = viewModel(all);
        waitFor("the empty first page", () -> vm.uc.isShowNoData.get());
        // finishLoadmore is compared with its earlier value rather than with true, because the
        // test only needs to see it change.
        boolean loaded = vm.uc.finishLoadmore.get();
        drag(all.getView().findViewById(R.id.smart_refresh_layout), 0.8f, 0.1f);
        waitFor("the load-more to end", () -> vm.uc.finishLoadmore.get() != loaded);
    }
}
