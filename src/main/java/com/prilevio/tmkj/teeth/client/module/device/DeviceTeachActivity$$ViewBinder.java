/*
 * Binds the two teaching images of DeviceTeachActivity after the parent's title-bar views, and
 * sends taps on either one to the activity's onClick. DebouncingOnClickListener ignores a tap that
 * arrives before the previous one has been handled. unbind clears both fields.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class DeviceTeachActivity$$ViewBinder<T extends DeviceTeachActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_teach_bs, "field 'ivTeachBs' and method 'onClick'");
    target.ivTeachBs = finder.castView(view, R.id.iv_teach_bs, "field 'ivTeachBs'");
    // The same onClick serves both images and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_teach_connect, "field 'ivTeachConnect' and method 'onClick'");
    target.ivTeachConnect = finder.castView(view, R.id.iv_teach_connect, "field 'ivTeachConnect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calls the parent unbind first, then nulls both fields so the activity no longer refers to the
   * views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.ivTeachBs = null;
    target.ivTeachConnect = null;
  }
}
