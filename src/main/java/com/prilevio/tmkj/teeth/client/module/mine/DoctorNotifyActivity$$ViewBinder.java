/*
 * Binds the views of DoctorNotifyActivity's layout to its fields after the TitleBarActivity
 * bindings, and clears them again on unbind. bind looks up each view by id, casts it to the
 * field's type and assigns it. unbind nulls the same seven fields, so both lists must be kept in
 * step whenever a bound field is added or removed.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

/**
 * <p/>
 * Generated code from Butter Knife. Do not modify!
 */
public class DoctorNotifyActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.DoctorNotifyActivity> extends com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder<T> {
    /**
     * The superclass binding runs first, so the title bar fields are set before these.
     * findRequiredView fails, quoting the field description, if an id is missing from the inflated
     * layout, so every id here must exist in mine_doctor_notify.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
        target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_ks, "field 'tvKs'");
        target.tvKs = finder.castView(view, R.id.tv_ks, "field 'tvKs'");
        view = finder.findRequiredView(source, R.id.ll_at_layout, "field 'llAtLayout'");
        target.llAtLayout = finder.castView(view, R.id.ll_at_layout, "field 'llAtLayout'");
        view = finder.findRequiredView(source, R.id.list_chat, "field 'listChat'");
        target.listChat = finder.castView(view, R.id.list_chat, "field 'listChat'");
        view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
        target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
        view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
        target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    }

    /**
     * Nulling drops this activity's references to its views after it is finished; the superclass
     * clears its own fields first.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.ivUser = null;
        target.tvName = null;
        target.tvKs = null;
        target.llAtLayout = null;
        target.listChat = null;
        target.tvHospital = null;
        target.tvDepartment = null;
    }
}
