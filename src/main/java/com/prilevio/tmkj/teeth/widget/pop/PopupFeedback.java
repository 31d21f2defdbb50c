/*
 * Shows a full-screen, dimmed popup with a periodontal feedback reminder built from a
 * DentalFeedbackReminderBean. The constructor inflates and binds the layout, fills the title and
 * intro, sizes the window to the display and wires three buttons. showPopupWindow places the
 * window at the origin and drops the content in with an animation. Each button ends in the
 * overridden dismiss, which clears the SP_TEACH preference and plays a slide-up exit; the real
 * PopupWindow dismiss runs only when that animation ends. "Look detail" opens either the treatment
 * setup screen or a doctor feedback web page, and "next say" closes the popup and sends a
 * cancel-reminder request.
 */
package com.prilevio.tmkj.teeth.widget.pop;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.mine.MineSetPeriodontalTreatmentActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorFeedbackHtmlActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.DentalFeedbackReminderBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.CancelDentalFeedbackReminderResponse;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;

/**
 * function :定义一个自定义的PopUpWindow
 */
public class PopupFeedback extends PopupWindow {

    /**
     * These view fields are filled by ButterKnife.bind in the constructor from the inflated layout
     * and are null before that call.
     */
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_look_detail)
    RoundTextView tvLookDetail;
    @Bind(R.id.tv_next_say)
    TextView tvNextSay;
    @Bind(R.id.linear_background)
    LinearLayout linearBackground;

    /**
     * True from the start of the exit animation until the window has really been dismissed.
     */
    private boolean isAnimIng = false;

    /**
     * Root of the inflated layout; it is both the window content and the target of the enter and
     * exit animations.
     */
    private View contentView;

    /**
     * Reminder data, read by the click listeners when a button is tapped rather than when the
     * popup is built.
     */
    DentalFeedbackReminderBean bean;
    /**
     * Assigned after the listeners are attached; the listeners use the constructor parameter,
     * while dismiss uses this field.
     */
    private final Activity context;

    public PopupFeedback(final Activity context, final DentalFeedbackReminderBean mBean) {

        this.bean = mBean;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the size comes from the setWidth and setHeight calls below.
        contentView = inflater.inflate(R.layout.pop_periodontal_feedback, null);

        // Must run before any view field is used, because the listeners and setText calls below
        // dereference them.
        ButterKnife.bind(this, contentView);

        // 设置弹出窗体的View
        this.setContentView(contentView);
        tvLookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no dental care id the user is sent to set up a care method, receiving the
                // whole bean; otherwise a doctor question web page is opened for this reminder.
                if (TextUtils.isEmpty(bean.getDentalCareId())) {
                    Bundle b = new Bundle();
                    // Appending "" passes the selected-care value as its string form, so a value
                    // of 2 arrives as "2".
                    b.putString(MineSetPeriodontalTreatmentActivity.CARE_METHOD_ID, bean.getIsSelectCareChild() + "");
                    b.putParcelable(MineSetPeriodontalTreatmentActivity.BEAN, bean);
                    Util.startActivity(context, MineSetPeriodontalTreatmentActivity.class, b);
                } else {
                    MobclickAgent.onEvent(context, "Periodontal_Feedback1_Event");
                    String url = "https://app-server.example/doctor/question/index";
                    // Query parameters are appended in a fixed order, giving for member 12 and
                    // token abc a string that starts "?member_id=12&token=abc&doctor_id=".
                    StringBuffer sb = new StringBuffer(url);
                    sb.append("?");
                    sb.append("member_id=");
                    sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                    sb.append("&token=");
                    sb.append(ApplicationLoginInfo.getInstance().getToken());
                    sb.append("&doctor_id=");
                    sb.append(mBean.getDoctorId());
                    sb.append("&dental_method_id=");
                    sb.append(mBean.getDentalMethodId());
                    sb.append("&papers_id=");
                    sb.append(mBean.getPapersId());
                    Bundle b = new Bundle();
                    // The web activity reads its page address and title from the "work_url" and
                    // "work_title" extras.
                    b.putString("work_url", sb.toString());
                    b.putString("work_title", mBean.getDentalCareTitle());
                    Util.startActivity(context, DoctorFeedbackHtmlActivity.class, b);
                }
                // Runs after either branch and goes through the animated dismiss override below.
                PopupFeedback.this.dismiss();
            }
        });
        // Title and intro are filled only when a bean was passed.
        if (mBean != null) {
            tvTitle.setText(mBean.getTitle());
            tvContent.setText(mBean.getIntro());
        }


        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with focusable, this lets the window take key events and touches outside its
        // content.
        this.setOutsideTouchable(true);

        // The display size in pixels; the window is sized to the whole screen so the dimmed
        // background covers it.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的宽

        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h);
        this.context = context;

        // The close icon only dismisses, with the same exit animation as the other buttons.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupFeedback.this.dismiss();
            }
        });


        tvNextSay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then asks the server to cancel this reminder for the logged-in
                // member and the bean's paper id, passing 0 as the fourth argument.
                dismiss();
                HttpManager.getInstance().cancelDentalFeedbackReminder(context, ApplicationLoginInfo.getInstance().getMemberId(), bean.getPapersId(), 0, new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse data) throws Exception {
                        if (data != null && data.getResultCode() == 200 && data instanceof CancelDentalFeedbackReminderResponse) {
                        }
                    }
                });
            }
        });


        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#89000000"));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // NO_GRAVITY with offsets 0,0 puts the window's top-left at the origin of the parent's
        // window, so the full-screen size covers the display.
        this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        // Started right after showing, so the content begins off-screen above the top.
        setEnterAnimation(contentView);
    }


    /**
     * Drops the content from 2000 px above to 15 px below its place in 400 ms while alpha rises
     * from 0.5 to 1, then settles it back from 15 to 0 in 200 ms, a small bounce lasting 600 ms in
     * all.
     */
    private void setEnterAnimation(View view) {
        PropertyValuesHolder pvhTranslationY1 = PropertyValuesHolder.ofFloat("translationY", -2000f, 15f);
        PropertyValuesHolder pvhAlpha1 = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f);
        ObjectAnimator mTranslateAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslationY1, pvhAlpha1);
        mTranslateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mTranslateAnim.setDuration(400);

        PropertyValuesHolder pvhTranslationY2 = PropertyValuesHolder.ofFloat("translationY", 15f, 0f);
        ObjectAnimator mTranslateAnim2 = ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslationY2);
        mTranslateAnim2.setDuration(200);

        AnimatorSet mSet = new AnimatorSet();
        // after() makes the settle step begin only once the drop has ended.
        mSet.play(mTranslateAnim2).after(mTranslateAnim);
        // The set applies this interpolator to each child when it starts, so both steps run
        // decelerating.
        mSet.setInterpolator(new DecelerateInterpolator());
        mSet.start();
    }

    /**
     * Slides the content from its place to 2000 px above in 400 ms while alpha falls from 1 to
     * 0.5.
     */
    private void setExitAnimation(View view) {
        PropertyValuesHolder pvhTranslationY1 = PropertyValuesHolder.ofFloat("translationY", 0f, -2000f);
        PropertyValuesHolder pvhAlpha1 = PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f);
        ObjectAnimator mTranslateAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslationY1, pvhAlpha1);
        mTranslateAnim.setDuration(400L);
        AnimatorSet mSet = new AnimatorSet();
        mSet.play(mTranslateAnim);
        mSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimIng = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls PopupWindow's own dismiss; calling the override here would clear the
                // preference again and start another exit animation.
                PopupFeedback.super.dismiss();
                isAnimIng = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mSet.start();
    }

    // The window is actually closed once the exit animation ends
    @Override
    public void dismiss() {
        // Each close clears the SP_TEACH preference before the animation begins.
        PreferenceUtils.setPrefBoolean(context, PreferenceUtilConstants.SP_TEACH, false);
        // The window stays on screen until the exit animation's end callback closes it.
        setExitAnimation(contentView);

    }
}
