/*
 * Binds blog article beans to the dis_blog_item row layout for a list view. The inherited
 * CommonAdapter calls convert once per visible row with that row's bean, and convert sets the
 * title, the shortened date and the view count as text, then loads the cover image asynchronously
 * through the shared ImageLoader.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.dao.BlogArticleVoListBean;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.Options;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 发现页文章列表：标题、日期、浏览数、封面图。
 */
public class DisAdapter extends CommonAdapter<BlogArticleVoListBean> {

    public DisAdapter(Context context, List<BlogArticleVoListBean> datas) {
        super(context, R.layout.dis_blog_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, BlogArticleVoListBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        // Reparses createTime from the "yyyy-MM-dd HH:mm:ss" pattern and keeps only the
        // "yyyy-MM-dd" day part for display.
        holder.setText(R.id.tv_date, DateTimeUtils.getFormatTime(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        // Concatenating with an empty string turns the numeric count into text, for example 42
        // into "42".
        holder.setText(R.id.tv_see, bean.getViewingCount() + "");
        ImageView ivDetail = holder.getView(R.id.iv_detail);
        // Uses the list image options from Options. Recycled rows get their ImageView reassigned
        // to the new bean's picture URL.
        ImageLoader.getInstance().displayImage(bean.getBolgPic(), ivDetail, Options.getListOptions());
    }
}
