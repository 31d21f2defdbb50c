/*
 * Fills each article list row from a blog article bean. The shared ImageLoader loads the article
 * picture into the image view using the list display options, and the remark, title, view count
 * and creation time go into the row's text views.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.content.Context;
import android.widget.ImageView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.PageQueryBlogArticleBean;
import com.prilevio.tmkj.teeth.util.Options;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public   class ArticleAdapter extends CommonAdapter<PageQueryBlogArticleBean.BlogArticleVoListBean> {

        public ArticleAdapter(Context context, int layoutId, List<PageQueryBlogArticleBean.BlogArticleVoListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final PageQueryBlogArticleBean.BlogArticleVoListBean o) {
            ImageView iv= holder.getView(R.id.image);
            ImageLoader.getInstance().displayImage(o.getBolgPic(), iv,
                    Options.getListOptions());
            holder.setText(R.id.tv_editor, o.getRemark());
            holder.setText(R.id.tv_name, o.getTitle());
            // Concatenating with an empty string turns the view count into a String before it
            // reaches setText.
            holder.setText(R.id.tv_see_count, "" + o.getViewingCount());
            holder.setText(R.id.tv_time, o.getCreateTime());

        }


    }
