/*
 * Shows a bottom-anchored share panel over a blurred backdrop, where the user sends an image to
 * one of five social platforms. newInstance puts the blur settings into fragment arguments,
 * onAttach reads them back, and the overrides hand them to BlurDialogFragment. Before showing it,
 * a caller sets the preview bitmap with setBp, the file path of the image to share with setName,
 * and the share callback with setListener. A platform tap builds the shared image, logs an
 * analytics event, starts a share action and closes the dialog.
 */
package com.prilevio.tmkj.teeth.util.blurdialogfragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.event.core.ScoreShareEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 状态页面分享图片dialog
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SampleDialogFragment extends BlurDialogFragment {

    /**
     * These keys link newInstance to onAttach; both sides must use the same strings or the blur
     * values read back as Bundle defaults.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";

    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";

    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";

    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    private int mRadius;

    private boolean mDebug;

    private float mDownScaleFactor;

    private boolean mDimming;
    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by ButterKnife.unbind in
     * onDestroyView.
     */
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

    private String imageUrl = "";
    private String targetUrl = "https://share-site.example/";
    private String textTitle = "32Teeth";
    /**
     * Only the Sina share uses these two texts, joined with no separator.
     */
    private String textString = "32Teeth";
    private String sinaString = "#32teeth# #保护你和家人的32颗牙齿#";
    /**
     * Set in onAttach to the host activity; share actions, analytics events and toasts all use it.
     */
    public Activity context;
    /**
     * Callback passed to every share started from a button tap; set it with setListener before a
     * tap to receive that share's results.
     */
    UMShareListener listener;
    /**
     * File path of the image that gets shared; when it is null or empty, a bundled drawable is
     * shared instead.
     */
    public String name;
    /**
     * Preview bitmap shown in the dialog only; the shared image comes from name, not from this
     * bitmap.
     */
    private Bitmap bp;

    /**
     * Stores the blur options as arguments, which Android keeps when it recreates the fragment.
     */
    public static SampleDialogFragment newInstance(int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        SampleDialogFragment f = new SampleDialogFragment();

        Bundle b = new Bundle();
        b.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        b.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        b.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        b.putBoolean(BUNDLE_KEY_DEBUG, debug);
        f.setArguments(b);

        return f;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        // Arguments exist only when the fragment was built through newInstance; a fragment made
        // any other way has none, and these reads fail.
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set here because the dialog, and its style with it, is built after
        // onCreate.
        setStyle(STYLE_NORMAL,R.style.ThemeTran);
    }

    public Bitmap getBp() {
        return bp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBp(Bitmap bp) {
        this.bp = bp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested before the content view exists, as Android requires for
        // window features.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_share, null);
        ImageView iv = (ImageView) v.findViewById(R.id.iv_image);
        ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              dismiss();
            }
        });
       // The preview shows only a bitmap set before the view is created; a later setBp does not
       // update it.
       if(getBp()!=null)
           iv.setImageBitmap(getBp());
        // Binding runs on the inflated view so the five buttons reach their fields and
        // onViewClicked.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        // Re-applied on every resume, before the base class resumes: anchors the window to the
        // bottom at full width and content height.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                window.setAttributes(lp);
            }
        }
        super.onResume();
    }


    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected boolean isActionBarBlurred() {
        // Fixed at true, unlike the other blur options, which come from the arguments.
        return true;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.sina, R.id.qq, R.id.wechat, R.id.qzone, R.id.wechat_circle})
    public void onViewClicked(View view) {
        // Runs for all five platform buttons; the id of the tapped view picks the platform.
        textTitle = "恭喜!";
        Dialog progressDialog = new Dialog(view.getContext(),
                R.style.alertDialog);
        progressDialog.setContentView(R.layout.custom_dialog_waiting);
        getBp();
        UMImage image = null;
        // Example: with name set to a file path, that file is shared; with name empty, the
        // loading_icon drawable is decoded and shared.
        if (!TextUtils.isEmpty(name)) {
          image = new UMImage(context, new File(name));
        } else {
            Bitmap bitmapDefault = BitmapFactory.decodeResource(view.getContext().getResources(), R.drawable.loading_icon);
          image = new UMImage(context, bitmapDefault);
        }

        // Each case logs its own analytics event id before sharing. Only the Sina share adds text,
        // here 32Teeth#32teeth# #保护你和家人的32颗牙齿#; the other platforms get the image alone.
        switch (view.getId()) {
            case R.id.sina:
                MobclickAgent.onEvent(context, "Status_ShareWeibo_Event");
                new ShareAction(context).setPlatform(SHARE_MEDIA.SINA).setCallback(listener)
                        .withText(textString + sinaString)
                        .withMedia(image).share();
                break;
            case R.id.wechat:
                MobclickAgent.onEvent(context, "Status_ShareWeChat_Friends_Event");
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(listener).share();
                break;
            case R.id.wechat_circle:
                MobclickAgent.onEvent(context, "Status_ShareWeChat_Event");
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(listener).share();
                break;

            case R.id.qq:

                MobclickAgent.onEvent(context, "Status_ShareQQFriends_Event");
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(listener).share();
                break;
            case R.id.qzone:

                MobclickAgent.onEvent(context, "Status_ShareQzone_Event");
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(listener).share();
                break;

        }
        // The dialog closes right after the share starts, whatever the id, so results arrive
        // through listener rather than through this view.
        dismiss();
    }


    /**
     * Shares the fixed text 多平台分享 to whichever platform the share board reports, using the same
     * listener as the buttons.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            new ShareAction(context).setPlatform(share_media)
                    .setCallback(listener)
                    .withText("多平台分享").share();
        }
    };

    /**
     * Shows a toast of the platform name plus a success, failure or cancel string, and on success
     * posts ScoreShareEvent on the default EventBus. The button shares pass the listener field,
     * not this object.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
//分享开始的回调

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + context.getString(R.string.share_suc), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ScoreShareEvent());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, platform + context.getString(R.string.share_fail), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + context.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
        }
    };

    private void performShare(SHARE_MEDIA platform) {
    }

    /**
     * Public way for callers to close the dialog.
     */
    public void exit() {
        dismiss();
    }

    /**
     * Call this before a platform tap for that share's results to be delivered.
     */
    public void setListener(UMShareListener listener) {
        this.listener = listener;
    }
}
