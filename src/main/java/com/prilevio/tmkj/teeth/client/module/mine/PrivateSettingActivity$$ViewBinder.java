/*
 * Binds the privacy screen's three check boxes onto the activity's fields after the title-bar
 * binder has bound its own views, and nulls them on unbind.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class PrivateSettingActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.PrivateSettingActivity> extends com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the
    // inflated layout, so all three ids must exist in the privacy layout.
    view = (View) finder.findRequiredView(source, R.id.cb_family_see_my_data, "field 'cbFamilySeeMyData'");
    target.cbFamilySeeMyData = finder.castView(view, R.id.cb_family_see_my_data, "field 'cbFamilySeeMyData'");
    view = (View) finder.findRequiredView(source, R.id.cb_neighbor_see_my_data, "field 'cbNeighborSeeMyData'");
    target.cbNeighborSeeMyData = finder.castView(view, R.id.cb_neighbor_see_my_data, "field 'cbNeighborSeeMyData'");
    view = (View) finder.findRequiredView(source, R.id.cb_switch_message_push, "field 'cbSwitchMessagePush'");
    target.cbSwitchMessagePush = finder.castView(view, R.id.cb_switch_message_push, "field 'cbSwitchMessagePush'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.cbFamilySeeMyData = null;
    target.cbNeighborSeeMyData = null;
    target.cbSwitchMessagePush = null;
  }
}
