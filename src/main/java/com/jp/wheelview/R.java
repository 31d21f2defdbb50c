package com.jp.wheelview;

public final class R {
    public static final class attr {

        public static final int wv_normalTextColor = 0x7f0103f0;

        public static final int wv_normalTextSize = 0x7f0103f1;

        public static final int wv_selectedTextColor = 0x7f0103f2;

        public static final int wv_selectedTextSize = 0x7f0103f3;

        public static final int wv_unitHight = 0x7f0103f4;

        public static final int wv_itemNumber = 0x7f0103f5;

        public static final int wv_lineColor = 0x7f0103f6;

        public static final int wv_lineHeight = 0x7f0103f7;

        public static final int wv_maskHight = 0x7f0103f8;

        public static final int wv_noEmpty = 0x7f0103f9;

        public static final int wv_isEnable = 0x7f0103fa;
    }
    public static final class string {
        public static final int app_name = 0x7f0a003b;
    }
    public static final class styleable {
        public static final int[] WheelView = {
                R.attr.wv_normalTextColor,
                R.attr.wv_normalTextSize, R.attr.wv_selectedTextColor,
                R.attr.wv_selectedTextSize, R.attr.wv_unitHight,
                R.attr.wv_itemNumber, R.attr.wv_lineColor,
                R.attr.wv_lineHeight, R.attr.wv_maskHight,
                R.attr.wv_noEmpty, R.attr.wv_isEnable
        };

        public static final int WheelView_wv_normalTextColor = 0;

        public static final int WheelView_wv_normalTextSize = 1;

        public static final int WheelView_wv_selectedTextColor = 2;

        public static final int WheelView_wv_selectedTextSize = 3;

        public static final int WheelView_wv_unitHight = 4;

        public static final int WheelView_wv_itemNumber = 5;

        public static final int WheelView_wv_lineColor = 6;

        public static final int WheelView_wv_lineHeight = 7;

        public static final int WheelView_wv_maskHight = 8;

        public static final int WheelView_wv_noEmpty = 9;

        public static final int WheelView_wv_isEnable = 10;
    }
}
