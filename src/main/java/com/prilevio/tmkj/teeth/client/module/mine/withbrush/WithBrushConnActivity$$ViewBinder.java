/*
 * Binds the tv_state, tv_result and tv_retry views into WithBrushConnActivity after the parent
 * title-bar bindings. All three get debounced click listeners that call the same
 * onViewClicked(View) with the clicked view, and that method tells them apart by id. Each view is
 * required, so a layout missing any of these ids fails during bind. unbind calls the parent first
 * and then nulls all three fields.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class WithBrushConnActivity$$ViewBinder<T extends WithBrushConnActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    // The clicked view is passed through so one handler can serve all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onViewClicked'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = finder.castView(view, R.id.tv_retry, "field 'tvRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Parent bindings are released before this class's own fields are cleared.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvState = null;
    target.tvResult = null;
    target.tvRetry = null;
  }
}
