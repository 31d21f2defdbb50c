/*
 * Holds a list of picture urls and the index of the current one, as plain get/set pairs.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 网页传来的图片列表和当前显示的序号。
 */
public class PicBean {
    private List<PicsBean> pics;
    /**
     * currentIndex is not checked against pics; a reader must confirm that 0 <= currentIndex <
     * pics.size() before indexing. It is 0 when absent.
     */
    private int currentIndex;

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public static class PicsBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
