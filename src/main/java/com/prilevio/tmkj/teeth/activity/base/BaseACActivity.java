/*
 * Base of the app's activities. onCreate fills the shared helpers, and each setContentView
 * overload binds views and colours the status bar. The resume and pause calls report page starts
 * and ends to MobclickAgent, and onDestroy unregisters the page from HttpManager and from the
 * activity stack. Subclasses opt in to the stack and to share results by overriding the boolean
 * hooks. A right swipe from the left edge closes the page.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilevio.tmkj.teeth.application.AppManager;
import com.prilevio.tmkj.teeth.application.TeethApp;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zzl.demo.statusbar.statusbar.StatusBarFontHelper;

/**
 * 所有页面的父类：上下文、网络管理、图片加载、Activity栈、状态栏、右滑返回。
 */
public abstract class BaseACActivity extends FragmentActivity implements Observer, View.OnClickListener {

    public Context mContext;
    public HttpManager mManager;
    public ImageLoader mImageLoader;
    public DisplayImageOptions mDisplayImageOptions;
    /**
     * The application object, cast to TeethApp.
     */
    public TeethApp clApp;

    /**
     * Lets a page turn swipe-back off at run time, separately from the isCanPop override.
     */
    private boolean swipeBackEnable = true;
    /**
     * Where the current touch began, kept from the down event until the up event.
     */
    private float downX;
    private float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        clApp = (TeethApp) getApplication();
        mManager = HttpManager.getInstance();
        mImageLoader = ImageLoader.getInstance();
        mDisplayImageOptions = Options.getListOptions();
        // The same hook is checked again in onDestroy, so it must return a fixed value. Otherwise
        // an activity could be added to the stack and never removed.
        if (isNeedAddToStack()) {
            AppManager.getAppManager().addActivity(this);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload ends in initView, so binding happens whichever overload a subclass uses,
        // and always after the layout exists.
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initView();
    }

    /**
     * 布局设置后绑定视图并设置状态栏
     */
    protected void initView() {
        ButterKnife.bind(this);
        // The status bar is coloured only on Lollipop (API 21) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBar();
        }
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarFontHelper.setStatusBarMode(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this page as an HttpManager observer so no response reaches a destroyed page.
        mManager.deleteObserver(this);
        if (isNeedAddToStack()) {
            AppManager.getAppManager().removeActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isSupportShare()) {
            // Passes the result on to UMShareAPI so the share SDK receives results from the
            // screens it opened.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 是否加入AppManager的Activity栈
     */
    public boolean isNeedAddToStack() {
        return false;
    }

    /**
     * 是否允许右滑返回关闭页面
     */
    public boolean isCanPop() {
        return true;
    }

    public boolean isSupportShare() {
        return false;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * 右滑返回：从屏幕左边缘向右滑过三分之一屏宽时关闭页面
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable && isCanPop()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // 20 dp in pixels: at density 3.0 the edge zone is the first 60 px.
                    float edge = 20 * getResources().getDisplayMetrics().density;
                    float dx = ev.getX() - downX;
                    // The gesture must start in the edge zone, move right by more than a third of
                    // the window width, and move further sideways than up or down. On a 1080 px
                    // window dx must exceed 360 (integer division). A 400 px swipe that drifts 100
                    // px down closes the page.
                    if (downX < edge && dx > getWindow().getDecorView().getWidth() / 3
                            && dx > Math.abs(ev.getY() - downY)) {
                        finish();
                        // Returning true consumes the up event, so child views do not receive it
                        // once the page starts finishing.
                        return true;
                    }
                    break;
            }
        }
        // Every other event passes through normally, as do all events when swipe-back is off.
        return super.dispatchTouchEvent(ev);
    }

    public void showToast(int resId) {
        ToastManager.showShort(mContext, resId);
    }

    public void showToast(String msg) {
        ToastManager.showShort(mContext, msg);
    }

    public void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 复制到剪贴板
     */
    public void copy(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Empty default for HttpManager responses; pages that observe requests override it.
     */
    @Override
    public void update(Observable o, BaseResponse response) throws Exception {
    }

    @Override
    public void onClick(View v) {
    }
}
