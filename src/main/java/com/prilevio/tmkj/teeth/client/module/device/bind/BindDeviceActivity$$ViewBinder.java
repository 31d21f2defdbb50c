/*
 * Wires the bind-device screen's views into its activity. After the title-bar binder runs, each of
 * the four fields is looked up by resource id as a required view and cast into the activity's
 * field. Clicks on the bind button are routed through a debouncing listener to onViewClicked.
 * unbind clears the same fields so the activity no longer holds its views.
 */
package com.prilevio.tmkj.teeth.client.module.device.bind;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class BindDeviceActivity$$ViewBinder<T extends BindDeviceActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the title bar's own fields are bound before this screen's fields.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
        target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        target.tvBind = finder.castView(view, R.id.tv_bind, "field 'tvBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.ivShow = null;
        target.tvName = null;
        target.tvId = null;
        target.tvBind = null;
    }
}
