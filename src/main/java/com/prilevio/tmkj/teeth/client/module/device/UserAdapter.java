/*
 * List adapter over ConnectedDevicesList entries that fills dialog_list_item rows with each
 * entry's user head picture, drawn as a circle, and the user name.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.util.Options;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 设备使用者列表：头像和名字。
 */
public class UserAdapter extends CommonAdapter<ConnectedDevicesList> {

    public UserAdapter(Context context, List<ConnectedDevicesList> datas) {
        super(context, R.layout.dialog_list_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, ConnectedDevicesList device) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        // Loaded through the shared ImageLoader, which TeethApp.onCreate initializes before any
        // screen uses it.
        ImageLoader.getInstance().displayImage(device.getUserHeadPic(), ivHead, Options.getListCirCleOptions());
        holder.setText(R.id.tv_name, device.getUserName());
    }
}
