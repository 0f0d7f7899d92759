/*
 * Downloads an APK when a client binds, reports progress through a notification and an optional
 * callback, then opens the system installer if the file's package name and signatures match the
 * running app. onBind reads the name, version and URL from the intent extras, builds the target
 * path in the public Downloads directory, posts the first notification and starts an asynchronous
 * OkHttp request before it returns the binder. The client uses the binder to reach the service and
 * call setCallback; progress reports made while the callback is still null are skipped. The body
 * is streamed to disk on OkHttp's worker thread, which updates the shared builder1 and
 * notification fields.
 */
package cn.com.elromex.newenergy.utils.AppUpdata;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import cn.com.elromex.newenergy.R;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VersionUpdateService extends Service {
    private  static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    private static final int PUSH_NOTIFICATION_ID = 1;
    //设置回调
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private DownLoadBinder downLoadBinder = new DownLoadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        if(intent != null){
            appName=intent.getStringExtra("appName");
            // A missing versionNum extra becomes "1", and it is kept as text only because it is
            // part of the file name.
            versionNum=String.valueOf(intent.getIntExtra("versionNum",1));

            versionName=intent.getStringExtra("versionName");
            url=intent.getStringExtra("Url");
        }
        filePath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()+"/";

        // For example, appName "App", versionNum 3 and versionName "1.2" give
        // Downloads/App_3_1.2.apk; a missing string extra leaves its field null, which Java string
        // concatenation writes as "null".
        apkFile=new File(filePath,appName+"_"+versionNum+"_"+versionName+".apk");
        // An older copy with the same name is removed only while external storage is mounted,
        // which is the same condition the writer checks before it creates the file.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            if(apkFile.exists()){
                apkFile.delete();
            }
        }
        // The notification must be built before the download starts, because the download thread
        // reads builder1 and notificationManager and would find them null otherwise.
        createNofity();
        downLoad(url);
        return downLoadBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service does nothing extra; the download begins only in onBind.
        return super.onStartCommand(intent, flags, startId);
    }

    private String url;
    private String appName;
    private String versionName;
    private String versionNum;

    //记录下载的apk的路径
    String filePath;
    //记录下载apk的文件
    File apkFile;
    private Callback callback=null;
    //通知栏相关
    private Notification notification=null;
    Notification.Builder builder1;
    private NotificationManager notificationManager=null;
    private Intent updateIntent=null;
    RemoteViews contentView;
    private PendingIntent pendingIntent=null;
    /**
     * 创建通知栏
     */
    public void createNofity(){
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The field set above is the manager the download thread uses; in the rest of this method,
        // this local of the same name shadows it.
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Before API 26 the builder needs no channel; on newer versions it first gets the push
            // channel and is moved below to the silent download channel.
            builder1 = new Notification.Builder(this,PUSH_CHANNEL_ID);
        } else {
            builder1 = new Notification.Builder(this);
        }
        builder1.setSmallIcon(R.mipmap.logo);
        builder1.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.logo));
        builder1.setTicker("开始下载");
        builder1.setContentTitle(APKVersionCodeUtils.getAppName(this));
        builder1.setContentText("正在下载:");
        builder1.setWhen(System.currentTimeMillis());
        // 设置默认的呼吸灯，关闭振动与铃声
        builder1.setDefaults(Notification.DEFAULT_LIGHTS)
                .setVibrate(new long[] { 0 }).setSound(null);
        // The second channel turns off lights, vibration and sound, so the frequent progress
        // updates posted to it stay silent.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "to-do";

            String CHANNEL_ONE_NAME = "下载";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(false);               // 关闭呼吸灯
            notificationChannel.enableVibration(false);            // 关闭震动
            notificationChannel.setVibrationPattern(new long[] { 0 });
            notificationChannel.setSound(null, null);   // 关闭铃声
            notificationManager.createNotificationChannel(notificationChannel);
            builder1.setChannelId(CHANNEL_ONE_ID);
        }

        builder1.setAutoCancel(true);
        // The bar is determinate and runs from 0 to 100, which matches the percentages written
        // later.
        builder1.setProgress(100, 0, false);
        notification = builder1.build();
        // The same ID is used for every later notify call, so failure, progress and completion
        // replace this notification instead of adding new ones.
        notificationManager.notify(PUSH_NOTIFICATION_ID, notification);
    }

    //下载新版本
    private void downLoad(String downLoadUrl) {
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().url(downLoadUrl).build();
        Call call = httpClient.newCall(request);
        // enqueue runs these callbacks on an OkHttp background thread, so the file is written off
        // the main thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //下载失败糊修改通知栏
                downloadFailed();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are closed and sent down the same failure path as network
                // errors, so no error page is written to the APK file.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                //将下载的数据写入文件
                writeResponseBodyToDisk(response.body());
                response.close();
            }
        });

    }
    /**
     * Tells the callback and the notification that the download failed.
     */
    private void downloadFailed() {
        if(callback!=null){
            callback.taskFail();
        }
        builder1.setContentText("下载失败，请稍后重试");
        notification=builder1.build();
        notificationManager.notify(PUSH_NOTIFICATION_ID,notification);
    }

    /**
     * Time in milliseconds of the last progress report; it starts at 0, so the first chunk read
     * always reports.
     */
    private long lasstTime = 0L;
    /**
     * 将下载的数据写入文件
     * 当前时间毫秒s-上次加载时间>500 才执行
     */
    private void writeResponseBodyToDisk(ResponseBody body) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    long currentTimeInMilli = System.currentTimeMillis();
                    byte[] fileReader = new byte[4096];
                    //获取数据的总大小
                    long fileSize = body.contentLength();
                    //记录当前读到的位置
                    long fileSizeDownloaded = 0;
                    inputStream = body.byteStream();
                    //创建输出流
                    outputStream = new FileOutputStream(apkFile);
                    while (true)  {
                        //读取数据
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            break;
                        }
                        //写入文件
                        outputStream.write(fileReader, 0, read);
                        fileSizeDownloaded += read;
                        //回调传递进度
                        long millis = System.currentTimeMillis();
                        // Reports are limited to one every 500 ms and are skipped when the length
                        // is unknown (-1). For example, 1,500,000 of 6,000,000 bytes gives
                        // 1,500,000 * 100 / 6,000,000 = 25; the long arithmetic keeps the product
                        // from overflowing.
                        if(millis-lasstTime>500 && fileSize > 0){
                            if(callback!=null){
                                callback.running((int)(fileSizeDownloaded * 100 / fileSize));
                            }
                            builder1.setProgress(100,(int)(fileSizeDownloaded * 100 / fileSize),false);
                            builder1.setContentText("正在下载:"+(int)(fileSizeDownloaded * 100 / fileSize)+"/100");
                            notification=builder1.build();
                            notificationManager.notify(PUSH_NOTIFICATION_ID,notification);
                            lasstTime = millis;
                        }
                    }
                    //下载完成
                    if (fileSize < 0 || fileSizeDownloaded == fileSize) {
                        if(callback!=null){
                            callback.taskComplete();
                        }
                        builder1.setProgress(100,100,false);
                        builder1.setContentText("下载完成");
                        notification=builder1.build();
                        notificationManager.notify(PUSH_NOTIFICATION_ID,notification);
                    }
                    outputStream.flush();
                    // The installer opens only for an APK that passes the signature check; any
                    // other file is deleted.
                    if (isSignedLikeThisApp(apkFile)) {
                        install(getApplicationContext(),apkFile);
                    } else {
                        apkFile.delete();
                    }
                } catch (IOException e) {
                    // The error is logged and reported like a failed request.
                    ThrowableExtension.printStackTrace(e);
                    downloadFailed();
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
    /**
     * Returns true only when the archive can be parsed, has this app's package name, and its
     * signature array equals the installed one element by element.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
   //进行安装操作
    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 说明：需要在AndroidManifest文件中添加FILE_PROVIDER
            Uri contentUri = FileProvider.getUriForFile(context,
                    "cn.com.elromex.newenergy" +
                            ".fileprovider",
                    file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    //下载管理
    public class DownLoadBinder extends Binder {
        /**
         * Gives the bound client the running service so it can register a callback.
         */
        public VersionUpdateService getService() {
            return VersionUpdateService.this;
        }
    }
    //定义回调接口
    public interface Callback{
        void taskComplete();
        void taskFail();
        /**
         * Receives the download percentage, from 0 to 100.
         */
        void running(int current);
    }


}
