/*
 * Robolectric tests for the settings screen, both signed in first. The first test seeds a
 * 2048-byte image cache file, then checks the cache size label, that the new-message switch is
 * saved through SPUtils, cache clearing, the empty and filled feedback form, and that exit opens
 * MainActivity with an exit flag. The second opens the update offer and reads the download URL
 * from the intent the app starts for VersionUpdateService. It then runs that service itself on
 * mounted external storage and waits for the "download complete" notification and for the saved
 * APK to be deleted.
 */
package cn.com.elromex.newenergy.ui.me.set;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotification;

import java.io.File;
import java.util.Arrays;

import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import cn.com.elromex.newenergy.utils.AppUpdata.VersionUpdateService;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and feedback, the update check and its download. */
public class SettingsTest extends AppTestBase {

    @Test
    public void settingsStoreTheSwitchClearTheCacheCheckFeedbackAndExit() throws Exception {
        signIn();
        // The file lands in the image_manager_disk_cache folder under the app cache dir, which the
        // size label is expected to count.
        File cache = new File(app.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        java.nio.file.Files.write(new File(cache, "image").toPath(), new byte[2048]);
        SetActivity a = start(SetActivity.class, null);
        TextView size = a.findViewById(R.id.tv_cache);
        // 2048 bytes divided by 1024 gives the expected 2.00KB.
        assertEquals("2.00KB", size.getText().toString());
        ((Switch) a.findViewById(R.id.sbt_new_msg)).setChecked(false);
        // The read passes true as its default, so getting false proves the switch wrote the value
        // rather than leaving it unset.
        assertFalse(SPUtils.getInstance().getBoolean("new_msg_remind", true));
        click(a.findViewById(R.id.rl_cache));
        waitFor("the cleared cache", () -> "0.00KB".equals(size.getText().toString()));
        waitForToast("缓存清理完成");
        // Waits until no live thread has a stack frame in SetActivity or its nested classes, so
        // the background cleaning has finished before the test goes on.
        waitFor("the end of the cleaning thread", () -> Thread.getAllStackTraces().values().stream()
                .flatMap(Arrays::stream).noneMatch(f -> f.getClassName().startsWith(SetActivity.class.getName())));

        click(a.findViewById(R.id.rl_feedback));
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        click(feedback.findViewById(R.id.tv_submit));
        // An empty submit must only toast; the feedback screen has to stay open for the next step.
        assertEquals("请输入您的宝贵意见", toast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加更多充电站");
        click(feedback.findViewById(R.id.tv_submit));
        assertTrue(feedback.isFinishing());

        click(a.findViewById(R.id.tv_exit));
        Intent exit = waitForStarted(MainActivity.class);
        assertTrue(exit.getBooleanExtra("exit", false));
    }

    @Test
    public void updateCheckOffersTheNewVersionAndTheDownloadIsDroppedWhenNotThisAppsBuild() {
        signIn();
        SetActivity a = start(SetActivity.class, null);
        click(a.findViewById(R.id.rl_check_updata));
        waitFor("the update offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("V1.1", ((TextView) offer.findViewById(R.id.tv_version)).getText().toString());
        click(offer.findViewById(R.id.tv_update));
        // The service intent started by the update button carries the download URL and the appName
        // that the file name is built from below.
        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals("http://platform.example/APP/download/newenergy_2.apk", bound.getStringExtra("Url"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric does not run a started service by itself, so the test builds it from the
        // captured intent and calls onBind to start its work.
        VersionUpdateService service = Robolectric.buildService(VersionUpdateService.class, bound).create().get();
        service.onBind(bound);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the downloaded file", () -> "下载完成".equals(text(notifications)));
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                bound.getStringExtra("appName") + "_2_1.1.apk");
        // The test name expects this download to be dropped because it is not this app's build, so
        // the test waits for the file to disappear.
        waitFor("the foreign file deleted", () -> !apk.exists());
    }

    private static String text(NotificationManager notifications) {
        // Only the first active notification is read; with none posted the helper returns null,
        // which never equals the expected text.
        ShadowNotification n = notifications.getActiveNotifications().length == 0 ? null
                : shadowOf(notifications.getActiveNotifications()[0].getNotification());
        return n == null ? null : String.valueOf(n.getContentText());
    }
}
