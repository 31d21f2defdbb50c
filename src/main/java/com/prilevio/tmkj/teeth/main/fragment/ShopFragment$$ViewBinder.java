/*
 * Copies the shop fragment's WebView and pull-to-refresh frame into its fields by resource id,
 * failing if either is absent, and clears both fields again on unbind.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopFragment$$ViewBinder<T extends com.prilevio.tmkj.teeth.main.fragment.ShopFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = finder.castView(view, R.id.wv, "field 'wv'");
        // The frame's id, rotate_header_web_view_frame, differs from its field name, mPtrFrame.
        view = finder.findRequiredView(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
    }

    @Override public void unbind(T target) {
        target.wv = null;
        target.mPtrFrame = null;
    }
}
