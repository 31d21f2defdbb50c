/*
 * Binds CalculatedStressActivity's viewpagertab, viewpager, tvSl and tvRank fields to their layout
 * views, and nulls them on unbind.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CalculatedStressActivity$$ViewBinder<T extends CalculatedStressActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first and handles the fields declared in TitleBarActivity.
    super.bind(finder, target, source);

    View view;
    // Each findRequiredView throws if the id is missing, so setContentView must run before
    // ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_sl, "field 'tvSl'");
    target.tvSl = finder.castView(view, R.id.tv_sl, "field 'tvSl'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding also goes through the parent, so its fields are released too.
    super.unbind(target);

    target.viewpagertab = null;
    target.viewpager = null;
    target.tvSl = null;
    target.tvRank = null;
  }
}
