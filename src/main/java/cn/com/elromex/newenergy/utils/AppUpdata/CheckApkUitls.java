/*
 * Compares the installed version code with the newest one the server reports. When the server's is
 * higher, it shows a dialog with the new version's name and notes. Accepting hands the download to
 * VersionUpdateService by binding to it, with the download's details as extras. Cancelling only
 * closes the dialog. The request goes through RxUtils' scheduler and exception transformers, and
 * the error handler reads the failure as a ResponseThrowable.
 */
package cn.com.elromex.newenergy.utils.AppUpdata;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.LayoutInflater;

import cn.com.elromex.newenergy.databinding.AcUpdataAppDialogBinding;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Asks the server whether a newer version of the app exists; if so, offers it in the update dialog
 * and hands the download to VersionUpdateService.
 */
public class CheckApkUitls {
    /** The app type the server keeps versions for: the Android app. */
    private static final int APP_TYPE = 1;

    /**
     * @param showToast also tell the user when the app is up to date or the check failed
     */
    public static void checkApk(Context context, boolean showToast) {
        // The same code is sent to the server and compared with the reply. For example, installed
        // 12 and server 13 shows the dialog, while 12 and 12 only gives a toast, and only when
        // showToast is set.
        int current = APKVersionCodeUtils.getVersionCode(context);
        RetrofitClient.getInstance().create(ApiService.class)
                .appVersion(APP_TYPE, current)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(entity -> {
                    if (entity.isOk() && entity.object != null && entity.object.versionNum > current) {
                        showUpdateDialog(context, entity.object);
                    } else if (showToast) {
                        // A successful reply with no newer version shows the up-to-date text. A
                        // refused reply shows the server's errMsg instead.
                        ToastUtils.showShort(entity.isOk() ? "已是最新版本" : entity.errMsg);
                    }
                }, t -> {
                    if (showToast) {
                        ToastUtils.showShort(((ResponseThrowable) t).message);
                    }
                });
    }

    private static void showUpdateDialog(Context context, VersionEntity.VersionBean version) {
        AcUpdataAppDialogBinding binding = AcUpdataAppDialogBinding.inflate(LayoutInflater.from(context));
        binding.tvVersion.setText("V" + version.versionName);
        binding.tvContent.setText(version.content);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvUpdate.setOnClickListener(v -> {
            dialog.dismiss();
            // The extras carry what the service needs to download and label the new version: app
            // name, version number, version name and download URL.
            Intent intent = new Intent(context, VersionUpdateService.class)
                    .putExtra("appName", APKVersionCodeUtils.getAppName(context))
                    .putExtra("versionNum", version.versionNum)
                    .putExtra("versionName", version.versionName)
                    .putExtra("Url", version.url);
            // Binding with BIND_AUTO_CREATE creates the service if it is not running. The
            // connection callbacks are empty because the shown code never talks to the service
            // afterwards. The application context keeps the binding from belonging to the screen
            // that showed the dialog.
            context.getApplicationContext().bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_AUTO_CREATE);
            ToastUtils.showShort("正在后台下载新版本");
        });
        dialog.show();
    }
}
