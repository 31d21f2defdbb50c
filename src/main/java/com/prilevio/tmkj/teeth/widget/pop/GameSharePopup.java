/*
 * Shows a full-screen popup that presents one member's place in a brushing contest and lets the
 * user share an image of that card. The constructor inflates the layout, binds the views and fills
 * two parallel view sets (plain and I-suffixed) from the member bean: title, place text, medal,
 * avatar, count and score. showPopupWindow shows the window and slides the content in, and dismiss
 * is overridden so that every close, from the delete button or after a share succeeds, first
 * slides the content out and only then really closes the window. onClick captures the plain card
 * as a bitmap and hands it to a ShareAction for the platform of the tapped row, and
 * umShareListener reports the result with a toast.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetBrushingActivityDetailsBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.util.BitmapUtils;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.text.DecimalFormat;

/**
 * A PopupWindow subclass whose close always runs through an exit animation; views are bound in the
 * constructor, so every field below is set before the constructor body uses it.
 */
public class GameSharePopup extends PopupWindow
{

    /**
     * Set true while the exit animation runs and back to false once the window has really closed.
     */
    private   boolean isAnimIng = false;
    /**
     * The activity that hosts the popup; needed for window size, string resources, analytics
     * events and share actions.
     */
    Activity context;
    @Bind(R.id.iv_delete)
    ImageView         ivDelete;
    @Bind(R.id.image_i)
    ImageView         imageI;
    @Bind(R.id.iv_header_medal_i)
    ImageView         ivHeaderMedalI;
    @Bind(R.id.tv_number_medal_i)
    TextView          tvNumberMedalI;
    @Bind(R.id.iv_medal_i)
    ImageView         ivMedalI;
    @Bind(R.id.fl_layout)
    FrameLayout       flLayout;
    @Bind(R.id.tv_title_i)
    TextView          tvTitleI;
    @Bind(R.id.tv_number_chinese_i)
    TextView          tvNumberChineseI;
    @Bind(R.id.tv_persons_i)
    TextView          tvPersonsI;
    @Bind(R.id.ll_hg_i)
    LinearLayout      llHgI;
    @Bind(R.id.tv_score_medal_pop_i)
    TextView          tvScoreMedalPopI;
    @Bind(R.id.ll_jc_i)
    LinearLayout      llJcI;
    @Bind(R.id.ll_user_data_i)
    LinearLayout      llUserDataI;
    @Bind(R.id.linear_background_i)
    LinearLayout      linearBackgroundI;
    @Bind(R.id.ll_ind_i)
    LinearLayout      llIndI;
    @Bind(R.id.linear_background)
    RelativeLayout    linearBackground;
    @Bind(R.id.iv_tail)
    ImageView         ivHeaderMedal;
    @Bind(R.id.tv_number_medal)
    TextView          tvNumberMedal;
    @Bind(R.id.iv_medal)
    ImageView         ivMedal;
    @Bind(R.id.iv_px)
    ImageView         ivPx;
    @Bind(R.id.tv_title)
    TextView          tvTitle;
    @Bind(R.id.tv_number_chinese)
    TextView          tvNumberChinese;
    @Bind(R.id.tv_persons)
    TextView          tvPersons;
    @Bind(R.id.ll_hg)
    LinearLayout      llHg;
    @Bind(R.id.tv_score_medal_pop)
    TextView          tvScoreMedalPop;
    @Bind(R.id.ll_jc)
    LinearLayout      llJc;
    @Bind(R.id.ll_user_data)
    LinearLayout      llUserData;
    @Bind(R.id.wechat_circle)
    LinearLayout      wechatCircle;
    @Bind(R.id.wechat)
    LinearLayout      wechat;
    @Bind(R.id.qzone)
    LinearLayout      qzone;
    @Bind(R.id.qq)
    LinearLayout      qq;
    @Bind(R.id.sina)
    LinearLayout      sina;
    @Bind(R.id.ll_share)
    LinearLayout      llShare;
    private View contentView;
    PopupWindow              pw;
    /**
     * Member whose place and score fill the card; its score is read again in onClick when a share
     * starts.
     */
    GetBrushingActivityDetailsBean.MemberRankVoListBean mineBean;
    private String      rankName    = "";
    private String      imageUrl    = "";
    private String      targetUrl   = "https://share.example/";
    private String      textTitle   = "32Teeth";
    private String      textString  = "32Teeth";
    /**
     * Appended to textString only for the SHARE_MEDIA.SINA share, the one share in onClick that
     * sends text as well as the image.
     */
    private String      sinaString  = "#32teeth# #保护你和家人的32颗牙齿#";
    private int beyondPersons;

