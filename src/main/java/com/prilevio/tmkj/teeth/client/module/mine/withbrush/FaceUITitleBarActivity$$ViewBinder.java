/*
 * Binds the five title bar views of FaceUITitleBarActivity into its public fields by id and clears
 * them on unbind. It attaches no click listeners, because the activity registers its own in
 * initView.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;

public class FaceUITitleBarActivity$$ViewBinder<T extends FaceUITitleBarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every view is required: a layout missing any one of these ids fails the bind, so every
        // layout used with this activity must include the full title bar.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction'");
        target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
        view = finder.findRequiredView(source, R.id.iv_function, "field 'ivFunction'");
        target.ivFunction = finder.castView(view, R.id.iv_function, "field 'ivFunction'");
        view = finder.findRequiredView(source, R.id.vp_progress, "field 'vpProgress'");
        target.vpProgress = finder.castView(view, R.id.vp_progress, "field 'vpProgress'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references to the views after unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvFunction = null;
        target.ivFunction = null;
        target.vpProgress = null;
    }
}
