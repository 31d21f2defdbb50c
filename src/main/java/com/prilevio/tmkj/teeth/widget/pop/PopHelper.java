/*
 * Keeps one shared holder for four kinds of popup and tracks whether one is showing. Each `init`
 * method builds a fresh popup and attaches a dismiss listener that clears `popIsShow`. The
 * matching `show` method displays it if it exists and sets the flag. Call order is
 * `getInstance(ctx)`, then an `init` method, then its `show` method. `init` and `initNewSharePop`
 * cast the context stored by the most recent `getInstance` call to `Activity`, so that context
 * must be an `Activity`.
 */
package com.prilevio.tmkj.teeth.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.prilevio.tmkj.teeth.net.bean.RuleInfo;

public class PopHelper {
    /**
     * Replaced on every `getInstance` call, even when the instance already exists, so it is
     * whichever context was passed last.
     */
    private static Context context;
    public static PopHelper instance;
    SharePopup mSharePopup;


    MedalPopup mMedalPopup;

    ExchangePopup mExchangePopup;

    ShareNewPop mShareNewPopup;
    public boolean popIsShow = false;

    private PopHelper() {

    }

    /**
     * Lazily creates the single instance, with no synchronization, and always overwrites the
     * stored context first.
     */
    public static PopHelper getInstance(Context ctx) {
        context = ctx;
        if (instance == null) {
            instance = new PopHelper();
        }
        return instance;
    }

    public void init(String time, String headPic, String title, String content, String pic, String sharePic, int level, int sex) {
            // Each call replaces any earlier share popup; its listener resets the flag only when
            // this popup actually closes.
            mSharePopup  =new SharePopup((Activity) context,time, headPic, title, content, pic, sharePic, level, sex);
            mSharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popIsShow = false;
                }
            });
    }

    public void initNewSharePop(int score, String pic, String name, String date ) {
        mShareNewPopup = new ShareNewPop((Activity) context, score, pic,name,date);
        mShareNewPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popIsShow = false;
            }
        });
    }

    /**
     * Uses the `Activity` parameter, which shadows the static context, so this works even if
     * `getInstance` got a non-`Activity` context.
     */
    public void initMp(Activity context, String title, String content, String pic, String time,int status) {
        mMedalPopup = new MedalPopup(context, title, content, pic, time, status);
        mMedalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popIsShow = false;
            }
        });
    }

    public void initDp(Activity context, RuleInfo info) {
        mExchangePopup = new ExchangePopup(context,info.getName(),info.getExchangeDescription(),info.getDetails());
        mExchangePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popIsShow = false;
            }
        });
    }

    /**
     * The flag becomes true even when nothing was shown because `init` was never called.
     */
    public void show(View view) {
        if (mSharePopup!=null){
            mSharePopup.showPopupWindow(view);
        }
        popIsShow = true;
    }

    public void showNew(View view) {
        if (mShareNewPopup!=null){
            mShareNewPopup.showPopupWindow(view);
        }
        popIsShow = true;
    }

    public void showMp(View view) {
        if (mMedalPopup!=null){
            mMedalPopup.showPopupWindow(view);
        }
        popIsShow = true;
    }

    public void showDp(View view) {
        if (mExchangePopup!=null){
            mExchangePopup.showPopupWindow(view);
        }
        popIsShow = true;
    }


    /**
     * Closes only the share popup, yet clears the flag for all four kinds.
     */
    public void dismiss() {
        if (mSharePopup!=null){
            mSharePopup.dismiss();
        }
        popIsShow = false;
    }
    /**
     * True after any `show` call until a tracked popup closes or `dismiss` runs.
     */
    public boolean getIsPoping(){
        return popIsShow;
    }

}
