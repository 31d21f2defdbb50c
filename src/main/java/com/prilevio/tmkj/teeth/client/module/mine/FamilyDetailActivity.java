/*
 * Shows a family's name, creation time, member list and points history, on two tabs picked by a
 * segmented radio group. A ViewSwitcher shows child 0 for members and child 1 for points. The
 * member list is requested on every onResume, and the points history only the first time the
 * points tab opens while its list is empty. Every reply comes back through update(), which
 * branches on the response type. The title bar's function button leaves the family from the
 * members tab and opens JfActivity from the points tab.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.JfActivity;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.family.SearchActivity;
import com.prilevio.tmkj.teeth.client.module.family.adapter.PeopleFamilyAdapter;
import com.prilevio.tmkj.teeth.event.core.ChallengeOrGameStateChangeEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.FamilyPointsRecordsBean;
import com.prilevio.tmkj.teeth.net.bean.GetMemberFamilyRecordListBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.DropOutFamilyResponse;
import com.prilevio.tmkj.teeth.net.response.GetFamilyPointsRecordsResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberFamilyRecordListResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateFamilyNameResponse;
import com.prilevio.tmkj.teeth.util.AsyncRun;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.SegmentedGroup;
import com.umeng.analytics.MobclickAgent;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭详情
 */
