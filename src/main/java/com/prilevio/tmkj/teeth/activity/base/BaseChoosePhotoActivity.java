/*
 * Base for pages that pick one photo. choicePhotoWrapper opens the picker once storage access is
 * held and otherwise asks for it. onRequestPermissionsResult forwards the answer, and
 * EasyPermissions then calls choicePhotoWrapper again on a grant. The picked image comes back to
 * the subclass's onActivityResult.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.Manifest;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 需要选择图片的页面父类：choicePhotoWrapper()取得存储权限后打开图片选择。
 */
public abstract class BaseChoosePhotoActivity extends TitleBarActivity {

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;

    /**
     * 选择图片，需要存储权限；授权后EasyPermissions会再次调用
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    public void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The picker allows at most one image and starts with nothing selected. Its result
            // returns with REQUEST_CODE_CHOOSE_PHOTO.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, null, 1, new ArrayList<String>()), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions find the annotated method and run it again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
