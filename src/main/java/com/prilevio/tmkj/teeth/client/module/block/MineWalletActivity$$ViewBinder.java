/*
 * Connects the wallet screen's two lists, empty view and total text to the activity's fields on
 * bind, and clears those four fields on unbind. The parent binder handles the title-bar views
 * first in both directions. The tv_state view gets only a debounced click handler that calls the
 * no-argument onViewClicked. It is never stored in a field, so unbind has nothing to clear for it.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class MineWalletActivity$$ViewBinder<T extends MineWalletActivity>
        extends TitleBarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
        target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
        view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.viewEmpty = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
        view = finder.findRequiredView(source, R.id.lv_history, "field 'lvHistory'");
        target.lvHistory = finder.castView(view, R.id.lv_history, "field 'lvHistory'");
        view = finder.findRequiredView(source, R.id.tv_wallet_total, "field 'tvWalletTotal'");
        target.tvWalletTotal = finder.castView(view, R.id.tv_wallet_total, "field 'tvWalletTotal'");
        // This view is required only for its click handler, so it is looked up but never cast or
        // assigned.
        view = finder.findRequiredView(source, R.id.tv_state, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is passed because the target method takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the four field-backed references are cleared.
        target.lvContent = null;

        target.viewEmpty = null;

        target.lvHistory = null;

        target.tvWalletTotal = null;

    }
}
