/*
 * Wires the brushing-setup screen's two list views and its confirm button into BrushSetActivity
 * after the title-bar binder runs. Confirm clicks go through a debouncing listener to
 * onViewClicked, so quick repeated taps do not start the next screen twice. unbind clears the same
 * three fields.
 */
package com.prilevio.tmkj.teeth.client.module.device.bind;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class BrushSetActivity$$ViewBinder<T extends BrushSetActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup is required, so a layout without one of these ids fails binding instead of
        // leaving a field null.
        view = finder.findRequiredView(source, R.id.lv_method, "field 'lvMethod'");
        target.lvMethod = finder.castView(view, R.id.lv_method, "field 'lvMethod'");
        view = finder.findRequiredView(source, R.id.lv_habit, "field 'lvHabit'");
        target.lvHabit = finder.castView(view, R.id.lv_habit, "field 'lvHabit'");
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

        target.lvMethod = null;
        target.lvHabit = null;
        target.tvBind = null;
    }
}
