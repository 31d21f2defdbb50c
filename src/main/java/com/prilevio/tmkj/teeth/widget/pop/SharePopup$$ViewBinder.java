/*
 * Binds the share popup's views by id and routes clicks on its five share buttons to the popup's
 * onClick. bind runs once against the inflated view tree: it looks up each of 21 ids, casts the
 * result to the field's type, and writes it into the popup's package-private fields. The five
 * share buttons also get a debouncing click listener. unbind clears the same 21 fields so the
 * popup stops holding those views.
 */
package com.prilevio.tmkj.teeth.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.joooonho.SelectableRoundedImageView;

public class SharePopup$$ViewBinder<T extends SharePopup> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the view tree being searched. Every field the popup's constructor later uses must
     * be assigned here first, or its setText and image calls would hit null fields.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch reference is reused for each lookup, because the share buttons need
        // their listener set on the found view as well as the cast field.
        View view;
        // findRequiredView fails if the id is absent from the layout, and the quoted text names
        // the field in that error. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
        target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        // The description also names onClick because this view, unlike the plain display fields,
        // is wired to a click handler below.
        view = finder.findRequiredView(source, R.id.sina, "field 'sina' and method 'onClick'");
        target.sina = finder.castView(view, R.id.sina, "field 'sina'");
        // Rapid repeat clicks are ignored, so a double tap starts one share. All five buttons
        // forward to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
        target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wechat_circle, "field 'wechatCircle' and method 'onClick'");
        target.wechatCircle = finder.castView(view, R.id.wechat_circle, "field 'wechatCircle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
        target.qq = finder.castView(view, R.id.qq, "field 'qq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.qzone, "field 'qzone' and method 'onClick'");
        target.qzone = finder.castView(view, R.id.qzone, "field 'qzone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are display-only and get no listener. The I-suffixed fields mirror
        // the plain ones and are filled with the same data by the popup.
        view = finder.findRequiredView(source, R.id.linear_background, "field 'linearBackground'");
        target.linearBackground = finder.castView(view, R.id.linear_background, "field 'linearBackground'");
        view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
        target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_say, "field 'tvSay'");
        target.tvSay = finder.castView(view, R.id.tv_say, "field 'tvSay'");
        view = finder.findRequiredView(source, R.id.image_i, "field 'imageI'");
        target.imageI = finder.castView(view, R.id.image_i, "field 'imageI'");
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
        view = finder.findRequiredView(source, R.id.iv_sex_i, "field 'ivSexI'");
        target.ivSexI = finder.castView(view, R.id.iv_sex_i, "field 'ivSexI'");
        view = finder.findRequiredView(source, R.id.tv_date_i, "field 'tvDateI'");
        target.tvDateI = finder.castView(view, R.id.tv_date_i, "field 'tvDateI'");
        view = finder.findRequiredView(source, R.id.tv_say_i, "field 'tvSayI'");
        target.tvSayI = finder.castView(view, R.id.tv_say_i, "field 'tvSayI'");
        view = finder.findRequiredView(source, R.id.iv_user_i, "field 'ivUserI'");
        target.ivUserI = finder.castView(view, R.id.iv_user_i, "field 'ivUserI'");
        view = finder.findRequiredView(source, R.id.tv_content_i, "field 'tvContentI'");
        target.tvContentI = finder.castView(view, R.id.tv_content_i, "field 'tvContentI'");
        view = finder.findRequiredView(source, R.id.linear_background_i, "field 'linearBackgroundI'");
        target.linearBackgroundI = finder.castView(view, R.id.linear_background_i, "field 'linearBackgroundI'");
    }

    /**
     * Only the fields are cleared. The click listeners stay attached to the views, which still
     * point back at the target.
     */
    @Override public void unbind(T target) {
        target.ivDelete = null;
        target.image = null;
        target.ivUser = null;
        target.tvContent = null;
        target.sina = null;
        target.wechat = null;
        target.wechatCircle = null;
        target.qq = null;
        target.qzone = null;
        target.linearBackground = null;
        target.llShare = null;
        target.tvDate = null;
        target.tvSay = null;
        target.imageI = null;
        target.ivSex = null;
        target.ivSexI = null;
        target.tvDateI = null;
        target.tvSayI = null;
        target.ivUserI = null;
        target.tvContentI = null;
        target.linearBackgroundI = null;
    }
}
