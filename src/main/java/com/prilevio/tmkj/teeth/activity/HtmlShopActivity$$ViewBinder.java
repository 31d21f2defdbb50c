/*
 * Binds HtmlShopActivity's five view fields after the base binder has bound its own, and clears
 * them again on unbind. findRequiredView fails when an id is missing from the layout, and the
 * quoted field name appears in that failure. castView converts each view to the field's declared
 * type.
 */
package com.prilevio.tmkj.teeth.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.HtmlBaseActivity$$ViewBinder;

public class HtmlShopActivity$$ViewBinder<T extends HtmlShopActivity> extends HtmlBaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // One view variable is reused for each lookup; the order of the lookups does not matter.
        View view;
        view = finder.findRequiredView(source, R.id.pb_html, "field 'pbHtml'");
        target.pbHtml = finder.castView(view, R.id.pb_html, "field 'pbHtml'");
        view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = finder.castView(view, R.id.wv, "field 'wv'");
        view = finder.findRequiredView(source, R.id.rl_pg, "field 'rlPg'");
        target.rlPg = finder.castView(view, R.id.rl_pg, "field 'rlPg'");
        view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
        view = finder.findRequiredView(source, R.id.ll_error_layout, "field 'llRrrorLayout'");
        target.llRrrorLayout = finder.castView(view, R.id.ll_error_layout, "field 'llRrrorLayout'");
    }

    /**
     * The base unbind runs first, then this class's fields are nulled so the activity no longer
     * holds references to its views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.pbHtml = null;
        target.wv = null;
        target.rlPg = null;
        target.llTitle = null;
        target.llRrrorLayout = null;
    }
}
