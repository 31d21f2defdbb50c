/*
 * Shows a full-screen share card popup and hands the chosen platform a snapshot of the card. The
 * constructor inflates the layout, binds views through the companion view binder, and fills the
 * card's text, dates and images. showPopupWindow drops the card in with an animation. Clicking a
 * share button snapshots the card view, logs an analytics event and starts a share. The share
 * callback toasts the outcome; on success it closes the popup and reports the share to the server.
 * Every close goes through the overridden dismiss, so the exit animation runs before the window is
 * really removed.
 */
package com.prilevio.tmkj.teeth.widget.pop;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.Options;
import com.joooonho.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class SharePopup extends PopupWindow {


    /**
     * These fields stay package-private because the binder assigns them directly from the same
     * package. They are null until ButterKnife.bind runs.
     */
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.image)
    SelectableRoundedImageView image;
    @Bind(R.id.iv_user)
    ImageView ivUser;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.sina)
    LinearLayout sina;
    @Bind(R.id.wechat)
    LinearLayout wechat;
    @Bind(R.id.wechat_circle)
    LinearLayout wechatCircle;
    @Bind(R.id.qq)
    LinearLayout qq;
    @Bind(R.id.qzone)
    LinearLayout qzone;
    @Bind(R.id.linear_background)
    LinearLayout linearBackground;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_say)
    TextView tvSay;
    @Bind(R.id.image_i)
    ImageView imageI;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.iv_sex_i)
    ImageView ivSexI;
    @Bind(R.id.tv_date_i)
    TextView tvDateI;
    @Bind(R.id.tv_say_i)
    TextView tvSayI;
    @Bind(R.id.iv_user_i)
    ImageView ivUserI;
    @Bind(R.id.tv_content_i)
    TextView tvContentI;
    @Bind(R.id.linear_background_i)
    LinearLayout linearBackgroundI;
    /**
     * True from the start of the exit animation until the window has actually been dismissed.
     */
    private boolean isAnimIng = false;
    String time;
    String headPic;
    String pic;
    String sharePic;
    /**
     * sex picks the row and level the column of drawableArray, so sex must be 0 or 1 and level 0
     * to 2.
     */
    int level;
    int sex;
    Activity context;


    String title = "";
    String content = "";
    /**
     * Holds the same value as title and is only used to build textTitle in onClick.
     */
    private String score = "";
    private String imageUrl = "";

    private View contentView;
    private String targetUrl = "https://brightsmile.example/";
    private String textTitle = "BrightSmile";
    /**
     * The constructor replaces this default with the content text, which then prefixes the SINA
     * share text.
     */
    private String textString = "BrightSmile";
    private String sinaString = "#brightsmile# #保护你和家人的32颗牙齿#";

    /**
     * Both rows hold the same three drawables, so the icon shown depends only on level.
     */
    private Integer[][] drawableArray = {{R.drawable.share_1, R.drawable.share_2, R.drawable.share_3},
            {R.drawable.share_1, R.drawable.share_2, R.drawable.share_3}};
    /**
     * Set to this at the end of the full constructor.
     */
    PopupWindow pw;

    /**
     * Only the full constructor below inflates and binds the layout. showPopupWindow and dismiss
     * rely on the contentView it sets.
     */
    public SharePopup(Activity context) {

    }

    /**
     * The steps must run in this order: copy the arguments, inflate and bind, fill the views, size
     * the window, then attach the delete listener.
     */
    public SharePopup(Activity context, String time, String headPic, String title, String content, String pic, String sharePic, int level, int sex) {
        this(context);
        //初始化
        this.time = time;
        this.headPic = headPic;
        this.pic = pic;
        this.level = level;
        this.sex = sex;
        this.sharePic = sharePic;
        this.score = title;
        this.title = title;
        this.content = content;
        this.textString = content;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_share_base, null);
        // Binding must come before the setText and displayImage calls, since every bound field is
        // null until then.
        ButterKnife.bind(this, contentView);

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // Any close the framework starts from an outside touch or the back key calls the
        // overridden dismiss, so it animates too.
        this.setFocusable(true);
        this.setOutsideTouchable(true);


        // Each value is written to both the plain view and its I-suffixed copy.
        tvSay.setText(title);
        tvSayI.setText(title);
        tvContent.setText(content);
        tvContentI.setText(content);
        // time must be in the first pattern; the same instant is shown as month, day, hour and
        // minute.
        tvDate.setText(DateTimeUtils.getFormatTime(time, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
        tvDateI.setText(DateTimeUtils.getFormatTime(time, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
        ImageLoader.getInstance().displayImage(headPic, ivUser, Options.getListCirCleOptions());
        ImageLoader.getInstance().displayImage(headPic, ivUserI, Options.getListCirCleOptions());

        LogUtils.i("sex:" + sex + "level" + level);
        ImageLoader.getInstance().displayImage("drawable://" + drawableArray[sex][level], ivSex, Options.getListOptions());
        ImageLoader.getInstance().displayImage("drawable://" + drawableArray[sex][level], ivSexI, Options.getListOptions());
        // The popup takes the full display size, so the translucent background covers the whole
        // activity.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h);
        // Stored only now, but the share listeners read it only when a share runs, so it is set by
        // then.
        this.context = context;
        // 实例化一个ColorDrawable颜色为黑色
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#89000000"));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Tapping the delete icon goes through the overridden dismiss, so the card slides out
        // before the window closes.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pw = this;
    }

    /**
     * Dims or restores the host activity's whole window by setting its alpha attribute.
     */
    public void backgroundAlpha(Activity ctx, float bgAlpha) {
        WindowManager.LayoutParams lp = ctx.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ctx.getWindow().setAttributes(lp);

    }

    /**
     * The popup is shown first so the content view is attached before the enter animation starts
     * on it.
     */
    public void showPopupWindow(View parent) {

        // 显示窗口
        this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        setEnterAnimation(contentView);
    }

    /**
     * 创建弹出动画
     *
     * @param view
     */
    private void setEnterAnimation(View view) {
        // Phase one lasts 400 ms: the card falls from 2000 px above to 15 px past its resting spot
        // while fading from half to full opacity.
        PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofFloat("translationY", -2000f, 15f);
        PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f);
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder1, propertyValuesHolder2);
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());
        animator1.setDuration(400);
        // Phase two lasts 200 ms: the card springs back from 15 px to 0, giving a small bounce.
        // The whole entry takes 600 ms.
        PropertyValuesHolder propertyValuesHolder3 = PropertyValuesHolder.ofFloat("translationY", 15f, 0f);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder3);
        animator2.setDuration(200);
        AnimatorSet animatorSet = new AnimatorSet();
        // after() orders the phases, so the settle starts only when the fall has finished.
        animatorSet.play(animator2).after(animator1);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * 创建退出动画
     *
     * @param view
     */
    private void setExitAnimation(View view) {
        // Over 400 ms the card rises 2000 px and fades to half opacity.
        PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofFloat("translationY", 0f, -2000f);
        PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f);
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder1, propertyValuesHolder2);
        animator1.setDuration(400);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isAnimIng = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The superclass dismiss is called because this class's own dismiss would only
                // start another exit animation instead of closing the window.
                SharePopup.super.dismiss();
                isAnimIng = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }


    /**
     * Returns at once; the window stays open about 400 ms until the exit animation ends.
     */
    @Override
    public void dismiss() {
        setExitAnimation(contentView);
    }

    /**
     * Shares a fixed text to whichever platform the share board reports, reusing umShareListener
     * for the result.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            new ShareAction(context).setPlatform(share_media).setCallback(umShareListener).withText("多平台分享").share();

        }

    };
    /**
     * Share outcomes arrive here. Only success closes the popup and reports the share; error and
     * cancel just show a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The toast text is the platform enum's name followed by the localized result message.
            Toast.makeText(context, platform + context.getString(R.string.share_suc), Toast.LENGTH_SHORT).show();
            SharePopup.this.dismiss();
            // Records a "shareCard" behavior for the logged-in member. The observer is empty, so
            // the server's reply is not handled.
            HttpManager.getInstance().completeBehavior(context, ApplicationLoginInfo.getInstance().getMemberId(), "shareCard", new Observer() {
                @Override
                public void update(Observable observable, BaseResponse data) throws Exception {
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The popup stays open, so the user can try the same or another platform.
            Toast.makeText(context, platform + context.getString(R.string.share_fail), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + context.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Called through the binder's debouncing listeners for the five share buttons.
     */
    @OnClick({R.id.sina, R.id.wechat, R.id.wechat_circle, R.id.qq, R.id.qzone})
    public void onClick(View v) {
        // For example, a score of "95" gives "恭喜!刷牙获得95分".
        textTitle = "恭喜!刷牙获得" + score + "分";
        Dialog d = new Dialog(v.getContext(), R.style.alertDialog);
        d.setContentView(R.layout.custom_dialog_waiting);
        // The card's current contents become the shared image. If no bitmap comes back, the
        // loading_icon resource is shared instead, so image is never null.
        Bitmap bitmap = BitmapUtils.getBitmapFromView(linearBackground);// 加载自己要分享的view
        UMImage image = null;
        if (bitmap != null) {
            image = new UMImage(context, bitmap);//bitmap文件
        } else {
            bitmap = BitmapFactory.decodeResource(v.getContext().getResources(),
                    R.drawable.loading_icon);
            image = new UMImage(context, bitmap);//资源文件
        }

        // Only the SINA case adds text, made of the content plus the hashtag string; the other
        // platforms get the image alone.
        switch (v.getId()) {
            case R.id.sina:
                // Each case logs its own analytics event before starting the share.
                MobclickAgent.onEvent(context, "Status_ShareWeibo_Event");
                new ShareAction(context).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                        .withText(textString + sinaString)
                        .withMedia(image)
                        .share();
                break;
            case R.id.wechat:
                MobclickAgent.onEvent(context, "Status_ShareWeChat_Friends_Event");
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
                break;
            case R.id.wechat_circle:
                MobclickAgent.onEvent(context, "Status_ShareWeChat_Event");
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                break;
            case R.id.qq:
                MobclickAgent.onEvent(context, "Status_ShareQQFriends_Event");
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                break;
            case R.id.qzone:
                MobclickAgent.onEvent(context, "Status_ShareQzone_Event");
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();
                break;
        }
    }


    private void performShare(SHARE_MEDIA platform) {

    }

}
