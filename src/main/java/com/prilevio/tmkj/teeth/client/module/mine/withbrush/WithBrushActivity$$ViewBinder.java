/*
 * Binds the tv_with_brush view into WithBrushActivity on top of the title-bar bindings done by the
 * parent binder, and sends its debounced clicks to onViewClicked. unbind runs the parent unbind
 * first and then clears the field, so the activity holds no view reference afterwards.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class WithBrushActivity$$ViewBinder<T extends WithBrushActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string appears in
    // that error message.
    view = finder.findRequiredView(source, R.id.tv_with_brush, "field 'tvWithBrush' and method 'onViewClicked'");
    target.tvWithBrush = finder.castView(view, R.id.tv_with_brush, "field 'tvWithBrush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvWithBrush = null;
  }
}
