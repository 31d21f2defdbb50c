/*
 * Binds the brushing-method screen's views into the activity for ButterKnife and clears them
 * again. bind lets the title-bar parent fill its own fields first, then finds each required view
 * by id in the source and casts it to the field's type. unbind also calls the parent first, then
 * nulls the same six fields.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.CustomListView;

public class MineChildBrushMethodActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.MineChildBrushMethodActivity>
   extends TitleBarActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so every id
    // here must exist in the inflated layout. castView uses the declared field type: ListView
    // here, CustomListView for lvNursingMethods.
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

    // Only this screen's fields are cleared here; the super call clears the title-bar fields.
    target.lvMethod = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.group = null;
    target.lvNursingMethods = null;
    target.llNursing = null;
  }
}
