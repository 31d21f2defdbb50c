/*
 * Connects ScoreActivity's view fields to the views in its layout through ButterKnife's Finder,
 * and clears them again on unbind. bind lets the title-bar parent bind its own fields first, then
 * looks up each id in source and casts it to the field's declared type; unbind mirrors this by
 * nulling the same eight fields after the parent has cleared its own.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.SegmentedGroup;

public class ScoreActivity$$ViewBinder<T extends ScoreActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so
    // every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_score_medal, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score_medal, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.lv_score, "field 'lvScore'");
    target.lvScore = finder.castView(view, R.id.lv_score, "field 'lvScore'");
    view = finder.findRequiredView(source, R.id.lv_score_his, "field 'lvScoreHis'");
    target.lvScoreHis = finder.castView(view, R.id.lv_score_his, "field 'lvScoreHis'");
    view = finder.findRequiredView(source, R.id.vs_score, "field 'vsScore'");
    target.vsScore = finder.castView(view, R.id.vs_score, "field 'vsScore'");
    view = finder.findRequiredView(source, R.id.btn_score_for, "field 'btnScoreFor'");
    target.btnScoreFor = finder.castView(view, R.id.btn_score_for, "field 'btnScoreFor'");
    view = finder.findRequiredView(source, R.id.rb_task, "field 'rbTask'");
    target.rbTask = finder.castView(view, R.id.rb_task, "field 'rbTask'");
    view = finder.findRequiredView(source, R.id.rb_detail, "field 'rbDetail'");
    target.rbDetail = finder.castView(view, R.id.rb_detail, "field 'rbDetail'");
    // The radio group is cast to SegmentedGroup, so the rg_point view in the layout must be that
    // widget or the cast fails.
    view = finder.findRequiredView(source, R.id.rg_point, "field 'rgPoint'");
    target.rgPoint = finder.castView(view, R.id.rg_point, "field 'rgPoint'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling drops the activity's references to its views so they are not held after unbind.
    target.tvScore = null;
    target.lvScore = null;
    target.lvScoreHis = null;
    target.vsScore = null;
    target.btnScoreFor = null;
    target.rbTask = null;
    target.rbDetail = null;
    target.rgPoint = null;
  }
}
