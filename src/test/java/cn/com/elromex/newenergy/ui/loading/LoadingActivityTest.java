/*
 * Runs LoadingActivity in both start modes. With no stored sign-in, it shows a three-page guide
 * whose last-page entry clears the first-start flag and opens login. After signIn, once the clock
 * is advanced 1000 ms, it opens main or login depending on whether the stored token is still
 * accepted.
 */
package cn.com.elromex.newenergy.ui.loading;

import android.support.v4.view.ViewPager;

import org.junit.Test;

import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import cn.com.elromex.newenergy.ui.me.account.login.LoginActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The guide on the first start, and the automatic sign-in on later starts. */
public class LoadingActivityTest extends AppTestBase {

    @Test
    public void firstStartShowsTheGuideAndItsEntryOpensLogin() {
        LoadingActivity activity = start(LoadingActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());
        // The entry control is reached by moving to the last guide page, index 2.
        pager.setCurrentItem(2);
        idle();
        click(activity.findViewById(R.id.tv_entry));
        assertFalse(SPUtils.getInstance().getBoolean("APP_FIRST_START", true));
        waitForStarted(LoginActivity.class);
    }

    @Test
    public void laterStartWithAStoredTokenSignsInAndOpensMain() {
        signIn();
        // Blanking the stored balance shows that the automatic sign-in fills it again from the
        // server's reply.
        SPUtils.getInstance().put("user_money", "");
        start(LoadingActivity.class, null);
        advance(1000);
        waitForStarted(MainActivity.class);
        assertEquals("100.00", SPUtils.getInstance().getString("user_money"));
    }

    @Test
    public void laterStartWithoutAValidTokenOpensLogin() {
        signIn();
        SPUtils.getInstance().put("token", "expired");
        start(LoadingActivity.class, null);
        advance(1000);
        waitForStarted(LoginActivity.class);
    }
}
