/*
 * Binds the mission center's task list and its empty-state view to the activity's fields, after
 * the parent binder runs. unbind nulls both fields after the parent's unbind.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class MineMissionCenterActivity$$ViewBinder<T extends MineMissionCenterActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the title bar fields are set before the list views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_task, "field 'lvTask'");
    target.lvTask = finder.castView(view, R.id.lv_task, "field 'lvTask'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lvTask = null;
    target.viewEmpty = null;
  }
}
