/*
 * Shows the installed version on the About Us screen and asks the server for the latest version,
 * saying whether an upgrade is available. A tap on the upgrade row needs the write-storage
 * permission before it hands the work to UpdateManager. If the permission is missing it is
 * requested through EasyPermissions. When the permission is granted, the library calls perTask
 * again through the shared request code, so the update check runs without a second tap.
 */
package com.prilevio.tmkj.teeth.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.VersionResponse;
import com.prilevio.tmkj.teeth.update.UpdateManager;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;

import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/***
 * AboutUsActivity
 * <p/>
 * 关于我们
 */
public class AboutUsActivity extends TitleBarActivity implements EasyPermissions.PermissionCallbacks {

    private static final int RC_STORAGE_PERM = 124;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_upgrade)
    TextView tvUpgrade;
    @Bind(R.id.rl_upgrade)
    RelativeLayout rlUpgrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        // The current_version string is a format string whose placeholder takes the installed
        // version name.
        tvVersion.setText(String.format(getString(R.string.current_version), DeviceUtil.getVersionName(mContext)));
        // The version check runs at once on screen creation, apart from the tap-triggered update
        // in perTask.
        checkUpgrade();
    }

    /***
     * 检查升级
     */
    private void checkUpgrade() {
        // The reply comes to this observer. A null reply or any result code other than 200 leaves
        // tvUpgrade with its layout text.
        HttpManager.getInstance().getVersion(mContext, ApplicationLoginInfo.getInstance().getMemberId(), new Observer() {
            @Override
            public void update(Observable o, BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.getResultCode() == 200) {
                    if (baseResponse instanceof VersionResponse) {
                        VersionResponse mResponse = new VersionResponse();
                        mResponse = (VersionResponse) baseResponse;
                        if (null != mResponse && null != mResponse.getData()) {
                            // 获取当前版本号
                            LogUtils.i("Version", "nowVersion");
                            if (mResponse.getData() != null) {
                                // Versions are compared dot segment by dot segment on the leading
                                // digits of each segment, e.g. "1.10" is higher than "1.2.0". A
                                // missing segment or one without leading digits counts as 0.
                                String nowVersion = DeviceUtil.getVersionName(mContext);
                                String netVersion = mResponse.getData().getVersionName();
                                LogUtils.i("nowVersion", "" + nowVersion);
                                LogUtils.i("netVersion", "" + netVersion);
                                // Only a positive result, meaning the server's version is newer,
                                // shows the update prompt. An equal or lower server version shows
                                // the "latest version" text.
                                if (DeviceUtil.compareVersionNames(netVersion, nowVersion) > 0) {
                                    tvUpgrade.setText("你有新版本,点击更新!");
                                } else {
                                    tvUpgrade.setText(R.string.is_the_latest_version);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.rl_upgrade})
    public void onClick(View v) {
        // super.onClick runs first, so the base class still sees every click before this screen
        // checks for the upgrade row.
        super.onClick(v);
        if (v.getId() == R.id.rl_upgrade) {
            perTask();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sends the result on to onPermissionsGranted or onPermissionsDenied. For
        // a grant with RC_STORAGE_PERM it also calls perTask again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * With the permission held, the update check starts at once. Otherwise the rationale text is
     * shown and the permission is asked for, and the check waits for a grant.
     */
    @AfterPermissionGranted(RC_STORAGE_PERM)
    private void perTask() {
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            UpdateManager.getUpdateManager().checkAppUpdate(mContext, 1, rlUpgrade, null);
        } else { // 获取存储权限
            EasyPermissions.requestPermissions(this, getString(R.string.update_need_write_external_storage),
                    RC_STORAGE_PERM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant is only logged here, because the retry of perTask comes from the
        // @AfterPermissionGranted annotation.
        LogUtils.i("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.i("onPermissionsDenied:" + requestCode + ":" + perms.size());
        // On denial the user is told to enable storage in the system settings, because no update
        // can run without it.
        ToastManager.showShort(mContext, "你已取消获得存储权限，不能进行更新操作，如需更新去设置->应用权限管理打开存储权限!");
    }
}
