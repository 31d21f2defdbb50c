package com.prilevio.tmkj.teeth.config;

import java.util.HashMap;

public class ToothSideMap {

    /**
     * Map from a tooth area code to "name_index". The number after the underscore differs within a
     * group, and inner and outer sides reuse 0 to 3, so it does not identify an area.
     */
    public static final HashMap<String, String> toothSideHashMap = new HashMap<>();


    static {

        // 内

        /*
         * 1001 内左上
         * 1002 内左下
         * 1003 内中上
         * 1004 内中下
         * 1005 内右上
         * 1006 内右下
         */


        toothSideHashMap.put("1001", "内左上_2");//内左上
        toothSideHashMap.put("1002", "内左下_3");//内左下
        toothSideHashMap.put("1003", "内中上_6");//内中上
        toothSideHashMap.put("1004", "内中下_7");//内中下
        toothSideHashMap.put("1005", "内右上_0");//内右上
        toothSideHashMap.put("1006", "内右下_1");//内右下



        // 外

        /*
         * 2001 外左上
         * 2002 外左下
         * 2003 外中上
         * 2004 外中下
         * 2005 外右上
         * 2006 外右下
         */

        toothSideHashMap.put("2001", "外左上_0");//外左上
        toothSideHashMap.put("2002", "外左下_1");//外左下
        toothSideHashMap.put("2003", "外中上_0");//外中上
        toothSideHashMap.put("2004", "外中下_1");//外中下
        toothSideHashMap.put("2005", "外右上_2");//外右上
        toothSideHashMap.put("2006", "外右下_3");//外右下


        /*
         * 3001 左上咬合面
         * 3002 右上咬合面
         * 3003 左下咬合面
         * 3004 右下咬合面
         */


        toothSideHashMap.put("3001", "左上_4");//左上咬合面
        toothSideHashMap.put("3002", "右上_4");//右上咬合面
        toothSideHashMap.put("3003", "左下_5");//左下咬合面
        toothSideHashMap.put("3004", "右下_5");//右下咬合面



    }

}
