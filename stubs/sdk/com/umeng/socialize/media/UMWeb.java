/*
 * Stand-in for the Umeng share SDK's UMWeb: a web page link to share; nothing is shared, so its details
 * are not kept.
 */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
