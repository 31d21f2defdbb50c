/*
 * Stand-in for ExoVideoView's ExoVideoPlaybackControlView: only its click listener type is used.
 */
package com.jarvanmo.exoplayerview.ui;

import android.view.View;

public class ExoVideoPlaybackControlView {

    public interface ExoClickListener {
        void onClick(View view, boolean isPortrait);
    }
}
