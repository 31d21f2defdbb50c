/*
 * Screen that renames a connected device and picks its brushing method and hand habit, then saves
 * them through the network manager. onCreate reads the current values from intent extras, requests
 * the method list, and attaches single-selection adapters to both lists. update takes the method
 * list, checking the entry whose code matches brushCode, and also takes the save result. The
 * complete button checks the input, collects the selected ids and sends the update. On success the
 * screen posts change events, reloads the device row from the local database, opens the
 * brush-method screen with it and closes itself.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.mine.SyBrushMethodActivity;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.AddDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.UpdateNoteEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.DeviceInfoBean;
import com.prilevio.tmkj.teeth.net.bean.GetBrushMethodListBean;
import com.prilevio.tmkj.teeth.net.bean.GetDentalCareListResponse;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingMethodListResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateDeviceNoteResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.CustomListView;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:编辑刷牙方法和刷牙习惯
 */

public class EditDeviceInfoActivity extends TitleBarActivity {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.lv_method)
    CustomListView lvMethod;
    @Bind(R.id.lv_habit)
    CustomListView lvHabit;
    @Bind(R.id.tv_complete)
    RoundTextView tvComplete;
    public List<DeviceInfoBean> methodList = new ArrayList<>();
    public List<DeviceInfoBean> habitList = new ArrayList<>();
    public int position = 0;
    private String deviceId;
    private String name;
    /**
     * Code of the method to pre-check when the list arrives; stays 1 when the intent has no
     * extras.
     */
    public int brushCode = 1;//刷牙方法
    /**
     * The lvMethod adapter uses this same list. It is changed in place and never reassigned, so
     * the adapter keeps seeing the current contents.
     */
    List<GetBrushMethodListBean> methodListBeanList = new ArrayList<>();


    /**
     * Adds two habit rows with codes 0 and 1 and marks the one equal to habit. For example, habit
     * 1 checks the second row, and any value other than 0 or 1 leaves both unchecked.
     */
    public void initData(int habit) {
        habitList.add(new DeviceInfoBean("右手刷牙", "", 0, habit == 0));
        habitList.add(new DeviceInfoBean("左手刷牙", "", 1, 1 == habit));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_device_info);
        ButterKnife.bind(this);
        // This activity is passed as the callback, and the response is handled in update.
        mManager.getBrushingMethodList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
        // Without extras, deviceId stays null, brushCode stays 1 and habitList stays empty, so no
        // habit row is shown.
        if (getIntent().getExtras() != null) {
            deviceId = getIntent().getStringExtra("deviceMacId");
            name = getIntent().getStringExtra("name");
            brushCode = getIntent().getIntExtra("brushCode", 1);
            initData(getIntent().getIntExtra("habit", 0));
            etName.setText(name);
        }

        lvMethod.setAdapter(new CommonAdapter<GetBrushMethodListBean>(mContext, R.layout.scan_mothed_item,
                methodListBeanList) {

            @Override
            public void convert(ViewHolder holder, GetBrushMethodListBean deviceInfoBean) {
                holder.setText(R.id.tv_title, deviceInfoBean.getName());
                holder.setText(R.id.tv_detail, deviceInfoBean.getDetails());

                CheckBox cb = (CheckBox) holder.getView(R.id.cb_select);
                // The checkbox mirrors the bean's isMe flag, so the redraw after a click is what
                // moves the tick.
                cb.setChecked(deviceInfoBean.isMe());
            }
        });

        lvMethod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing every flag before setting the tapped one keeps at most one method
                // selected, which getSelectId relies on.
                for (GetBrushMethodListBean bean : methodListBeanList) {
                    bean.setMe(false);
                }
                methodListBeanList.get(i).setMe(true);
                ((BaseAdapter) lvMethod.getAdapter()).notifyDataSetChanged();
            }
        });

        lvHabit.setAdapter(new CommonAdapter<DeviceInfoBean>(mContext, R.layout.scan_habit_item,
                habitList) {
            @Override
            public void convert(ViewHolder holder, DeviceInfoBean deviceInfoBean) {
                holder.setText(R.id.tv_title, deviceInfoBean.getTitle());

                CheckBox cb = (CheckBox) holder.getView(R.id.cb_select);
                cb.setChecked(deviceInfoBean.isSelect());
            }
        });
        lvHabit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same single-selection rule for the habit rows.
                for (DeviceInfoBean bean : habitList) {
                    bean.setSelect(false);
                }
                habitList.get(i).setSelect(true);
                ((BaseAdapter) lvHabit.getAdapter()).notifyDataSetChanged();
            }
        });
    }


    @Override
    public void update(Observable o, BaseResponse response) {
        // Only a non-null response with result code 200 reaches the success branches. Anything
        // else, including null, shows an error message unless it is a GetDentalCareListResponse.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetBrushingMethodListResponse) {
                GetBrushingMethodListResponse mGetBrushingMethodListResponse = (GetBrushingMethodListResponse) response;
                methodListBeanList.clear();
                methodListBeanList.addAll(mGetBrushingMethodListResponse.getData());
                for (GetBrushMethodListBean bean : methodListBeanList) {
                    // Only the first method with a matching code is checked. If none matches,
                    // nothing is selected and the complete button asks the user to pick one.
                    if (bean.getCode() == brushCode) {
                        bean.setMe(true);
                        break;
                    }
                }
                ((BaseAdapter) lvMethod.getAdapter()).notifyDataSetChanged();
            } else if (response instanceof UpdateDeviceNoteResponse) {
                EventBus.getDefault().post(new UpdateNoteEvent());
                EventBus.getDefault().post(new AddDeviceEvent());
                Bundle b = new Bundle();
                // The device row is read back from the local database, not from this screen's
                // fields. If no row exists for deviceId, the bundle is sent empty.
                ConnectedDevicesList bean = DBHelper.getInstance(mContext).getConnectBeanByDeviceId(deviceId);
                if (bean != null) {
                    // Null columns fall back to habit 0 and method code 1, the same defaults
                    // onCreate uses for missing extras.
                    b.putInt("habit", bean.getHandHeldHabit() != null ? bean.getHandHeldHabit() : 0);
                    b.putInt("brushCode", bean.getBrushingMethodCode() != null ? bean.getBrushingMethodCode() : 1);
                    b.putString("name", bean.getDeviceNote());
                    b.putString("deviceMacId", bean.getDeviceId());
                }
                Util.startActivity(mContext, SyBrushMethodActivity.class, b);
                // The screen closes once the next one is started, so going back does not return to
                // this form.
                finish();
            }
        } else if (response instanceof GetDentalCareListResponse) {

        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private int selectCode;

    /**
     * Returns the brushing-method id of the first selected bean and stores its code in selectCode.
     * Returns an empty string when nothing is selected, which onViewClicked treats as no choice.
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
     * Returns the selected habit's code as text, for example "1" for the second row, or "" when
     * none is selected.
     */
    private String getHabitId() {
        for (DeviceInfoBean Bean : habitList) {
            if (Bean.isSelect()) {
                return "" + Bean.getCode();
            }
        }
        return "";
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked() {
        // Checks run in order: empty name first, then missing method. The habit is not checked
        // here, so an empty habitList sends "".
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastManager.showShort(mContext, "请输入备注名");
        } else if (TextUtils.isEmpty(getSelectId())) {
            ToastManager.showShort(mContext, "请选择刷牙方法");
        } else {
            // Sends the member id, device id, typed name, habit code text and method id. The reply
            // is handled in update.
            mManager.updateDeviceNote(mContext,
                    ApplicationLoginInfo.getInstance().getMemberId(),
                    deviceId, etName.getText().toString(), getHabitId(), getSelectId(), EditDeviceInfoActivity.this);
        }
    }
}
