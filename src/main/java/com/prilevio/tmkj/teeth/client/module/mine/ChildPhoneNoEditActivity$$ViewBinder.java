/*
 * Wires the phone-number EditText of ChildPhoneNoEditActivity after the parent title-bar binder
 * has run, and clears that field again on unbind.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class ChildPhoneNoEditActivity$$ViewBinder<T extends ChildPhoneNoEditActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if R.id.et_phone_no is not in the inflated layout, and the quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.et_phone_no, "field 'etPhone_no'");
        target.etPhone_no = finder.castView(view, R.id.et_phone_no, "field 'etPhone_no'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the field drops the activity's reference to the view once it is unbound.
        target.etPhone_no = null;
    }
}
