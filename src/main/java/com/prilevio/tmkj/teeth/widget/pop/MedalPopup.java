/*
 * Shows a full-screen medal card in a `PopupWindow` that slides in from above and slides back out
 * before it closes. The constructor fills two parallel sets of views (the plain ones and the `_i`
 * ones) with the same title, time, bracketed content and picture, and sets colors and texts from
 * `status`. Tapping the share icon opens an Umeng share board. The chosen platform receives a
 * bitmap snapshot of `linearBackground`, and a successful share closes the popup and reports the
 * behavior to the server. `dismiss` is overridden to run the exit animation and only then call the
 * real `PopupWindow.dismiss`. Build it with the six-argument constructor, then call
 * `showPopupWindow`.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.util.BitmapUtils;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class MedalPopup extends PopupWindow {
    @Bind(R.id.linear_background)
    LinearLayout linearBackground;
    @Bind(R.id.iv_user)
    ImageView ivUser;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.rtv_complete)
    RoundTextView rtvComplete;
    @Bind(R.id.linear_background_i)
    LinearLayout linearBackgroundI;
    @Bind(R.id.iv_user_i)
    ImageView ivUserI;
    @Bind(R.id.tv_time_i)
    TextView tvTimeI;
    @Bind(R.id.tv_title_i)
    TextView tvTitleI;
    @Bind(R.id.tv_content_i)
    TextView tvContentI;
    @Bind(R.id.iv_tail)
    ImageView ivHeader;
    @Bind(R.id.tv_name_i)
    TextView tv_name_i;
    @Bind(R.id.ll_ind_i)
    LinearLayout llIndI;
    @Bind(R.id.ll_show)
    LinearLayout llShow;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Set to this popup at the end of the six-argument constructor.
     */
    PopupWindow pw;
    /**
     * Set true when the exit animation starts and false after the window has really closed.
     */
    private boolean isAnimIng = false;

    /**
     * The inflated `medal_share` layout; both animations move this view. Only the six-argument
     * constructor assigns it.
     */
    private View contentView;
    String title = "";
    String content = "";
    String pic;
    String time;
    int status;
    String headPic;
    String sharePic;

    /**
     * Rebuilt each time a platform is picked on the share board, from a fresh snapshot.
     */
    UMImage image = null;
    private Activity context;
    private String imageUrl = "";
    private String targetUrl = "https://app.example/";
    private String textTitle = "32Teeth";
    private String textString = "来自32Teeth";
    private String sinaString = "#32teeth# #保护你和家人的32颗牙齿#";
    /**
     * Leaves the `PopupWindow` with default settings; the six-argument constructor chains here
     * first and then does all the setup.
     */
    public MedalPopup(Activity ctx) {
    }

    /**
     * 构造方法
     */
    public MedalPopup(Activity activity, String title, String content, String pic, String time, int status) {
        this(activity);
        this.title = title;
        this.content = content;
        this.pic = pic;
        this.status = status;
        this.time = time;
        context = activity;
        // Inflates with a null root and binds the annotated fields before any of them is used;
        // without the bind, every field access below would throw.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.medal_share, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        // Focusable plus outside-touchable lets a touch outside or the back key close the window.
        // That path goes through the overridden `dismiss`, so it also animates out.
        setFocusable(true);
        setOutsideTouchable(true);
        tvTitle.setText(title);
        tvTime.setText(time);
        // Content is shown wrapped in square brackets, e.g. `"Gold"` is shown as `"[Gold]"`.
        tvContent.setText("["+content+"]");
        tvTitleI.setText(title);
        tvTimeI.setText(time);
        tvContentI.setText("["+content+"]");
        ImageLoader.getInstance().displayImage(pic, ivUserI, Options.getListCirCleOptions());
        ImageLoader.getInstance().displayImage(pic, ivUser, Options.getListCirCleOptions());
        tv_name_i.setText(ApplicationLoginInfo.getInstance().getUserName());
        // The share icon shows only when `status` is 0 and the current language is `"cn"`; e.g.
        // `status` 1 hides it whatever the language.
        ivShare.setVisibility(status==0 && TextUtils.equals("cn", Util.getCurrentLanguage(context))? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance().getHeadUrl(),ivHeader,Options.getListCirCleOptions(Color.WHITE,2));
        // The popup is sized to the whole default display, so it covers the screen and its
        // translucent background dims everything beneath.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        setWidth(w);
        setHeight(h);
        context = context;
        // `status` 0 selects the completed text, blue background and `c33` button color. Any other
        // value selects the not-completed text, green background and grey button.
        rtvComplete.setText(status==0?R.string.get_complete:R.string.no_complete);
        llShow.setBackgroundResource(status==0? R.drawable.blue_bg_conner:R.drawable.green_bg_shape_add_conner);
        rtvComplete.getDelegate().setBackgroundColor(status==0? context.getResources().getColor(R.color.c33): context.getResources().getColor(R.color.text_grey));
        // One share board action is built here and reused on every tap, offering five platforms.
        // The config drops the background shape behind board items.
        mShareAction = new ShareAction(context).setDisplayList(
                SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        // Each tap replaces the board's click callback, then opens the board with the config built
        // above.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(v.getContext(),
                        R.style.alertDialog);
                dialog.setContentView(R.layout.custom_dialog_waiting);
                mShareAction
                        .setShareboardclickCallback(new ShareBoardlistener() {


                            @Override
                            public void onclick(SnsPlatform snsPlatform,
                                                SHARE_MEDIA share_media) {
                                // The snapshot is taken when a platform is picked, so it captures
                                // the card as currently drawn. If `getBitmapFromView` yields null,
                                // the `loading_icon` drawable is shared instead.
                                Bitmap bitmap = BitmapUtils.getBitmapFromView(linearBackground);
                                if (bitmap!=null) {
                                    image = new UMImage(context, bitmap);
                                } else {
                                    Bitmap bitmapDefault = BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_icon);//此图片在drawable文件中
                                    image = new UMImage(context, bitmapDefault);
                                }
                                // Each branch logs its own analytics event and then starts a
                                // separate share of the same image to that one platform, with
                                // results going to `umShareListener`. A platform outside these
                                // five branches does nothing.
                                if (share_media.equals(SHARE_MEDIA.SINA)) {
                                    MobclickAgent.onEvent(context, "Status_ShareWeibo_Event");
                                    new ShareAction(context)
                                            .withMedia(image)
                                            .setPlatform(SHARE_MEDIA.SINA)
                                            .setCallback(umShareListener)
                                            .share();
                                } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                                    MobclickAgent.onEvent(context, "Status_ShareQQFriends_Event");
                                    new ShareAction(context)
                                            .withMedia(image)
                                            .setPlatform(SHARE_MEDIA.QQ)
                                            .setCallback(umShareListener)
                                            .share();
                                } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
                                    MobclickAgent.onEvent(context, "Status_ShareQzone_Event");
                                    new ShareAction(context)
                                            .withMedia(image)
                                            .setPlatform(SHARE_MEDIA.QZONE)
                                            .setCallback(umShareListener)
                                            .share();
                                } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                                    MobclickAgent.onEvent(context, "Status_ShareWeChat_Event");
                                    new ShareAction(context)
                                            .withMedia(image)
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .setCallback(umShareListener)
                                            .share();
                                } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                                    MobclickAgent.onEvent(context, "Status_ShareWeChat_Friends_Event");
                                    new ShareAction(context)
                                            .withMedia(image)
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .setCallback(umShareListener)
                                            .share();
                                }
                            }
                        });
                mShareAction.open(config);
            }
        });
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#89000000"));
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Goes through the overridden `dismiss`, so the close icon plays the exit animation.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pw = this;
    }

    /**
     * Created as a field initializer, so it exists before the constructor body runs and is ready
     * whenever a share starts.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The toast prefixes the platform constant's name to the localized message.
            Toast.makeText(context, platform + context.getString(R.string.share_suc),
                    Toast.LENGTH_SHORT).show();
            // Closes the popup (with animation) before reporting. The report sends the member id
            // and the behavior key `"shareMedel"`; its response is ignored.
            dismiss();
            HttpManager.getInstance().completeBehavior(context,  ApplicationLoginInfo.getInstance().getMemberId(),
                    "shareMedel", new Observer() {
                        @Override
                        public void update(Observable observable, BaseResponse object) throws Exception {

                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A failed or cancelled share leaves the popup open and only shows a toast.
            Toast.makeText(context, platform + context.getString(R.string.share_fail),
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + context.getString(R.string.share_cancel),
                    Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Assigned in the constructor and reused; its board callback is replaced on every share-icon
     * tap.
     */
    ShareAction mShareAction;


    /**
     * Places the window at the top-left of the parent's window, then starts the enter animation on
     * the content view.
     */
    public void showPopupWindow(View parent) {
        this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        setEnterAnimation(contentView);
    }

    private void setEnterAnimation(View view) {
        // Stage one moves the card from 2000 px above to 15 px past its resting place over 400 ms
        // while fading from half to full opacity. Stage two settles it from 15 to 0 over 200 ms,
        // so the entrance takes 600 ms with a small overshoot.
        PropertyValuesHolder top = PropertyValuesHolder.ofFloat("translationY", -2000f,  15f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f);

        ObjectAnimator objectAnimatorTop = ObjectAnimator.ofPropertyValuesHolder(view, top, alpha);
        objectAnimatorTop.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimatorTop.setDuration(400);
        PropertyValuesHolder bottom = PropertyValuesHolder.ofFloat("translationY", 15f, 0f);
        ObjectAnimator objectAnimatorBottom = ObjectAnimator.ofPropertyValuesHolder(view, bottom);
        objectAnimatorBottom.setDuration(200);
        AnimatorSet set = new AnimatorSet();
        // `after` makes the settle step start only once the drop has finished.
        set.play(objectAnimatorBottom).after(objectAnimatorTop);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();

    }

    /**
     * Reverses the entrance in one 400 ms step, moving the card 2000 px up and fading it to half
     * opacity.
     */
    private void setExitAnimation(View view) {
        PropertyValuesHolder top = PropertyValuesHolder.ofFloat("translationY", 0f, -2000f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f);
        ObjectAnimator objectAnimatorTop = ObjectAnimator.ofPropertyValuesHolder(view, top, alpha);
        objectAnimatorTop.setDuration(400);
        AnimatorSet set = new AnimatorSet();
        set.play(objectAnimatorTop);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimIng = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The window is really removed only here, after the animation ends.
                // `OnDismissListener` callbacks, such as those that reset `PopHelper.popIsShow`,
                // therefore fire about 400 ms after `dismiss` is called.
                MedalPopup.super.dismiss();
                isAnimIng = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    @Override
    public void dismiss() {
        setExitAnimation(contentView);

    }
}
