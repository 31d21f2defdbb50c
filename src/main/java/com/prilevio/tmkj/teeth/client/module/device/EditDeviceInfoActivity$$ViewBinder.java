/*
 * Generated ButterKnife binder for EditDeviceInfoActivity. bind lets the title-bar superclass bind
 * first, then finds the name field, both lists and the complete button by id, casts each into the
 * matching target field, and sends button clicks to onViewClicked. unbind clears those same fields
 * after the superclass clears its own.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.CustomListView;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class EditDeviceInfoActivity$$ViewBinder<T extends EditDeviceInfoActivity>
        extends TitleBarActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // findRequiredView throws if source has no view with this id, and the quoted text names
        // the field in that error.
        View etNameView = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(etNameView, R.id.et_name, "field 'etName'");
        View lvMethodView = (View) finder.findRequiredView(source, R.id.lv_method, "field 'lvMethod'");
        target.lvMethod = finder.castView(lvMethodView, R.id.lv_method, "field 'lvMethod'");
        View lvHabitView = (View) finder.findRequiredView(source, R.id.lv_habit, "field 'lvHabit'");
        target.lvHabit = finder.castView(lvHabitView, R.id.lv_habit, "field 'lvHabit'");
        View tvCompleteView = (View) finder.findRequiredView(source,
                R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = finder.castView(tvCompleteView, R.id.tv_complete, "field 'tvComplete'");
        // A debouncing listener is used, so taps that come in quick succession are dropped rather
        // than each calling onViewClicked.
        tvCompleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);


        // Nulling the fields keeps the activity from holding these views after unbinding.
        target.etName = null;
        target.lvMethod = null;
        target.lvHabit = null;
        target.tvComplete = null;
    }
}
