/*
 * Shows a list of image URLs, one per cell, each loaded through ImageLoader.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.util.Options;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 图片地址的九宫格（医生证书、活动奖品图）。
 */
public class ImageAdapter extends CommonAdapter<String> {

    public ImageAdapter(Context context, List<String> urls) {
        super(context, R.layout.item_image_rect, urls);
    }

    @Override
    public void convert(ViewHolder holder, String url) {
        ImageView ivShow = holder.getView(R.id.iv_show);
        // The cell fills once the download finishes. A recycled cell is pointed at its new URL on
        // each bind.
        ImageLoader.getInstance().displayImage(url, ivShow, Options.getPhotoDefaultOptions());
    }
}
