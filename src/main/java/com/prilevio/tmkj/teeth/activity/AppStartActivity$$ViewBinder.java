/*
 * Binds the splash screen's root layout and tip text to the activity's fields. unbind sets both
 * fields back to null.
 */
package com.prilevio.tmkj.teeth.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

/**
 * This binder implements ViewBinder directly with no parent binder, because AppStartActivity
 * extends AppCompatActivity and not the title bar base.
 */
public class AppStartActivity$$ViewBinder<T extends AppStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.app_start_view, "field 'view'");
    target.view = finder.castView(view, R.id.app_start_view, "field 'view'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
  }

  @Override public void unbind(T target) {
    target.view = null;
    target.tvTip = null;
  }
}
