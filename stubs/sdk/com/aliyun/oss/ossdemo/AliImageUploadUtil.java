/*
 * Stand-in for the Aliyun OSS demo's AliImageUploadUtil: Aliyun OSS is not used. upload() posts
 * the file as multipart/form-data (field "file", file name = object name) to the upload URL in
 * the system property "oss.upload.url", reporting on the main thread; without that property it
 * reports onFailed.
 */
package com.aliyun.oss.ossdemo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AliImageUploadUtil {
    private static AliImageUploadUtil sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UploadCallBack mCallBack;

    public static synchronized AliImageUploadUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AliImageUploadUtil();
        }
        return sInstance;
    }

    /**
     * The context is ignored and no OSS client is set up; only the callback is kept, and upload()
     * uses it later.
     */
    public void onCreate(Context context, UploadCallBack callBack) {
        mCallBack = callBack;
    }

    public void upload(final String objectName, final String filePath) {
        final UploadCallBack callBack = mCallBack;
        final String url = System.getProperty("oss.upload.url");
        if (url == null) {
            callBack.onFailed(null, "no upload url");
            return;
        }
        callBack.onUploadStarted();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    post(url, objectName, new File(filePath), callBack);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onCompleted(url);
                        }
                    });
                } catch (final IOException e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailed(url, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private void post(String url, String objectName, File file, final UploadCallBack callBack) throws IOException {
        String boundary = "----" + System.currentTimeMillis();
        byte[] head = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + objectName
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8");
        byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.setFixedLengthStreamingMode(head.length + file.length() + tail.length);
            try (OutputStream out = conn.getOutputStream(); InputStream in = new FileInputStream(file)) {
                out.write(head);
                byte[] buf = new byte[8192];
                long sent = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    sent += n;
                    final int progress = (int) (100 * sent / Math.max(1, file.length()));
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onProgress(progress);
                        }
                    });
                }
                out.write(tail);
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
        } finally {
            conn.disconnect();
        }
    }
}
