/*
 * List adapter for members found by a search; this adapter, the pager and the family list all draw
 * entries through the shared personView helper.
 */
package com.prilevio.tmkj.teeth.client.module.family.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.net.bean.MemberNeighborBean;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.Options;

import java.util.List;

/**
 * 搜索到的人：每行头像和昵称。
 */
public class PeopleAdapter extends ArrayAdapter<MemberNeighborBean> {

    public PeopleAdapter(Context ctx, List<MemberNeighborBean> mObjects) {
        super(ctx, mObjects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return personView(ctx, convertView, getItem(position).getHeadPic(), getItem(position).getName());
    }

    /**
     * 头像加昵称的一行，家庭相关的列表和翻页共用
     */
    static View personView(Context ctx, View convertView, String headPic, String name) {
        // convertView must be a row built by this method: the cast and getChildAt(0) and
        // getChildAt(1) expect a LinearLayout with the image first and the text second.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(ctx);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 40dp converted to pixels for the current screen, used as both width and height of
            // the head picture.
            int size = DisplayUtil.dip2px(ctx, 40);
            row.addView(new ImageView(ctx), new LinearLayout.LayoutParams(size, size));
            row.addView(new TextView(ctx));
        }
        // Runs for reused rows too, so the picture and name always match the current item.
        ImageLoader.getInstance().displayImage(headPic, (ImageView) row.getChildAt(0), Options.getListCirCleOptions());
        ((TextView) row.getChildAt(1)).setText(name);
        return row;
    }
}
