/*
 * Shows a full-screen popup with a score card that can be shared to social platforms. The
 * constructor inflates the layout, binds its views, and maps the score to one of three levels;
 * that level picks the ring colours, the name badge colour and the card image. showPopupWindow
 * drops the card in from above, while dismiss is overridden so that the card first slides out and
 * the real dismissal runs only when that animation ends. A share button click takes a snapshot of
 * linearBackground, sends it through the Umeng ShareAction for the chosen platform, and
 * umShareListener reports the outcome, closing the popup and reporting a "shareCard" behaviour to
 * the server on success.
 */
package com.prilevio.tmkj.teeth.widget.pop;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.util.BitmapUtils;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.widget.AnimTextView;
import com.prilevio.tmkj.teeth.widget.progressbar.MagicProgressCircle;
import com.prilevio.tmkj.teeth.widget.roundview.RoundLinearLayout;
import com.prilevio.tmkj.teeth.widget.roundview.RoundRelativeLayout;
import com.joooonho.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * The ButterKnife-bound fields below are package-visible so ShareNewPop$$ViewBinder can assign
 * them; they stay null until the constructor's ButterKnife.bind call.
 */
public class ShareNewPop extends PopupWindow {

    @Bind(R.id.view)
    View view;
    @Bind(R.id.wechat_circle)
    LinearLayout wechatCircle;
    @Bind(R.id.wechat)
    LinearLayout wechat;
    @Bind(R.id.qzone)
    LinearLayout qzone;
    @Bind(R.id.qq)
    LinearLayout qq;
    @Bind(R.id.sina)
    LinearLayout sina;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.image)
    SelectableRoundedImageView image;
    @Bind(R.id.tv_score)
    AnimTextView tvScore;

    @Bind(R.id.demo_mpc)
    MagicProgressCircle demoMpc;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.ll_record_layout)
    RoundLinearLayout llRecordLayout;

    @Bind(R.id.linear_background)
    LinearLayout linearBackground;
    @Bind(R.id.linear_background_i)
    LinearLayout linearBackgroundI;
    @Bind(R.id.iv_header_icon_i)
    ImageView ivHeaderIconI;
    @Bind(R.id.tv_name_i)
    TextView tvNameI;
    @Bind(R.id.rl_name_layout_i)
    RoundRelativeLayout rlNameLayoutI;
    @Bind(R.id.demo_mpc_i)
    MagicProgressCircle demoMpcI;
    @Bind(R.id.tv_score_i)
    AnimTextView tvScoreI;
    @Bind(R.id.tv_date_i)
    TextView tvDateI;
    @Bind(R.id.ll_ind_i)
    LinearLayout llIndI;
    @Bind(R.id.image_i)
    ImageView imageI;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Score band from 0 to 2, used as the row index into color, colorBg and drawResId, so all
     * three arrays need exactly three entries.
     */
    private int level;//Level

    private boolean isAnimIng=false;

    /**
     * One start and end gradient colour pair per level, applied to both progress rings.
     */
    private Integer[][] color = {{Color.parseColor("#dd5338"), Color.parseColor("#f6826b")},
            {Color.parseColor("#eac221"), Color.parseColor("#ffe26c")},
            {Color.parseColor("#33ccad"), Color.parseColor("#6ff2d7")}
    };
    /**
     * Background colour per level for the name badge rlNameLayoutI.
     */
    private Integer[] colorBg = {Color.parseColor("#e6654b"),  Color.parseColor("#eec72e"),  Color.parseColor("#33ccad")};
    private Integer[] drawResId = {R.drawable.share_1, R.drawable.share_2, R.drawable.share_3};


    private String imageUrl = "";
    private String targetUrl = "https://share-app.example/";
    private String textTitle = "32Teeth";
    private String textString = "32Teeth";
    /**
     * Appended to textString only for the SINA share text.
     */
    private String sinaString = "#32teeth# #保护你和家人的32颗牙齿#";

    /**
     * The inflated root; the enter and exit animations move it rather than the popup window
     * itself.
     */
    private View contentView;
    PopupWindow pw;
    /**
     * Set near the end of the full constructor and used by the share calls and toasts, so it is
     * null if only the one-argument constructor runs.
     */
    Activity context;

    /**
     * Sets up no content or size; the full constructor calls it first and then does all of the
     * setup.
     */
    public ShareNewPop(Activity context) {

    }

    /**
     * score is read as a percentage: it sets the ring fill as score / 100 and chooses the level.
     * headUrl loads the avatar, while name and date fill the text views on both card copies, the
     * plain ones and the _i ones.
     */
    public ShareNewPop(final Activity context, int score, String headUrl, String name, String date) {

        this(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_new_share_base, null);
        // Must run before any bound field is used below, or those fields would still be null.
        ButterKnife.bind(this, contentView);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // With focus and outside touch both enabled, a tap outside the content or a back press
        // dismisses the popup, and that goes through the overridden dismiss, so it also animates.
        this.setOutsideTouchable(true);


        // Below 60 gives level 0, 60 to 79 gives level 1, and 80 or more gives level 2; for
        // example, 72 gives level 1, which picks color[1], colorBg[1] and drawResId[1]. The bounds
        // have no clamp, so negative scores also fall into level 0.
        if (score < 60) {
            level = 0;
        } else if (score >= 60 && score < 80) {
            level = 1;
        } else {
            level = 2;
        }
        demoMpc.setStartColor(color[level][0]);
        demoMpc.setEndColor(color[level][1]);


        demoMpcI.setStartColor(color[level][0]);
        demoMpcI.setEndColor(color[level][1]);

        // The float division keeps the fraction: 72 becomes 0.72, whereas integer division would
        // give 0.
        demoMpc.setPercent((float) score / 100f);
        demoMpcI.setPercent((float) score / 100f);
        tvScore.setText(score + "");
        tvScoreI.setText(score + "");
        TypefaceUtil.setTypefaceStyle(context, TypefaceUtil.TEXTTYPESTYLE.GAME, tvScore);
        TypefaceUtil.setTypefaceStyle(context, TypefaceUtil.TEXTTYPESTYLE.GAME, tvScoreI);

        tvDate.setText(date);
        tvDateI.setText(date);
        ImageLoader.getInstance().displayImage("drawable://" + drawResId[level], image, Options.getListOptions());
        ImageLoader.getInstance().displayImage("drawable://" + drawResId[level], imageI, Options.getListOptions());
        // The avatar loads with the circle display options, which take a white value and a width
        // of 1, unlike the list options used for the card images.
        ImageLoader.getInstance().displayImage(headUrl, ivHeaderIconI, Options.getListCirCleOptions(0xFFFFFFFF, 1));
        tvNameI.setText(name);

        rlNameLayoutI.getDelegate().setBackgroundColor(colorBg[level]);

        // Sizes the popup to the whole display so that its translucent background covers the
        // screen.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        this.setWidth(w);
        this.setHeight(h);
        this.context = context;
        setBackgroundDrawable( new ColorDrawable(Color.parseColor("#89000000")));
        // The close icon calls the overridden dismiss, so closing with it also plays the exit
        // animation.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // pw points to this same instance.
        pw = this;
    }

    /**
     * Sets the alpha of the activity window's attributes; values run from 0, fully transparent, to
     * 1, opaque.
     */
    public void backgroundAlpha(Activity ctx, float bgAlpha) {
        WindowManager.LayoutParams lp = ctx.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ctx.getWindow().setAttributes(lp);
    }

    /**
     * Shows the window at the top-left of parent's window first, then animates contentView inside
     * it; the window has to be showing for the animation to be seen.
     */
    public void showPopupWindow(View parent) {
        super.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        setEnterAnimation(contentView);
    }


    /**
     * Drops the content from 2000 px above into a 15 px overshoot over 400 ms while fading it in
     * from half opacity, then settles it back to 0 over 200 ms, for 600 ms in all.
     */
    private void setEnterAnimation(final View view) {
        PropertyValuesHolder pvhTy = PropertyValuesHolder.ofFloat("translationY", -2000f, 15f);
        PropertyValuesHolder pvhAn = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f);
        ObjectAnimator o = ObjectAnimator.ofPropertyValuesHolder(view, pvhTy,pvhAn);

        o.setInterpolator(new AccelerateDecelerateInterpolator());
        o.setDuration(400);
        PropertyValuesHolder pvhTy1 = PropertyValuesHolder.ofFloat("translationY", 15f, 0f);
        ObjectAnimator o1 = ObjectAnimator.ofPropertyValuesHolder(view, pvhTy1);
        o1.setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        // after(o) makes the settle step wait until the drop has finished, so the two translations
        // never run at the same time.
        animatorSet.play(o1).after(o);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Reverses the entry in one 400 ms step: the content slides up by 2000 px and fades to half
     * opacity.
     */
    private void setExitAnimation(final View view) {

        PropertyValuesHolder pvhTy = PropertyValuesHolder.ofFloat("translationY", 0f, -2000f);
        PropertyValuesHolder pvhAn = PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f);
        ObjectAnimator o = ObjectAnimator.ofPropertyValuesHolder(view, pvhTy,pvhAn);
        o.setDuration(400);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(o);
        // isAnimIng is true from the start until the end of the exit animation.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimIng=true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls PopupWindow's own dismiss, because calling this.dismiss() would start
                // another exit animation instead of closing the window.
                ShareNewPop.super.dismiss();
                isAnimIng=false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Closing is delayed: this starts the exit animation, and the window really closes only in its
     * end callback, about 400 ms later.
     */
    @Override
    public void dismiss() {
        setExitAnimation(contentView);
    }


    /**
     * One handler for all five share buttons, reached through the binder's debounced listeners.
     */
    @OnClick({R.id.wechat_circle, R.id.wechat, R.id.qzone, R.id.qq, R.id.sina})
    public void onClick(View v) {
        // dia1 is built with a waiting layout but is not shown here.
        Dialog dia1 = new Dialog(v.getContext(), R.style.alertDialog);
        dia1.setContentView(R.layout.custom_dialog_waiting);
        // Renders the current linearBackground layout into a bitmap, so what is shared is the card
        // as it is drawn now; if no bitmap comes back, the bundled loading_icon is shared instead.
        Bitmap bitmap = BitmapUtils.getBitmapFromView(linearBackground);
        UMImage image;
        if(bitmap!=null){
            image= new UMImage(context, bitmap);
        }else{
            Bitmap bitmapDefault = BitmapFactory.decodeResource(v.getContext().getResources(), R.drawable.loading_icon);
            image = new UMImage(context, bitmapDefault);
        }
        // Each case logs its own MobclickAgent event and then shares the same image. Only SINA
        // also sends text, which joins textString and sinaString, and an id outside these five
        // cases shares nothing.
        switch (v.getId()) {
            case R.id.sina:
                MobclickAgent.onEvent(context, "Status_ShareWeibo_Event");
                new ShareAction(context)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withText(textString + sinaString)
                        .withMedia(image)
                        .share();
                break;
            case R.id.wechat:
                MobclickAgent.onEvent(context, "Status_ShareWeChat_Friends_Event");
                new ShareAction(context)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.wechat_circle:
                MobclickAgent.onEvent(context, "Status_ShareWeChat_Event");
                new ShareAction(context)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.qq:
                MobclickAgent.onEvent(context, "Status_ShareQQFriends_Event");
                new ShareAction(context)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.qzone:
                MobclickAgent.onEvent(context, "Status_ShareQzone_Event");
                new ShareAction(context)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .share();
                break;
        }
    }

    /**
     * Would share a fixed text to whichever platform a share board passes in, with the same result
     * callbacks.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            new ShareAction(context).setPlatform(share_media).setCallback(umShareListener).withText("多平台分享").share();
        }
    };



    private void performShare(final SHARE_MEDIA platform) {

    }

    /**
     * Receives the result of every ShareAction started here; each message joins the platform
     * enum's string form with a localized suffix.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + context.getString(R.string.share_suc), Toast.LENGTH_SHORT).show();
            // A successful share closes the popup through the animated dismiss before it reports
            // the behaviour.
            dismiss();
            // Reports the "shareCard" behaviour for the logged-in member; the observer leaves the
            // response unused.
            HttpManager.getInstance().completeBehavior(context, ApplicationLoginInfo.getInstance().getMemberId(), "shareCard",
                    new Observer() {
                        @Override
                        public void update(Observable o, BaseResponse response) throws Exception {

                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // On failure or cancel the popup stays open, so the user can try again.
            Toast.makeText(context, platform + context.getString(R.string.share_fail), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + context.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
        }
    };


}
