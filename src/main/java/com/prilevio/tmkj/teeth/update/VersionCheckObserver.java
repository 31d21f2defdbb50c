/*
 * Receives the reply to the version request sent by UpdateManager.checkAppUpdate and acts on it
 * through that manager's fields. It first hides the progress view and makes the version row
 * clickable again. A missing or non-200 reply then shows either the server's message or a generic
 * network error. On success it copies the download URL, a file name taken from that URL and the
 * intro text into the manager. It then compares the server version name with the installed one and
 * opens the update dialog only when the server's is newer. Toasts appear only when updateState is
 * 1, while the dialog opens for any state.
 */
package com.prilevio.tmkj.teeth.update;

import android.view.View;
import android.widget.RelativeLayout;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.VersionResponse;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

class VersionCheckObserver implements Observer {
    final UpdateManager manager;
    final View pgView;
    final RelativeLayout versionLayout;
    final int updateState;

    VersionCheckObserver(UpdateManager updateManager, View pg, RelativeLayout layout, int state) {
        manager = updateManager;
        pgView = pg;
        versionLayout = layout;
        updateState = state;
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Either view may be null. Both are reset before the reply is looked at, so a failed
        // request also re-enables the row.
        if (pgView != null)
            pgView.setVisibility(View.GONE);
        if (versionLayout != null) {
            versionLayout.setClickable(true);
        }
        if (response == null || !(response.getResultCode() == 200)) {
            // An errorMessage that is present but empty falls back to net_error, the same as a
            // null reply.
            if (response != null && response.errorMessage != null && !response.errorMessage.isEmpty()) {
                if (updateState == 1) {
                    ToastManager.showShort(manager.mContext, response.errorMessage);
                }
            } else {
                if (updateState == 1) {
                    ToastManager.showShort(manager.mContext, R.string.net_error);
                }
            }
        } else {
            if (response instanceof VersionResponse) {
                VersionResponse mResponse = new VersionResponse();
                mResponse = (VersionResponse) response;
                if (mResponse != null) {
                    mResponse = (VersionResponse) response;
                    if (mResponse != null && mResponse.getData() != null) {
                        LogUtils.i("Version", "nowVersion");
                        if (mResponse.getData() != null) {
                            // A null download URL leaves the file name unset.
                            manager.apkUrl = mResponse.getData().getDownloadUrl();
                            if (manager.apkUrl != null && manager.apkUrl.contains(".")) {
                                // The name runs from just after the last "/" up to the last ".".
                                // For example, "files/teeth-2.1.apk" gives "teeth-2.1", and a URL
                                // with no "/" starts at index 0.
                                manager.apkUrlName = manager.apkUrl.substring(manager.apkUrl.lastIndexOf("/") + 1, manager.apkUrl.lastIndexOf("."));
                            }
                            manager.updateMsg = mResponse.getData().getIntro();
//                        手机的版本号
                            String nowName = DeviceUtil.getVersionName(manager.mContext);
//                        服务器上 版本号
                            String netName = mResponse.getData().getVersionName();
                            // Versions are compared segment by segment as numbers, e.g. "1.2.10"
                            // is newer than "1.2.9"; only the leading digits of a segment count.
                            LogUtils.i("nowVersion", nowName + "");
                            LogUtils.i("netVersion", netName + "");

                            // A zero or negative comparison result means the installed version is
                            // the same or newer, so no dialog opens. With updateState 1, the user
                            // is told the app is already current.
                            if (DeviceUtil.compareVersionNames(netName, nowName) > 0) {
                                manager.showNoticeDialog(updateState);
                            } else {
                                if (updateState == 1) {
                                    ToastManager.showShort(manager.mContext, R.string.is_the_latest_version);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}
