/*
 * Lets an activity react to Bluetooth being switched off. The shared mReceiver filters adapter
 * state broadcasts and, on the off state, calls offBlueTeeth, which posts BlueTeethOffEvent on the
 * default EventBus. The receiver does nothing until a subclass registers it with the filter from
 * makeFilter.
 */
package com.prilevio.tmkj.teeth.main;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.prilevio.tmkj.teeth.activity.base.UmengPushBaseActivity;
import com.prilevio.tmkj.teeth.event.core.BlueTeethOffEvent;

import de.greenrobot.event.EventBus;

/**
 * 监听蓝牙开关：子类用makeFilter()注册mReceiver，蓝牙关闭时调用offBlueTeeth()。
 */
public abstract class BlueToothCheckBaseActivity extends UmengPushBaseActivity {

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action and the new state must both match. If EXTRA_STATE is missing, the
            // fallback 0 is not STATE_OFF, so the intent is ignored. Turning-off and on
            // transitions are ignored too.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                    && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_OFF) {
                offBlueTeeth();
            }
        }
    };

    /**
     * Returns a new filter on each call, matching only adapter state changes, for registering
     * mReceiver.
     */
    public IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * 蓝牙已关闭，通知正在刷牙的页面
     */
    public void offBlueTeeth() {
        // Broadcast through the global default EventBus, so any registered subscriber, not only
        // this activity, receives the event. Subclasses can override this method to react
        // directly.
        EventBus.getDefault().post(new BlueTeethOffEvent());
    }
}
