/*
 * Binds six views of ChildSettingActivity after the title-bar binder and sends clicks from four
 * views (et_phone, rl_select_information, rl_child_brush_method and rl_phone_no) to the activity's
 * single onClick, which switches on the view id. Unbind nulls the six fields but leaves the click
 * listeners on their views.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class ChildSettingActivity$$ViewBinder<T extends ChildSettingActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_child_brush_method, "field 'tvChildBrushMethod'");
        target.tvChildBrushMethod = finder.castView(view, R.id.tv_child_brush_method, "field 'tvChildBrushMethod'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onClick'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        // DebouncingOnClickListener drops repeated clicks made in quick succession, so a fast
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        view = finder.findRequiredView(source, R.id.rl_select_information, "field 'rlSelectInformation' and method 'onClick'");
        target.rlSelectInformation = finder.castView(view, R.id.rl_select_information, "field 'rlSelectInformation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
        target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        // These two rows are only click targets with no field, so they are looked up just to
        // attach the listener; a missing view still makes binding fail.
        view = finder.findRequiredView(source, R.id.rl_child_brush_method, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_phone_no, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the six bound fields are cleared here; the listeners set in bind stay on the views.
        target.tvChildBrushMethod = null;
        target.etPhone = null;
        target.ivUserHead = null;
        target.rlSelectInformation = null;
        target.tvCoin = null;
        target.tvName = null;
    }
}
