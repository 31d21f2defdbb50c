/*
 * Binds and releases GameRankDetailActivity's six view fields through ButterKnife. Binding looks
 * up each required view by id and casts it to the field's type. Unbinding sets each field back to
 * null. Both methods call the title bar binder first, so the inherited fields are handled along
 * with these.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.CustomGridView;

public class GameRankDetailActivity$$ViewBinder<T extends GameRankDetailActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Calling super first binds the fields inherited from TitleBarActivity before this
        // activity's own fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the field description in its message if the id is missing
        // from the layout. castView then converts the view to the declared field type.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
        target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.gv_gift, "field 'gvGift'");
        target.gvGift = finder.castView(view, R.id.gv_gift, "field 'gvGift'");
        view = finder.findRequiredView(source, R.id.vs_view, "field 'vsView'");
        target.vsView = finder.castView(view, R.id.vs_view, "field 'vsView'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    /**
     * Nulling the fields lets the activity drop its view references once it is unbound.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.tvDate = null;
        target.tvRule = null;
        target.tvContent = null;
        target.gvGift = null;
        target.vsView = null;
        target.scrollView = null;
    }
}
