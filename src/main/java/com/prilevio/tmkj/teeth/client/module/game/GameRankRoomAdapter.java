/*
 * Fills a list of brushing-activity rooms, one row per GetMemberJoinBrushingActivityListBean, and
 * lets the user join a room from its row. getView inflates or reuses a row and picks the join card
 * or the joined card from isJoin. It then sets status text, colors and the rank display from
 * isStart, myRank and isSyn, with later steps overriding earlier ones. Tapping a row's join button
 * passes that row's bean through AddOnClickListener to joinFamily. joinFamily asks for
 * confirmation, sends the join request and, on a 200 reply, calls the JoinSucListener set by the
 * owner.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetMemberJoinBrushingActivityListBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.JoinBrushingActivityResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import java.util.List;

public class GameRankRoomAdapter extends ArrayAdapter<GetMemberJoinBrushingActivityListBean> {
    /**
     * Medal images indexed by rank minus one: rank 1 is gold, 2 is silver and 3 is copper. Only
     * ranks 1 to 3 ever index this array.
     */
    private Integer[] drawableRes = {
            R.drawable.gold,
            R.drawable.silver,
            R.drawable.copper};

    /**
     * Called after a successful join so the owner can react. It may be null, in which case a join
     * only shows its toast.
     */
    JoinSucListener joinSucListener;

    /**
     * Holds the most recently built confirmation dialog; each joinFamily call replaces it.
     */
    ColorDialog dialog;
    /**
     * color
     */
    private int[] colors = new int[]{
            Color.parseColor("#ffc026"),
            Color.parseColor("#99e902"),
            Color.parseColor("#b0b9c2"),};

    public GameRankRoomAdapter(Context ctx, List<GetMemberJoinBrushingActivityListBean> list) {
        super(ctx, list);
    }

    public JoinSucListener getJoinSucListener() {
        return joinSucListener;
    }

    public void setJoinSucListener(JoinSucListener joinSucListener) {
        this.joinSucListener = joinSucListener;
    }

    public interface JoinSucListener{
        void joinSuc();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once and its holder stored as the tag. Reused rows get the holder
        // back from the tag, so the tag set here must stay a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.family_game_card_item_state, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        GetMemberJoinBrushingActivityListBean mBean = getItem(position);
        // isJoin 0 shows only the join card; any other value shows only the joined card. The
        // branch below fills just the visible card.
        holder.llCardAdd.setVisibility(mBean.getIsJoin()==0?View.VISIBLE:View.GONE);
        holder.llCardIng.setVisibility(mBean.getIsJoin()==0?View.GONE:View.VISIBLE);
        if(mBean.getIsJoin()==0) {
            holder.tvAddTitle.setText(mBean.getName());
            holder.tvAddId.setText(mBean.getRoomNumber()+"");
            holder.tvAddTime.setText(String.format(ctx.getString(R.string.time), mBean.getEndTime()));
            // A room number of 0 hides the ID label; a room number of 1024, for example, shows
            // "(ID:1024)".
            if(mBean.getRoomNumber()!=0) {
                holder.tvAddRoomId.setVisibility(View.VISIBLE);
                holder.tvAddRoomId.setText("(ID:" + mBean.getRoomNumber() + ")");
            }else{
                holder.tvAddRoomId.setVisibility(View.GONE);
            }
            holder.tvAddType.setText(String.format(ctx.getString(R.string.rule), mBean.getRuleDetails()));
        }else{
            imageLoader.displayImage(mBean.getChampionHeadPic(), holder.ivUser, headOptions);
            holder.tvName.setText(mBean.getChampionDescription());
            holder.tvTitle.setText(mBean.getName());
            holder.tvTime.setText(String.format(ctx.getString(R.string.time), mBean.getEndTime()));
            holder.tvType.setText(String.format(ctx.getString(R.string.rule), mBean.getRuleDetails()));

            if(mBean.getRoomNumber()!=0) {
                holder.tvRoomId.setVisibility(View.VISIBLE);
                holder.tvRoomId.setText("(ID:" + mBean.getRoomNumber() + ")");
            }else{
                holder.tvRoomId.setVisibility(View.GONE);
            }

            // The numeric rank is written first. It may later be hidden, swapped for a medal or
            // replaced by "--".
            holder.tvRanking.setText(mBean.getMyRank()+"");

            // Medals show only for finished rooms (isStart 2) with rank 1 to 3. Rank 2 hides the
            // number and shows drawableRes[1]. Rank 7, or any rank while the room is not finished,
            // keeps the number visible.
            if(mBean.getIsStart()==2) {
                switch (mBean.getMyRank()) {
                    case 1:
                    case 2:
                    case 3:
                        holder.ivRankDetail.setVisibility(View.VISIBLE);
                        holder.tvRanking.setVisibility(View.GONE);
                        holder.ivRankDetail.setImageResource(drawableRes[mBean.getMyRank() - 1]);
                        break;
                    default:
                        holder.ivRankDetail.setVisibility(View.GONE);
                        holder.tvRanking.setVisibility(View.VISIBLE);
                        break;
                }
            }else{
                holder.ivRankDetail.setVisibility(View.GONE);
                holder.tvRanking.setVisibility(View.VISIBLE);
            }
        }

        // Applied on every call and for both cards, because tvRanking lives in the shared row
        // layout.
        TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.
                TEXTTYPESTYLE.GAME, holder.tvRanking);

        // A new listener is made on each getView, so a reused row's join button always carries the
        // bean now at this position, not an earlier one.
        holder.tvAddRank.setOnClickListener(new AddOnClickListener(mBean));
        // Set for both cards here, then forced hidden below when the room has not started.
        holder.ivUser.setVisibility(mBean.getIsShowChampionHead()==0?View.GONE:View.VISIBLE);
        // Runs after the card-specific branch. For isStart 0 it overrides the medal or number
        // choice with "--" in colors[0] and puts the waiting label on both badges.
        if(mBean.getIsStart()==0){
            holder.ivRankDetail.setVisibility(View.GONE);
            holder.tvRanking.setVisibility(View.VISIBLE);
            holder.tvRanking.setText("--");
            holder.tvRanking.setTextColor(colors[0]);
            holder.tvMyRank.setTextColor(colors[0]);
            holder.tvComplete.setText(R.string.waiting);
            holder.tvAddState.setText(R.string.waiting);
            holder.ivUser.setVisibility(View.GONE);
            holder.tvComplete.getDelegate().setBackgroundColor(colors[0]);
            holder.tvAddState.getDelegate().setBackgroundColor(colors[0]);
        }else{
            // isStart 2 gives the finished label in text_grey. Any other nonzero value is treated
            // as ongoing, with the ongoing label and color c4.
            holder.tvComplete.setText(mBean.getIsStart()==2?R.string.finished:R.string.ongoing);
            holder.tvAddState.setText(mBean.getIsStart()==2?R.string.finished:R.string.ongoing);
            holder.tvRanking.setTextColor(mBean.getIsStart()==2?ctx.getResources().getColor(R.color.text_grey):
                    ctx.getResources().getColor(R.color.c4));
            holder.tvMyRank.setTextColor(mBean.getIsStart()==2?ctx.getResources().getColor(R.color.text_grey):
                    ctx.getResources().getColor(R.color.c4));
            holder.tvAddState.getDelegate().setBackgroundColor(mBean.getIsStart()==2?ctx.getResources().getColor(R.color.text_grey):
                    ctx.getResources().getColor(R.color.c4));
            holder.tvComplete.getDelegate().setBackgroundColor(mBean.getIsStart()==2?ctx.getResources().getColor(R.color.text_grey):
                    ctx.getResources().getColor(R.color.c4));

            // isSyn 0 replaces whatever rank display was chosen with "--" and hides the medal,
            // even for a finished top-three rank.
            if(mBean.getIsSyn()==0){
                holder.ivRankDetail.setVisibility(View.GONE);
                holder.tvRanking.setVisibility(View.VISIBLE);
                holder.tvRanking.setText("--");
            }else{
                holder.tvRanking.setVisibility(holder.tvRanking.getVisibility());
            }
        }
        return convertView;
    }

    /**
     * 弹窗确认后加入排行活动
     */
    public void joinFamily(final GetMemberJoinBrushingActivityListBean bean){
        // Builds a new dialog that names the room in its text. Nothing is sent until the positive
        // button is pressed.
        dialog = new ColorDialog(ctx);
        dialog.setTitle(ctx.getString(R.string.add_to_rank));
        dialog.setAnimationEnable(false);
        dialog.setContentText(String.format(ctx.getResources().getString(R.string.add_to_rank_tip), bean.getName()));
        dialog.setPositiveListener(ctx.getResources().getString(R.string.continue_join), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // Sends the join with the logged-in member id and this bean's activity id. The
                // reply arrives later in update, after the dialog below has already been
                // dismissed.
                HttpManager.getInstance().joinBrushingActivity(ctx, ApplicationLoginInfo.getInstance().getMemberId(), bean.getActivityId(), new Observer() {
                    @Override
                    public void update(Observable observable, BaseResponse baseResponse) throws Exception {
                        // A null reply or any code other than 200 goes to the error display. A 200
                        // reply of another response type does nothing.
                        if(baseResponse!=null&&baseResponse.getResultCode()==200){
                            if(baseResponse instanceof JoinBrushingActivityResponse){
                                JoinBrushingActivityResponse mJoinBrushingActivityResponse = (JoinBrushingActivityResponse) baseResponse;
                                ToastManager.showShort(ctx,mJoinBrushingActivityResponse.getMsg());
                                // The adapter does not refresh its rows here; any update after a
                                // join comes from the listener.
                                if(joinSucListener!=null)
                                    joinSucListener.joinSuc();
                            }
                        }else{
                            ErrorResponseUtil.showErrorMessage(ctx,baseResponse);
                        }
                    }
                });
                // Dismisses right after sending, without waiting for the reply.
                dialog.dismiss();
            }
        }).setNegativeListener(ctx.getResources().getString(R.string.i_guess), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // Declining only closes the dialog; no request is made.
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 点击加入排行
     */
    public class AddOnClickListener implements View.OnClickListener {

        /**
         * The bean captured when the row was bound; it is passed unchanged to joinFamily on click.
         */
        GetMemberJoinBrushingActivityListBean bean;

        public AddOnClickListener(GetMemberJoinBrushingActivityListBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            joinFamily(bean);
        }
    }

    /**
     * Keeps a row's views for reuse through the view tag. Both cards' views live in one layout, so
     * every field is bound whether or not its card is shown.
     */
    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_complete)
        RoundTextView tvComplete;
        @Bind(R.id.tv_ranking)
        TextView tvRanking;
        @Bind(R.id.iv_rank_detail)
        ImageView ivRankDetail;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_my_rank)
        TextView tvMyRank;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.iv_user)
        ImageView ivUser;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_card_ing)
        LinearLayout llCardIng;

        @Bind(R.id.tv_add_title)
        TextView tvAddTitle;
        @Bind(R.id.tv_add_state)
        RoundTextView tvAddState;
        @Bind(R.id.tv_add_id)
        TextView tvAddId;
        @Bind(R.id.tv_add_time)
        TextView tvAddTime;
        @Bind(R.id.tv_add_type)
        TextView tvAddType;
        @Bind(R.id.tv_add_rank)
        RoundTextView tvAddRank;
        @Bind(R.id.ll_card_add)
        LinearLayout llCardAdd;
        @Bind(R.id.tv_room_id)
        TextView tvRoomId;
        @Bind(R.id.tv_add_room_id)
        TextView tvAddRoomId;


        ViewHolder(View v) {
            // Fills every @Bind field from v. A layout missing one of these ids fails here, the
            // first time the row is inflated.
            ButterKnife.bind(this, v);
        }
    }
}
