/*
 * Binds the person screen's text views, images, medal list and score arc into the activity's
 * fields and clears them on unbind. The title bar binder runs first in both directions, so the
 * base class's views are handled alongside these.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.progressbar.ArcProgress;

public class PersonActivity$$ViewBinder<T extends PersonActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Called first so the inherited title bar fields are set before this screen's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    // The iv_tail id is bound to the ivHeader field, matching the @Bind in the activity.
    view = finder.findRequiredView(source, R.id.iv_tail, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_tail, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
    target.ivGender = finder.castView(view, R.id.iv_gender, "field 'ivGender'");
    view = finder.findRequiredView(source, R.id.tv_msg_content, "field 'tvMsgContent'");
    target.tvMsgContent = finder.castView(view, R.id.tv_msg_content, "field 'tvMsgContent'");
    // castView converts each found view to the field's declared type, here a RecyclerView and
    // below an ArcProgress; a view of another type fails with the quoted field text.
    view = finder.findRequiredView(source, R.id.recycler_medal, "field 'recyclerMedal'");
    target.recyclerMedal = finder.castView(view, R.id.recycler_medal, "field 'recyclerMedal'");
    view = finder.findRequiredView(source, R.id.arc_score, "field 'arcScore'");
    target.arcScore = finder.castView(view, R.id.arc_score, "field 'arcScore'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
  }

  @Override public void unbind(T target) {
    // Clears the inherited title bar fields as well as the ones below.
    super.unbind(target);

    target.tvNote = null;
    target.tvId = null;
    target.tvZan = null;
    target.ivHeader = null;
    target.tvName = null;
    target.ivGender = null;
    target.tvMsgContent = null;
    target.recyclerMedal = null;
    target.arcScore = null;
    target.tvAdd = null;
  }
}
