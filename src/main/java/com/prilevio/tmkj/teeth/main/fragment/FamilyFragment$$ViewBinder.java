/*
 * Copies the five views that a FamilyFragment declares from an inflated layout into that
 * fragment's fields, looking each one up by resource id, and sets the same fields back to null on
 * unbind.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.SegmentedGroup;

public class FamilyFragment$$ViewBinder<T extends com.prilevio.tmkj.teeth.main.fragment.FamilyFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a missing id fails here with the quoted field description
     * instead of leaving a null field; the cast takes its type from the target field.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
        target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.rg_family, "field 'rgFamily'");
        target.rgFamily = finder.castView(view, R.id.rg_family, "field 'rgFamily'");
        // The rb_consult button goes into rbFamily and rb_feedback goes into rbNeighbor, so the
        // field names do not match the ids.
        view = finder.findRequiredView(source, R.id.rb_consult, "field 'rbFamily'");
        target.rbFamily = finder.castView(view, R.id.rb_consult, "field 'rbFamily'");
        view = finder.findRequiredView(source, R.id.rb_feedback, "field 'rbNeighbor'");
        target.rbNeighbor = finder.castView(view, R.id.rb_feedback, "field 'rbNeighbor'");
    }

    /**
     * Clears every field that bind sets, so the fragment does not hold the old view tree after it
     * is destroyed.
     */
    @Override public void unbind(T target) {
        target.ivSetting = null;
        target.ivMore = null;
        target.rgFamily = null;
        target.rbFamily = null;
        target.rbNeighbor = null;
    }
}
