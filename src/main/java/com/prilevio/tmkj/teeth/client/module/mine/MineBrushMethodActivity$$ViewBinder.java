/*
 * Binds the brushing-method screen's layout views into the activity's fields for ButterKnife, and
 * releases them again. The parent binder runs first, so the title-bar views it handles are set
 * before these six.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class MineBrushMethodActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.MineBrushMethodActivity> extends com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each view is required: findRequiredView fails with the quoted field name if the id is absent
    // from the layout, and castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.lv_method, "field 'lvMethod'");
    target.lvMethod = finder.castView(view, R.id.lv_method, "field 'lvMethod'");
    view = finder.findRequiredView(source, R.id.rb_left, "field 'rbLeft'");
    target.rbLeft = finder.castView(view, R.id.rb_left, "field 'rbLeft'");
    view = finder.findRequiredView(source, R.id.rb_right, "field 'rbRight'");
    target.rbRight = finder.castView(view, R.id.rb_right, "field 'rbRight'");
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
    view = finder.findRequiredView(source, R.id.lv_nursing_methods, "field 'lvNursingMethods'");
    target.lvNursingMethods = finder.castView(view, R.id.lv_nursing_methods, "field 'lvNursingMethods'");
    view = finder.findRequiredView(source, R.id.ll_nursing, "field 'llNursing'");
    target.llNursing = finder.castView(view, R.id.ll_nursing, "field 'llNursing'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields lets the destroyed activity drop its view references; any use after
    // unbind sees null.
    target.lvMethod = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.group = null;
    target.lvNursingMethods = null;
    target.llNursing = null;
  }
}
