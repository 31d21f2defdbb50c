/*
 * Wires the five share-platform buttons of the share dialog to the fragment's fields and routes
 * every tap to onViewClicked; unbind clears the fields but leaves the click listeners on the
 * views.
 */
package com.prilevio.tmkj.teeth.util.blurdialogfragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;

public class SampleDialogFragment$$ViewBinder<T extends SampleDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so all five ids must exist there.
    view = finder.findRequiredView(source, R.id.wechat_circle, "field 'wechatCircle' and method 'onViewClicked'");
    target.wechatCircle = finder.castView(view, R.id.wechat_circle, "field 'wechatCircle'");
    // The debouncing listener drops a repeated tap that arrives before the previous one is
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onViewClicked'");
    target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qzone, "field 'qzone' and method 'onViewClicked'");
    target.qzone = finder.castView(view, R.id.qzone, "field 'qzone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sina, "field 'sina' and method 'onViewClicked'");
    target.sina = finder.castView(view, R.id.sina, "field 'sina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; nulling the fields lets
   * the destroyed views be collected while the fragment object lives on.
   */
  @Override public void unbind(T target) {
    target.wechatCircle = null;
    target.wechat = null;
    target.qzone = null;
    target.qq = null;
    target.sina = null;
  }
}
