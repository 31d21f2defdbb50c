/*
 * Puts a camera-permission check in front of scanning for fragments. cameraTask either runs
 * geCameraDo at once or asks for the permission. The system's answer is handed to EasyPermissions,
 * which calls cameraTask again on a grant, so geCameraDo runs then. Subclasses override geCameraDo
 * with the scan work.
 */
package com.prilevio.tmkj.teeth.activity;

import android.Manifest;
import android.support.annotation.NonNull;

import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 需要相机（扫码）的Fragment父类：cameraTask()取得相机权限后调用geCameraDo()。
 */
public abstract class BaseCameraFragment extends BaseFragment {

    public static final int REQUEST_CAMERA_PERM = 101;

    /**
     * 授权后EasyPermissions会再次调用
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA)) {
            geCameraDo();
        } else {
            EasyPermissions.requestPermissions(this, "扫描需要请求相机权限",
                    REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * Empty hook that does nothing unless a subclass overrides it.
     */
    public void geCameraDo() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions never sees the result and cameraTask is not run
        // again after the user grants access.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
