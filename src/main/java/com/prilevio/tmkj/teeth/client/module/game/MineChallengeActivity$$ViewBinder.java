/*
 * Binds MineChallengeActivity's tab strip, pager and gift icon from the inflated views, after the
 * parent binder has set the title bar fields. It nulls the same three fields on unbind, so the
 * activity keeps no view references after that.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

/**
 * Binds the title bar of the parent first, then the pager, its tab strip and the gift icon.
 */
public class MineChallengeActivity$$ViewBinder<T extends MineChallengeActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the title bar fields are set before these. findRequiredView
    // reports a missing id using the quoted field name.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_activity_gift, "field 'ivActivityGift'");
    target.ivActivityGift = finder.castView(view, R.id.iv_activity_gift, "field 'ivActivityGift'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewpagertab = null;
    target.viewpager = null;
    target.ivActivityGift = null;
  }
}
