/*
 * Binds each tooth-surface detail bean to a RecyclerView item: the bean's picture URL is loaded
 * into one image, and a cover image over it is shown or hidden according to the brushing progress.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;
import com.prilevio.tmkj.teeth.util.Options;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class BrushImageAdapter extends CommonAdapter<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> {

    public BrushImageAdapter(Context context, int layoutId, List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean bean) {
        ImageView iv = holder.getView(R.id.iv);
        // Worked case for the cover rule: 17 brushes of 20 gives 1700/20 = 85, which is not below
        // 85, so the cover shows; 16 of 20 gives 80, which hides it unless isAdd is 1. The
        // division is in float, so a qualified count of zero gives Infinity (cast to
        // Integer.MAX_VALUE, cover shown) or, with zero brushes, NaN (cast to 0, cover hidden
        // unless isAdd is 1).
        ImageView ivCover = holder.getView(R.id.iv_cover);

        // cover is hidden while brushing is below 85% of the qualified count, unless the surface is marked as added
        ivCover.setVisibility((int) (bean.getBrushCount() * 100f / bean.getQualifiedLessCount()) < 85 && bean.getIsAdd() != 1 ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().displayImage(bean.getPic(), iv, Options.getListOptions());
    }
}
