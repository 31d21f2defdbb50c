/*
 * Opens the same HTML screen as HtmlFocusActivity but puts a share icon, with no text, on the
 * right of its tvFunction view.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlFocusActivity;

public class MsgHtmlActivity extends HtmlFocusActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Drawable mDrawable = getResources().getDrawable(R.drawable.icon_share);
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its minimum
        // size first.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        tvFunction.setCompoundDrawables(null, null, mDrawable, null);
        tvFunction.setText("");
    }
}
