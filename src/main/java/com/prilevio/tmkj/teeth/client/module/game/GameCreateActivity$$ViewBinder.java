/*
 * Binds the game-creation screen's view fields from a layout source after the title-bar superclass
 * has bound its own, and clears them again on unbind. bind finds each required view by id, casts
 * it to the field's type and stores it on the activity. For the brush-method row it also installs
 * a click listener that forwards to target.onClick. unbind calls the superclass first and then
 * nulls all fifteen fields that bind set, so the activity keeps no view references afterwards.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class GameCreateActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.game.GameCreateActivity> extends TitleBarActivity$$ViewBinder<T> {
    /**
     * super.bind runs first so the title-bar fields are set before these. Each lookup here is a
     * required one, so a layout missing any of these ids makes binding fail instead of leaving the
     * field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_rank_name, "field 'etRankName'");
        target.etRankName = finder.castView(view, R.id.et_rank_name, "field 'etRankName'");
        view = finder.findRequiredView(source, R.id.rl_rank_name, "field 'rlRankName'");
        target.rlRankName = finder.castView(view, R.id.rl_rank_name, "field 'rlRankName'");
        view = finder.findRequiredView(source, R.id.tv_rank_rule, "field 'tvRankRule'");
        target.tvRankRule = finder.castView(view, R.id.tv_rank_rule, "field 'tvRankRule'");
        view = finder.findRequiredView(source, R.id.rl_rank_rule, "field 'rlRankRule'");
        target.rlRankRule = finder.castView(view, R.id.rl_rank_rule, "field 'rlRankRule'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime'");
        target.rlStartTime = finder.castView(view, R.id.rl_start_time, "field 'rlStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime'");
        target.rlEndTime = finder.castView(view, R.id.rl_end_time, "field 'rlEndTime'");
        view = finder.findRequiredView(source, R.id.tv_rule_detail, "field 'tvRuleDetail'");
        target.tvRuleDetail = finder.castView(view, R.id.tv_rule_detail, "field 'tvRuleDetail'");
        view = finder.findRequiredView(source, R.id.tv_create_game, "field 'tvCreateGame'");
        target.tvCreateGame = finder.castView(view, R.id.tv_create_game, "field 'tvCreateGame'");
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
        target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
        view = finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime'");
        target.llStartTime = finder.castView(view, R.id.ll_start_time, "field 'llStartTime'");
        view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime'");
        target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
        view = finder.findRequiredView(source, R.id.tv_brush_method, "field 'tvBrushMethod'");
        target.tvBrushMethod = finder.castView(view, R.id.tv_brush_method, "field 'tvBrushMethod'");
        // The description string names both the field and the click method because this one view
        // serves both purposes.
        view = finder.findRequiredView(source, R.id.rl_brush_method, "field 'rlBrushMethod' and method 'onClick'");
        target.rlBrushMethod = finder.castView(view, R.id.rl_brush_method, "field 'rlBrushMethod'");
        // ButterKnife's debouncing listener lets only one tap through from a rapid burst, so a
        // double tap opens the brush-method dialog once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    }

    /**
     * The order mirrors bind: superclass fields are released first, then the fields this binder
     * owns.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.etRankName = null;
        target.rlRankName = null;
        target.tvRankRule = null;
        target.rlRankRule = null;
        target.tvStartTime = null;
        target.rlStartTime = null;
        target.tvEndTime = null;
        target.rlEndTime = null;
        target.tvRuleDetail = null;
        target.tvCreateGame = null;
        target.tvEdit = null;
        target.llStartTime = null;
        target.llEndTime = null;
        target.tvBrushMethod = null;
        target.rlBrushMethod = null;
    }
}
