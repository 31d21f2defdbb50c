/*
 * Connects the brush connection screen's layout to its activity. The parent binder fills the title
 * bar fields first. The state, result and retry views are then looked up, stored in the activity's
 * fields and each given a click listener that routes to onViewClicked. unbind clears those fields
 * again.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class ConBrushConnActivity$$ViewBinder<T extends ConBrushConnActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the title bar views from the parent binder are already set when this
        // screen's own views are bound.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so the
        // layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        // DebouncingOnClickListener filters rapid repeat taps. All three views share
        // onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onViewClicked'");
        target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
        target.tvRetry = finder.castView(view, R.id.tv_retry, "field 'tvRetry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the fields drops the references to the destroyed views, and any later access to
        // them through the activity throws NullPointerException.
        target.tvState = null;
        target.tvResult = null;
        target.tvRetry = null;
    }
}
