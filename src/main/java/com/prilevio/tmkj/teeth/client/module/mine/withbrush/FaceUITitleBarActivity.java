/*
 * Base activity for camera screens with FaceUnity rendering that also supplies the app's shared
 * title bar, status bar styling, analytics page tracking and share-result forwarding. onCreate
 * fills the shared helpers (context, display, manager, image loader) and can register the activity
 * in AppManager. Each setContentView overload then runs initView, which binds the title bar views
 * and wires their clicks. draw copies each camera frame into the output buffer and passes that
 * buffer to FaceUnity to render. Subclasses adjust behaviour through setTvFunction,
 * isSupportShare, setNeedAddToStack and update.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.faceunity.fulivedemo.FUExampleBaseActivity;
import com.faceunity.wrapper.faceunity;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.application.AppManager;
import com.prilevio.tmkj.teeth.application.TeethApp;
import com.prilevio.tmkj.teeth.net.core.BaseManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zzl.demo.statusbar.statusbar.StatusBarFontHelper;

public class FaceUITitleBarActivity extends FUExampleBaseActivity implements View.OnClickListener, Observer {
    /**
     * Must hold the same value in onCreate and onDestroy so that adding to and removing from
     * AppManager stay paired. It has to be set before super.onCreate runs for registration to
     * happen.
     */
    public boolean isNeedAddToStack = false;
    public DisplayImageOptions mDisplayImageOptions;
    public BaseManager mManager;
    @Bind(R.id.vp_progress)
    public CircularProgress vpProgress;
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_function)
    public TextView tvFunction;
    @Bind(R.id.iv_function)
    public ImageView ivFunction;
    public Context mContext;
    public Display display;
    public TeethApp clApp;
    public ImageLoader mImageLoader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        display = getWindowManager().getDefaultDisplay();
        clApp = (TeethApp) getApplication();
        // mManager is created with this activity, and onDestroy calls deleteObserver(this) on it.
        mManager = BaseManager.createManager(this);
        mImageLoader = ImageLoader.getInstance();
        mDisplayImageOptions = Options.getListOptions();
        if (isNeedAddToStack()) {
            AppManager.getAppManager().addActivity(this);
        }
    }

    public ImageView getTitleBarBackImageView() {
        return ivBack;
    }
    public TextView getTitleBarTitleTextView() {
        return tvTitle;
    }

    public TextView getTitleBarMegTextView() {
        return tvFunction;
    }

    /**
     * Empty hook called when the function text is tapped; subclasses override it.
     */
    public void setTvFunction() {
    }

    @Override
    protected int draw(byte[] cameraNV21Byte, byte[] fuImgNV21Bytes, int cameraTextureId, int cameraWidth, int cameraHeight, int frameId, int[] arrayItems, int currentCameraType) {


        // A null output buffer is replaced by one the size of the camera frame. cameraNV21Byte
        // must be non-null and the output at least as long, or arraycopy throws.
        if (fuImgNV21Bytes == null) {
            fuImgNV21Bytes = new byte[cameraNV21Byte.length];
        }
        // The raw frame is copied into the output buffer so that fuRenderToNV21Image receives the
        // current frame there, while cameraNV21Byte itself is not passed on.
        System.arraycopy(cameraNV21Byte, 0, fuImgNV21Bytes, 0, cameraNV21Byte.length);
        // The last argument is 32 for any camera not facing front and 0 for the front camera.
        return faceunity.fuRenderToNV21Image(fuImgNV21Bytes, cameraWidth, cameraHeight, frameId, arrayItems,
                currentCameraType != Camera.CameraInfo.CAMERA_FACING_FRONT ? 32 : 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_function:
                setTvFunction();
                break;
            case R.id.iv_back:
                // The back icon finishes directly here, with no confirmation step.
                finish();
                break;
        }
    }
    /**
     * Returns true by default, so onActivityResult forwards every result to UMShareAPI unless a
     * subclass returns false.
     */
    public boolean isSupportShare() {
        return true;
    }

    public boolean isNeedAddToStack() {
        return isNeedAddToStack;
    }

    public void setNeedAddToStack(boolean needAddToStack) {
        isNeedAddToStack = needAddToStack;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mManager.deleteObserver(this);
        if (isNeedAddToStack()) {
            AppManager.getAppManager().removeActivity(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are keyed by the concrete class name, so analytics reports each
        // subclass as its own page.
        MobclickAgent.onPageStart(this.getClass().getName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void update(Observable o, BaseResponse data) {
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(mContext);
    }
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Each overload runs initView after the layout is set, so the title bar views exist when
        // they are bound. The fields stay null until one of these overloads is called.
        super.setContentView(layoutResID);
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
    }
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarFontHelper.setStatusBarMode(this, true);
    }
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initView();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isSupportShare()){
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void initView() {

        ButterKnife.bind(this);
        // The title text comes from the activity's title, which is its manifest label unless
        // changed.
        tvTitle.setText(getTitle());
        ivBack.setOnClickListener(this);
        tvFunction.setOnClickListener(this);
        // The white status bar colour and font mode are applied only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBar();
        }
    }
}
