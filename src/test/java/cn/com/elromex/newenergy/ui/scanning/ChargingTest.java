/*
 * Tests for scanning, starting, watching and stopping a charge against the in-process backend
 * reached through store(). Scans route to the operator list, an invalid-code toast or the pile
 * screen. The pile screen either offers a top-up or opens the charging screen, depending on the
 * balance set in the store. The charging screen's readings are driven by raising Store.clockOffset
 * in milliseconds, and stopping, automatic ending and settlement lead to the bill. pile() and
 * charging() call the store's API directly to build the extras those screens are opened with, so a
 * test can start from them without scanning.
 */
package cn.com.elromex.newenergy.ui.scanning;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Map;

import backend.Store;
import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.TopUpActivity;
import cn.com.elromex.newenergy.ui.scanning.charging.ChargingActivity;
import cn.com.elromex.newenergy.ui.scanning.chargingPileDetail.ChargingPileDetailActivity;
import cn.com.elromex.newenergy.ui.scanning.endCharging.EndChargingActivity;
import cn.com.elromex.newenergy.ui.scanning.generatedBills.GeneratedBillsActivity;
import cn.com.elromex.newenergy.ui.scanning.operatorInfo.OperatorInfoActivity;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.GetORCodeInfo;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.ScanerCodeActivity;
import cn.com.elromex.newenergy.utils.wechat.pay.MD5;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan, start, watch and stop, the bill. */
public class ChargingTest extends AppTestBase {
    /**
     * The pile code shared by the tests; the scan test expects connector ST001C01 from it, and
     * charging() starts on that connector with operator 395815801.
     */
    static final String QR = "hlht://ST001C01.395815801/";

    private static double amount(String text) {
        // An empty label reads as 0, so waitFor can poll before the first status fills the label
        // without a NumberFormatException.
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }


    @Test
    public void scanningOpensThePileOrTheOperatorListOrSaysWhatIsWrong() {
        signIn();
        ScanerCodeActivity scanner = start(ScanerCodeActivity.class, null);
        // A code for a different station should open the operator list instead of a pile.
        scanner.onScanQRCodeSuccess("hlht://ST007C01.MA03/");
        waitForStarted(OperatorInfoActivity.class);
        scanner.onScanQRCodeSuccess("not a charger");
        waitForToast("无效的充电桩二维码");
        scanner.onScanQRCodeSuccess(QR);
        Intent pile = waitForStarted(ChargingPileDetailActivity.class);
        assertEquals("ST001C01", ((GetORCodeInfo.GetORCodeInfoObject) pile.getSerializableExtra("data")).ConnectorID);
        // Only a valid pile code closes the scanner.
        assertTrue(scanner.isFinishing());
    }

    private ChargingPileDetailActivity pile() {
        // Reads the saved token, so a signed-in user is required; the reply's object field becomes
        // the data extra that the scanner also passes, as checked on the scanned intent above.
        JsonObject reply = (JsonObject) store().api("business/getORCode", Map.of("orCode", QR), new JsonObject(), SPUtils.getInstance().getString("token"));
        Bundle extras = new Bundle();
        extras.putSerializable("data", new Gson().fromJson(reply.get("object"), GetORCodeInfo.GetORCodeInfoObject.class));
        return start(ChargingPileDetailActivity.class, extras);
    }

