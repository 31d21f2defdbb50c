/*
 * Binds brushing-video entries to RecyclerView items: the cover picture is loaded through the
 * shared ImageLoader with the list display options, and the name and duration are shown as text.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.FindHomeBean;
import com.prilevio.tmkj.teeth.util.Options;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class BrushVideoAdapter extends CommonAdapter<FindHomeBean.BrushVideoVoListBean> {


    public BrushVideoAdapter(Context context, int layoutId, List<FindHomeBean.BrushVideoVoListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, FindHomeBean.BrushVideoVoListBean o) {
        ImageLoader.getInstance().displayImage(o.getPic(), (ImageView) holder.getView(R.id.iv_detail), Options.getListOptions());
        holder.setText(R.id.tv_title,o.getName());
        // The raw duration is set first. When it is non-empty, it is rewritten with the minute and
        // second characters replaced by ' and ", so "3分20秒" shows as 3'20".
        holder.setText(R.id.tv_time,""+o.getDuration());
        if(!TextUtils.isEmpty(o.getDuration())){
            holder.setText(R.id.tv_time,o.getDuration().replace("分","'").replace("秒","\""));
        }
    }

}
