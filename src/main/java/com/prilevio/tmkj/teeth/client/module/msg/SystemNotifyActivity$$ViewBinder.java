/*
 * Binds the lv_system_notify view into SystemNotifyActivity.lvSystemNotify when bind runs and sets
 * that field back to null in unbind, after the title bar binder has handled its own part.
 */
package com.prilevio.tmkj.teeth.client.module.msg;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class SystemNotifyActivity$$ViewBinder<T extends SystemNotifyActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The superclass binding runs before the list view lookup, and the superclass unbind runs
        // before the field is cleared.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.lv_system_notify, "field 'lvSystemNotify'");
        target.lvSystemNotify = finder.castView(view, R.id.lv_system_notify, "field 'lvSystemNotify'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        // After unbind, lvSystemNotify stays null until bind runs again.
        target.lvSystemNotify = null;
    }
}
