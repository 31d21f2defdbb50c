/*
 * Base for feedback pages with photos. pickImage opens the picker with the current picks already
 * selected, and a confirmed result replaces mSelectPath through selectFinish.
 */
package com.prilevio.tmkj.teeth.activity;

import android.content.Intent;

import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * 带图片的反馈页面父类：pickImage()打开图片选择（最多3张），选完后调用selectFinish()。
 */
public abstract class ImageFeedbackBaseActivity extends TitleBarActivity {

    private static final int REQUEST_IMAGE = 2;
    private static final int MAX_IMAGE = 3;

    /**
     * The current picks. They are passed to the picker as its starting selection, so earlier
     * choices stay ticked.
     */
    public ArrayList<String> mSelectPath = new ArrayList<>();

    public void pickImage() {
        startActivityForResult(BGAPhotoPickerActivity.newIntent(this, null, MAX_IMAGE, mSelectPath), REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves mSelectPath unchanged.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            selectFinish(BGAPhotoPickerActivity.getSelectedImages(data));
        }
    }

    /**
     * 选择完成，mSelectPath换成选中的图片
     */
    public void selectFinish(ArrayList<String> selectPaths) {
        mSelectPath.clear();
        mSelectPath.addAll(selectPaths);
    }
}