public class FamilyDetailActivity extends TitleBarActivity implements RadioGroup.OnCheckedChangeListener {


    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_edit)
    ImageView ivEdit;
    @Bind(R.id.tv_create_date)
    TextView tvCreateDate;
    //家庭成员
    @Bind(R.id.rb_consult)
    RadioButton rbFamily;
    @Bind(R.id.rb_score)
    RadioButton rbScore;
    @Bind(R.id.rg_family)
    SegmentedGroup rgFamily;
    @Bind(R.id.lv_family_person)
    ListView lvFamilyPerson;
    @Bind(R.id.lv_score_his)
    ListView lvScoreHis;
    @Bind(R.id.vs_score)
    ViewSwitcher vsScore;
    @Bind(R.id.tv_add)
    TextView tvAdd;

    /**
     * The lists below are the same instances the two adapters were built with. update() clears and
     * refills them in place and then calls notifyDataSetChanged, so the adapters see the new rows.
     */
    PeopleFamilyAdapter mPeopleFamilyAdapter;
    PointAdapter mPointAdapter;
    private List<GetMemberFamilyRecordListBean.MemberFamilyRecordVosBean> mPersonList = new ArrayList<GetMemberFamilyRecordListBean.MemberFamilyRecordVosBean>();
    /**
     * While this list is empty, opening the points tab asks the server for the records again.
     */
    private List<FamilyPointsRecordsBean> familyPointsRecords = new ArrayList<>();
    private List<GetMemberFamilyRecordListBean.MemberFamilyRecordVosBean> memberFamilyRecordVos = new ArrayList<>();
    ColorDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_family);
        // This must run before the lines below, since they all use fields that ButterKnife fills.
        ButterKnife.bind(this);
        ivEdit.setColorFilter(Color.WHITE);
        ivBack.setColorFilter(Color.WHITE);
        // Clicks on tv_add are handled by this activity's onClick, which opens SearchActivity.
        tvAdd.setOnClickListener(this);
        tvTitle.setTextColor(Color.WHITE);
        ivEdit.setOnClickListener(new EditNameOnClickListener(tvName));
        mPeopleFamilyAdapter = new PeopleFamilyAdapter(mContext, mPersonList);
        lvFamilyPerson.setAdapter(mPeopleFamilyAdapter);
        setRightDrawable(0);
        // The listener is registered before the check on the next line, so that a change of
        // selection there goes through onCheckedChanged. That path sets the function button and
        // the switcher for the members tab.
        rgFamily.setOnCheckedChangeListener(this);
        rgFamily.check(R.id.rb_consult);
        // The points adapter is built only after the members tab is selected. The members branch
        // of onCheckedChanged never touches mPointAdapter.
        mPointAdapter = new PointAdapter(mContext, R.layout.family_score_item, familyPointsRecords);
        lvScoreHis.setAdapter(mPointAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The member list is reloaded each time the screen returns to the foreground, for example
        // after SearchActivity closes. The reply is handled by the
        // GetMemberFamilyRecordListResponse branch of update().
        mManager.getMemberFamilyRecordList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), null, this);
    }

    @TargetApi(19)
    @SuppressWarnings("unused")
    private static void transparentStatusBar(Activity activity) {
    }

    /**
     * This empty override means whatever the base class does in setStatusBar is not done for this
     * screen.
     */
    @Override
    protected void setStatusBar() {
    }

    /**
     * The function button's action depends on the selected tab. On the members tab, a family with
     * fewer than two members gets only a warning toast; for example, one member shows
     * exit_family_warning. Two or more members get the exit confirmation dialog. On the points
     * tab, it opens JfActivity with an empty Bundle.
     */
    @Override
    public void setTvFunction() {
        super.setTvFunction();
        if (rbFamily.isChecked()) {
            if (mPersonList.size() < 2) {
                ToastManager.showShort(mContext, R.string.exit_family_warning);
            } else {
                exitFamily();
            }
        } else {
            Bundle b = new Bundle();
            Util.startActivity(mContext,JfActivity.class,b);
        }
    }

    /**
     * Builds the exit confirmation dialog. The negative button, labelled continue_exit, sends
     * dropOutFamily and dismisses the dialog, and the reply then arrives in update() as a
     * DropOutFamilyResponse. The positive button only dismisses the dialog.
     */
    public void exitFamily() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.exit_family));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.exit_family_content));
        dialog.setNegativeListener(getString(R.string.continue_exit), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                //“继续退出”
                mManager.dropOutFamily(mContext, ApplicationLoginInfo.getInstance().getMemberId(),null , FamilyDetailActivity.this);
                dialog.dismiss();
            }
        }).setPositiveListener(getString(R.string.i_guess), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // “我再想想
                dialog.dismiss();
            }
        }).show();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_consult://家庭成员
                // The rule for the function button on the members tab: with 0 or 1 members it is
                // INVISIBLE, which keeps its space. With more members it is VISIBLE if
                // isNotAllMe() is true, and GONE otherwise. For example, the logged-in member plus
                // two child members gives GONE.
                tvFunction.setVisibility(mPersonList.size() <= 1 ? View.INVISIBLE : (isNotAllMe() ? View.VISIBLE : View.GONE));

                vsScore.setDisplayedChild(0);
                setRightDrawable(0);
                break;
            case R.id.rb_score://家庭分数
                MobclickAgent.onEvent(mContext, "My_FamilyPoints_Event");
                tvFunction.setVisibility(View.VISIBLE);
                vsScore.setDisplayedChild(1);
                setRightDrawable(1);
                // Points are fetched only while the list is empty, so later tab switches reuse the
                // loaded rows. If the server returns no records, the list stays empty and every
                // switch to this tab asks again.
                if (familyPointsRecords.isEmpty()) {
                    mManager.getFamilyPointsRecords(mContext, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getFamilyId(), this);
                }
                break;
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add:
                Util.startActivity(mContext, SearchActivity.class);
                MobclickAgent.onEvent(mContext, "Personal_Addfamily_Event");
                break;
        }
    }


    /**
     * 请求返回结果统一返回
     *
     * @param o
     * @param response
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        // The progress view is hidden for every reply, whether it succeeded or failed.
        vpProgress.setVisibility(View.GONE);
        // A reply counts as a success only if it is non-null, its errorCode is 200 and its
        // getResultCode() is 200. Anything else goes to ErrorResponseUtil.
        if (response == null || response.errorCode != 200) {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        } else if (response.getResultCode() != 200) {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        } else {

            if (response instanceof DropOutFamilyResponse) {
                showToast(R.string.exit_family_success);
                // ChallengeOrGameStateChangeEvent is posted on the default EventBus so that its
                // subscribers can react to leaving the family. The screen then closes with
                // finish().
                AsyncRun.run(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ChallengeOrGameStateChangeEvent());
                    }
                });
                finish();
            }else if (response instanceof GetFamilyPointsRecordsResponse) {
                GetFamilyPointsRecordsResponse familyRecordListResponse = (GetFamilyPointsRecordsResponse) response;
                // The list is cleared before the new records are added, so a repeated fetch
                // replaces the rows instead of adding to them.
                familyPointsRecords.clear();
                familyPointsRecords.addAll(familyRecordListResponse.getData());
                mPointAdapter.notifyDataSetChanged();
            }
            //获取家庭成员列表
            else if (response instanceof GetMemberFamilyRecordListResponse) {

                GetMemberFamilyRecordListResponse memberFamilyRecordListResponse = (GetMemberFamilyRecordListResponse) response;
                mPersonList.clear();
                tvName.setText(memberFamilyRecordListResponse.getData().getFamilyName());
                // The creation time is reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd
                // HH:mm", dropping the seconds. When the server sends an empty time, the previous
                // text is left unchanged.
                if (!TextUtils.isEmpty(memberFamilyRecordListResponse.getData().getCreateTime())) {
                    tvCreateDate.setText(getString(R.string.family_create_time) + DateTimeUtils.getFormatTime(memberFamilyRecordListResponse.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
                }
                mPersonList.addAll(memberFamilyRecordListResponse.getData().getMemberFamilyRecordVos());
                mPeopleFamilyAdapter.notifyDataSetChanged();
                ivEdit.setVisibility(TextUtils.isEmpty(tvName.getText().toString()) ? View.GONE : View.VISIBLE);
                // After this line, the edit icon is visible only when the family has more than one
                // member, and INVISIBLE otherwise.
                ivEdit.setVisibility(mPersonList.size() <= 1 ? View.INVISIBLE : View.VISIBLE);
                // The function button follows the same rule as the members branch of
                // onCheckedChanged.
                if (mPersonList.size() > 1) {
                    tvFunction.setVisibility(isNotAllMe() ? View.VISIBLE : View.GONE);
                } else {
                    tvFunction.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The function button is made clickable again after every reply, success or failure.
        tvFunction.setClickable(true);
    }

    /**
     * Each row is one FamilyPointsRecordsBean: a date, plus an inner ListView listing that
     * record's point entries through its own CommonAdapter.
     */
    public class PointAdapter extends CommonAdapter<FamilyPointsRecordsBean> {


        public PointAdapter(Context context, int layoutId, List datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, FamilyPointsRecordsBean s) {
            // A new inner adapter is created every time the row is converted. Rows whose layout
            // has no lv_score_item get only their date set.
            ListView lv_score_item = holder.getView(R.id.lv_score_item);
            holder.setText(R.id.tv_date, s.getDate());
            if (lv_score_item != null) {
                lv_score_item.setAdapter(new CommonAdapter<FamilyPointsRecordsBean.FamilyPointsVosBean>(mContext, R.layout.family_score_item_detail, s.getFamilyPointsVos()) {
                    @Override
                    public void convert(ViewHolder holder, FamilyPointsRecordsBean.FamilyPointsVosBean s) {
                        TextView titleText = ((TextView) holder.getView(R.id.tv_title));
                        // An empty name is replaced by the none string. The row text is the name
                        // followed by the details, and addFontSpan colours the first name.length()
                        // characters with c33.
                        String name = TextUtils.isEmpty(s.getName()) ? mContext.getResources().getString(R.string.none) : s.getName();
                        titleText.setText(name + s.getDetails());
                        Util.addFontSpan(titleText, 0, name.length(), mContext.getResources().getColor(R.color.c33), false);

                        TextView titleScore = (TextView) holder.getView(R.id.tv_score_medal);
                        // Zero or positive points are coloured c34, and negative points c35.
                        titleScore.setTextColor(s.getPoints() >= 0 ? mContext.getResources().getColor(R.color.c34) : mContext.getResources().getColor(R.color.c35));

                        // Points are shown as text: 5 becomes "+5", 0 becomes "0", and -3 becomes
                        // "-3" (the minus comes from String.valueOf).
                        titleScore.setText(String.valueOf(s.getPoints() > 0 ? ("+" + s.getPoints()) : s.getPoints() == 0 ? ("" + s.getPoints()) : s.getPoints()));

                    }
                });
            }

        }
    }


    /**
     * Returns true as soon as one member is neither a child member (getIsChildMember() == 1) nor
     * the logged-in member. For example, [me, child] gives false and [me, another adult] gives
     * true. TextUtils.equals compares the member ids and accepts nulls.
     */
    public boolean isNotAllMe() {
        for (int i = 0; i < mPersonList.size(); i++) {
            if (mPersonList.get(i).getIsChildMember() != 1&&!TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(),mPersonList.get(i).getMemberId())) {
                 return true;
            }
        }
        return false;
    }

    /**
     * 编辑姓名
     */
    class EditNameOnClickListener implements View.OnClickListener {

        TextView tvName;

        public EditNameOnClickListener(TextView tvName) {
            this.tvName = tvName;
        }

        @Override
        public void onClick(View v) {
            Dialog mDialog = DialogManager.selectDialog(mContext,
                    tvName.getText().toString(), R.string.edit_family_nickname, 9,
                    new DialogManager.EditOnClickListener() {
                        @Override
                        public void onPushEdit(final EditText et, final Dialog dg) {
                            final String name = et.getText().toString();
                            HttpManager.getInstance().updateFamilyName(mContext, ApplicationLoginInfo.getInstance().getMemberId(),null, name, new Observer() {
                                @Override
                                public void update(Observable o, BaseResponse response) throws Exception {
                                    if (response == null || response.getResultCode() != 200) {
                                        ErrorResponseUtil.showErrorMessage(mContext, response);
                                    } else {
                                        UpdateFamilyNameResponse response1 = (UpdateFamilyNameResponse) response;
                                        tvName.setText(name);
                                    }
                                }
                            });
                            // The edit dialog closes as soon as the request is sent, without
                            // waiting for the reply.
                            dg.dismiss();
                        }
                    });
            mDialog.show();
        }
    }

    /**
     * Type 1, used by the points tab, shows the known drawable. Any other value shows family_exit.
     * setBounds is required because setCompoundDrawables draws with the drawable's own bounds.
     */
    private void setRightDrawable(int type) {
        Drawable mDrawable;
        if (type == 1) {
            mDrawable = getResources().getDrawable(R.drawable.known);
        } else {
            mDrawable = getResources().getDrawable(R.drawable.family_exit);
        }

        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(),
                mDrawable.getIntrinsicHeight());
        tvFunction.setCompoundDrawables(null, null, mDrawable, null);
    }
}
