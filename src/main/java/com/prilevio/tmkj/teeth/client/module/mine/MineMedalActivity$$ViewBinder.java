/*
 * Binds the medal screen's tab layout, view pager and two count labels to the activity's fields,
 * after the parent binder has bound the title bar views. unbind nulls the same four fields after
 * the parent's unbind. No click listeners are attached here; taps on medals are handled inside the
 * pager's pages.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.dachshundtablayout.DachshundTabLayout;

public class MineMedalActivity$$ViewBinder<T extends MineMedalActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call looks up a view id that the layout must contain, and the
    // description string names the field in any error.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_accomplish, "field 'tvAccomplish'");
    target.tvAccomplish = finder.castView(view, R.id.tv_accomplish, "field 'tvAccomplish'");
    view = finder.findRequiredView(source, R.id.tv_complete_count, "field 'tvCompleteCount'");
    target.tvCompleteCount = finder.castView(view, R.id.tv_complete_count, "field 'tvCompleteCount'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields after super.unbind drops every view reference this subclass added.
    target.tvAccomplish = null;
    target.tvCompleteCount = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
