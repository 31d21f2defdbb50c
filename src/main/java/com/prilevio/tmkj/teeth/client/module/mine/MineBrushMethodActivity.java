/*
 * Lets the member pick a brushing method, a dental care plan and a handedness, then saves them to
 * the server. onCreate requests both lists through mManager, and update() receives every response,
 * filling the lists that the two adapters share with this activity. The method flagged isMe and
 * the plan flagged isSelect are the current choice. The click handlers, confirmation dialogs and
 * the DentalCareSetEvent handler only flip these flags, and the getters scan for them when saving.
 * A successful save writes the choice to preferences and the login singleton, then finishes and
 * opens SyBrushMethodActivity.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.mine.adapter.BrushMethodAdapter;
import com.prilevio.tmkj.teeth.client.module.mine.adapter.CareAdapter;
import com.prilevio.tmkj.teeth.event.core.DentalCareSetEvent;
import com.prilevio.tmkj.teeth.event.core.UpdateNewDumpEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetBrushMethodListBean;
import com.prilevio.tmkj.teeth.net.bean.GetDentalCareBean;
import com.prilevio.tmkj.teeth.net.bean.GetDentalCareListResponse;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingMethodListResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateMemberInfoResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.CustomListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MineBrushMethodActivity extends TitleBarActivity implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.lv_method)
    ListView lvMethod;
    @Bind(R.id.rb_left)
    RadioButton rbLeft;
    @Bind(R.id.rb_right)
    RadioButton rbRight;
    @Bind(R.id.group)
    RadioGroup group;
    @Bind(R.id.lv_nursing_methods)
    CustomListView lvNursingMethods;
    @Bind(R.id.ll_nursing)
    LinearLayout llNursing;
    BrushMethodAdapter methodAdapter;
    /**
     * The same list objects are handed to the adapters in onCreate, so they are changed in place
     * and followed by notifyDataSetChanged; reassigning them would detach the adapters.
     */
    List<GetBrushMethodListBean> methodListBeanList = new ArrayList<>();
    List<GetDentalCareBean> mGetDentalCareBeanList = new ArrayList<>();
    ColorDialog setDialog, setCareDialog, changeDialog;
    CareAdapter dentalCareAdapter;
    /**
     * Code of the marked method, set as a side effect of getSelectId and getSelectmethodString and
     * written to preferences after a successful save.
     */
    private int selectCode;
    private int selectDentalCareId;
    /**
     * Index in methodListBeanList whose video URL is stored after a save; -2 means none, so no
     * video URL is written.
     */
    private int position = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_brushing_method);
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive DentalCareSetEvent; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        methodAdapter = new BrushMethodAdapter(mContext, methodListBeanList);
        dentalCareAdapter = new CareAdapter(mContext, mGetDentalCareBeanList);
        lvNursingMethods.setAdapter(dentalCareAdapter);
        lvNursingMethods.setOnItemClickListener(this);
        lvMethod.setAdapter(methodAdapter);
        lvMethod.setOnItemClickListener(this);
        // Both list requests answer asynchronously through update(), with this activity as the
        // observer.
        mManager.getBrushingMethodList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
        lvMethod.setOnItemClickListener(this);
        tvFunction.setText(R.string.save);
        // A stored habit of 0 means right hand and anything else means left; saving sends and
        // stores the same encoding.
        int habit = PreferenceUtils.getPrefInt(mContext, PreferenceUtilConstants.SP_HANDHELDHABIT, 0);
        group.check(habit == 0 ? R.id.rb_right : R.id.rb_left);
        // The listener is attached after the initial check, so restoring the saved habit does not
        // log an analytics event.
        group.setOnCheckedChangeListener(this);
        initDialog();
        mManager.getDentalCareList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);

    }

    @Override
    public void setTvFunction() {
        super.setTvFunction();
        // Nothing is sent until a method is marked. getSelectId also refreshes selectCode, which
        // update() stores once the server confirms. If no care plan is selected, the request
        // carries null instead of an empty id.
        if (!TextUtils.isEmpty(getSelectId())) {
            MobclickAgent.onEvent(mContext, "Periodontal_Set_Event");
            mManager.updateMemberInfo(mContext, ApplicationLoginInfo.getInstance().getMemberId(), null, null, null, (rbRight.isChecked() ? 0 : 1) + "", null, null, null, getSelectId(), getDentalCareId().isEmpty() ? null : getDentalCareId(), this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Prompts only when the marked method differs, ignoring case, from the one saved in the
        // login info; otherwise back behaves normally. Saving from the prompt sends the same
        // request as setTvFunction, and the success path in update() finishes the activity.
        if (!TextUtils.isEmpty(getSelectId()) && !ApplicationLoginInfo.getInstance().getBrushingMethodId().equalsIgnoreCase(getSelectId())) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.brush_method_change_notify)
                    .setMessage(R.string.brush_method_change_notify_msg)
                    .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ToastManager.showShort(mContext, R.string.save_ing_for_you);
                            mManager.updateMemberInfo(mContext, ApplicationLoginInfo.getInstance().getMemberId(), null, null, null, (rbRight.isChecked() ? 0 : 1) + "", null, null, null, getSelectId(), getDentalCareId().isEmpty() ? null : getDentalCareId(), MineBrushMethodActivity.this);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Discarding closes the screen without sending anything.
                    finish();
                }
            }).create().show();
        } else {
            super.onBackPressed();
        }
    }

    public void setCode(int code) {
        // Logs an analytics event for codes 1 to 4; any other code logs nothing.
        switch (code) {
            case 1:
                MobclickAgent.onEvent(mContext, "Personal_Normal_Event");
                break;
            case 2:
                MobclickAgent.onEvent(mContext, "Personal_Beginer_Event");
                break;
            case 3:
                MobclickAgent.onEvent(mContext, "Personal_Orthodontics_Event");
                break;
            case 4:
                MobclickAgent.onEvent(mContext, "Personal_Circle_Event");
                break;

        }
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Only result code 200 counts as success; every other response falls through to the error
        // branch.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetBrushingMethodListResponse) {
                GetBrushingMethodListResponse mGetBrushingMethodListResponse = (GetBrushingMethodListResponse) response;
                // The list is replaced rather than appended, so a repeated response does not
                // duplicate methods. Only the first bean matching the member's saved method is
                // marked, and sortList then moves it to the top.
                methodListBeanList.clear();
                methodListBeanList.addAll(mGetBrushingMethodListResponse.getData());
                for (GetBrushMethodListBean bean : methodListBeanList) {
                    if (TextUtils.equals(bean.getBrushingMethodId(), ApplicationLoginInfo.getInstance().getBrushingMethodId())) {
                        bean.setMe(true);
                        break;
                    }
                }
                sortList();
                methodAdapter.notifyDataSetChanged();
            } else if (response instanceof UpdateMemberInfoResponse) {
                ToastManager.showShort(mContext, response.getMsg());
                EventBus.getDefault().post(new UpdateNewDumpEvent());
                // Example: if the user marked the third method (position 2), its video URL is
                // saved; while position is still -2, the stored URL is left as it was.
                if (position >= 0)
                    PreferenceUtils.setPrefString(mContext, "video_brush", methodListBeanList.get(position).getVideoUrl());
                // selectCode holds whatever the last getSelectId call found, and the save paths
                // call it just before sending.
                PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_BRUSHING_METHOD_CODE, selectCode);
                PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_HANDHELDHABIT, rbRight.isChecked() ? 0 : 1);
                // With no care plan selected, this stores an empty string, while the request
                // carried null.
                PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_DENTALCAREID, getDentalCareId());
                ApplicationLoginInfo.getInstance().setBrushingMethodCode(selectCode);
                ApplicationLoginInfo.getInstance().setBrushingMethodId(getSelectId());
                finish();
                Util.startActivity(mContext, SyBrushMethodActivity.class);
            } else if (response instanceof GetDentalCareListResponse) {
                GetDentalCareListResponse mGetDentalCareListResponse = (GetDentalCareListResponse) response;
                // Unlike the method list, care plans are appended without clearing first. The
                // nursing section is made visible only when at least one plan exists, and each
                // plan whose id equals the stored SP_DENTALCAREID is marked selected.
                mGetDentalCareBeanList.addAll(mGetDentalCareListResponse.getData());
                if (!mGetDentalCareBeanList.isEmpty()) {
                    llNursing.setVisibility(View.VISIBLE);
                    for (GetDentalCareBean mBean : mGetDentalCareBeanList) {
                        if (TextUtils.equals(PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_DENTALCAREID, ""), mBean.getDentalCareId())) {
                            mBean.setSelect(true);
                        }
                    }
                    dentalCareAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A failed care-list request shows no error message; every other failure does.
            if (!(response instanceof GetDentalCareListResponse)) {
                ErrorResponseUtil.showErrorMessage(mContext, response);
            }
        }
    }

    private void initDialog() {
        setDialog = new ColorDialog(mContext);
        setCareDialog = new ColorDialog(mContext);
        changeDialog = new ColorDialog(mContext);
    }

    /**
     * On confirm, moves the mark from the member's saved method to selectPosition and resets the
     * care selection to the plan with no related method. Example: plans [A linked to a method, B
     * unlinked] give getNoneInt() = 1, so B ends up selected. With a single plan, the clearing
     * loop is skipped and index 0 is set. The care list must be non-empty when the user confirms.
     */
    public void setMethodDialog(String methodString,final int selectPosition) {
        setDialog.setTitle(mContext.getString(R.string.change_brush_method));
        setDialog.setAnimationEnable(false);
        setDialog.setContentText(getString(R.string.change_brush_method_tip));
        setDialog.setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                setDialog.dismiss();
            }

        }).setPositiveListener(getString(R.string.ok_yes), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                setDialog.dismiss();
                for (GetBrushMethodListBean bean : methodListBeanList) {
                    if (TextUtils.equals(bean.getBrushingMethodId(), ApplicationLoginInfo.getInstance().getBrushingMethodId())) {
                        bean.setMe(false);
                    }
                }
                methodListBeanList.get(selectPosition).setMe(true);
                methodAdapter.notifyDataSetChanged();
                if (!mGetDentalCareBeanList.isEmpty() && mGetDentalCareBeanList.size() > 1) {
                    for (GetDentalCareBean bean : mGetDentalCareBeanList) {
                        bean.setSelect(false);
                    }
                }
                mGetDentalCareBeanList.get(getNoneInt()).setSelect(true);
                dentalCareAdapter.notifyDataSetChanged();

            }
        }).show();
    }

    public void setChangeMethodDialog(String methodString, final int selectPosition) {
        changeDialog.setTitle(mContext.getString(R.string.warning));
        changeDialog.setAnimationEnable(false);
        // The warning names the currently marked method through the format string.
        changeDialog.setContentText(String.format(getString(R.string.change_method),methodString));
        changeDialog.setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                changeDialog.dismiss();
            }

        }).setPositiveListener(getString(R.string.sure), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
               // getSelectId still returns the previously marked method here, because the marks
               // change only below. If the selected plan is tied to that method, the care choice
               // falls back to the unlinked plan from getNoneInt().
               if (!mGetDentalCareBeanList.isEmpty() && TextUtils.equals(getDentalCareIdRelate(), getSelectId())) {
                    if (!mGetDentalCareBeanList.isEmpty() && mGetDentalCareBeanList.size() > 1) {
                        for (GetDentalCareBean bean : mGetDentalCareBeanList) {
                            bean.setSelect(false);
                        }
                    }
                    mGetDentalCareBeanList.get(getNoneInt()).setSelect(true);
                    dentalCareAdapter.notifyDataSetChanged();
                }
                for (GetBrushMethodListBean mBean : methodListBeanList) {
                    mBean.setMe(false);
                }
                // Recording the index lets a later save store this method's video URL.
                position = selectPosition;
                methodListBeanList.get(selectPosition).setMe(true);
                methodAdapter.notifyDataSetChanged();
                changeDialog.dismiss();
            }
        }).show();
    }

    // Index of the first care plan without a related brushing method, or 0 if there is none
    private int getNoneInt() {
        // Example: related ids ["m1", "", "m2"] give 1; ["m1", "m2"] give the fallback 0.
        for (int i = 0; i < mGetDentalCareBeanList.size(); i++) {
            if (TextUtils.isEmpty(mGetDentalCareBeanList.get(i).getRelatedBrushingMethodId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The check uses the related method of the currently selected plan, not the clicked one. When
     * that is empty, or no plan is selected, the dialog gets a fixed title and message, and
     * confirming opens MineSetPeriodontalTreatmentActivity with the clicked plan's id. Otherwise
     * the formatted tip names the old and new plan, and confirming makes the clicked plan the only
     * selected one.
     */
    public void setMethodCareDialog(String methodString01, String methodString02, final int selectPosition) {
        setCareDialog.setTitle(mContext.getString(R.string.change_brush_care_method));
        setCareDialog.setAnimationEnable(false);
        String content;
        if (TextUtils.isEmpty(getDentalCareIdRelate())) {
            setCareDialog.setTitle("完善牙周治疗信息");
            content = "您选择了牙周护理计划，需要先完善牙周治疗信息，方便口腔顾问为您提供更好的服务。";
        } else {
            content = String.format(getString(R.string.change_brush_care_method_tip), methodString01, methodString02);
        }
        setCareDialog.setContentText(content);
        setCareDialog.setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                setCareDialog.dismiss();
            }

        }).setPositiveListener(getString(R.string.ok_yes), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                setCareDialog.dismiss();
                if (TextUtils.isEmpty(getDentalCareIdRelate())) {
                    MobclickAgent.onEvent(mContext, "My_PeriodontalTreatmentBass_Event");
                    MobclickAgent.onEvent(mContext, "Periodontal_Perfect_Event");
                    Bundle b = new Bundle();
                    b.putString(MineSetPeriodontalTreatmentActivity.DENTALCARE_ID, mGetDentalCareBeanList.get(selectPosition).getDentalCareId());
                    if (TextUtils.equals(mGetDentalCareBeanList.get(selectPosition).getRelatedBrushingMethodId(), getSelectId())) {
                        Util.startActivity(mContext, MineSetPeriodontalTreatmentActivity.class, b);
                    } else {
                        Util.startActivity(mContext, MineSetPeriodontalTreatmentActivity.class, b);
                    }
                } else {
                    for (GetDentalCareBean bean : mGetDentalCareBeanList) {
                        bean.setSelect(false);
                    }
                    mGetDentalCareBeanList.get(selectPosition).setSelect(true);
                    dentalCareAdapter.notifyDataSetChanged();
                }
            }
        }).show();
    }

    /**
     * EventBus calls this on the main thread when a care plan is set elsewhere. The plan with the
     * event's id becomes the only selected one, the method linked to it becomes the marked one,
     * and its index goes to position. If no plan matches, no flag changes and position stays -2.
     */
    public void onEventMainThread(DentalCareSetEvent event) {
        position = -2;
        for (GetDentalCareBean mBean : mGetDentalCareBeanList) {
            if (TextUtils.equals(event.getDentalCareId(), mBean.getDentalCareId())) {
                for (GetDentalCareBean mBean02 : mGetDentalCareBeanList) {
                    mBean02.setSelect(false);
                }
                mBean.setSelect(true);
                // Every method is unmarked and only the one whose id equals the plan's related id
                // is marked again, so a plan without a link leaves getSelectId() empty.
                for (GetBrushMethodListBean bean : methodListBeanList) {
                    bean.setMe(false);
                    if (TextUtils.equals(bean.getBrushingMethodId(), mBean.getRelatedBrushingMethodId())) {
                        bean.setMe(true);
                        position = methodListBeanList.indexOf(bean);
                    }
                }
            }
        }
        // Presses the title-bar function button, which onCreate labels Save, so the new choice is
        // saved without user input.
        tvFunction.performClick();
    }

    /**
     * Returns the name of the first method whose id equals relationId, or an empty string when
     * none matches or the list is still empty.
     */
    private String getSelectMethodNameById(String relationId) {
        for (GetBrushMethodListBean mBean : methodListBeanList) {
            if (TextUtils.equals(relationId, mBean.getBrushingMethodId())) {
                return mBean.getName();
            }
        }
        return "";
    }

    /**
     * Marks every method whose id equals relationId, unmarks the rest, then refreshes the list.
     */
    private void setSelectMethodNameByRelationId(String relationId) {
        for (GetBrushMethodListBean mBean : methodListBeanList) {
            mBean.setMe(false);
            if (TextUtils.equals(relationId, mBean.getBrushingMethodId())) {
                mBean.setMe(true);
            }
        }
        methodAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the change dialogs shown; after the first, later clicks switch method directly
     * without asking, whatever the user answered.
     */
    int clickCount = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lvMethod) {
            // Clicking the method that is already marked does nothing.
            if (!methodListBeanList.get(position).isMe()) {
                // The dialog appears only on the first qualifying click, and only for a method
                // other than the member's saved one; re-picking the saved method switches at once.
                if (clickCount < 1 && !TextUtils.equals(methodListBeanList.get(position).getBrushingMethodId(), ApplicationLoginInfo.getInstance().getBrushingMethodId())) {
                    setChangeMethodDialog(getSelectmethodString(), position);
                    clickCount++;
                } else {
                    for (GetBrushMethodListBean bean : methodListBeanList) {
                        bean.setMe(false);
                    }
                    // The confirmed dialog records position the same way, so saving stores the
                    // marked method's video URL.
                    this.position = position;
                    methodListBeanList.get(position).setMe(true);
                    methodAdapter.notifyDataSetChanged();
                    // Logs the analytics event for the newly marked method's code.
                    setCode(methodListBeanList.get(position).getCode());
                }
            }
        } else {
            // Only an unselected plan reacts. Either way the dialog receives the current plan's
            // name and the clicked plan's name, and setMethodCareDialog decides from the current
            // plan's link.
            if (!mGetDentalCareBeanList.get(position).isSelect()) {
                if (TextUtils.isEmpty(mGetDentalCareBeanList.get(position).getRelatedBrushingMethodId())) {
                    setMethodCareDialog(getSelectDentalCareString(), mGetDentalCareBeanList.get(position).getName(), position);
                } else {
                    setMethodCareDialog(getSelectDentalCareString(), mGetDentalCareBeanList.get(position).getName(), position);

                }
            }
        }

    }

    /**
     * Returns the name of the first selected plan, or an empty string when none is selected.
     */
    private String getSelectDentalCareString() {
        for (GetDentalCareBean mBean : mGetDentalCareBeanList) {
            if (mBean.isSelect()) {
                return mBean.getName();
            }
        }
        return "";
    }

    /**
     * Returns the id of the first marked method and copies its code into selectCode as a side
     * effect. When nothing is marked, it returns an empty string and leaves selectCode unchanged.
     */
    private String getSelectId() {
        for (GetBrushMethodListBean Bean : methodListBeanList) {
            if (Bean.isMe()) {
                selectCode = Bean.getCode();
                return Bean.getBrushingMethodId();
            }
        }
        return "";
    }

    /**
     * Runs the same scan as getSelectId but returns the name, and it also updates selectCode.
     */
    private String getSelectmethodString() {
        for (GetBrushMethodListBean Bean : methodListBeanList) {
            if (Bean.isMe()) {
                selectCode = Bean.getCode();
                return Bean.getName();
            }
        }
        return "";
    }

    /**
     * An empty string means no plan is selected; the save requests turn it into null.
     */
    private String getDentalCareId() {
        for (GetDentalCareBean Bean : mGetDentalCareBeanList) {
            if (Bean.isSelect()) {

                return Bean.getDentalCareId();
            }
        }
        return "";
    }

    /**
     * Returns an empty string both when no plan is selected and when the selected plan has no
     * related method, so callers treat those cases alike.
     */
    private String getDentalCareIdRelate() {
        for (GetDentalCareBean Bean : mGetDentalCareBeanList) {
            if (Bean.isSelect()) {
                return Bean.getRelatedBrushingMethodId();
            }
        }
        return "";
    }

    /**
     * Moves the first marked method to the front and keeps the others in order. Example: [a, b,
     * c*] becomes [c*, a, b]. Since this runs when the list loads, indices recorded later in
     * position refer to the sorted order.
     */
    private void sortList() {
        for (int i = 0; i < methodListBeanList.size(); i++) {
            if (methodListBeanList.get(i).isMe()) {
                GetBrushMethodListBean mBean = methodListBeanList.remove(i);
                methodListBeanList.add(0, mBean);
                break;
            }
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only logs analytics; the handedness sent on save is read from rbRight at that moment.
        switch (checkedId) {
            case R.id.rb_left:
                MobclickAgent.onEvent(mContext, "My_LeftHand_Event");
                break;
            case R.id.rb_right:
                MobclickAgent.onEvent(mContext, "My_RightHand_Event");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon goes through onBackPressed, so the unsaved-change prompt applies to it as
        // well.
        switch (v.getId()) {
            case R.id.tv_function:
                setTvFunction();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
