/*
 * Drives the Me tab of the main screen and three small screens against the in-test server,
 * checking the text shown, the toasts and what gets stored. Each test signs in first. The first
 * test edits the server's user record before the main screen starts, so the header's refresh has a
 * new balance to fetch. The placeholder test clicks buttons in turn and clears the recorded toasts
 * before each click, so each assertion reads the toast from that one button.
 */
package cn.com.elromex.newenergy.ui.me;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import cn.com.elromex.newenergy.ui.me.InviteFriends.InviteFriendsActivity;
import cn.com.elromex.newenergy.ui.me.aboutUs.AboutUsActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.integral.MyIntegralActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.TopUpActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;

/** The My tab's header and small screens, the placeholder buttons. */
public class MyTabTest extends AppTestBase {


    @Test
    public void headerShowsTheUserAndRefreshesItFromTheServer() {
        signIn();
        // The server balance is changed before the screen opens, so 88.80 can only reach the
        // header through a refresh request, not from values stored at sign-in.
        store().users.get("U0001").money = new java.math.BigDecimal("88.80");
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.ll_my));
        View v = main.getWindow().getDecorView();
        assertEquals("测试用户", text(v, R.id.tv_user_name));
        // The phone number is shown masked, keeping only its first three and last four digits.
        assertEquals("138 **** 0000", text(v, R.id.tv_phone_number));
        waitFor("the refreshed balance", () -> "88.80".equals(text(v, R.id.tv_money_value)));
        // The refresh also writes the new balance into shared preferences under "user_money".
        assertEquals("88.80", SPUtils.getInstance().getString("user_money"));
    }

    @Test
    public void smallScreensShowTheirContent() {
        signIn();
        assertEquals("2019-03-01 10:00:00", text(start(MyIntegralActivity.class, null).getWindow().getDecorView(), R.id.tv_registered_time));
        assertEquals("V1.0", text(start(AboutUsActivity.class, null).getWindow().getDecorView(), R.id.tv_version));
        InviteFriendsActivity invite = start(InviteFriendsActivity.class, null);
        click(invite.findViewById(R.id.tv_wechat));
        assertEquals("邀请微信好友", toast());
        click(invite.findViewById(R.id.iv_back));
        // The back button finishes the invite screen.
        assertEquals(true, invite.isFinishing());
    }

    @Test
    public void placeholderButtonsSayTheyAreInDevelopment() {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.ll_my));
        // Five entries of the Me tab, each expected to answer with the same in-development toast.
        for (int id : new int[]{R.id.ll_vouchers, R.id.ll_coupons, R.id.my_collection, R.id.integral_mall, R.id.help_center}) {
            // Without this reset, toast() could still return the previous button's toast and hide
            // a button that shows none.
            ShadowToastReset.reset();
            click(main.findViewById(id));
            assertEquals("开发中，敬请期待...", toast());
        }
        // Switching to the service tab makes its five entries reachable.
        click(main.findViewById(R.id.ll_service));
        for (int id : new int[]{R.id.tv_pile_enjoy, R.id.tv_maintenance, R.id.tv_emergency_rescue, R.id.tv_insurance, R.id.tv_charging_planning}) {
            ShadowToastReset.reset();
            click(main.findViewById(id));
            assertEquals("开发中，敬请期待...", toast());
        }
        // Unlike the placeholders, top-up opens a real screen.
        click(main.findViewById(R.id.tv_top_up));
        waitForStarted(TopUpActivity.class);
    }

    /** Clears the toasts seen so far, so each button must show its own. */
    static class ShadowToastReset {
        static void reset() {
            org.robolectric.shadows.ShadowToast.reset();
        }
    }
}
