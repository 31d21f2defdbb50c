/*
 * Stand-in for ExoVideoView's SimpleMediaSource: the address of a video and its display name.
 */
package com.jarvanmo.exoplayerview.ui;

public class SimpleMediaSource {
    private final String mUrl;
    private String mDisplayName;

    public SimpleMediaSource(String url) {
        mUrl = url;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }
}
