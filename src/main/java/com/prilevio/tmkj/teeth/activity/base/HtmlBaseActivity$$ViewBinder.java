/*
 * Generated ButterKnife binder in which both calls go straight to TitleBarActivity's binder.
 */
package com.prilevio.tmkj.teeth.activity.base;

import butterknife.ButterKnife;

/**
 * HtmlBaseActivity binds no views of its own; only the title bar of the parent is bound.
 */
public class HtmlBaseActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.activity.base.HtmlBaseActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
