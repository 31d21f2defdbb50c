/*
 * Binds the empty-state view of the challenge result screen after the inherited title bar views,
 * and clears that field again on unbind. Each step runs super first, so the parent's fields are
 * always handled before this one.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class ChallengeResultNotifyActivity$$ViewBinder<T extends ChallengeResultNotifyActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
  }

  /**
   * Clearing the field drops the view reference so the activity no longer holds it after
   * unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewEmpty = null;
  }
}
