/*
 * Subclasses supply the view and the reactions to being activated or dismissed. For a click to
 * reach actived(), this object must be set as the view's click listener. Nothing here calls
 * dismissed() or onPageScrolled; callers do.
 */
package com.prilevio.tmkj.teeth.widget.library;

import android.view.View;

/**
 * One tab of a tab strip: supplies its view and reacts to being activated or dismissed. A click
 * on the tab's view activates it.
 */
public abstract class Tab implements View.OnClickListener {

    public abstract void actived();

    public abstract void dismissed();

    public abstract View getView();

    /**
     * Called while the pager scrolls; nothing by default.
     */
    public void onPageScrolled(float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onClick(View v) {
        actived();
    }
}
