/*
 * Application object holding state for the whole process: a database session opened on first use,
 * the latest location fix, and the listeners for push notifications. onCreate sets up the shared
 * image loader and creates the LocationService, registering mMyLocationListener with it. It also
 * installs the push message handler. Every location result is stored in bdLocation and then passed
 * to the one BaiduLocationListener a screen last set. Each notification message goes to every
 * registered NotifyListenerImpl. A message whose extra has an activityId is also posted on the
 * default EventBus as a DoctorGameNotifyEvent.
 */
package com.prilevio.tmkj.teeth.application;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.service.LocationService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.prilevio.tmkj.teeth.application.base.UmengBaseApplication;
import com.prilevio.tmkj.teeth.dao.DaoMaster;
import com.prilevio.tmkj.teeth.dao.DaoSession;
import com.prilevio.tmkj.teeth.dao.DoctorMessage;
import com.prilevio.tmkj.teeth.event.core.DoctorGameNotifyEvent;
import com.prilevio.tmkj.teeth.impl.baidu.BaiduLocationListener;
import com.prilevio.tmkj.teeth.impl.notify.DeviceNotifyListenerImpl;
import com.prilevio.tmkj.teeth.impl.notify.NotifyListenerImpl;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 应用：数据库会话、百度定位（最后一次位置）、友盟推送通知的分发。
 */
public class TeethApp extends UmengBaseApplication {

    private static final String DB_NAME = "teeth-db";

    private DaoSession daoSession;

    /**
     * Created in onCreate, so it is null until the application's onCreate has run.
     */
    public LocationService locationService;

    /**
     * 定位结果：保存最后一次位置并转给当前页面的监听
     */
    public BDLocationListener mMyLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stored even when no screen is listening, so getBdLocation can return the latest fix
            // later.
            bdLocation = location;
            if (baiduLocationListener != null) {
                baiduLocationListener.getLocation(location);
            }
        }
    };

    /**
     * Null until the first location result arrives.
     */
    private BDLocation bdLocation;

    /**
     * Only one listener at a time: setting a new one replaces the previous one, and setting null
     * stops the forwarding.
     */
    private BaiduLocationListener baiduLocationListener;

    private List<NotifyListenerImpl> notifyListeners = new ArrayList<NotifyListenerImpl>();

    private DeviceNotifyListenerImpl deviceNotifyListenerImpl;

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        locationService = new LocationService(getApplicationContext());
        locationService.registerListener(mMyLocationListener);
        UMShareAPI.get(this);
        // 推送消息到达时通知所有注册的页面
        PushAgent.getInstance(this).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                // Iterating over a copy lets a listener add or remove listeners inside call()
                // without a ConcurrentModificationException on the live list.
                for (NotifyListenerImpl listener : new ArrayList<NotifyListenerImpl>(notifyListeners)) {
                    listener.call(msg);
                }
                // 医生邀请参加活动：extra带DoctorMessage的字段和医生的headPic、doctorName，主页弹出邀请
                if (msg.extra != null && msg.extra.get("activityId") != null) {
                    // The extra map is turned into JSON and parsed back as DoctorMessage, so its
                    // keys fill DoctorMessage by field name. headPic and doctorName are read from
                    // the same map and passed separately.
                    EventBus.getDefault().post(new DoctorGameNotifyEvent(JSON.parseObject(JSON.toJSONString(msg.extra), DoctorMessage.class),
                            msg.extra.get("headPic"), msg.extra.get("doctorName")));
                }
            }
        });
    }

    public DaoSession getDaoSession() {
        // Opened with DB_NAME on the first call; the same session is returned on every later call.
        if (daoSession == null) {
            daoSession = DaoMaster.newDevSession(this, DB_NAME);
        }
        return daoSession;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public void setBaiduLocationListener(BaiduLocationListener listener) {
        baiduLocationListener = listener;
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice for each message.
     */
    public void addNotifyListener(NotifyListenerImpl listener) {
        notifyListeners.add(listener);
    }

    /**
     * Removes one occurrence; removing a listener that was never added changes nothing.
     */
    public void removeNotifyListener(NotifyListenerImpl listener) {
        notifyListeners.remove(listener);
    }

    public DeviceNotifyListenerImpl getDeviceNotifyListenerImpl() {
        return deviceNotifyListenerImpl;
    }

    public void setDeviceNotifyListenerImpl(DeviceNotifyListenerImpl listener) {
        deviceNotifyListenerImpl = listener;
    }
}
