/*
 * Binds the six views of the daily record screen into the activity's fields, and nulls them again
 * on unbind so the activity stops holding them. Each lookup uses findRequiredView, so a layout
 * missing any of these ids fails at bind time with a message naming the field. castView then
 * converts each found view to the field's declared type.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class OnceDayRecordActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.device.OnceDayRecordActivity> extends TitleBarActivity$$ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent binder runs first so the title bar fields are bound before these. In unbind the
    // parent's fields are likewise cleared before this class's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_treatment_content, "field 'tvTreatmentContent'");
    target.tvTreatmentContent = finder.castView(view, R.id.tv_treatment_content, "field 'tvTreatmentContent'");
    view = finder.findRequiredView(source, R.id.ll_treatment_feedback, "field 'llTreatmentFeedback'");
    target.llTreatmentFeedback = finder.castView(view, R.id.ll_treatment_feedback, "field 'llTreatmentFeedback'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.tvDate = null;
    target.tvTreatmentContent = null;
    target.llTreatmentFeedback = null;
    target.rootLayout = null;
    target.ivDelete = null;
  }
}
