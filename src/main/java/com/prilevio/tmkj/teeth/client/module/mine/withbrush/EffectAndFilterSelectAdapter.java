/*
 * Adapter over ConVideoBrushActivity.FuItem rows built on CommonAdapter, which inflates layoutId
 * for each row and calls convert to bind it. convert's only work is painting the selection
 * background from fuItem.isSelect().
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.content.Context;
import android.graphics.Color;

import com.prilevio.tmkj.teeth.R;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

/**
 * 美颜道具选择条：第几项对应 EFFECT_ITEM_FILE_NAME 里的第几个道具，选中项加底色。
 */
public class EffectAndFilterSelectAdapter extends CommonAdapter<ConVideoBrushActivity.FuItem> {
    /**
     * 道具文件名，第一项"none"为不加道具
     */
    public static final String[] EFFECT_ITEM_FILE_NAME = {"none", "effect1.bundle", "effect2.bundle",
            "effect3.bundle", "effect4.bundle"};

    public EffectAndFilterSelectAdapter(Context context, int layoutId, List<ConVideoBrushActivity.FuItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ConVideoBrushActivity.FuItem fuItem) {
        // Both branches set a colour, so a recycled row that showed the selected c4 background is
        // reset when it is bound to an unselected item.
        holder.itemView.setBackgroundColor(fuItem.isSelect() ? mContext.getResources().getColor(R.color.c4) : Color.TRANSPARENT);
    }
}
