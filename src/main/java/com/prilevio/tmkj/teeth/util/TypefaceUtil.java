/*
 * Applies one of a fixed set of bundled font files to a TextView, chosen by an enum constant.
 * setTypefaceStyle maps the constant to an asset path and loads a Typeface from the context's
 * assets. It then sets that typeface on the view, building a fresh Typeface on every call with no
 * caching.
 */
package com.prilevio.tmkj.teeth.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceUtil {

    /**
     * Each constant selects one font asset in setTypefaceStyle, and a new constant has no effect
     * until a branch for it is added there.
     */
    public static enum TEXTTYPESTYLE {
        LTTHIN, LTEX, MDEX, MYRIADPRO, OPENSANS, GAME, RANK
    }

    ;

    public static void setTypefaceStyle(Context context, TEXTTYPESTYLE tt, TextView tv) {
        AssetManager mgr = context.getAssets();//得到AssetManager
        Typeface tf = null;//根据路径得到Typeface
        if (tt == TEXTTYPESTYLE.LTTHIN) {
            tf = Typeface.createFromAsset(mgr, "fonts/Helvetica LT 35 Thin.ttf");
        } else if (tt == TEXTTYPESTYLE.LTEX) {
            tf = Typeface.createFromAsset(mgr, "fonts/HelveticaNeueLTPro-LtEx.ttf");
        } else if (tt == TEXTTYPESTYLE.MDEX) {
            tf = Typeface.createFromAsset(mgr, "fonts/HelveticaNeueLTPro-MdEx.ttf");
        } else if (tt == TEXTTYPESTYLE.MYRIADPRO) {
            // This path and the OPENSANS path are read from the asset root, not from the fonts
            // folder.
            tf = Typeface.createFromAsset(mgr, "MyriadPro-BoldCond.ttf");
        } else if (tt == TEXTTYPESTYLE.OPENSANS) {
            tf = Typeface.createFromAsset(mgr, "Li.ttf");
        } else if (tt == TEXTTYPESTYLE.GAME) {
            tf = Typeface.createFromAsset(mgr, "fonts/game.ttf");
        } else if (tt == TEXTTYPESTYLE.RANK) {
            tf = Typeface.createFromAsset(mgr, "fonts/rank.ttf");
        }

        // Every enum constant has a branch, so tf stays null only when tt is null, and the
        // TextView then keeps its current typeface.
        if (tf != null) {
            tv.setTypeface(tf);//设置字体
        }
    }
}
