/*
 * Binds each novice-task bean to a list row and turns its state label into a button whose look and
 * action follow the task status. convert fills in the title, coin count, icon and state text, then
 * attaches a GetRewardsOnClickListener that holds the bean, the label and the row position. A
 * click on a claimable task (status 1) goes through alert, which asks the server for the reward.
 * On success it redraws the label as claimed and posts a GuideEvent. A click on an open task
 * (status 0) in one of the first three rows opens the activity stored at that index of mClassList.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.MineDeviceActivity;
import com.prilevio.tmkj.teeth.client.module.dis.VideoListActivity;
import com.prilevio.tmkj.teeth.client.module.mine.MineBrushMethodActivity;
import com.prilevio.tmkj.teeth.event.core.GuideEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetMemberNoviceTaskBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.ReceiveNoviceTaskRewardResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StateGuideAdapter extends CommonAdapter<GetMemberNoviceTaskBean> {


    /**
     * Loads the state labels once and fills mClassList in row order: row 0 opens
     * MineDeviceActivity, row 1 MineBrushMethodActivity, row 2 VideoListActivity, so reordering
     * these adds changes which screen each row opens.
     */
    public StateGuideAdapter(Context context, int layoutId, List<GetMemberNoviceTaskBean> datas) {
        super(context, layoutId, datas);
        stateArrayString = context.getResources().getStringArray(R.array.guide_state);
        mClassList.add(MineDeviceActivity.class);
        mClassList.add(MineBrushMethodActivity.class);
        mClassList.add(VideoListActivity.class);
    }


    /**
     * Indexed by row position in GetRewardsOnClickListener; only positions 0 to 2 are ever looked
     * up.
     */
    List<Class> mClassList = new ArrayList<>();

    /**
     * Labels from R.array.guide_state, read as status + 1: status -1 uses index 0, 0 uses 1, 1
     * uses 2 and 2 uses 3, which alert also reuses for a task it has just claimed.
     */
    private String[] stateArrayString;

    @Override
    public void convert(final ViewHolder holder, GetMemberNoviceTaskBean o) {
        holder.setText(R.id.tv_title, o.getNoviceName());
        holder.setText(R.id.tv_coin, o.getGoldCoins() + "");
        ImageView icon = holder.getView(R.id.iv_icon);
        ImageLoader.getInstance().displayImage(o.getIcon(), icon, Options.getListCirCleOptions());
        RoundTextView tvState = holder.getView(R.id.tv_state);
        tvState.setText(stateArrayString[o.getStatus() + 1]);
        // A fresh listener on every bind, so a recycled row always acts on the bean and position
        // it currently shows.
        tvState.setOnClickListener(new GetRewardsOnClickListener(o,tvState,holder.getItemPosition()));
        // Starts disabled so any status the switch does not enable, including 2, stays
        // unclickable; Android does not deliver clicks to a disabled view.
        tvState.setEnabled(false);
        switch (o.getStatus()) {
            // Status -1: outline and text in c55, not clickable.
            case -1:
                tvState.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.c55));
                tvState.setTextColor(mContext.getResources().getColor(R.color.c55));
                tvState.setText(stateArrayString[0]);
                //不可点击
                tvState.setEnabled(false);
                break;
            // Status 0: white fill with a 1px c54 outline, enabled so the click can open the
            // task's screen.
            case 0:
                tvState.getDelegate().setStrokeWidth(1);
                tvState.getDelegate().setBackgroundColor(Color.WHITE);
                tvState.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.c54));
                tvState.setTextColor(mContext.getResources().getColor(R.color.c54));
                tvState.setEnabled(true);
                break;
            case 1:
                //可领取
                tvState.setEnabled(true);
                // Claimable look: no stroke, white text on a c4 fill.
                tvState.getDelegate().setStrokeWidth(0);
                tvState.setTextColor(Color.WHITE);
                tvState.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.c4));
                break;
            // Status 2, already claimed: the same look alert applies after a successful claim, and
            // it stays disabled from above.
            case 2:
                tvState.getDelegate().setStrokeWidth(0);
                tvState.setTextColor(Color.WHITE);
                tvState.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.c61));
                break;
        }
    }

    /**
     * Shows a yes/no dialog; only "yes" sends receiveNoviceTaskReward with the logged-in member id
     * and the task's noviceId, and "no" just closes the dialog.
     */
    public void alert(final GetMemberNoviceTaskBean bean, final RoundTextView tvState) {
        new AlertDialog.Builder(mContext).setTitle("领取奖励").
                setMessage("领取奖励后，会帮你加上一定的积分。").
                setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HttpManager.getInstance().receiveNoviceTaskReward(mContext,
                                ApplicationLoginInfo.getInstance().getMemberId(), bean.getNoviceId(), new Observer() {
                                    @Override
                                    public void update(Observable o, BaseResponse response) throws Exception {
                                        // Only a 200 result that is a
                                        // ReceiveNoviceTaskRewardResponse changes the label; a 200
                                        // of another type does nothing, and any other code or a
                                        // null response goes to the error display.
                                        if (response != null && response.getResultCode() == 200) {
                                            if (response instanceof ReceiveNoviceTaskRewardResponse) {
                                                ReceiveNoviceTaskRewardResponse taskResponse = (ReceiveNoviceTaskRewardResponse) response;
                                                // Redraws the label in place as claimed (index 3)
                                                // rather than reloading the list, without touching
                                                // the bean.
                                                tvState.getDelegate().setStrokeWidth(0);
                                                tvState.setTextColor(Color.WHITE);
                                                tvState.setText(stateArrayString[3]);
                                                //不可点击
                                                tvState.setEnabled(false);
                                                tvState.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.c61));
                                                ToastManager.showCustomToast(mContext, bean.getNoviceName(), bean.getGoldCoins());
                                                // GuideEvent tells other subscribers that a reward
                                                // was claimed.
                                                EventBus.getDefault().post(new GuideEvent());
                                            }
                                        } else {
                                            ErrorResponseUtil.showErrorMessage(mContext, response);
                                        }
                                    }
                                });
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Keeps the bean, label and row position captured at bind time, and picks the action from the
     * bean's status when clicked.
     */
    public class GetRewardsOnClickListener implements View.OnClickListener{

        GetMemberNoviceTaskBean o;
        RoundTextView tvState;
        int position;

        public GetRewardsOnClickListener(GetMemberNoviceTaskBean o,RoundTextView tvState,int position) {
            this.o= o;
            this.tvState = tvState;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Status 1: confirm and claim through alert.
            if(o.getStatus()==1) {
                alert(o,tvState);
            }
            else if(0==o.getStatus()){
                // Status 0: only rows 0 to 2 have a target, e.g. position 1 opens
                // MineBrushMethodActivity while position 3 or later does nothing; other statuses
                // are ignored.
                if(position<3){
                    Util.startActivity(mContext,mClassList.get(position));
                }
            }
        }
    }
}