    @Test
    public void startingShowsThePileAndOpensTheChargingScreenOrOffersATopUp() {
        signIn();
        ChargingPileDetailActivity a = pile();
        View v = a.getWindow().getDecorView();
        assertEquals("特来电", text(v, R.id.tv_operator_name));
        assertEquals("ST001C01", text(v, R.id.tv_connector_id));
        assertEquals("100.00", text(v, R.id.tv_money));
        assertEquals("1.20", text(v, R.id.tv_prices_label));

        // A 5.00 balance in the store makes the start button offer a top-up; its positive button
        // must lead to TopUpActivity.
        store().users.get("U0001").money = new BigDecimal("5.00");
        click(a.findViewById(R.id.tv_start_charging));
        waitFor("the top-up offer", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitForStarted(TopUpActivity.class);

        // With 100.00 the same button starts a session instead.
        store().users.get("U0001").money = new BigDecimal("100.00");
        click(a.findViewById(R.id.tv_start_charging));
        Intent charging = waitForStarted(ChargingActivity.class);
        String seq = charging.getStringExtra("StartChargeSeq");
        // An endedAt of 0 means the store still counts the session as running.
        assertEquals(0, store().sessions.get(seq).endedAt);
        assertTrue(a.isFinishing());
    }

    /** A session started on the server and its charging screen, as the pile screen opens it. */
    private ChargingActivity charging() {
        // Signs in only when no token is saved, so tests that call charging() first still work.
        if (SPUtils.getInstance().getString("token").isEmpty()) {
            signIn();
        }
        String token = SPUtils.getInstance().getString("token");
        // The orCode argument is the MD5 digest of the user id U0001 followed by the token.
        JsonObject started = (JsonObject) store().api("business/startCharging",
                Map.of("orCode", MD5.getMessageDigest(("U0001" + token).getBytes()), "operatorId", "395815801", "connectId", "ST001C01"),
                new JsonObject(), token);
        Bundle extras = new Bundle();
        JsonObject s = started.getAsJsonObject("object");
        extras.putString("StartChargeSeq", s.get("StartChargeSeq").getAsString());
        extras.putString("OperatorId", s.get("OperatorId").getAsString());
        extras.putString("ConnectorID", s.get("ConnectorID").getAsString());
        // A fixed start time, so the screen does not depend on the real clock.
        extras.putString("time", "2019-01-01 00:00:00");
        return start(ChargingActivity.class, extras);
    }

    @Test
    public void chargingShowsTheSessionWarnsOfALowBalanceAndStopsIntoTheBill() {
        signIn();
        // Both the cached balance the app reads and the store's balance are set to 20.00, low
        // enough that the charge below triggers the notice.
        SPUtils.getInstance().put("user_money", "20.00");
        store().users.get("U0001").money = new BigDecimal("20.00");
        ChargingActivity a = charging();
        View v = a.getWindow().getDecorView();
        // Moves the store's clock 10 minutes ahead, so the next status reports charging done in
        // that time.
        Store.clockOffset = 10 * 60 * 1000;
        // About 10 units at the 1.20 price shown on the pile screen gives 12, the amount waited
        // for.
        waitFor("a status", () -> amount(text(v, R.id.tv_charging_amount)) >= 12);
        assertEquals(10, amount(text(v, R.id.tv_electricity)), 0.1);
        assertEquals("400.0", text(v, R.id.tv_voltage));
        waitFor("the low-balance notice", () -> v.findViewById(R.id.ll_notice).getVisibility() == View.VISIBLE);
        // Exactly one system notification must be posted for the low balance.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        click(a.findViewById(R.id.tv_end_charging));
        click(a.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        waitForToast("停止成功");
        Intent bill = waitForStarted(GeneratedBillsActivity.class);
        assertEquals("汉口火车站充电站", bill.getStringExtra("stationName"));
        // The 20.00 balance less the 12 charged leaves about 8.
        assertEquals(8, store().users.get("U0001").money.doubleValue(), 0.1);
    }

    @Test
    public void aSessionThatEndsByItselfGoesToTheBill() {
        charging();
        // Two hours ahead is expected to end the session on its own, which the screen reports with
        // a toast before opening the bill.
        Store.clockOffset = 2 * 60 * 60 * 1000;
        waitForToast("自动停止");
        waitForStarted(GeneratedBillsActivity.class);
    }

    @Test
    public void theBillWaitsForSettlementThenShowsTheCostTable() {
        ChargingActivity a = charging();
        Intent intent = a.getIntent();
        String seq = intent.getStringExtra("StartChargeSeq");
        Store.clockOffset = 30 * 60 * 1000;
        String token = SPUtils.getInstance().getString("token");
        String orCode = MD5.getMessageDigest(("U0001" + token).getBytes());
        String json = "{\"StartChargeSeq\":\"" + seq + "\"}";
        // Stop and its result are requested directly on the store, so the bill screen starts on a
        // session that is already stopping.
        store().api("business/stopCharging", Map.of("orCode", orCode, "json", json), new JsonObject(), token);
        store().api("business/getStopChargingResult", Map.of("orCode", orCode, "json", json), new JsonObject(), token);

        GeneratedBillsActivity wait = start(GeneratedBillsActivity.class, intent.getExtras());
        // Moves the store's clock a further 10 s and the test's time by 5000 ms, so the waiting
        // screen checks again and finds the settlement.
        Store.clockOffset += 10000;
        advance(5000);
        EndChargingActivity bill = follow(EndChargingActivity.class);
        View v = bill.getWindow().getDecorView();
        assertEquals(seq, text(v, R.id.tv_order_id));
        // 30 minutes at 1.20 gives 36.
        assertEquals(36, amount(text(v, R.id.tv_actual_monetary)), 0.1);
        assertTrue(text(v, R.id.tv_actual_time).startsWith("30分"));
        // The cost table is hidden until the details row is clicked.
        assertEquals(View.GONE, v.findViewById(R.id.recyclerView).getVisibility());
        click(v.findViewById(R.id.ll_cost_check_details));
        assertEquals(View.VISIBLE, v.findViewById(R.id.recyclerView).getVisibility());
        // The balance is 100.00 before charging, as the pile screen shows, so 100 less the 36 bill
        // is 64.
        waitFor("the refreshed balance", () -> Math.abs(amount(SPUtils.getInstance().getString("user_money")) - 64) < 0.1);
    }
}
