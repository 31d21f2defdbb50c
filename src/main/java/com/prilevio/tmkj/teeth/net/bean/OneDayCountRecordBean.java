/*
 * Describes one brushing session's result as a three-level tree: the record holds a list of tooth
 * surfaces, and each surface holds its own list of detail items. Surfaces and details both carry a
 * name, an int fraction, an int level and suggestion text. Their scores sit side by side, and
 * nothing here derives one from the other. The record also carries a method video url and an
 * ageType, and every list is null until set.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 单次刷牙记录详情：各牙面得分和建议。
 */
public class OneDayCountRecordBean {
    private List<ToothSurfaceVosBean> toothSurfaceVos;
    /**
     * This record-wide video url is separate from each surface's videoUrl and videoPic, and both
     * can be present at once.
     */
    private String brushingMethodVideoUrl;
    private int ageType;//0 儿童

    public List<ToothSurfaceVosBean> getToothSurfaceVos() {
        return toothSurfaceVos;
    }

    public void setToothSurfaceVos(List<ToothSurfaceVosBean> toothSurfaceVos) {
        this.toothSurfaceVos = toothSurfaceVos;
    }

    public String getBrushingMethodVideoUrl() {
        return brushingMethodVideoUrl;
    }

    public void setBrushingMethodVideoUrl(String brushingMethodVideoUrl) {
        this.brushingMethodVideoUrl = brushingMethodVideoUrl;
    }

    public int getAgeType() {
        return ageType;
    }

    public void setAgeType(int ageType) {
        this.ageType = ageType;
    }

    public static class ToothSurfaceVosBean {
        private String name;
        /**
         * fraction and level are independent ints; this class neither computes level from fraction
         * nor checks any range.
         */
        private int fraction;
        private int level;
        private String suggest;
        private String videoUrl;
        private String videoPic;
        /**
         * A null list here means no details were set for this surface, so callers iterating it
         * must check first.
         */
        private List<ToothSurfaceDetailsVosBean> toothSurfaceDetailsVos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public List<ToothSurfaceDetailsVosBean> getToothSurfaceDetailsVos() {
            return toothSurfaceDetailsVos;
        }

        public void setToothSurfaceDetailsVos(List<ToothSurfaceDetailsVosBean> toothSurfaceDetailsVos) {
            this.toothSurfaceDetailsVos = toothSurfaceDetailsVos;
        }

        public static class ToothSurfaceDetailsVosBean {
            /**
             * code is an int identifier for the detail entry, and its values are not defined here.
             */
            private int code;
            /**
             * pic is the only image field at the detail level; surfaces use videoPic instead.
             */
            private String pic;
            private String name;
            private String suggest;
            /**
             * The same fraction and level pair as at the surface level, again with no range check.
             */
            private int fraction;
            private int level;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSuggest() {
                return suggest;
            }

            public void setSuggest(String suggest) {
                this.suggest = suggest;
            }

            public int getFraction() {
                return fraction;
            }

            public void setFraction(int fraction) {
                this.fraction = fraction;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    }
}
