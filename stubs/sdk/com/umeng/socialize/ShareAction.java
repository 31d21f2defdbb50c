/*
 * Stand-in for the Umeng share SDK's ShareAction: the share services are not rebuilt, so
 * share() keeps what is shared (platform, text, image or link) as the last share (getLastShare())
 * and reports it done through the UMShareListener (onResult); with nothing to share it reports
 * onError. open() shows a plain list of the display platforms as the share board.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private static ShareAction sLastShare;
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private SHARE_MEDIA[] mDisplayList = SHARE_MEDIA.values();
    private UMShareListener mListener;
    private ShareBoardlistener mBoardListener;
    private String mText;
    private Object mMedia;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        mMedia = video;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    /** The last share with something to share, or null. */
    public static ShareAction getLastShare() {
        return sLastShare;
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public String getText() {
        return mText;
    }

    /** The shared UMImage, UMWeb or UMVideo, or null. */
    public Object getMedia() {
        return mMedia;
    }

    public void share() {
        final boolean content = !TextUtils.isEmpty(mText) || mMedia != null;
        if (content) {
            sLastShare = this;
        }
        if (mListener == null) {
            return;
        }
        final SHARE_MEDIA platform = mPlatform;
        // Only onResult or onError ever reaches the listener here, while the SDK also calls
        // onStart when a share begins and onCancel when the user backs out of it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (content) {
                    mListener.onResult(platform);
                } else {
                    mListener.onError(platform, new IllegalArgumentException("nothing to share to " + platform));
                }
            }
        });
    }

    public void open(ShareBoardConfig config) {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDisplayList[i].toString();
        }
        new AlertDialog.Builder(mActivity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SHARE_MEDIA platform = mDisplayList[which];
                if (mBoardListener != null) {
                    mBoardListener.onclick(new SnsPlatform(), platform);
                } else {
                    setPlatform(platform).share();
                }
            }
        }).show();
    }
}
