/*
 * Checks MainActivity with a signed-in user: tab clicks move the content pager and the selection
 * marks, and the scan button goes through the camera permission. It also covers back and the exit
 * intent, the mall page in the community tab and on the service screen, and the service hotline.
 * Started activities and intents are read from Robolectric's record of them.
 */
package cn.com.elromex.newenergy.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.http.Urls;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.ScanerCodeActivity;
import cn.com.elromex.newenergy.view.webview.WebViewActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its four tabs, the scan button, back and exit; the mall, the hotline. */
public class MainActivityTest extends AppTestBase {

    /**
     * Signs in before the screen starts, so it finds a stored user.
     */
    private MainActivity main() {
        signIn();
        return start(MainActivity.class, null);
    }

    @Test
    public void tabsSwitchPagesAndMarkTheSelectedTab() {
        MainActivity a = main();
        ViewPager pager = a.findViewById(R.id.vp_content);
        assertTrue(a.findViewById(R.id.iv_home).isSelected());
        // Tabs map to pages as community 1, service 2 and my 3, and both the icon and the label of
        // the chosen tab are marked selected.
        click(a.findViewById(R.id.ll_my));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(a.findViewById(R.id.tv_my).isSelected());
        assertFalse(a.findViewById(R.id.tv_home).isSelected());
        click(a.findViewById(R.id.ll_service));
        assertEquals(2, pager.getCurrentItem());
        click(a.findViewById(R.id.ll_community));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(a.findViewById(R.id.iv_community).isSelected());
    }

    @Test
    public void scanAsksForTheCameraAndOpensTheScannerOrSaysItWasRefused() {
        MainActivity a = main();
        click(a.findViewById(R.id.rl_scanning));
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The refusal is fed straight into the permission callback, the way the system would
        // deliver it.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("权限被拒绝", toast());

        // After the permission is granted, the same click must reach the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(a.findViewById(R.id.rl_scanning));
        waitForStarted(ScanerCodeActivity.class);
    }

    @Test
    public void backTwiceExitsAndTheExitIntentClearsTheToken() {
        // The controller is kept so it can deliver a new intent later; setup runs only after
        // signIn has stored the user.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        signIn();
        MainActivity a = controller.setup().get();
        // A first back press only shows a warning toast and leaves the activity running.
        a.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(a.isFinishing());
        // newIntent passes this intent to the running activity; with "exit" set, the activity
        // empties the stored token and finishes.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("exit", true));
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void mallTabAndServiceMallShowTheMallPage() {
        MainActivity a = main();
        click(a.findViewById(R.id.ll_community));
        // The community tab's page is child 1 of the content pager and is itself a WebView.
        WebView web = (WebView) ((ViewPager) a.findViewById(R.id.vp_content)).getChildAt(1);
        assertEquals(Urls.DF_MALL_URL, shadowOf(web).getLastLoadedUrl());
        click(a.findViewById(R.id.ll_service));
        click(a.findViewById(R.id.tv_mall));
        assertEquals("http://mall.example/index.htm", waitForStarted(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void serviceHotlineOpensTheDialler() {
        MainActivity a = main();
        click(a.findViewById(R.id.ll_service));
        click(a.findViewById(R.id.tv_contact_us));
        // The hotline opens the dialler with a tel: URI rather than placing the call.
        Intent dial = waitForIntent(Intent.ACTION_DIAL);
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /**
     * Works like waitForStarted but matches on the intent's action; each pass drains every
     * recorded start, so intents that don't match are discarded.
     */
    private Intent waitForIntent(String action) {
        Intent[] found = new Intent[1];
        waitFor(action, () -> {
            for (Intent i; (i = nextStarted()) != null; ) {
                if (action.equals(i.getAction())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
