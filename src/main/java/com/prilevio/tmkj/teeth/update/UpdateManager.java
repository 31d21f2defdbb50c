/*
 * Checks the server for a newer app version and can start a background download of the new
 * package. checkAppUpdate stores the context and sends the version request with a
 * VersionCheckObserver. That observer writes apkUrl, apkUrlName and updateMsg back into this
 * shared instance, and calls showNoticeDialog when the server version is newer. The dialog's
 * confirm button calls updateStore, which hands apkUrl to UpdateService. mContext is set only in
 * checkAppUpdate, so showNoticeDialog and updateFlag need that call to have happened first.
 */
package com.prilevio.tmkj.teeth.update;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.widget.CustomAlertDialog;
import com.prilevio.tmkj.teeth.widget.CustomDialog;

public class UpdateManager {

    /**
     * Starts empty, so updateStore does nothing until a version reply has supplied a download URL.
     */
    String apkUrl = "";
    String apkUrlName = "";
    String updateMsg;
    Context mContext;
    CustomAlertDialog mCoustomDialog;
    private CustomDialog noticeDialog;

    private static UpdateManager updateManager;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     * Fields filled in by one version check therefore remain visible to later calls.
     */
    public static UpdateManager getUpdateManager() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }


    private String savePath = "";
    private String apkFilePath = "";
    private String tmpFilePath = "";
    private String apkFileSize;
    private String tmpFileSize;

    /**
     * Asks the server for the latest version; VersionCheckObserver handles the reply.
     */
    public void checkAppUpdate(final Context context, int updateState, RelativeLayout versionLayout, final View pgView) {
        mContext = context;
        HttpManager.getInstance().getVersion(context, ApplicationLoginInfo.getInstance().getMemberId(), new VersionCheckObserver(this, pgView, versionLayout, updateState));
    }

    /**
     * 检查是否更新
     */
    final void showNoticeDialog(int updateState) {
        // updateState is the same value the observer uses to decide whether to show toasts, and
        // here it is passed on to the dialog builder.
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext)
                .setGravity(Gravity.LEFT)
                .setState(updateState);
        builder.setTitle(mContext.getString(R.string.app_version_update));
        builder.setMessage(updateMsg);
        builder.setPositiveButton(mContext.getString(R.string.update_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastManager.showShort(mContext, mContext.getString(R.string.in_the_background_update));
                updateStore(mContext);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(mContext.getString(R.string.later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        noticeDialog = builder.create();
        // Window attributes are changed after create and before show, so the dialog opens centered
        // and stretched to the full screen width.
        Window dialogWindow = noticeDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);
        noticeDialog.show();
    }


    public void update(Context mContext) {
        // Uses the context argument, which shadows the mContext field, and builds the download
        // from apkUrl as it stands.
        UpdateService.Builder.create(apkUrl).build(mContext);
    }

    public void updateFlag() {
        // Stores the file under update/flag and passes -1 for both the success and error
        // notification flags. It reads the mContext field set by checkAppUpdate.
        UpdateService.Builder.create(apkUrl).setStoreDir("update/flag").setDownloadSuccessNotificationFlag(-1).setDownloadErrorNotificationFlag(-1).build(mContext);
    }

    public void updateStore(Context mContext) {
        // TextUtils.isEmpty is true for both null and "", so no download starts when the last
        // check returned no URL.
        if (!TextUtils.isEmpty(apkUrl)) {
            UpdateService.Builder.create(apkUrl).setStoreDir("TMKJ/update/store").build(mContext);
        }
    }


}
