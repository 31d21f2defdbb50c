/*
 * Looks up the required lv_content list in the fragment's inflated view and stores it in
 * lvContent, failing if the layout lacks it; unbind sets the field back to null.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class RiseCalculatedFragment$$ViewBinder<T extends RiseCalculatedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
        target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    }

    @Override
    public void unbind(T target) {

        target.lvContent = null;
    }
}
