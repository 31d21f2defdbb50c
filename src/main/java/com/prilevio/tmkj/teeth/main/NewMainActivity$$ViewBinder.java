/*
 * Copies views from an inflated layout into the fields of a NewMainActivity, and clears those
 * fields again. For each field, bind finds the view by resource id with findRequiredView and then
 * casts it with castView to the field's declared type. The quoted text names the field so that a
 * missing or wrongly typed view can be reported. unbind sets the same nineteen fields back to
 * null, so the activity stops holding view references. bind can only succeed after the layout is
 * in place; the activity calls ButterKnife.bind(this) right after setContentView.
 */
package com.prilevio.tmkj.teeth.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.FlowRadioGroup;
import com.prilevio.tmkj.teeth.widget.RadioButtonCenter;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

/**
 * The type parameter lets the same binder fill any subclass of NewMainActivity. It assigns the
 * fields directly, so they must stay non-private in the activity.
 */
public class NewMainActivity$$ViewBinder<T extends NewMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. Each found view is stored in its field before the next
        // lookup overwrites view.
        View view;
        // ButterKnife's findRequiredView fails when the id is absent from source. Every field here
        // is therefore mandatory in the layout.
        view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
        target.fragmentContainer = (FrameLayout) finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
        view = finder.findRequiredView(source, R.id.iv_guide_user_header, "field 'ivHeader'");
        target.ivHeader = (ImageView) finder.castView(view, R.id.iv_guide_user_header, "field 'ivHeader'");
        view = finder.findRequiredView(source, R.id.rl_state_guide_view, "field 'viewGuide'");
        // No castView here because viewGuide is declared as a plain View, so the found view is
        // assigned as is. The same holds for viewKnow.
        target.viewGuide = view;
        view = finder.findRequiredView(source, R.id.iv_guide_know, "field 'viewKnow'");
        target.viewKnow = view;
        view = finder.findRequiredView(source, R.id.guide_layout, "field 'guideLayout'");
        target.guideLayout = (LinearLayout) finder.castView(view, R.id.guide_layout, "field 'guideLayout'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = (RoundTextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = finder.findRequiredView(source, R.id.iv_notify_dis, "field 'ivNotifyDis'");
        target.ivNotifyDis = (ImageView) finder.castView(view, R.id.iv_notify_dis, "field 'ivNotifyDis'");
        view = finder.findRequiredView(source, R.id.foot_bar_coin, "field 'footBarCoin'");
        target.footBarCoin = (RadioButton) finder.castView(view, R.id.foot_bar_coin, "field 'footBarCoin'");
        view = finder.findRequiredView(source, R.id.foot_bar_state, "field 'footBarState'");
        target.footBarState = (RadioButton) finder.castView(view, R.id.foot_bar_state, "field 'footBarState'");
        view = finder.findRequiredView(source, R.id.foot_bar_dis, "field 'footBarDis'");
        target.footBarDis = (RadioButton) finder.castView(view, R.id.foot_bar_dis, "field 'footBarDis'");
        view = finder.findRequiredView(source, R.id.foot_bar_family, "field 'footBarFamily'");
        // footBarFamily is cast to the custom RadioButtonCenter, so the layout's foot_bar_family
        // element must be that class or a subclass.
        target.footBarFamily = (RadioButtonCenter) finder.castView(view, R.id.foot_bar_family, "field 'footBarFamily'");
        view = finder.findRequiredView(source, R.id.foot_bar_shop, "field 'footBarShop'");
        target.footBarShop = (RadioButton) finder.castView(view, R.id.foot_bar_shop, "field 'footBarShop'");
        view = finder.findRequiredView(source, R.id.foot_mine, "field 'footMine'");
        target.footMine = (RadioButton) finder.castView(view, R.id.foot_mine, "field 'footMine'");
        view = finder.findRequiredView(source, R.id.iv_notify, "field 'ivNotify'");
        target.ivNotify = (ImageView) finder.castView(view, R.id.iv_notify, "field 'ivNotify'");
        view = finder.findRequiredView(source, R.id.group, "field 'group'");
        // group is the FlowRadioGroup that the activity listens on for tab switches.
        target.group = (FlowRadioGroup) finder.castView(view, R.id.group, "field 'group'");
        view = finder.findRequiredView(source, R.id.layout_footer, "field 'layoutFooter'");
        target.layoutFooter = (LinearLayout) finder.castView(view, R.id.layout_footer, "field 'layoutFooter'");
        view = finder.findRequiredView(source, R.id.iv_guide_change, "field 'ivGuideChange'");
        target.ivGuideChange = (ImageView) finder.castView(view, R.id.iv_guide_change, "field 'ivGuideChange'");
        view = finder.findRequiredView(source, R.id.iv_connect_state, "field 'ivConnectState'");
        target.ivConnectState = (ImageView) finder.castView(view, R.id.iv_connect_state, "field 'ivConnectState'");
        view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        target.rootLayout = (FrameLayout) finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound above is nulled here, one for one. A field added to bind needs a
        // matching line here.
        target.fragmentContainer = null;
        target.ivHeader = null;
        target.viewGuide = null;
        target.viewKnow = null;
        target.guideLayout = null;
        target.tvOk = null;
        target.ivNotifyDis = null;
        target.footBarCoin = null;
        target.footBarState = null;
        target.footBarDis = null;
        target.footBarFamily = null;
        target.footBarShop = null;
        target.footMine = null;
        target.ivNotify = null;
        target.group = null;
        target.layoutFooter = null;
        target.ivGuideChange = null;
        target.ivConnectState = null;
        target.rootLayout = null;
    }
}
