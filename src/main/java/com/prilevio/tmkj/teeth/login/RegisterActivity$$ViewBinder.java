/*
 * Wires the registration screen's widgets into fields of the target activity and clears them
 * again. bind first lets the title-bar binder handle the inherited views. It then looks up each
 * layout id in source through the finder, casts the view to the field's declared type and assigns
 * it, passing the quoted field name so that a failed lookup or cast can name the field. unbind
 * works the same way in reverse: it calls the parent, then sets each field it bound to null. The
 * activity's fields are usable only after bind has run.
 */
package com.prilevio.tmkj.teeth.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.roundview.RoundRelativeLayout;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so the title-bar views are bound before this screen's own views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is not under source, so every
    // field assigned here is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.rb_male, "field 'rbMale'");
    target.rbMale = finder.castView(view, R.id.rb_male, "field 'rbMale'");
    view = finder.findRequiredView(source, R.id.rb_female, "field 'rbFemale'");
    target.rbFemale = finder.castView(view, R.id.rb_female, "field 'rbFemale'");
    view = finder.findRequiredView(source, R.id.rg_gender, "field 'rgGender'");
    target.rgGender = finder.castView(view, R.id.rg_gender, "field 'rgGender'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.rb_l_hand, "field 'rbLHand'");
    target.rbLHand = finder.castView(view, R.id.rb_l_hand, "field 'rbLHand'");
    view = finder.findRequiredView(source, R.id.rb_r_hand, "field 'rbRHand'");
    target.rbRHand = finder.castView(view, R.id.rb_r_hand, "field 'rbRHand'");
    view = finder.findRequiredView(source, R.id.rg_hand_habits, "field 'rgHandHabits'");
    target.rgHandHabits = finder.castView(view, R.id.rg_hand_habits, "field 'rgHandHabits'");
    view = finder.findRequiredView(source, R.id.et_brush_method, "field 'etBrushMethod'");
    target.etBrushMethod = finder.castView(view, R.id.et_brush_method, "field 'etBrushMethod'");
    view = finder.findRequiredView(source, R.id.rl_choose_brush_method, "field 'rlChooseBrushMethod'");
    target.rlChooseBrushMethod = finder.castView(view, R.id.rl_choose_brush_method, "field 'rlChooseBrushMethod'");
  }

  @Override public void unbind(T target) {
    // The parent clears the inherited title-bar fields, and the lines below clear only the fields
    // that bind assigned.
    super.unbind(target);

    target.etNickname = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgGender = null;
    target.tvDate = null;
    target.tvComplete = null;
    target.rbLHand = null;
    target.rbRHand = null;
    target.rgHandHabits = null;
    target.etBrushMethod = null;
    target.rlChooseBrushMethod = null;
  }
}
