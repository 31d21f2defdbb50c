/*
 * Attaches JfActivity's iv_score image view to its ivScore field after the parent binder has bound
 * the title bar views. On unbind it lets the parent clear its fields first, then nulls ivScore.
 */
package com.prilevio.tmkj.teeth.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class JfActivity$$ViewBinder<T extends JfActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming field 'ivScore' if the inflated layout has no
    // iv_score view.
    view = finder.findRequiredView(source, R.id.iv_score, "field 'ivScore'");
    target.ivScore = finder.castView(view, R.id.iv_score, "field 'ivScore'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivScore = null;
  }
}
