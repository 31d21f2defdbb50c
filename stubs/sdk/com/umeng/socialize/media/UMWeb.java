/*
 * Stand-in for the Umeng share SDK's UMWeb: a web page link to share; the link is kept (toUrl()), its
 * other details are not.
 */
package com.umeng.socialize.media;

public class UMWeb {
    private final String mUrl;

    public UMWeb(String url) {
        mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
