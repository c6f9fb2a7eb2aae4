/*
 * Shows and updates one download-progress notification with a fixed id and, once progress reaches
 * 100, offers to install the APK at apkPath. getInstance keeps a single object holding the
 * application context, and each later call overwrites apkPath and autoInstall, so the latest
 * caller's settings apply. Show builds a fresh notification for each update. Both the tap action
 * and installApk use getInstallIntent, which exposes the file through a FileProvider on Android
 * 7.0 and later.
 */
package com.android.liqiang365seller.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.android.liqiang365seller.R;

import java.io.File;

/**
 * 新版本下载进度通知（单例），下载完成后点击通知或调用 installApk() 安装。
 */
public class DownLoadNotification {
    private static final String CHANNEL_ID = "download_apk";
    /**
     * A fixed id makes each Show call replace the previous notification instead of adding another.
     */
    private static final int NOTIFY_ID = 1001;
    private static DownLoadNotification instance;

    private Context context;
    private String apkPath;
    private boolean autoInstall;
    private NotificationManager manager;

    private DownLoadNotification(Activity activity, String apkPath, boolean autoInstall) {
        // The application context is stored so the static instance does not hold the activity
        // passed in.
        this.context = activity.getApplicationContext();
        this.apkPath = apkPath;
        this.autoInstall = autoInstall;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0; low importance posts without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * @param apkPath     下载的 apk 文件完整路径
     * @param autoInstall 下载到 100 时是否自动安装
     */
    public static synchronized DownLoadNotification getInstance(Activity activity, String apkPath, boolean autoInstall) {
        if (instance == null) {
            instance = new DownLoadNotification(activity, apkPath, autoInstall);
        } else {
            instance.apkPath = apkPath;
            instance.autoInstall = autoInstall;
        }
        return instance;
    }

    /** 显示下载进度，100 表示下载完成，点击通知安装 */
    public void Show(int percent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setOnlyAlertOnce(true);
        // Values above 100 also count as complete.
        if (percent >= 100) {
            // setProgress(0, 0, false) removes the progress bar from the completed notification.
            builder.setContentText("下载完成，点击安装")
                    .setProgress(0, 0, false)
                    .setAutoCancel(true);
            Intent intent = getInstallIntent();
            if (intent != null) {
                // FLAG_IMMUTABLE exists from API 23, and Android 12 and later require a
                // PendingIntent to declare its mutability.
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
                builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, flags | PendingIntent.FLAG_UPDATE_CURRENT));
            }
        } else {
            builder.setContentText("正在下载 " + percent + "%")
                    .setProgress(100, percent, false)
                    .setOngoing(true);
        }
        manager.notify(NOTIFY_ID, builder.build());
        // Runs after notify, so auto-install cancels the completion notification just posted
        // before opening the installer.
        if (percent >= 100 && autoInstall) {
            installApk();
        }
    }

    /** 打开系统安装界面安装 apkPath 指向的文件 */
    public void installApk() {
        Intent intent = getInstallIntent();
        if (intent == null) {
            ToastTools.showShort(context, "安装包不存在");
            return;
        }
        manager.cancel(NOTIFY_ID);
        context.startActivity(intent);
    }

    private Intent getInstallIntent() {
        File file = new File(apkPath);
        if (!file.exists()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the stored context is the application context, which has no activity task
        // to start into.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared for package name plus
            // .fileprovider, otherwise getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Lets the installer read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
}
