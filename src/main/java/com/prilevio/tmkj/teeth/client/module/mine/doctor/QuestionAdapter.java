/*
 * Renders each question-and-answer message of a consultation as a list row. A row shows the
 * question text, shows the answer line only when an answer exists, and shows a grid of question
 * photos taken from a comma-separated URL string. Tapping a photo opens an image pager over the
 * whole screen at that photo, and tapping the pager closes it again through the back stack. Rows
 * are recycled through a ViewHolder stored in the view's tag, and ButterKnife binds its views.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.net.bean.AdvisoryDetailsBean;
import com.prilevio.tmkj.teeth.util.Util;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionAdapter extends ArrayAdapter<AdvisoryDetailsBean.MsgVoListBean> {
    public QuestionAdapter(Context ctx, List l) {
        super(ctx, l);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and tagged with their holder; recycled rows reuse the holder found
        // in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mine_doctor_question_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AdvisoryDetailsBean.MsgVoListBean mBean = getItem(position);
        // Unanswered questions hide the answer line and use one text color; answered questions use
        // another color and fill the answer text.
        holder.llAnswer.setVisibility(TextUtils.isEmpty(mBean.getAnswer()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(mBean.getAnswer())) {
            holder.tvAsk.setText(mBean.getAsk());
            holder.tvAsk.setTextColor(ctx.getResources().getColor(R.color.c54));
        } else {
            holder.tvAsk.setText(mBean.getAsk());
            holder.tvAsk.setTextColor(ctx.getResources().getColor(R.color.c58));
            holder.tvAskAnswer.setText(String.format(ctx.getResources().getString(R.string.doctor_answer), mBean.getAnswer()));
            // Restyles the first five characters of the formatted answer with a fixed color and
            // size 14.
            Util.addFontSpanByColor(holder.tvAskAnswer, 0, 5, Color.parseColor("#2be4c0"), 14);
        }



        // The click listener below captures this list, so each row's listener sees only that row's
        // photos.
        final ArrayList<String> mPhotoString = new ArrayList<>();
        // Reset to visible because a recycled row may have been hidden by the no-photo branch.
        holder.gvPhoto.setVisibility(View.VISIBLE);
        // With a comma, "a,b" splits into two URLs, and String.split drops trailing empty strings,
        // so "a," gives one. Without a comma, the whole string is one URL. An empty string hides
        // the grid.
        if (!TextUtils.isEmpty(mBean.getAskPic()) && mBean.getAskPic().indexOf(",") != -1) {
            String[] photoString = mBean.getAskPic().split(",");
            if (photoString.length >= 1) {
                holder.gvPhoto.setVisibility(View.VISIBLE);
                mPhotoString.addAll(Arrays.asList(photoString));
                holder.gvPhoto.setAdapter(new CommonAdapter<String>(ctx, R.layout.item_image_rect, mPhotoString) {
                    @Override
                    public void convert(com.zhy.base.adapter.ViewHolder holder, final String s) {
                        ImageView ivShow = holder.getView(R.id.iv_show);
                        QuestionAdapter.this.imageLoader.displayImage(s, ivShow, QuestionAdapter.this.picOptions);
                    }
                });
            }
        } else if (!TextUtils.isEmpty(mBean.getAskPic())) {
            mPhotoString.add(mBean.getAskPic());
            holder.gvPhoto.setAdapter(new CommonAdapter<String>(ctx, R.layout.item_image_rect, mPhotoString) {
                @Override
                public void convert(com.zhy.base.adapter.ViewHolder holder, final String s) {
                    ImageView ivShow = holder.getView(R.id.iv_show);
                    QuestionAdapter.this.imageLoader.displayImage(s, ivShow, QuestionAdapter.this.picOptions);
                }
            });
        } else {
            holder.gvPhoto.setVisibility(View.GONE);
        }

        holder.gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each URL serves as both the thumbnail and the full image in the pager.
                List<ImageDetailThumbnailBean> mThumbnailBeans  = new ArrayList<>();
                for(String bean : mPhotoString) {
                    ImageDetailThumbnailBean thumbnailBean = new ImageDetailThumbnailBean();
                    thumbnailBean.setImageThumbnail(bean);
                    thumbnailBean.setImageUrl(bean);
                    mThumbnailBeans.add(thumbnailBean);
                }
                openImageDetail(mThumbnailBeans,position);
            }
        });

        return convertView;
    }


    /**
     * ctx must be a FragmentActivity. The pager is added over android.R.id.content and pushed onto
     * the back stack, so either the back button or the fragment's click listener, which calls
     * popBackStack, removes it.
     */
    void openImageDetail(List<ImageDetailThumbnailBean> mImages,int position) {
        ImagePagerFragment fragment = ImagePagerFragment.getInstance(mImages,position);
        fragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FragmentActivity) ctx).getSupportFragmentManager().popBackStack();
            }
        });
        ((FragmentActivity) ctx).getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, fragment, "ViewPagerFragment")
                .addToBackStack(null)
                .commit();
    }

    /**
     * Keeps a row's views so that recycled rows skip the lookups; ButterKnife fills the fields in
     * the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.tv_ask_answer)
        TextView tvAskAnswer;
        @Bind(R.id.ll_answer)
        LinearLayout llAnswer;
        @Bind(R.id.tv_ask)
        TextView tvAsk;
        @Bind(R.id.gv_photo)
        GridView gvPhoto;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }


}
