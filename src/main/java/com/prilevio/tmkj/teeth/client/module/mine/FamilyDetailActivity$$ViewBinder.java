/*
 * Binds each of the ten view fields of FamilyDetailActivity to its layout view by id, and clears
 * them again on unbind. The title-bar views are bound first by the parent binder, through the
 * super calls.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.SegmentedGroup;

public class FamilyDetailActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.FamilyDetailActivity> extends TitleBarActivity$$ViewBinder<T> {
    /**
     * Each findRequiredView call fails if its id is missing from the inflated layout, and the
     * string names the field in that error. castView then gives the view to the field with the
     * field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
        target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
        view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
        target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
        // The view with id rb_consult is stored in the field rbFamily. FamilyDetailActivity reads
        // rbFamily.isChecked() to tell which tab is selected.
        view = finder.findRequiredView(source, R.id.rb_consult, "field 'rbFamily'");
        target.rbFamily = finder.castView(view, R.id.rb_consult, "field 'rbFamily'");
        view = finder.findRequiredView(source, R.id.rb_score, "field 'rbScore'");
        target.rbScore = finder.castView(view, R.id.rb_score, "field 'rbScore'");
        view = finder.findRequiredView(source, R.id.rg_family, "field 'rgFamily'");
        target.rgFamily = finder.castView(view, R.id.rg_family, "field 'rgFamily'");
        view = finder.findRequiredView(source, R.id.lv_family_person, "field 'lvFamilyPerson'");
        target.lvFamilyPerson = finder.castView(view, R.id.lv_family_person, "field 'lvFamilyPerson'");
        view = finder.findRequiredView(source, R.id.lv_score_his, "field 'lvScoreHis'");
        target.lvScoreHis = finder.castView(view, R.id.lv_score_his, "field 'lvScoreHis'");
        view = finder.findRequiredView(source, R.id.vs_score, "field 'vsScore'");
        target.vsScore = finder.castView(view, R.id.vs_score, "field 'vsScore'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    }

    /**
     * Runs the parent unbind first and then sets every field bound above to null, so the activity
     * holds no references to these views after it is unbound.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.tvName = null;
        target.ivEdit = null;
        target.tvCreateDate = null;
        target.rbFamily = null;
        target.rbScore = null;
        target.rgFamily = null;
        target.lvFamilyPerson = null;
        target.lvScoreHis = null;
        target.vsScore = null;
        target.tvAdd = null;
    }
}