    /**
     * Builds the finished card in one pass; nothing is reloaded later, so a changed place or score
     * needs a new popup.
     */
    public GameSharePopup(final Activity context,
            GetBrushingActivityDetailsBean.MemberRankVoListBean mineBean,
            String rankName,int beyondPersons)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.family_game_share_layout, null);
        // Must run before the first use of any bound field below; the fields are null until then.
        ButterKnife.bind(this, contentView);
        this.setContentView(contentView);
        // Focusable plus outside-touchable lets a tap outside the content or the back key close
        // the popup through the overridden dismiss.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Number of people shown as beaten, e.g. beyondPersons 50 and place 3 give 47; it is not
        // checked, so a place above beyondPersons shows a negative count.
        int persons = beyondPersons-mineBean.getOrderNum();
        // Width and height are taken from the display, so the window covers the whole screen and
        // the tinted backdrop fills it.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h);
        this.context = context;
        // ARGB colour with alpha 0x89: a partly see-through black backdrop behind the card.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#89000000")));
        // 为popupwindow的作用的控件添加监听
        ivDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        this.mineBean = mineBean;
        this.rankName = rankName;
        // Each setting is applied to both the plain and the I-suffixed view so the two cards
        // always show the same data.
        tvTitle.setText(String.format(context.getString(R.string.number_in_rank),rankName));
        tvTitleI.setText(String.format(context.getString(R.string.number_in_rank),rankName));
        // Sets the generic place text first; places 1 to 3 replace it with their own string in the
        // branches below.
        tvNumberChinese.setText(String.format(context.getString(R.string.number_in_rank__detail),mineBean.getOrderNum()));
        tvNumberChineseI.setText(String.format(context.getString(R.string.number_in_rank__detail),mineBean.getOrderNum()));
        // Places 1, 2 and 3 get a title string, a medal image and a numbered badge; any other
        // place, including 0 or a negative one, takes the else branch.
        if(mineBean.getOrderNum() == 1){
            tvNumberChinese.setText(R.string.champion);
            tvNumberChineseI.setText(R.string.champion);
            ivMedal.setImageResource(R.drawable.game_gold);
            ivMedalI.setImageResource(R.drawable.game_gold);
            tvNumberMedal.setBackgroundResource(R.drawable.no1);
            tvNumberMedalI.setBackgroundResource(R.drawable.no1);
        }else if(mineBean.getOrderNum() == 2){
            tvNumberChinese.setText(R.string.runner_up);
            tvNumberChineseI.setText(R.string.runner_up);
            ivMedal.setImageResource(R.drawable.game_silver);
            ivMedalI.setImageResource(R.drawable.game_silver);

            tvNumberMedal.setBackgroundResource(R.drawable.no2);
            tvNumberMedalI.setBackgroundResource(R.drawable.no2);
        }else if(mineBean.getOrderNum() == 3){
            tvNumberChinese.setText(R.string.third_runner);
            tvNumberChineseI.setText(R.string.third_runner);
            ivMedal.setImageResource(R.drawable.game_copper);
            ivMedalI.setImageResource(R.drawable.game_copper);

            tvNumberMedal.setBackgroundResource(R.drawable.no3);
            tvNumberMedalI.setBackgroundResource(R.drawable.no3);
        }else{
            // Other places hide the medal and write the number on a plain badge, e.g. place 7
            // shows "No.7".
            ivMedal.setVisibility(View.GONE);
            ivMedalI.setVisibility(View.GONE);
            tvNumberMedal.setBackgroundResource(R.drawable.no_pic);
            tvNumberMedalI.setBackgroundResource(R.drawable.no_pic);
            tvNumberMedal.setText("No."+mineBean.getOrderNum());
            tvNumberMedalI.setText("No."+mineBean.getOrderNum());
        }
        // Universal Image Loader fetches the avatar asynchronously, so the avatar may still be
        // missing if a share starts right away.
        ImageLoader.getInstance().displayImage(mineBean.getHeadPic(), ivHeaderMedal, Options.getListCirCleOptions());
        ImageLoader.getInstance().displayImage(mineBean.getHeadPic(), ivHeaderMedalI, Options.getListCirCleOptions());
        tvPersons.setText(""+persons);
        tvPersonsI.setText(""+persons);
        // Positive scores are shown with two decimals (87.456 becomes "87.46"); scores of zero or
        // below show "--".
        tvScoreMedalPop.setText(mineBean.getScore()>0?""+new DecimalFormat("0.00").format(mineBean.getScore()):"--");
        tvScoreMedalPopI.setText(mineBean.getScore()>0?""+new DecimalFormat("0.00").format(mineBean.getScore()):"--");
        // Any score whose integer part is 0 is then shown as "0", so 0.5 shows "0" and not "0.50",
        // and a score of -0.3 shows "0" where -5 still shows "--".
        if((int)mineBean.getScore() ==0){
            tvScoreMedalPop.setText("0");
            tvScoreMedalPopI.setText("0");
        }
        // The game typeface is applied only to the counts and scores.
        TypefaceUtil.setTypefaceStyle(context, TypefaceUtil.TEXTTYPESTYLE.GAME,tvPersons);
        TypefaceUtil.setTypefaceStyle(context, TypefaceUtil.TEXTTYPESTYLE.GAME,tvPersonsI);
        TypefaceUtil.setTypefaceStyle(context, TypefaceUtil.TEXTTYPESTYLE.GAME,tvScoreMedalPop);
        TypefaceUtil.setTypefaceStyle(context, TypefaceUtil.TEXTTYPESTYLE.GAME,tvScoreMedalPopI);
        // Shrinks the text from the decimal point to the end, e.g. in "87.46" the span covers
        // ".46"; "0" and "--" have no point and stay as they are.
        if(tvScoreMedalPop.getText().toString().indexOf(".")!=-1){
            Util.addFontSpanBySize(tvScoreMedalPop,tvScoreMedalPop.getText().toString().indexOf("."),tvScoreMedalPop.getText().toString().length(),17);
        }if(tvScoreMedalPopI.getText().toString().indexOf(".")!=-1){
            Util.addFontSpanBySize(tvScoreMedalPopI,tvScoreMedalPop.getText().toString().indexOf("."),tvScoreMedalPopI.getText().toString().length(),16);
        }
        // pw refers back to this same popup.
        pw = this;
    }

    /**
     * Changes the alpha of the activity's whole window, where 1 is opaque and 0 fully transparent.
     */
    public void backgroundAlpha(Activity ctx, float bgAlpha)
    {
        WindowManager.LayoutParams lp = ctx.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0~1.0
        ctx.getWindow().setAttributes(lp);
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent)
    {
        // Shows the popup at the top-left of the parent's window; since it is screen-sized, it
        // covers the screen.
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        // Started after showAtLocation so the content is attached when the slide begins.
        setEnterAnimation(contentView);
    }

    /**
     * 进入动画
     */
    private void setEnterAnimation(View view)
    {
        // First stage: over 400 ms the content drops from 2000 px above its place to 15 px below
        // it and fades from half to full opacity.
        PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofFloat("translationY", -2000, 15);
        PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1);
        ObjectAnimator       animator1             = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder1, propertyValuesHolder2);
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());
        animator1.setDuration(400);

        // Second stage: over 200 ms it settles from 15 px back to 0, giving a small bounce at the
        // end of the entry.
        PropertyValuesHolder propertyValuesHolder3 = PropertyValuesHolder.ofFloat("translationY", 15, 0);
        ObjectAnimator       animator2             = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder3);
        animator2.setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        // The bounce plays only after the drop has ended, so the entry takes 600 ms in all.
        animatorSet.play(animator2).after(animator1);
        // The set's interpolator is applied to both stages and replaces the one given to the
        // first.
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * 退出动画
     */
    private void setExitAnimation(View view)
    {
        // Reverse of the entry: over 400 ms the content rises 2000 px and fades to half opacity,
        // with no bounce.
        PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofFloat("translationY", 0, -2000);
        PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat("alpha", 1, 0.5f);
        ObjectAnimator       animator1             = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder1, propertyValuesHolder2);
        animator1.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1);
        // The window must stay open until the slide ends, so the real close happens in
        // onAnimationEnd.
        animatorSet.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                isAnimIng = true;
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Calls PopupWindow's own dismiss; calling this.dismiss here would start the exit
                // animation again instead of closing.
                GameSharePopup.super.dismiss();
                isAnimIng = false;
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
            }
        });
        animatorSet.start();
    }

    @Override
    public void dismiss()
    {
        // Each call starts a new exit animation and does not close at once; the window closes when
        // that animation ends.
        setExitAnimation(contentView);
    }

    /**
     * These five ids receive their taps through the debouncing listeners that the view binder sets
     * up.
     */
    @OnClick({ R.id.wechat_circle, R.id.wechat, R.id.qzone, R.id.qq, R.id.sina })
    public void onClick(View v)
    {
        textTitle = "恭喜!刷牙获得" + mineBean.getScore() + "分";

        Dialog pd = new Dialog(v.getContext(), R.style.alertDialog);
        pd.setContentView(R.layout.custom_dialog_waiting);

        // Only the plain card (linearBackground) is captured as the share image; the I-suffixed
        // views are never captured.
        Bitmap  bitmap  = BitmapUtils.getBitmapFromView(linearBackground);
        UMImage image2;
        // If the capture returns null, the loading icon is shared as the image.
        if (bitmap != null)
        {
            image2 = new UMImage(context, bitmap);
        } else
        {
            Bitmap bitmapDefault = BitmapFactory.decodeResource(v.getContext().getResources(), R.drawable.loading_icon);
            image2 = new UMImage(context, bitmapDefault);
        }
        // Each branch logs its own analytics event and then starts a share for one platform; an id
        // outside these five cases shares nothing.
        switch (v.getId())
        {
            case R.id.sina:
                MobclickAgent.onEvent(context, "Status_ShareWeibo_Event");
                // Only this share adds text, textString followed by sinaString; the others send
                // the image alone.
                new ShareAction(context).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withText(textString + sinaString).withMedia(image2).share();
                break;
            case R.id.wechat:
                MobclickAgent.onEvent(context, "Status_ShareWeChat_Friends_Event");
                new ShareAction(context).withMedia(image2).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
                break;
            case R.id.wechat_circle:
                MobclickAgent.onEvent(context, "Status_ShareWeChat_Event");
                new ShareAction(context).withMedia(image2).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                break;
            case R.id.qq:
                MobclickAgent.onEvent(context, "Status_ShareQQFriends_Event");
                new ShareAction(context).withMedia(image2).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                break;
            case R.id.qzone:
                MobclickAgent.onEvent(context, "Status_ShareQzone_Event");
                new ShareAction(context).withMedia(image2).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();
                break;
        }
    }

    private void performShare(SHARE_MEDIA platform)
    {
    }


    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener()
    {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media)
        {
            new ShareAction(context).setPlatform(share_media).setCallback(umShareListener).withText("多平台分享").share();
        }
    };

    /**
     * Receives the outcome of each share started in onClick; every toast begins with the name of
     * the platform.
     */
    private UMShareListener umShareListener = new UMShareListener()
    {
        @Override
        public void onStart(SHARE_MEDIA platform)
        {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform)
        {
            // On success the popup shows a toast, closes through the animated dismiss and reports
            // the completed share to the server as "shareCard".
            Toast.makeText(context, platform + context.getString(R.string.share_suc), Toast.LENGTH_SHORT).show();
            GameSharePopup.this.dismiss();
            // The server's reply is received and ignored, so a failed report changes nothing on
            // screen.
            HttpManager.getInstance().completeBehavior(context, ApplicationLoginInfo.getInstance().getMemberId(), "shareCard", new Observer()
            {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception
                {

                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            // On error or cancel the popup only shows a toast and stays open, so the user can try
            // another row.
            Toast.makeText(context, platform + context.getString(R.string.share_fail), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform)
        {
            Toast.makeText(context, platform + context.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
        }
    };
}
