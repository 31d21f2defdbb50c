/*
 * ButterKnife binder for the article list screen. bind first lets the title-bar binder wire its
 * views, then finds the tab strip and the pager by id and casts them into the activity's fields.
 * findRequiredView throws if a view is missing. unbind clears both fields after the parent's
 * unbind.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class ArticleListActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.dis.ArticleListActivity> extends com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.viewpagertab = null;
    target.viewpager = null;
  }
}
