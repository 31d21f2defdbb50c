/*
 * Shows the user's own brushing activities, grouped by type, with a nested LinearListView per
 * group. It works like the doctor-side adapter, except that the inner rows use
 * game_mine_activity_ll_item and put the room number in its own tv_id view instead of the title.
 * Each outer bind creates an inner adapter and a click listener over the same group list. A tapped
 * row opens GameNationalRankingActivity with the activity name, the activity id and fixed flags.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListBean;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListCollect;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class GameMineActivityAdapter extends CommonAdapter<GetNewMemberJoinBrushingActivityListCollect> {

    /**
     * Filled from R.array.activity_state_array when the adapter is built. Each getType() value
     * must fall inside its bounds.
     */
    public String[] typeStringArray ;

    public GameMineActivityAdapter(Context context, int layoutId, List<GetNewMemberJoinBrushingActivityListCollect> datas) {
        super(context, layoutId, datas);
        typeStringArray = context.getResources().getStringArray(R.array.activity_state_array);
    }

    @Override
    public void convert(ViewHolder holder, final GetNewMemberJoinBrushingActivityListCollect o) {
        LinearListView llvActivity = holder.getView(R.id.llv_activity);
        holder.setText(R.id.tv_title, typeStringArray[o.getType()]);
        // Capturing the final group o lets the click position index directly into o.getData(),
        // which is also the inner adapter's data.
        llvActivity.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                GetNewMemberJoinBrushingActivityListBean mBean = o.getData().get(position);
                Bundle mBundle = new Bundle();
                // The name and id go into the bundle as strings via "" concatenation, so numeric
                // ids arrive as text and null becomes "null".
                mBundle.putString("rank_name",""+mBean.getName());
                mBundle.putString("activity_id",""+mBean.getActivityId());
                // The ranking screen always gets state 0, startBrush 0 and is_join 1 from this
                // list.
                mBundle.putInt("state",0);
                mBundle.putInt("startBrush",0);
                mBundle.putInt("is_join",1);
                Util.startActivity(mContext,GameNationalRankingActivity.class, mBundle);
            }
        });
        // The inner adapter is rebuilt on every outer bind, so a recycled outer row shows the
        // group now bound to it.
        llvActivity.setAdapter(new CommonAdapter<GetNewMemberJoinBrushingActivityListBean>(mContext, R.layout.game_mine_activity_ll_item, o.getData()) {
            @Override
            public void convert(ViewHolder holder, GetNewMemberJoinBrushingActivityListBean brushingActivityVoBean) {
                ImageView ivHeader = holder.getView(R.id.iv_user);

                holder.setText(R.id.tv_title, brushingActivityVoBean.getName());
                holder.setText(R.id.tv_date, brushingActivityVoBean.getActivityTime());

                // Rank text is set first. Its visibility then follows getIsSyn(): 1 shows it with
                // 名, anything else hides it and shows "--".
                holder.setText(R.id.tv_rank, "" + brushingActivityVoBean.getMyRank());
                if(brushingActivityVoBean.getIsSyn()==1){
                    holder.setVisible(R.id.tv_rank,true);
                    holder.setText(R.id.tv_score_unit,"名");
                } else {
                    holder.setVisible(R.id.tv_rank,false);
                    holder.setText(R.id.tv_score_unit,"--");
                }
                // Type 2 sets the office icon and type 1 loads the doctor picture with the
                // circular list options. Types 0 and -1 set red or green icons and fill tv_id
                // separately, for example "(12)" beside the plain name. tv_id is only written for
                // types 0 and -1.
                switch (brushingActivityVoBean.getActivityType()) {
                    case 2: {
                        ivHeader.setImageResource(R.drawable.joined_icon_create_office);
                        break;
                    }
                    case 1:{
                        ImageLoader.getInstance().displayImage(brushingActivityVoBean.getDoctorHeadPic(),ivHeader,Options.getListCirCleOptions());
                        break;
                    }
                    case 0: {
                        ivHeader.setImageResource(R.drawable.joined_icon_create_red);
                        holder.setText(R.id.tv_title, brushingActivityVoBean.getName());
                        holder.setText(R.id.tv_id, "(" + brushingActivityVoBean.getRoomNumber() + ")");
                        break;
                    }
                    case -1: {
                        ivHeader.setImageResource(R.drawable.joined_icon_create_green);
                        holder.setText(R.id.tv_title, brushingActivityVoBean.getName());
                        holder.setText(R.id.tv_id, "(" + brushingActivityVoBean.getRoomNumber() + ")");
                        break;
                    }

                }
            }
        });
    }
}
