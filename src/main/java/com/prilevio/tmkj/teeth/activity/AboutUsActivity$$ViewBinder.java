/*
 * Binds the About Us screen's version text, upgrade text and upgrade row to their fields, after
 * the title bar binder has bound its own views. Only the upgrade row gets a click listener, which
 * forwards to the activity's onClick. unbind clears the same three fields after the parent clears
 * its own.
 */
package com.prilevio.tmkj.teeth.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the inherited title bar views are bound before this
    // screen's views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade'");
    target.tvUpgrade = finder.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'");
    // findRequiredView fails if the view is missing from the layout, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_upgrade, "field 'rlUpgrade' and method 'onClick'");
    target.rlUpgrade = finder.castView(view, R.id.rl_upgrade, "field 'rlUpgrade'");
    // DebouncingOnClickListener drops a click that comes right after another, so one fast double
    // tap starts one upgrade check, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The parent's fields are cleared first, then this screen's three views, so the activity keeps
    // no view after unbind.
    super.unbind(target);

    target.tvVersion = null;
    target.tvUpgrade = null;
    target.rlUpgrade = null;
  }
}
