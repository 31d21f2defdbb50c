/*
 * Downloads a firmware package from a URL into a fixed folder on external storage and updates an
 * optional ProgressBar as bytes arrive. A file that already exists under the final name is reused
 * without a request. Otherwise the body goes to a temp file that is renamed to the final name once
 * the response succeeds. zipPath is set only on the reuse path or after that rename.
 */
package com.prilevio.tmkj.teeth.net.core;

import android.os.Environment;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okaa.com.baselibrary.httpcore.utils.LogUtils;
import okaa.com.baselibrary.utils.FileUtil;

import okhttp3.Call;
import okhttp3.Request;

public class DownOTAZip {

    String zipPath;
    /**
     * Fixed target folder TMKJ/OTA under the external storage root, computed once per instance.
     */
    String otaXipDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TMKJ" + File.separator + "OTA";
    File zipFilePath;
    File tempZipFilePath;


    public void downloadFile(final ProgressBar mProgressBar, final String downUrl) throws Exception {

        // An existing final file is taken as complete and returned at once, so no progress updates
        // fire.
        if (new File(otaXipDir, FileUtil.getFileName(downUrl)).exists()) {
            zipPath = new File(otaXipDir, FileUtil.getFileName(downUrl)).getPath();
            return;
        }

        // Needs a dot in the name; the temp name keeps only the text before the first dot, so a
        // name of a.b.zip gives a.temp.
        if (!TextUtils.isEmpty(downUrl) && FileUtil.getFileName(downUrl).indexOf(".") != -1) {
            String tempFile = FileUtil.getFileName(downUrl).substring(0, FileUtil.getFileName(downUrl).indexOf(".")) + ".temp";
            tempZipFilePath = new File(otaXipDir, tempFile);
            // These are instance fields that the callbacks read after downloadFile has already
            // returned, so zipPath is only filled in once the download completes.
            zipFilePath = new File(otaXipDir, FileUtil.getFileName(downUrl));
            // download to a temp file first, then rename it once complete
            OkHttpUtils.get()
                    .url(downUrl)
                    .build()
                    .execute(new FileCallBack(otaXipDir, tempFile) {

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            // Progress is scaled by 100 and cast, so 0.426 shows as 42; the bar
                            // may be null and is then skipped.
                            if (mProgressBar != null)
                                mProgressBar.setProgress((int) (100 * progress));
                            LogUtils.i("inProgress :" + (int) (100 * progress));
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        LogUtils.e("onError :" + e.getMessage());
                            // Removes the partial temp file; zipPath keeps whatever value it had
                            // before.
                            if (tempZipFilePath != null && tempZipFilePath.exists()) {
                                tempZipFilePath.delete();
                            }
                        }

                        @Override
                        public void onResponse(File file, int id) {
                        LogUtils.i("onResponse :" + file.getAbsolutePath());

                            try {
                                // zipPath is only set when renameTo reports success.
                                if (tempZipFilePath.renameTo(zipFilePath)) {
                                    zipPath = zipFilePath.getPath();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                        }
                    });
        } else {
        // An empty URL or a name without a dot is only logged; nothing is downloaded and zipPath
        // is unchanged.
        LogUtils.e("固件升级包下载地址错误");
        }
    }
}
