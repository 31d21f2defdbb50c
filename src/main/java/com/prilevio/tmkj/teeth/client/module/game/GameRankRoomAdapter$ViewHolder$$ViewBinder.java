/*
 * Copies nineteen views of a ranking-room list row into the fields of a
 * GameRankRoomAdapter.ViewHolder, and clears them again. bind finds each view by its resource id
 * in the given source through the ButterKnife finder. It casts the view to the field's declared
 * type and stores it in the holder. unbind sets the same fields back to null. The holder's
 * constructor calls ButterKnife.bind(this, v), which leads here, so bind has finished before the
 * adapter reads any holder field.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class GameRankRoomAdapter$ViewHolder$$ViewBinder<T extends GameRankRoomAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails the bind instead of
   * leaving a null field. The quoted field text is what the finder reports in that failure. The
   * cast also fails if the view at an id is not the declared type; for example, tv_complete must
   * be a RoundTextView, not a plain TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (RoundTextView) finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = (View) finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'");
    target.tvRanking = (TextView) finder.castView(view, R.id.tv_ranking, "field 'tvRanking'");
    view = (View) finder.findRequiredView(source, R.id.iv_rank_detail, "field 'ivRankDetail'");
    target.ivRankDetail = (ImageView) finder.castView(view, R.id.iv_rank_detail, "field 'ivRankDetail'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_rank, "field 'tvMyRank'");
    target.tvMyRank = (TextView) finder.castView(view, R.id.tv_my_rank, "field 'tvMyRank'");
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = (View) finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = (ImageView) finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The two LinearLayouts are the row's alternative cards. llCardIng holds the joined-room views
    // bound before it, and llCardAdd holds the join-offer views bound after it. Both are bound so
    // getView can switch between them on one recycled row.
    view = (View) finder.findRequiredView(source, R.id.ll_card_ing, "field 'llCardIng'");
    target.llCardIng = (LinearLayout) finder.castView(view, R.id.ll_card_ing, "field 'llCardIng'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_title, "field 'tvAddTitle'");
    target.tvAddTitle = (TextView) finder.castView(view, R.id.tv_add_title, "field 'tvAddTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_state, "field 'tvAddState'");
    target.tvAddState = (RoundTextView) finder.castView(view, R.id.tv_add_state, "field 'tvAddState'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_id, "field 'tvAddId'");
    target.tvAddId = (TextView) finder.castView(view, R.id.tv_add_id, "field 'tvAddId'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddTime = (TextView) finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_type, "field 'tvAddType'");
    target.tvAddType = (TextView) finder.castView(view, R.id.tv_add_type, "field 'tvAddType'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_rank, "field 'tvAddRank'");
    target.tvAddRank = (RoundTextView) finder.castView(view, R.id.tv_add_rank, "field 'tvAddRank'");
    view = (View) finder.findRequiredView(source, R.id.ll_card_add, "field 'llCardAdd'");
    target.llCardAdd = (LinearLayout) finder.castView(view, R.id.ll_card_add, "field 'llCardAdd'");
    view = (View) finder.findRequiredView(source, R.id.tv_room_id, "field 'tvRoomId'");
    target.tvRoomId = (TextView) finder.castView(view, R.id.tv_room_id, "field 'tvRoomId'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_room_id, "field 'tvAddRoomId'");
    target.tvAddRoomId = (TextView) finder.castView(view, R.id.tv_add_room_id, "field 'tvAddRoomId'");
  }

  /**
   * Drops every reference taken in bind, so the holder no longer keeps the row's views. After
   * this, any adapter access to these fields would hit null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvComplete = null;
    target.tvRanking = null;
    target.ivRankDetail = null;
    target.tvTime = null;
    target.tvMyRank = null;
    target.tvType = null;
    target.ivUser = null;
    target.tvName = null;
    target.llCardIng = null;
    target.tvAddTitle = null;
    target.tvAddState = null;
    target.tvAddId = null;
    target.tvAddTime = null;
    target.tvAddType = null;
    target.tvAddRank = null;
    target.llCardAdd = null;
    target.tvRoomId = null;
    target.tvAddRoomId = null;
  }
}
