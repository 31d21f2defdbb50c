/*
 * Shows a ranked list of family members in a ListView through CommonAdapter, which calls convert
 * for each row. convert writes the rank from the row position, the name, the score and the head
 * image, then applies the game typeface to the score and the rank typeface to the rank. The rank
 * comes only from list order, so the caller's list must already be sorted.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.GetMemberStatusDateBean;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class StateFamilyAdapter extends CommonAdapter<GetMemberStatusDateBean.FamilyMemberVoListBean> {
    public StateFamilyAdapter(Context context, int layoutId, List<GetMemberStatusDateBean.FamilyMemberVoListBean> datas) {
        super(context, layoutId, datas);


    }

    @Override
    public void convert(ViewHolder holder, GetMemberStatusDateBean.FamilyMemberVoListBean o) {
        // The rank is the position plus one, so the first row reads 1 and the fifth reads 5.
        holder.setText(R.id.tv_rank,(holder.getItemPosition()+1)+"");
        // An empty or null name shows the no_name string instead.
        holder.setText(R.id.tv_name,TextUtils.isEmpty(o.getName())?mContext.getResources().getString(R.string.no_name):o.getName());
        TextView tvScore=holder.getView(R.id.tv_score_medal);
        TextView tvRank=holder.getView(R.id.tv_rank);
        tvScore.setText(o.getScore()+"");
        // A score of 0 shows "--" instead of "0"; any other score shows its number.
        if(o.getScore()==0){
            tvScore.setText("--");
        }
        // Typefaces are set again on every bind because the row views are reused.
        TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.GAME, tvScore);
        TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.RANK, tvRank);
        ImageView ivUser=holder.getView(R.id.iv_user);
        ImageLoader.getInstance().displayImage(o.getHeadPic(), ivUser, Options.getListCirCleOptions());

    }
}
