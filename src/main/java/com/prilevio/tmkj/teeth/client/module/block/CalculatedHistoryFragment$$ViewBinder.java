/*
 * Connects CalculatedHistoryFragment's lvContent and viewEmpty fields to the views with ids
 * lv_content and view_empty when ButterKnife binds the fragment, and clears both on unbind.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class CalculatedHistoryFragment$$ViewBinder<T extends CalculatedHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets update detect a destroyed view through lvContent.
    target.lvContent = null;
    target.viewEmpty = null;
  }
}
