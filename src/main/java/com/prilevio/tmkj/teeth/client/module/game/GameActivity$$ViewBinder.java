/*
 * Finds and casts the tab strip, view pager, search icon and gift icon of the game screen into the
 * activity's fields, after the parent binder has set the title bar views. unbind nulls the same
 * four fields after the parent's cleanup.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class GameActivity$$ViewBinder<T extends GameActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is absent from the layout, so every bound id must exist in
    // the activity's layout.
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_function, "field 'ivFunction'");
    target.ivFunction = finder.castView(view, R.id.iv_function, "field 'ivFunction'");
    view = finder.findRequiredView(source, R.id.iv_activity_gift, "field 'ivActivityGift'");
    target.ivActivityGift = finder.castView(view, R.id.iv_activity_gift, "field 'ivActivityGift'");
  }

  /**
   * Nulls every field that bind set so the activity drops its references to these views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewpagertab = null;
    target.viewpager = null;
    target.ivFunction = null;
    target.ivActivityGift = null;
  }
}
