/*
 * Binds the invite screen's two buttons by id into the activity's tvCopy and tvInvite fields,
 * after the title bar binder has bound its own views. Clicks on either button go to onViewClicked,
 * and unbind clears both fields.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class RegisterInviteActivity$$ViewBinder<T extends RegisterInviteActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails at bind time when the layout lacks tv_copy, so the layout set in
        // onCreate must contain both ids.
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
        // DebouncingOnClickListener filters out rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
        target.tvInvite = finder.castView(view, R.id.tv_invite, "field 'tvInvite'");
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

        target.tvCopy = null;
        target.tvInvite = null;
    }
}
