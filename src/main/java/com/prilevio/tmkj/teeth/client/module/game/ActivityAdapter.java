/*
 * Binds brushing activity beans into list rows and lets the user join an activity from a row. Each
 * row shows the name, the time, a state label looked up by index and a join control that is
 * visible only when the bean is not yet joined; the header image and the room-number text depend
 * on the activity type. Tapping the join control opens a confirmation dialog, and confirming sends
 * a join request whose successful reply is passed on to the optional join listener.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.JoinBrushingActivityResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.MultiItemCommonAdapter;
import com.zhy.base.adapter.abslistview.MultiItemTypeSupport;

import java.util.List;

public class ActivityAdapter extends MultiItemCommonAdapter<GetNewMemberJoinBrushingActivityListBean> {
    /**
     * View-type values from getItemViewType: 0 for activity type -1 and 1 for activity type 0;
     * convert branches on them.
     */
    public static final int MSG_TYPE_PERSON = 0;
    public static final int MSG_TYPE_DOCTOR = 1;

    /**
     * State labels from activity_state_array, indexed by getIsStatus; a status outside the array's
     * bounds throws when the row is bound.
     */
    private String[] stateArrayString;

    /**
     * Context kept for building the join dialog and for showing toasts when the request returns.
     */
    private Context ctx;

    public ActivityAdapter(Context context, List<GetNewMemberJoinBrushingActivityListBean> datas) {
        super(context, datas, new MultiItemTypeSupport<GetNewMemberJoinBrushingActivityListBean>() {
            @Override
            public int getLayoutId(int position, GetNewMemberJoinBrushingActivityListBean noticesOtherJsonVoListBean) {
                if (noticesOtherJsonVoListBean.getActivityType() == 0) {
                }
                // Every activity type inflates this same layout, so all view types share one set
                // of view ids.
                return R.layout.game_search_activity_ll_item;
            }

            @Override
            public int getViewTypeCount() {
                // Five view types; since getItemViewType adds 1, activity types -1 through 3 map
                // to 0 through 4.
                return 5;
            }

            // activity types start at -1, so shift them to non-negative view types
            @Override
            public int getItemViewType(int position, GetNewMemberJoinBrushingActivityListBean noticesOtherJsonVoListBean) {
                return noticesOtherJsonVoListBean.getActivityType() + 1;
            }
        });
        stateArrayString = context.getResources().getStringArray(R.array.activity_state_array);
        ctx = context;
    }

    @Override
    public void convert(ViewHolder holder, GetNewMemberJoinBrushingActivityListBean brushingActivityVoBean) {
        // MSG_TYPE_PERSON (0) is activity type -1; MSG_TYPE_DOCTOR (1, activity type 0) and the
        // doctor and official types bind the same way.
        switch (getItemViewType(holder.getItemPosition())) {
            case MSG_TYPE_DOCTOR:
            default: {
                ImageView ivHeader = holder.getView(R.id.iv_user);
                holder.setText(R.id.tv_title, brushingActivityVoBean.getName());
                holder.setText(R.id.tv_date, brushingActivityVoBean.getActivityTime());
                // Example: a status of 1 shows the second entry of activity_state_array.
                holder.setText(R.id.tv_game_state, stateArrayString[brushingActivityVoBean.getIsStatus()]);


                TextView tvJoin = holder.getView(R.id.tv_join_activity);
                // The join row is visible only when getIsJoin() is 0; any other value hides it.
                holder.setVisible(R.id.rll_join_game, (brushingActivityVoBean.getIsJoin() == 0 ? true : false));
                // A new listener on each bind ties the click to the bean now shown in this
                // recycled row.
                tvJoin.setOnClickListener(new AddOnClickListener(brushingActivityVoBean));
                // Types -1 and 0 get a fixed drawable and the room number in parentheses, so room
                // 12 shows (12); type 1 loads the doctor's head picture with circle options; type
                // 2 uses the office drawable; any other type sets no header here.
                switch (brushingActivityVoBean.getActivityType()) {
                    case -1:
                        ivHeader.setImageResource(R.drawable.joined_icon_create_green);
                        holder.setText(R.id.tv_title, brushingActivityVoBean.getName());
                        holder.setText(R.id.tv_id, "(" + brushingActivityVoBean.getRoomNumber() + ")");
                        break;
                    case 0:
                        ivHeader.setImageResource(R.drawable.joined_icon_create_red);
                        holder.setText(R.id.tv_title, brushingActivityVoBean.getName());
                        holder.setText(R.id.tv_id, "(" + brushingActivityVoBean.getRoomNumber() + ")");
                        break;
                    case 1:
                        ImageLoader.getInstance().displayImage(brushingActivityVoBean.getDoctorHeadPic(), ivHeader, Options.getListCirCleOptions());
                        break;
                    case 2:
                        ivHeader.setImageResource(R.drawable.joined_icon_create_office);
                        break;
                }
                break;
            }
            // Same binding as the branch above, reached for activity type -1.
            case MSG_TYPE_PERSON: {
                ImageView ivHeader = holder.getView(R.id.iv_user);
                holder.setText(R.id.tv_title, brushingActivityVoBean.getName());
                holder.setText(R.id.tv_date, brushingActivityVoBean.getActivityTime());
                holder.setText(R.id.tv_game_state, stateArrayString[brushingActivityVoBean.getIsStatus()]);

                TextView tvJoin = holder.getView(R.id.tv_join_activity);
                holder.setVisible(R.id.rll_join_game, (brushingActivityVoBean.getIsJoin() == 0 ? true : false));
                tvJoin.setOnClickListener(new AddOnClickListener(brushingActivityVoBean));
                switch (brushingActivityVoBean.getActivityType()) {
                    case -1:
                        ivHeader.setImageResource(R.drawable.joined_icon_create_green);
                        holder.setText(R.id.tv_title, brushingActivityVoBean.getName());
                        holder.setText(R.id.tv_id, "(" + brushingActivityVoBean.getRoomNumber() + ")");
                        break;
                    case 0:
                        ivHeader.setImageResource(R.drawable.joined_icon_create_red);
                        holder.setText(R.id.tv_title, brushingActivityVoBean.getName());
                        holder.setText(R.id.tv_id, "(" + brushingActivityVoBean.getRoomNumber() + ")");
                        break;
                    case 1:
                        ImageLoader.getInstance().displayImage(brushingActivityVoBean.getDoctorHeadPic(), ivHeader, Options.getListCirCleOptions());
                        break;
                    case 2:
                        ivHeader.setImageResource(R.drawable.joined_icon_create_office);
                        break;
                }
                break;
            }
        }
    }

    /**
     * Click handler that holds the bean of the row it was attached to, so the dialog names and
     * joins that activity.
     */
    public class AddOnClickListener implements View.OnClickListener {
        GetNewMemberJoinBrushingActivityListBean bean;

        public AddOnClickListener(GetNewMemberJoinBrushingActivityListBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            joinFamily(bean);
        }
    }

    /**
     * Optional callback run after a successful join; when it is null, the join still completes but
     * nothing is notified.
     */
    GameRankRoomAdapter.JoinSucListener joinSucListener;
    ColorDialog dialog;

    public GameRankRoomAdapter.JoinSucListener getJoinSucListener() {
        return joinSucListener;
    }

    public void setJoinSucListener(GameRankRoomAdapter.JoinSucListener joinSucListener) {
        this.joinSucListener = joinSucListener;
    }

    public void joinFamily(final GetNewMemberJoinBrushingActivityListBean bean) {
        // A new dialog is built on each click and stored in the field, replacing any earlier one.
        dialog = new ColorDialog(ctx);
        dialog.setTitle(ctx.getString(R.string.add_to_rank));
        dialog.setAnimationEnable(false);
        // The activity name fills the placeholder in add_to_rank_tip.
        dialog.setContentText(String.format(ctx.getResources().getString(R.string.add_to_rank_tip), bean.getName()));
        dialog.setPositiveListener(ctx.getResources().getString(R.string.continue_join), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // Sends the join with the logged-in member's id and this activity's id; the reply
                // arrives later in update.
                HttpManager.getInstance().joinBrushingActivity(ctx, ApplicationLoginInfo.getInstance().getMemberId(), bean.getActivityId(), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        if (response != null && response.getResultCode() == 200) {
                            // A 200 reply of another response type does nothing.
                            if (response instanceof JoinBrushingActivityResponse) {

                                JoinBrushingActivityResponse mJoinBrushingActivityResponse = (JoinBrushingActivityResponse) response;
                                ToastManager.showShort(ctx, mJoinBrushingActivityResponse.getMsg());
                                if (joinSucListener != null) {
                                    joinSucListener.joinSuc();
                                }
                            }
                        } else {
                            // Covers a null reply and any result code other than 200.
                            ErrorResponseUtil.showErrorMessage(ctx, response);
                        }

                    }
                });

                // Closed as soon as the request is sent, without waiting for the reply.
                dialog.dismiss();
            }
        }).
                setNegativeListener(ctx.getResources().getString(R.string.i_guess), new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        // Declining closes the dialog and sends nothing.
                        dialog.dismiss();
                    }
                }).show();
    }
}
