/*
 * Stand-in for ExoVideoView (jarvanmo's ExoPlayer view): ExoPlayer is not rebuilt, so the view is
 * an empty FrameLayout that keeps the player state the code sets (source, playing/paused,
 * orientation) without decoding video and without its own controls, so the back and full-screen
 * listeners are never called.
 */
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExoVideoView extends FrameLayout {
    private SimpleMediaSource mSource;
    private boolean mPlaying;
    private boolean mUseController = true;
    private boolean mOnlyLandscape;
    private boolean mPortrait = true;

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(SimpleMediaSource source) {
        play(true, source);
    }

    public void play(boolean playWhenReady, SimpleMediaSource source) {
        mSource = source;
        mPlaying = playWhenReady;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        mPlaying = mSource != null;
    }

    public void releaseSelfPlayer() {
        mSource = null;
        mPlaying = false;
    }

    public void setUseController(boolean useController) {
        mUseController = useController;
    }

    public void setIsOnlyLandscape(boolean onlyLandscape) {
        mOnlyLandscape = onlyLandscape;
    }

    public boolean getIsOnlyLandscape() {
        return mOnlyLandscape;
    }

    public void setCanShare(boolean canShare) {
    }

    public void setPortrait(boolean portrait) {
        mPortrait = portrait;
    }

    public void setBackListener(ExoVideoPlaybackControlView.ExoClickListener listener) {
    }

    public void setFullScreenListener(ExoVideoPlaybackControlView.ExoClickListener listener) {
    }
}
