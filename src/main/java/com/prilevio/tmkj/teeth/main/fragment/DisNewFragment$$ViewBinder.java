/*
 * Binds the fragment's view fields and click handlers to the views of its inflated layout, and
 * releases those fields again. bind looks up each view by id inside source, checks it against the
 * declared field type and stores it on the target. Views that also have a click handler get a
 * listener that forwards to the target's single onClick method. unbind only clears the field
 * references, so it must come after bind and before the fragment's views are discarded.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;

/**
 * The type parameter lets one binder serve DisNewFragment and any subclass, because every field it
 * writes is declared there with package access.
 */
public class DisNewFragment$$ViewBinder<T extends DisNewFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per created view hierarchy; source is the root view returned from onCreateView,
     * and finder decides how ids are resolved inside it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The single local is reused for every lookup, so each assignment or listener below must
        // use view before the next findRequiredView call replaces it.
        View view;
        // A required lookup fails at once when the id is missing from the layout, and the quoted
        // text names the affected field in that failure, so a renamed or removed layout id shows
        // up here instead of as a later null field.
        view = finder.findRequiredView(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
        // castView checks that the found view fits the field's declared type, here a
        // pull-to-refresh frame, and uses the same id and text in its error when it does not.
        target.mPtrFrame = finder.castView(view, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
        view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
        view = finder.findRequiredView(source, R.id.iv_dis_message_alert, "field 'ivDisMessageAlert'");
        target.ivDisMessageAlert = finder.castView(view, R.id.iv_dis_message_alert, "field 'ivDisMessageAlert'");
        view = finder.findRequiredView(source, R.id.iv_dis_notify, "field 'ivDisNotify'");
        target.ivDisNotify = finder.castView(view, R.id.iv_dis_notify, "field 'ivDisNotify'");
        // The description names both the field and onClick, because this view is needed for the
        // field and also as a click source.
        view = finder.findRequiredView(source, R.id.rl_my_activity, "field 'rlMyActivity' and method 'onClick'");
        // The field is assigned first and the listener attached afterwards, both on the same view
        // object.
        target.rlMyActivity = finder.castView(view, R.id.rl_my_activity, "field 'rlMyActivity'");
        // The debouncing base class drops rapid repeated taps, so a quick double tap opens the
        // target screen once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same onClick, which chooses the screen to
                // open by comparing v.getId() with the bound ids.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
        target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
        view = finder.findRequiredView(source, R.id.banner_main_zoom, "field 'bannerMainZoom'");
        target.bannerMainZoom = finder.castView(view, R.id.banner_main_zoom, "field 'bannerMainZoom'");
        // Follows the same find, cast and listener steps as the other clickable views; only the id
        // and field name change.
        view = finder.findRequiredView(source, R.id.ll_oral_consultant, "field 'llOralConsultant' and method 'onClick'");
        target.llOralConsultant = finder.castView(view, R.id.ll_oral_consultant, "field 'llOralConsultant'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_consult_message, "field 'llConsultMessage' and method 'onClick'");
        target.llConsultMessage = finder.castView(view, R.id.ll_consult_message, "field 'llConsultMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
        target.llVideo = finder.castView(view, R.id.ll_video, "field 'llVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_national_rankings, "field 'llNationalRankings' and method 'onClick'");
        target.llNationalRankings = finder.castView(view, R.id.ll_national_rankings, "field 'llNationalRankings'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mine_teeth_doctor_module, "field 'llMineTeethDoctorModule'");
        target.llMineTeethDoctorModule = finder.castView(view, R.id.ll_mine_teeth_doctor_module, "field 'llMineTeethDoctorModule'");
        view = finder.findRequiredView(source, R.id.rl_video_tutorial, "field 'rlVideoTutorial' and method 'onClick'");
        target.rlVideoTutorial = finder.castView(view, R.id.rl_video_tutorial, "field 'rlVideoTutorial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_video, "field 'rvVideo'");
        target.rvVideo = finder.castView(view, R.id.rv_video, "field 'rvVideo'");
        // Here a text view is the click source, which onClick uses to open the official activities
        // list.
        view = finder.findRequiredView(source, R.id.tv_office_brush_activity_include, "field 'tvOfficeBrushActivityInclude' and method 'onClick'");
        target.tvOfficeBrushActivityInclude = finder.castView(view, R.id.tv_office_brush_activity_include, "field 'tvOfficeBrushActivityInclude'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_office_detail, "field 'ivOfficeDetail'");
        target.ivOfficeDetail = finder.castView(view, R.id.iv_office_detail, "field 'ivOfficeDetail'");
        view = finder.findRequiredView(source, R.id.tv_office_activity_title, "field 'tvOfficeActivityTitle'");
        target.tvOfficeActivityTitle = finder.castView(view, R.id.tv_office_activity_title, "field 'tvOfficeActivityTitle'");
        view = finder.findRequiredView(source, R.id.tv_office_activity_date, "field 'tvOfficeActivityDate'");
        target.tvOfficeActivityDate = finder.castView(view, R.id.tv_office_activity_date, "field 'tvOfficeActivityDate'");
        view = finder.findRequiredView(source, R.id.fl_office_activity, "field 'flOfficeActivity'");
        target.flOfficeActivity = finder.castView(view, R.id.fl_office_activity, "field 'flOfficeActivity'");
        view = finder.findRequiredView(source, R.id.ll_office_activity_layout, "field 'llOfficeActivityLayout'");
        target.llOfficeActivityLayout = finder.castView(view, R.id.ll_office_activity_layout, "field 'llOfficeActivityLayout'");
        view = finder.findRequiredView(source, R.id.rv_office_activity, "field 'rvOfficeActivity'");
        target.rvOfficeActivity = finder.castView(view, R.id.rv_office_activity, "field 'rvOfficeActivity'");
        view = finder.findRequiredView(source, R.id.rl_article, "field 'rlArticle' and method 'onClick'");
        target.rlArticle = finder.castView(view, R.id.rl_article, "field 'rlArticle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llv_blog, "field 'llvBlog'");
        target.llvBlog = finder.castView(view, R.id.llv_blog, "field 'llvBlog'");
        view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
        target.sv = finder.castView(view, R.id.sv, "field 'sv'");
        // No cast follows, because this field and rlActivity are declared as plain View and any
        // found view fits them.
        view = finder.findRequiredView(source, R.id.iv_office_activity_result, "field 'ivOfficeActivityResult'");
        target.ivOfficeActivityResult = view;
        view = finder.findRequiredView(source, R.id.rl_activity, "field 'rlActivity'");
        // The fragment later toggles this view's visibility from the size of the activity list, so
        // it has to exist in every layout variant.
        target.rlActivity = view;
        view = finder.findRequiredView(source, R.id.tv_office_person_count, "field 'tvOfficePersonCount'");
        target.tvOfficePersonCount = finder.castView(view, R.id.tv_office_person_count, "field 'tvOfficePersonCount'");
        view = finder.findRequiredView(source, R.id.ll_dis_brush_video, "field 'llDisBrushVideo'");
        target.llDisBrushVideo = finder.castView(view, R.id.ll_dis_brush_video, "field 'llDisBrushVideo'");
        view = finder.findRequiredView(source, R.id.ll_dis_blog, "field 'llDisBlog'");
        target.llDisBlog = finder.castView(view, R.id.ll_dis_blog, "field 'llDisBlog'");
        view = finder.findRequiredView(source, R.id.iv_dis_video_detail, "field 'ivDisVideoDetail'");
        target.ivDisVideoDetail = finder.castView(view, R.id.iv_dis_video_detail, "field 'ivDisVideoDetail'");
        view = finder.findRequiredView(source, R.id.tv_dis_video_title, "field 'tvDisVideoTitle'");
        target.tvDisVideoTitle = finder.castView(view, R.id.tv_dis_video_title, "field 'tvDisVideoTitle'");
        view = finder.findRequiredView(source, R.id.tv_dis_video_time, "field 'tvDisVideoTime'");
        target.tvDisVideoTime = finder.castView(view, R.id.tv_dis_video_time, "field 'tvDisVideoTime'");
        view = finder.findRequiredView(source, R.id.ll_dis_video_layout, "field 'llDisVideoLayout'");
        target.llDisVideoLayout = finder.castView(view, R.id.ll_dis_video_layout, "field 'llDisVideoLayout'");
    }
    /**
     * Clearing every field drops the fragment's references to the destroyed views; the click
     * listeners stay on the views themselves and go away with them.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound, though no field depends on
        // another, so the order has no effect.
        target.mPtrFrame = null;
        target.linearLayout = null;
        target.ivDisMessageAlert = null;
        target.ivDisNotify = null;
        target.rlMyActivity = null;
        target.tvName = null;
        target.parentLayout = null;
        target.bannerMainZoom = null;
        target.llOralConsultant = null;
        target.llConsultMessage = null;
        target.llVideo = null;
        target.llNationalRankings = null;
        target.llMineTeethDoctorModule = null;
        target.rlVideoTutorial = null;
        target.rvVideo = null;
        target.tvOfficeBrushActivityInclude = null;
        target.ivOfficeDetail = null;
        target.tvOfficeActivityTitle = null;
        target.tvOfficeActivityDate = null;
        target.flOfficeActivity = null;
        target.llOfficeActivityLayout = null;
        target.rvOfficeActivity = null;
        target.rlArticle = null;
        target.llvBlog = null;
        target.sv = null;
        target.ivOfficeActivityResult = null;
        target.rlActivity = null;
        target.tvOfficePersonCount = null;
        target.llDisBrushVideo = null;
        target.llDisBlog = null;
        target.ivDisVideoDetail = null;
        target.tvDisVideoTitle = null;
        target.tvDisVideoTime = null;
        target.llDisVideoLayout = null;
    }
}
