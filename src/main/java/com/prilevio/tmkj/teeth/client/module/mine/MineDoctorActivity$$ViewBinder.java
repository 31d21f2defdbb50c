/*
 * Connects MineDoctorActivity's nine view fields to the views with matching ids in the layout, and
 * releases them again. bind must run before the activity touches any of these fields, and unbind
 * sets each of them back to null.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

/**
 * Each findRequiredView call looks up one id in the source. castView then casts the result to the
 * type of the target field. The quoted text names the field for ButterKnife's error message if the
 * view is absent.
 */
public class MineDoctorActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.MineDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvp_doctor, "field 'rvpDoctor'");
    target.rvpDoctor = finder.castView(view, R.id.rvp_doctor, "field 'rvpDoctor'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.iv_consult, "field 'ivConsult'");
    target.ivConsult = finder.castView(view, R.id.iv_consult, "field 'ivConsult'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The tvFunction field is bound to the iv_search id, so clicks on it reach the iv_search
    // branch of the activity's onClick.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'tvFunction'");
    target.tvFunction = finder.castView(view, R.id.iv_search, "field 'tvFunction'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_empty_tip, "field 'tvEmptyTip'");
    target.tvEmptyTip = finder.castView(view, R.id.tv_empty_tip, "field 'tvEmptyTip'");
  }

  /**
   * Clears exactly the fields that bind sets, so the released activity no longer holds its views.
   */
  @Override
  public void unbind(T target) {
    target.rvpDoctor = null;
    target.tvNext = null;
    target.llEmpty = null;
    target.ivConsult = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.tvCount = null;
    target.tvEmptyTip = null;
  }
}
