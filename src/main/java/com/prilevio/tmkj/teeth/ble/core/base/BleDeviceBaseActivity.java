/*
 * Base activity for device screens that adds analytics, a debug log sheet and achievement pop-ups
 * to DeviceIdentificationActivity. onResume and onPause report page start and end to
 * MobclickAgent, and onDestroy releases the bluetooth helper if one was set. The log sheet shows
 * BleBaseManager's shared logInfoList, padded with blank lines. callPop picks a PopHelper pop-up
 * from the bean's pop type and skips it while another pop-up is already showing.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import android.os.Bundle;
import android.view.View;

import com.github.zalbevik.android.bluetoothletutorial.ble.AppBluetoothHelper;
import com.github.zalbevik.android.bluetoothletutorial.fragment.BottomSheetLogView;
import com.prilevio.tmkj.teeth.client.module.device.DeviceIdentificationActivity;
import com.prilevio.tmkj.teeth.impl.notify.PopMedalListenerImpl;
import com.prilevio.tmkj.teeth.net.bean.PopBaseBean;
import com.prilevio.tmkj.teeth.net.bean.RuleInfo;
import com.prilevio.tmkj.teeth.net.bean.ShowAchievementBean;
import com.prilevio.tmkj.teeth.widget.pop.PopHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

//带有蓝牙和其他特性的父功能类。

public class BleDeviceBaseActivity extends DeviceIdentificationActivity implements View.OnClickListener, PopMedalListenerImpl {

    /**
     * Released in onDestroy only when non-null.
     */
    public AppBluetoothHelper mBleHelper;
    private StringBuffer sb;
    List<String> logInfoList = new ArrayList<>();
    BottomSheetLogView logView = null;
    private static final String TAG = BleDeviceBaseActivity.class.getSimpleName();

    public String deviceId;
    public String userId;

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName()); // 保证 onPageEnd 在onPause
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBleHelper != null) {
            mBleHelper.release();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Clears this activity's own logInfoList, not the manager list that onShowLogView displays,
     * then appends five blank lines to the manager list.
     */
    public void onClear(View view) {
        if (sb != null) {
            //清除log
            sb = new StringBuffer();
        }
        logInfoList.clear();
        initLogHeight();
    }

    /**
     * Appends five empty strings to the shared manager list on every call, with no check, so
     * repeated calls keep growing it.
     */
    private void initLogHeight() {
        BleBaseManager.getInstance(mContext).logInfoList.add("");
        BleBaseManager.getInstance(mContext).logInfoList.add("");
        BleBaseManager.getInstance(mContext).logInfoList.add("");
        BleBaseManager.getInstance(mContext).logInfoList.add("");
        BleBaseManager.getInstance(mContext).logInfoList.add("");
    }

    public void onShowLogView(View view) {
        // Pads only short lists: an empty list becomes five blank lines, and a list of three
        // becomes eight, because five are appended rather than topped up.
        if (BleBaseManager.getInstance(mContext).logInfoList.size() < 5) {
            initLogHeight();
        }
        logView = BottomSheetLogView.show(this, BleBaseManager.getInstance(mContext).logInfoList);
        // The view returned by BottomSheetLogView.show is shown again only if it is not already on
        // screen.
        if (!logView.isShowing()) {
            logView.show();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName()); // 统计页面
        MobclickAgent.onResume(mContext);
    }


    // 勋章弹出提醒
    @Override
    public void callPop(PopBaseBean bean) {
        // A new pop-up is dropped while another is showing, and a null bean is ignored.
        if (PopHelper.getInstance(this).getIsPoping()) return;
        if (bean == null) return;
        int type = bean.getPopType();
        // Type 3 casts the bean to RestMmiVoBean and type 4 to RuleInfo, so a bean whose class
        // does not match its pop type throws ClassCastException; other types show nothing.
        switch (type) {
            case 3:
                ShowAchievementBean.RestMmiVoBean restMmiVoBean = (ShowAchievementBean.RestMmiVoBean) bean;
                PopHelper.getInstance(this).initMp(this,
                        restMmiVoBean.getName(),
                        restMmiVoBean.getIntro(),
                        restMmiVoBean.getStatus() == 0 ? restMmiVoBean.getImg() : restMmiVoBean.getGreyImg(),
                        restMmiVoBean.getCreateTime(),
                        restMmiVoBean.getStatus());
                // The pop-up is anchored to the activity's root content view.
                PopHelper.getInstance(this).showMp(findViewById(android.R.id.content));
                break;
            case 4:
                RuleInfo mRuleInfo = (RuleInfo) bean;
                PopHelper.getInstance(this).initDp(this, mRuleInfo);
                PopHelper.getInstance(this).showDp(findViewById(android.R.id.content));
                break;
        }
    }
}
