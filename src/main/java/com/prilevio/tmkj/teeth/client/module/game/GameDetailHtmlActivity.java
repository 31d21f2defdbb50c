/*
 * Shows the web detail of one brushing activity, with a title bar button that joins or leaves it.
 * onCreate reads the activity bean from the intent and uses its join flag to pick the exit or join
 * icon. Tapping the button opens a confirmation dialog, and confirming sends the join or exit
 * request. On success the server message is shown, three EventBus events tell other screens such
 * as GameActivity to refresh, and this screen closes.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.event.core.ChallengeOrGameStateChangeEvent;
import com.prilevio.tmkj.teeth.event.core.GameJoinOrExitEvent;
import com.prilevio.tmkj.teeth.event.core.GameStateChangeEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.ExitBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.JoinBrushingActivityResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.widget.ColorDialog;

import de.greenrobot.event.EventBus;

/**
 * Description:比赛详情列表中的详情
 */
public class GameDetailHtmlActivity extends HtmlActivity {
    public static String is_join = "is_join";
    /**
     * Intent extra key under which the Parcelable activity bean arrives.
     */
    public static String BEAN = "deviceBean";
    GetNewMemberJoinBrushingActivityListBean bean;
    ColorDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bean and isJoin are read, and the icon set, only when the intent carries extras.
        if (getIntent().getExtras() != null) {
            bean = getIntent().getParcelableExtra(BEAN);
            isJoin = bean.getIsJoin();

            tvFunction.setVisibility(View.VISIBLE);
            // A member who has already joined (isJoin 1) sees the exit icon; anyone else sees the
            // join icon.
            int drawabId = (isJoin == 1) ? R.drawable.game_exit : R.drawable.game_join;
            Drawable mDrawable = getResources().getDrawable(drawabId);
            mDrawable.setBounds(0, 0, DisplayUtil.dip2px(mContext, 20), DisplayUtil.dip2px(mContext, 20));
            tvFunction.setCompoundDrawables(null, null, mDrawable, null);
        }
        // The text is blanked so that only the compound drawable shows on the button.
        tvFunction.setText("");
    }

    /**
     * Set once in onCreate and never changed; after a successful join or exit the screen finishes
     * rather than switching state.
     */
    private int isJoin;//1:加入 0：退出

    /**
     * Chooses exit or join from the flag read in onCreate.
     */
    @Override
    public void setTvFunction() {
        if (isJoin == 1) {
            exitFamily(bean);
        } else {
            joinFamily(bean);
        }
    }

    /**
     * The dialog text names the activity through bean.getName(). Confirming sends the join request
     * for the logged-in member and this activity id; Cancel only closes the dialog.
     */
    public void joinFamily(final GetNewMemberJoinBrushingActivityListBean bean) {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.add_to_rank));
        dialog.setAnimationEnable(false);
        dialog.setContentText(String.format(mContext.getResources().getString(R.string.add_to_rank_tip), bean.getName()));
        dialog.setPositiveListener(mContext.getResources().getString(R.string.continue_join), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                HttpManager.getInstance().joinBrushingActivity(mContext, ApplicationLoginInfo.getInstance().getMemberId(), bean.getActivityId(), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        if (response != null && response.getResultCode() == 200) {
                            if (response instanceof JoinBrushingActivityResponse) {
                                JoinBrushingActivityResponse mJoinBrushingActivityResponse = (JoinBrushingActivityResponse) response;
                                ToastManager.showShort(mContext, mJoinBrushingActivityResponse.getMsg());
                                EventBus.getDefault().post(new GameJoinOrExitEvent());
                                // Both arguments are 1, so GameActivity's handler takes the state
                                // 1, type 1 branch and refreshes the own-activities tab.
                                EventBus.getDefault().post(new GameStateChangeEvent(1, 1));
                                EventBus.getDefault().post(new ChallengeOrGameStateChangeEvent());
                                // The screen closes only after a JoinBrushingActivityResponse
                                // succeeds; a successful response of another type does nothing.
                                finish();
                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                        }
                    }
                });
                // The dialog closes as soon as the request is sent, before any response arrives,
                // so the result only shows as a toast or an error message.
                dialog.dismiss();
            }
        }).setNegativeListener(mContext.getResources().getString(R.string.i_guess), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Mirrors joinFamily but sends the exit request through mManager, and posts
     * GameStateChangeEvent(0, 1) on success.
     */
    public void exitFamily(final GetNewMemberJoinBrushingActivityListBean bean) {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.exit_to_rank));
        dialog.setAnimationEnable(false);
        dialog.setContentText(String.format(mContext.getResources().getString(R.string.exit_to_rank_tip), bean.getName()));
        dialog.setPositiveListener(getString(R.string.continue_exit), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                mManager.exitBrushingActivity(mContext, ApplicationLoginInfo.getInstance().getMemberId(), bean.getActivityId(), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        // A null response or a non-200 result code shows the error message and
                        // keeps the screen open.
                        if (response != null && response.getResultCode() == 200) {
                            if (response instanceof ExitBrushingActivityResponse) {
                                ToastManager.showShort(mContext, response.getMsg());
                                EventBus.getDefault().post(new GameJoinOrExitEvent());
                                EventBus.getDefault().post(new GameStateChangeEvent(0, 1));
                                EventBus.getDefault().post(new ChallengeOrGameStateChangeEvent());
                                finish();
                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                        }
                    }
                });
                // The dialog is closed right after the request is sent, as in joinFamily.
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.i_guess), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }
}
