/*
 * Wires the device-naming screen's MAC label, name field and next button into
 * EditDeviceNameActivity after the title-bar binder runs. Clicks on the next button pass through a
 * debouncing listener to onViewClicked. unbind clears all three fields.
 */
package com.prilevio.tmkj.teeth.client.module.device.bind;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class EditDeviceNameActivity$$ViewBinder<T extends EditDeviceNameActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        // The listener is attached to the tv_next view just found; the view variable is reused for
        // the name field only after this, so etName gets no click listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tvId = null;
        target.tvNext = null;
        target.etName = null;
    }
}
