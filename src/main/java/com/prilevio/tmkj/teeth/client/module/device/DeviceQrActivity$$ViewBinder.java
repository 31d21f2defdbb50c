/*
 * Binds the QR image view of DeviceQrActivity after the title-bar views bound by the parent
 * binder, and clears that field again on unbind. If the layout has no iv_qr view, the
 * required-view lookup fails.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class DeviceQrActivity$$ViewBinder<T extends DeviceQrActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_qr, "field 'ivQr'");
    target.ivQr = finder.castView(view, R.id.iv_qr, "field 'ivQr'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ivQr = null;
  }
}
