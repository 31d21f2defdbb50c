/*
 * Fills DisActivity's swipeRefreshLayout from the swipe_refresh_layout view after the title-bar
 * bindings in bind, and clears it after the parent's unbind.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.VpSwipeLayout;

public class DisActivity$$ViewBinder<T extends DisActivity> extends
        TitleBarActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with this field description when the view is absent.
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (VpSwipeLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.swipeRefreshLayout = null;
    }
}
