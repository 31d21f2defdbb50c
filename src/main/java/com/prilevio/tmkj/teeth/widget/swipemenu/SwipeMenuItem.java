/*
 * Holds the settings of one menu button; the list view reads them back through the package-private
 * getters when it builds the button.
 */
package com.prilevio.tmkj.teeth.widget.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One swipe menu action: background, title (text size in sp and colour) and width in pixels.
 */
public class SwipeMenuItem {

    private final Context mContext;
    private Drawable background;
    private String title;
    private int titleSize;
    private int titleColor;
    /**
     * Width in pixels, used as the button's layout width; if never set it stays 0.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    /**
     * The string resource is resolved immediately through the stored context.
     */
    public void setTitle(int resId) {
        this.title = mContext.getString(resId);
    }

    /**
     * Passed to TextView.setTextSize, which reads it as sp.
     */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /**
     * A colour value, not a resource id; it goes straight to setTextColor.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    Drawable getBackground() {
        return background;
    }

    String getTitle() {
        return title;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getTitleColor() {
        return titleColor;
    }

    int getWidth() {
        return width;
    }
}
