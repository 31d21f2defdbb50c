/*
 * Shows brushing activities in RecyclerView rows through CommonAdapter, which inflates layoutId
 * and calls convert for each row it binds. convert fills the date, title and participant count,
 * shows the result icon only when isJoin is 1, and loads the activity picture.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListBean;
import com.prilevio.tmkj.teeth.util.Options;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class OfficeAdapter extends CommonAdapter<GetNewMemberJoinBrushingActivityListBean> {
    public OfficeAdapter(Context context, int layoutId, List<GetNewMemberJoinBrushingActivityListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, GetNewMemberJoinBrushingActivityListBean brushingChallengeVo) {
        ImageView iv = holder.getView(R.id.iv_office_activity_item_show);

        holder.setText(R.id.tv_activity_date, brushingChallengeVo.getActivityTime());
        holder.setText(R.id.tv_office_activity_item_title, brushingChallengeVo.getName());
        holder.setText(R.id.tv_office_activity_item_title, brushingChallengeVo.getName());
        // Appending "" turns the count into the String that setText takes, so 12 becomes "12".
        holder.setText(R.id.tv_activity_person_count,brushingChallengeVo.getParticipantsCount()+"");
        // isJoin 1 shows the result icon; 0 or any other value hides it.
        holder.setVisible(R.id.iv_activity_result,brushingChallengeVo.getIsJoin()==1);
        ImageLoader.getInstance().displayImage(brushingChallengeVo.getActivityPic(), iv, Options.getListOptions());

    }
}
