/*
 * Binds the activity's profile views (logout row, id, nick name, sex, birth date, city, intro,
 * address, head image, refresh layout, brushing habit) into the fields of an
 * OtherUserInfoActivity, after the title-bar binder has bound its own views. bind looks up each id
 * in source through the ButterKnife Finder, which fails with the quoted field description when a
 * required view is missing, and then casts the view to the field's type. unbind lets the parent
 * clear its fields first and then sets the same seventeen fields to null. bind can only succeed
 * after the content view holding every listed id is set, and any field added to bind needs a
 * matching null in unbind.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class OtherUserInfoActivity$$ViewBinder<T extends OtherUserInfoActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds the title-bar views first, so the activity's inherited fields are ready
        // before its own.
        super.bind(finder, target, source);

        // One variable is reused for every lookup; each result is cast and stored before the next
        // lookup overwrites it.
        View view;
        // The quoted text only appears in the error raised when the id is missing or its view has
        // another type, so it should keep naming the target field.
        view = finder.findRequiredView(source, R.id.rl_logout, "field 'rlLogout'");
        target.rlLogout = (RelativeLayout) finder.castView(view, R.id.rl_logout, "field 'rlLogout'");
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = (TextView) finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.et_nick_name, "field 'etNickName'");
        target.etNickName = (EditText) finder.castView(view, R.id.et_nick_name, "field 'etNickName'");
        view = finder.findRequiredView(source, R.id.layout_user_name_im_input, "field 'layoutUserNameImInput'");
        target.layoutUserNameImInput = (RelativeLayout) finder.castView(view, R.id.layout_user_name_im_input, "field 'layoutUserNameImInput'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'");
        target.rlSex = (RelativeLayout) finder.castView(view, R.id.rl_sex, "field 'rlSex'");
        view = finder.findRequiredView(source, R.id.rl_layout_born, "field 'rlLayoutBorn'");
        target.rlLayoutBorn = (RelativeLayout) finder.castView(view, R.id.rl_layout_born, "field 'rlLayoutBorn'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.rl_layout_city, "field 'rlLayoutCity'");
        target.rlLayoutCity = (RelativeLayout) finder.castView(view, R.id.rl_layout_city, "field 'rlLayoutCity'");
        view = finder.findRequiredView(source, R.id.tv_user_code, "field 'tvUserCode'");
        target.tvUserCode = (TextView) finder.castView(view, R.id.tv_user_code, "field 'tvUserCode'");
        view = finder.findRequiredView(source, R.id.tv_born, "field 'tvBorn'");
        target.tvBorn = (TextView) finder.castView(view, R.id.tv_born, "field 'tvBorn'");
        view = finder.findRequiredView(source, R.id.rl_layout_sign, "field 'rlLayoutSign'");
        target.rlLayoutSign = (RelativeLayout) finder.castView(view, R.id.rl_layout_sign, "field 'rlLayoutSign'");
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
        target.rlAddress = (RelativeLayout) finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = (ImageView) finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        // The refresh layout is the third-party SwipyRefreshLayout, so the view with this id in
        // the layout must be that class or the cast fails.
        view = finder.findRequiredView(source, R.id.swipy_refresh_layout, "field 'swipyRefreshLayout'");
        target.swipyRefreshLayout = (SwipyRefreshLayout) finder.castView(view, R.id.swipy_refresh_layout, "field 'swipyRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_habit, "field 'tvHabit'");
        target.tvHabit = (TextView) finder.castView(view, R.id.tv_habit, "field 'tvHabit'");
        view = finder.findRequiredView(source, R.id.rl_habit, "field 'rlHabit'");
        target.rlHabit = (RelativeLayout) finder.castView(view, R.id.rl_habit, "field 'rlHabit'");
    }

    @Override public void unbind(T target) {
        // The parent clears its own fields before this class drops its references.
        super.unbind(target);

        // Nulling each field frees the views after unbind, and any use of them after that point
        // throws.
        target.rlLogout = null;
        target.tvId = null;
        target.etNickName = null;
        target.layoutUserNameImInput = null;
        target.tvSex = null;
        target.rlSex = null;
        target.rlLayoutBorn = null;
        target.tvCity = null;
        target.rlLayoutCity = null;
        target.tvUserCode = null;
        target.tvBorn = null;
        target.rlLayoutSign = null;
        target.rlAddress = null;
        target.ivUserHead = null;
        target.swipyRefreshLayout = null;
        target.tvHabit = null;
        target.rlHabit = null;
    }
}
