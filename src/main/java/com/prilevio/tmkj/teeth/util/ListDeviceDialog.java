/*
 * Specializes ListDialog for DevicesAndMember items, showing each member's circular avatar and
 * name instead of the device note.
 */
package com.prilevio.tmkj.teeth.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilevio.tmkj.teeth.dao.DevicesAndMember;

/**
 * 成员选择对话框（头像 + 名字），与 ListDialog 相同，只是条目是 DevicesAndMember
 */
public class ListDeviceDialog extends ListDialog<DevicesAndMember> {

    public ListDeviceDialog(Activity activity) {
        super(activity);
    }

    /**
     * 成员的名字或头像改变后刷新列表
     */
    public void change() {
        // Needed because the list holds the caller's own List, so edits to the members only show
        // after this refresh.
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(ImageView ivHead, TextView tvName, DevicesAndMember item) {
        // The row view may be reused from a device list where the head image was hidden, so it is
        // made visible again each time.
        ivHead.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(item.getHeadPic(), ivHead, Options.getListCirCleOptions());
        tvName.setText(item.getMemberName());
    }
}
