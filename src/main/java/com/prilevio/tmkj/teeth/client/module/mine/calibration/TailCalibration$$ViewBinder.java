/*
 * Wires the calibration screen's views into a TailCalibration target. bind first lets the parent
 * binder fill its own fields, then looks up each required view by id and casts it into the
 * matching field. unbind reverses this by clearing the same four fields after the parent has
 * cleared its own.
 */
package com.prilevio.tmkj.teeth.client.module.mine.calibration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import pl.droidsonroids.gif.GifImageView;

public class TailCalibration$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.calibration.TailCalibration> extends TitleBarActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from source, so
   * the inflated layout must contain all four ids before bind runs.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_gesture, "field 'ivGesture'");
    target.ivGesture = finder.castView(view, R.id.iv_gesture, "field 'ivGesture'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_calibration, "field 'tvCalibration'");
    target.tvCalibration = finder.castView(view, R.id.tv_calibration, "field 'tvCalibration'");
    view = finder.findRequiredView(source, R.id.iv_gesture_gif, "field 'ivGestureGif'");
    target.ivGestureGif = finder.castView(view, R.id.iv_gesture_gif, "field 'ivGestureGif'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivGesture = null;
    target.tvTip = null;
    target.tvCalibration = null;
    target.ivGestureGif = null;
  }
}
