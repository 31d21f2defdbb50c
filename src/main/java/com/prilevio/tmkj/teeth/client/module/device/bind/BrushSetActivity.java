/*
 * Lets the user choose a brushing method and a brushing hand before the device search-and-bind
 * step. onCreate fills the local hand and method lists, reads the MAC id and device note passed
 * in, asks the server for the brushing method list, and attaches single-choice adapters to both
 * list views. The server reply arrives in update, which replaces the method list and pre-checks
 * the method matching the logged-in member's saved method id. Confirming needs a checked method
 * and forwards the MAC id, hand code, method id and note to SearchAndBoundDeviceActivity, then
 * closes this screen.
 */
package com.prilevio.tmkj.teeth.client.module.device.bind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.device.SearchAndBoundDeviceActivity;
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

public class BrushSetActivity extends TitleBarActivity {
    @Bind(R.id.lv_method)
    CustomListView lvMethod;
    @Bind(R.id.lv_habit)
    CustomListView lvHabit;
    @Bind(R.id.tv_bind)
    RoundTextView tvBind;
    /**
     * Code of the method that getSelectId last found checked, set as a side effect of that call.
     */
    private int selectCode;
    public String deviceMacId = "";
    private String deviceNote;
    List<GetBrushMethodListBean> methodListBeanList = new ArrayList<>();
    private String brushId;
    private String habitId;

    /**
     * Local method list from initData; only getCodeMethod reads it, while the method list view
     * shows methodListBeanList instead.
     */
    public List<DeviceInfoBean> methodList = new ArrayList<>();
    /**
     * Backs the hand list view; initData checks the right-hand entry, so a hand is chosen even if
     * the user never taps.
     */
    public List<DeviceInfoBean> habitList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_brush_method_set);
        ButterKnife.bind(this);
        initData();
        if (getIntent().getExtras() != null) {
            deviceMacId = getIntent().getStringExtra(BindDeviceActivity.DEVICE_MAC_ID);
            deviceNote = getIntent().getStringExtra("deviceNote");
        }


        // The reply comes back through update, with this activity passed as the observer; the
        // method list stays empty until it does.
        mManager.getBrushingMethodList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);

        lvMethod.setAdapter(new CommonAdapter<GetBrushMethodListBean>(mContext, R.layout.scan_mothed_item, methodListBeanList) {
            @Override
            public void convert(ViewHolder holder, GetBrushMethodListBean deviceInfoBean) {
                holder.setText(R.id.tv_title, deviceInfoBean.getName());
                holder.setText(R.id.tv_detail, deviceInfoBean.getDetails());
                CheckBox cb = (CheckBox) holder.getView(R.id.cb_select);
                cb.setChecked(deviceInfoBean.isMe());
            }
        });

        lvMethod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clears every flag before checking the tapped row, so at most one method is
                // checked; e.g. tapping row 1 after row 0 leaves only row 1 checked.
                for (GetBrushMethodListBean bean : methodListBeanList) {
                    bean.setMe(false);
                }
                methodListBeanList.get(position).setMe(true);
                ((BaseAdapter) lvMethod.getAdapter()).notifyDataSetChanged();
            }
        });

        lvHabit.setAdapter(new CommonAdapter<DeviceInfoBean>(mContext, R.layout.scan_habit_item, habitList) {
            @Override
            public void convert(ViewHolder holder, DeviceInfoBean deviceInfoBean) {
                holder.setText(R.id.tv_title, deviceInfoBean.getTitle());
                CheckBox cb = (CheckBox) holder.getView(R.id.cb_select);
                cb.setChecked(deviceInfoBean.isSelect());
            }
        });

        lvHabit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Same single-choice rule as the method list: clear all hands, then check the
                // tapped one.
                for (DeviceInfoBean bean : habitList) {
                    bean.setSelect(false);
                }
                habitList.get(position).setSelect(true);
                ((BaseAdapter) lvHabit.getAdapter()).notifyDataSetChanged();
            }
        });

    }


    @Override
    public void update(Observable o, BaseResponse response) {
        if (response == null || response.getResultCode() != 200) {

            // Failures of a GetDentalCareListResponse are dropped silently; all other failures,
            // including a null response, are shown.
            if (!(response instanceof GetDentalCareListResponse)) {
                ErrorResponseUtil.showErrorMessage(mContext, response);
            }

        } else {
            if (response instanceof GetBrushingMethodListResponse) {
                GetBrushingMethodListResponse mGetBrushingMethodListResponse = (GetBrushingMethodListResponse) response;
                methodListBeanList.clear();
                methodListBeanList.addAll(mGetBrushingMethodListResponse.getData());
                // Only the first bean whose id equals the member's saved method id is checked; if
                // none matches, this loop checks nothing.
                for (GetBrushMethodListBean bean : methodListBeanList) {
                    if (TextUtils.equals(bean.getBrushingMethodId(), ApplicationLoginInfo.getInstance().getBrushingMethodId())) {
                        bean.setMe(true);
                        break;
                    }
                }
                ((BaseAdapter) lvMethod.getAdapter()).notifyDataSetChanged();
            } else if (response instanceof UpdateDeviceNoteResponse) {
                EventBus.getDefault().post(new UpdateNoteEvent());
                finish();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_bind)
    public void onViewClicked() {
        Bundle b = new Bundle();
        // An empty id means no method is checked, and the screen then stays open.
        if (TextUtils.isEmpty(getSelectId())) {
            ToastManager.showShort(mContext, "请选择刷牙方法");
        } else {
            b.putString("bind_device_mac", deviceMacId);
            // With the default selection the hand value is "0" (right hand), and it is "1" after
            // choosing the left hand.
            b.putString("habitId", getHabitId());
            b.putString("brushId", getSelectId());
            b.putString("deviceNote", deviceNote);
            Util.startActivity(mContext, SearchAndBoundDeviceActivity.class, b);
            finish();
        }
    }

    /**
     * Returns the id of the first checked method, or an empty string if none is checked; it also
     * stores that method's code in selectCode.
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
     * Turns the checked hand's code into a string, e.g. code 1 gives "1"; an empty string means no
     * hand is checked.
     */
    private String getHabitId() {
        for (DeviceInfoBean Bean : habitList) {
            if (Bean.isSelect()) {
                return Bean.getCode() + "";
            }
        }
        return "";
    }


    /**
     * Returns 0 both when no hand is checked and when the right hand (code 0) is checked.
     */
    public int getCodeHabit() {
        for (DeviceInfoBean Bean : habitList) {
            if (Bean.isSelect()) {
                return Bean.getCode();
            }
        }
        return 0;
    }

    public int getCodeMethod() {
        for (DeviceInfoBean Bean : methodList) {
            if (Bean.isSelect()) {
                return Bean.getCode();
            }
        }
        return 0;
    }


    /**
     * Method codes here are 1 and 4; hand codes are 0 for the right hand and 1 for the left.
     */
    public void initData() {
        methodList.add(new DeviceInfoBean("标准巴氏刷牙法", "适用人群：6岁以上", 1));
        methodList.add(new DeviceInfoBean("圆弧刷牙法", "适用人群：6岁以下（含6岁）", 4));
        habitList.add(new DeviceInfoBean("右手刷牙", "", 0, true));
        habitList.add(new DeviceInfoBean("左手刷牙", "", 1, false));

    }

}
