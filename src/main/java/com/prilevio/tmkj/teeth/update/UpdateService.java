/*
 * Downloads a file from a URL into a folder on external storage on the IntentService worker
 * thread, then posts one notification. On success, tapping the notification opens the file with
 * the package installer; on an IOException, the notification shows a network error. Callers start
 * the service through Builder, which packs the URL, the folder and the two notification defaults
 * into the Intent extras that onHandleIntent reads back. Requests queue and run one after another.
 */
package com.prilevio.tmkj.teeth.update;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.prilevio.tmkj.teeth.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载安装包：保存到外部存储的 storeDir 目录下，完成后在通知栏提示，点击即安装；下载失败也在通知栏提示。
 * 两个通知标志是通知的 defaults（声音、震动、灯光），-1 即全部。
 */
public class UpdateService extends IntentService {

    /**
     * These extra keys are shared by Builder.build and onHandleIntent, so both sides always use
     * the same names.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_STORE_DIR = "storeDir";
    private static final String EXTRA_SUCCESS_FLAG = "downloadSuccessNotificationFlag";
    private static final String EXTRA_ERROR_FLAG = "downloadErrorNotificationFlag";
    /**
     * Serves as the channel id and, through its hashCode, as the notification id, so each result
     * replaces the previous update notification.
     */
    private static final String CHANNEL_ID = "update";

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // url must be non-null, because its last path segment names the saved file.
        String url = intent.getStringExtra(EXTRA_URL);
        // For a URL ending in /files/app.apk the file is saved as app.apk inside the store folder;
        // FileOutputStream overwrites any existing file with that name.
        File apk = new File(new File(Environment.getExternalStorageDirectory(), intent.getStringExtra(EXTRA_STORE_DIR)),
                url.substring(url.lastIndexOf("/") + 1));
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on; older releases ignore the channel id
        // given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_version_update),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getString(R.string.app_version_update))
                .setAutoCancel(true);
        try {
            download(url, apk);
            // file:// 地址可以交给安装程序，NewMainActivity 启动时已放开 StrictMode 的检查。
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentText(getString(R.string.update_now))
                    .setDefaults(intent.getIntExtra(EXTRA_SUCCESS_FLAG, 0))
                    .setContentIntent(PendingIntent.getActivity(this, 0, install,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } catch (IOException e) {
            // Only an IOException leads here; other exceptions end the request without posting a
            // notification.
            builder.setContentText(getString(R.string.net_error))
                    .setDefaults(intent.getIntExtra(EXTRA_ERROR_FLAG, 0));
        }
        manager.notify(CHANNEL_ID.hashCode(), builder.build());
    }

    private void download(String url, File apk) throws IOException {
        // The result of mkdirs is not checked; if the folder cannot be made, opening the file
        // throws an IOException and the error notification is posted.
        apk.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = connection.getInputStream();
            out = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KiB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            connection.disconnect();
        }
    }

    /**
     * 下载参数，build 时启动服务。
     */
    public static class Builder {
        private final String url;
        /**
         * Folder name, relative to the external storage root, used when setStoreDir is not called.
         */
        private String storeDir = "update";
        /**
         * Both flags stay 0 (silent) unless they are set.
         */
        private int downloadSuccessNotificationFlag;
        private int downloadErrorNotificationFlag;

        /**
         * The constructor is private, so create is the only way in, and the URL is fixed once it
         * is given.
         */
        private Builder(String url) {
            this.url = url;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        public Builder setStoreDir(String storeDir) {
            this.storeDir = storeDir;
            return this;
        }

        public Builder setDownloadSuccessNotificationFlag(int downloadSuccessNotificationFlag) {
            this.downloadSuccessNotificationFlag = downloadSuccessNotificationFlag;
            return this;
        }

        public Builder setDownloadErrorNotificationFlag(int downloadErrorNotificationFlag) {
            this.downloadErrorNotificationFlag = downloadErrorNotificationFlag;
            return this;
        }

        public void build(Context context) {
            // Only queues the service; the download runs later on the service's thread and build
            // returns at once.
            context.startService(new Intent(context, UpdateService.class)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_STORE_DIR, storeDir)
                    .putExtra(EXTRA_SUCCESS_FLAG, downloadSuccessNotificationFlag)
                    .putExtra(EXTRA_ERROR_FLAG, downloadErrorNotificationFlag));
        }
    }
}
