/*
 * Lets a member pick a brushing method, a hand and a dental care plan, then saves them. onCreate
 * wires both lists to adapters over in-memory bean lists, reads the member and current method ids
 * from the intent, and sends two requests. update receives every response: it fills the lists,
 * marks the current choices, and after a successful save starts SyBrushMethodActivity. The
 * selection exists only as the beans' isMe/isSelect flags, so the getters scan for the first
 * flagged bean, while dialogs, item clicks and the DentalCareSetEvent handler rewrite those flags.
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

/**
 * 刷牙方法
 */
public class MineChildBrushMethodActivity extends TitleBarActivity implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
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

    /**
     * The adapter shares this list object, so the list is changed in place and then
     * notifyDataSetChanged is called; replacing the list would detach it.
     */
    BrushMethodAdapter methodAdapter;
    List<GetBrushMethodListBean> methodListBeanList = new ArrayList<GetBrushMethodListBean>();

    CareAdapter dentalCareAdapter;
    List<GetDentalCareBean> mGetDentalCareBeanList = new ArrayList<GetDentalCareBean>();

    ColorDialog setDialog; //更改方法提醒
    ColorDialog setCareDialog;//更改护理方法提醒
    /**
     * Written as a side effect of getSelectId. update uses it as the method code when position is
     * negative.
     */
    private int selectCode;
    private String memberId = "";
    private String methodId = "";
    /**
     * -2 means no method was picked by a direct click since the last reset. A value of 0 or more
     * indexes methodListBeanList and chooses which bean's code is passed on after saving.
     */
    private int position = -2;
    private int selectDentalCareId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_brushing_method);
        // Binding must happen before any @Bind field is used below. Registering here pairs with
        // the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        methodAdapter = new BrushMethodAdapter(mContext, methodListBeanList);
        dentalCareAdapter = new CareAdapter(mContext, mGetDentalCareBeanList);

        lvNursingMethods.setAdapter(dentalCareAdapter);
        lvNursingMethods.setOnItemClickListener(this);

        lvMethod.setAdapter(methodAdapter);
        lvMethod.setOnItemClickListener(this);

        // Without extras both ids stay "", so the list requests go out with an empty member id and
        // no method is pre-marked.
        if (getIntent().getExtras() != null) {
            memberId = getIntent().getStringExtra("member_id");
            methodId = getIntent().getStringExtra("method_id");
        }

        // The result comes back through update, because this activity is passed as the observer.
        mManager.getBrushingMethodList(mContext, memberId, this);

        lvMethod.setOnItemClickListener(this);

        tvFunction.setText(R.string.save);

        // A stored habit of 0 checks the right hand; any other value checks the left. The listener
        // is attached after check, so this initial state logs no analytics event.
        int habit = PreferenceUtils.getPrefInt(mContext, PreferenceUtilConstants.SP_HANDHELDHABIT, 0);
        group.check(habit == 0 ? R.id.rb_right : R.id.rb_left);
        group.setOnCheckedChangeListener(this);

        // The dialogs must exist before an item click can reach setMethodDialog or
        // setMethodCareDialog.
        initDialog();
        mManager.getDentalCareList(mContext,memberId,this);

    }

    @Override
    public void setTvFunction() {
        super.setTvFunction();
        //友盟统计
        if (!TextUtils.isEmpty(getSelectId())) {
            MobclickAgent.onEvent(mContext, "Periodontal_Set_Event");
            mManager.updateMemberInfo(mContext, memberId, null, null, null, (rbRight.isChecked() ? 0 : 1) + "", null,
                    null, null, getSelectId(),getDentalCareId().isEmpty()?null:getDentalCareId(), this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // A null or non-200 response goes to the else branch.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetBrushingMethodListResponse) {
                GetBrushingMethodListResponse mGetBrushingMethodListResponse = (GetBrushingMethodListResponse) response;
                // The list is rebuilt from the response. The first bean whose id equals methodId
                // is marked, and sortList then moves it to the front.
                methodListBeanList.clear();

                methodListBeanList.addAll(mGetBrushingMethodListResponse.getData());

                for (GetBrushMethodListBean bean : methodListBeanList) {

                    if (TextUtils.equals(bean.getBrushingMethodId(), methodId)) {
                        bean.setMe(true);
                        break;
                    }
                }

                sortList();
                methodAdapter.notifyDataSetChanged();
            } else if (response instanceof UpdateMemberInfoResponse) {
                ToastManager.showShort(mContext, response.getMsg());
                EventBus.getDefault().post(new UpdateNewDumpEvent());
                finish();
                Bundle b = new Bundle();
                // After a direct click, the code comes from that bean. Otherwise it comes from
                // selectCode, which getSelectId set while the save request was being built. The
                // hand uses the same 0 = right, 1 = left mapping as the request.
                b.putInt("code", position >= 0 ? methodListBeanList.get(position).getCode() : selectCode);
                b.putInt("hand", rbRight.isChecked() ? 0 : 1);
                b.putString("memberId", memberId);
                b.putInt("memberType", 1);
                Util.startActivity(mContext, SyBrushMethodActivity.class, b);
            } else if (response instanceof GetDentalCareListResponse) {
                GetDentalCareListResponse mGetDentalCareListResponse = (GetDentalCareListResponse) response;
                // A plan counts as selected when its id equals the care id stored in preferences;
                // every matching bean is flagged. The nursing section is shown only when at least
                // one plan arrives.
                mGetDentalCareBeanList.addAll(mGetDentalCareListResponse.getData());

                if (!mGetDentalCareBeanList.isEmpty()){
                    llNursing.setVisibility(View.VISIBLE);
                    for (GetDentalCareBean mBean:mGetDentalCareBeanList){
                        if (TextUtils.equals(PreferenceUtils.getPrefString(mContext,PreferenceUtilConstants.SP_DENTALCAREID,""),mBean.getDentalCareId())){
                            mBean.setSelect(true);

                        }
                    }
                    dentalCareAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Failures of the care-list request are not reported to the user. Any other failure,
            // including a null response, is passed to ErrorResponseUtil.
            if (!(response instanceof GetDentalCareListResponse)) {
                ErrorResponseUtil.showErrorMessage(mContext, response);
            }
        }
    }

    private void initDialog() {
        setDialog = new ColorDialog(mContext);
        setCareDialog = new ColorDialog(mContext);
    }

    /**
     * Confirming makes the bean at selectPosition the only flagged method and moves the care
     * selection as the inner comment describes. Cancelling changes nothing.
     */
    public void setMethodDialog(final String methodString, final int selectPosition) {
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
                    bean.setMe(false);
                }
                // Resetting to -2 makes update take the code from selectCode, which getSelectId
                // refreshes when the save is sent.
                position = -2;
                methodListBeanList.get(selectPosition).setMe(true);
                methodAdapter.notifyDataSetChanged();

                // Flags are cleared only when there are two or more plans. With a single plan,
                // that plan is simply flagged below.
                if (!mGetDentalCareBeanList.isEmpty()&&mGetDentalCareBeanList.size()>1){
                    for (GetDentalCareBean bean:mGetDentalCareBeanList){
                        bean.setSelect(false);
                    }
                }

                // Switching the method drops the care plan back to the first plan with no related
                // method, or to index 0 if none exists. Nothing is selected if the care list is empty.
                if (!mGetDentalCareBeanList.isEmpty()) {
                    mGetDentalCareBeanList.get(getNoneInt()).setSelect(true);
                }
                dentalCareAdapter.notifyDataSetChanged();

            }
        }).show();
    }

    /**
     * Returns the index of the first plan with an empty related method id, or 0 when there is
     * none. For related ids ["x", "", ""] it returns 1. It also returns 0 for an empty list, so
     * callers must check for emptiness first.
     */
    private int getNoneInt() {
        int i=0;
        for (i=0;i<mGetDentalCareBeanList.size();i++){
            if (TextUtils.isEmpty(mGetDentalCareBeanList.get(i).getRelatedBrushingMethodId())){
                return i;
            }
        }
        return 0;
    }

    public void onBackPressed() {
        // Prompts only when a method is flagged and it differs from the method id given in the
        // intent. A change of hand or care plan alone exits without asking.
        if (!TextUtils.isEmpty(getSelectId()) && !TextUtils.equals(methodId, getSelectId())) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.brush_method_change_notify)
                    .setMessage(R.string.brush_method_change_notify_msg)
                    .setPositiveButton(R.string.save,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // On success the activity finishes from update. Cancel
                                    // finishes without sending anything.
                                    dialog.dismiss();
                                    ToastManager.showShort(mContext, R.string.save_ing_for_you);
                                    // This uses the memberId passed in, like the toolbar save.
                                    mManager.updateMemberInfo(mContext, memberId, null, null, null, (rbRight.isChecked() ? 0 : 1) + "",
                                            null, null, null, getSelectId(),getDentalCareId().isEmpty()?null:getDentalCareId(), MineChildBrushMethodActivity.this);
                                }
                            })
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * The two strings are used only in the formatted tip. selectPosition indexes
     * mGetDentalCareBeanList.
     */
    public void setMethodCareDialog(final String methodString01, final String methodString02, final int selectPosition) {
        setCareDialog.setTitle(mContext.getString(R.string.change_brush_care_method));
        setCareDialog.setAnimationEnable(false);
        String content;
        // When the currently selected plan has no related method, or no plan is selected, the
        // dialog instead asks for periodontal treatment details, and the literal title replaces
        // the one set above.
        if (TextUtils.isEmpty(getDentalCareIdRelate())){
            setCareDialog.setTitle("完善牙周治疗信息");
            content="您选择了牙周护理计划，需要先完善牙周治疗信息，方便口腔顾问为您提供更好的服务。";
        } else {
             content=String.format(getString(R.string.change_brush_care_method_tip), methodString01, methodString02);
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

                // The condition is checked again when the button is clicked. In that case the
                // clicked plan's id is passed to MineSetPeriodontalTreatmentActivity and no flags
                // change; otherwise the clicked plan becomes the only selected one.
                if (TextUtils.isEmpty(getDentalCareIdRelate())){
                    MobclickAgent.onEvent(mContext, "My_PeriodontalTreatmentBass_Event");
                    MobclickAgent.onEvent(mContext, "Periodontal_Perfect_Event");
                    Bundle b=new Bundle();
                    b.putString(MineSetPeriodontalTreatmentActivity.DENTALCARE_ID,mGetDentalCareBeanList.get(selectPosition).getDentalCareId());
                    if (TextUtils.equals(mGetDentalCareBeanList.get(selectPosition).getRelatedBrushingMethodId(), getSelectId())) {
                        Util.startActivity(mContext, MineSetPeriodontalTreatmentActivity.class, b);
                    } else {
                        Util.startActivity(mContext, MineSetPeriodontalTreatmentActivity.class, b);
                    }

                }else {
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
     * Runs on the main thread, as the onEventMainThread name tells EventBus. The plan matching the
     * event id becomes the only selected plan, and only the methods whose id equals that plan's
     * related method id stay flagged. Afterwards the save view is clicked, even when no plan
     * matched.
     */
    public void onEventMainThread(DentalCareSetEvent event) {
        for (GetDentalCareBean mBean : mGetDentalCareBeanList) {
            if (TextUtils.equals(event.getDentalCareId(), mBean.getDentalCareId())) {
                for (GetDentalCareBean mBean02 : mGetDentalCareBeanList) {
                    mBean02.setSelect(false);
                }
                mBean.setSelect(true);

                for (GetBrushMethodListBean bean : methodListBeanList) {
                    bean.setMe(false);
                    if (TextUtils.equals(bean.getBrushingMethodId(), mBean.getRelatedBrushingMethodId())) {
                        bean.setMe(true);
                    }
                }
            }
        }
        position = -2;
        tvFunction.performClick();
    }

    /**
     * Returns the name of the first method with the given id, or "" when no method matches.
     */
    private String getSelectMethodNameById(String relationId) {
        String name;
        for (GetBrushMethodListBean mBean : methodListBeanList) {
            if (TextUtils.equals(relationId, mBean.getBrushingMethodId())) {
                name=mBean.getName();
                return name;
            }
        }
        return "";
    }

    /**
     * Leaves flagged exactly those methods whose id equals relationId, clearing all others, then
     * refreshes the list.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The two lists are told apart by object identity; any other parent is treated as the care
        // list. Clicking an already flagged method does nothing.
        if (parent == lvMethod) {
            if (!methodListBeanList.get(position).isMe()) {
                // When the selected plan's related method equals the flagged method, for example a
                // plan tied to method b while b is flagged, a confirmation is shown first.
                // Otherwise the method is flagged at once and its index is kept in the field;
                // this.position is needed because the parameter shadows the field.
                if (TextUtils.equals(getDentalCareIdRelate(),getSelectId())){
                    setMethodDialog(methodListBeanList.get(position).getName(), position);
                }else {
                    for (GetBrushMethodListBean bean : methodListBeanList) {
                        bean.setMe(false);
                    }
                    this.position = position;
                    methodListBeanList.get(position).setMe(true);
                    methodAdapter.notifyDataSetChanged();
                    // Analytics events exist only for indexes 0 to 3; clicks further down the list
                    // log nothing.
                    if (position==0){
                        MobclickAgent.onEvent(mContext, "My_Bass_Event");
                    }else if (position==1){
                        MobclickAgent.onEvent(mContext, "My_JuniorBass_Event");
                    }else if (position==2){
                        MobclickAgent.onEvent(mContext, "My_OrthodonticToothBass_Event");
                    }else if (position==3){
                        MobclickAgent.onEvent(mContext, "My_Fones_Event");
                    }

                }

            }
        } else {
            // Clicking the plan that is already selected does nothing. Any other plan opens the
            // care dialog with the current plan's name and the clicked plan's name.
            if (!mGetDentalCareBeanList.get(position).isSelect()){
                if (TextUtils.isEmpty(mGetDentalCareBeanList.get(position).getRelatedBrushingMethodId())){
                    setMethodCareDialog(getSelectDentalCareString(),mGetDentalCareBeanList.get(position).getName(),position);
                }else {
                    setMethodCareDialog(getSelectDentalCareString(), mGetDentalCareBeanList.get(position).getName(), position);
                }
            }
        }
    }

    /**
     * Returns the name of the first selected plan, or "" when none is selected.
     */
    private String getSelectDentalCareString() {
        String name;
        for (GetDentalCareBean mBean:mGetDentalCareBeanList ){
            if (mBean.isSelect()){
                name=mBean.getName();
                return name;
            }
        }
        return "";
    }

    /**
     * Returns the id of the first flagged method, or "" when none is flagged. It also stores that
     * method's code in selectCode, which update reads later.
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
     * Returns the id of the first selected plan, or "" when none is selected.
     */
    private String getDentalCareId(){
        for (GetDentalCareBean Bean:mGetDentalCareBeanList){
            if (Bean.isSelect()){
                return Bean.getDentalCareId();
            }
        }
        return "";
    }

    /**
     * Returns the selected plan's related method id, or "" when no plan is selected.
     */
    private String getDentalCareIdRelate(){
        for (GetDentalCareBean Bean:mGetDentalCareBeanList){
            if (Bean.isSelect()){
                return Bean.getRelatedBrushingMethodId();
            }
        }
        return "";
    }

    /**
     * Moves the first flagged bean to index 0 and keeps the others in order: for ids [a, b, c]
     * with b flagged, the result is [b, a, c]. The break is needed because the removal shifts the
     * indexes.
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
        // Only logs analytics. The hand is read from rbRight when saving, not stored here.
        switch (checkedId) {
            case R.id.rb_left:
                MobclickAgent.onEvent(mContext, "My_LeftHand_Event");
                break;
            case R.id.rb_right:
                MobclickAgent.onEvent(mContext, "My_RightHand_Event");
                break;
        }
    }
}
