/*
 * Shows the user's coin home screen: total coins, current computing power, floating coin bubbles
 * and the latest coin records, with pull-to-refresh and shortcuts to wallet, devices, scanning and
 * guided brushing. onActivityCreated sends the home and all-teeth requests with this fragment as
 * observer. update copies each successful response into the lists read by the water view, the
 * ListView adapter and the brushing shortcut. EventBus events add a new coin record in place
 * (CoinEvent) or switch the sync button text (ListIsEmptyEvent); they arrive between register in
 * onCreateView and unregister in onDestroyView. Two buttons set code and call cameraTask, and
 * geCameraDo branches on that code.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.BaseCameraFragment;
import com.prilevio.tmkj.teeth.client.module.block.CalculatedStressActivity;
import com.prilevio.tmkj.teeth.client.module.block.MineBlockDeviceActivity;
import com.prilevio.tmkj.teeth.client.module.block.MineWalletActivity;
import com.prilevio.tmkj.teeth.client.module.device.DataAndSyActivity;
import com.prilevio.tmkj.teeth.client.module.mine.ScanActivity;
import com.prilevio.tmkj.teeth.client.module.mine.withbrush.ConVideoBrushActivity;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.CoinEvent;
import com.prilevio.tmkj.teeth.event.core.ListIsEmptyEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.BlockHomeBean;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetAllTeethInfoResponse;
import com.prilevio.tmkj.teeth.net.response.HomeResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.coinfloat.model.Water;
import com.prilevio.tmkj.teeth.widget.coinfloat.view.WaterView;
import com.prilevio.tmkj.teeth.widget.refresh.PtrClassicWhiteHeader;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.prilevio.tmkj.teeth.widget.text.RiseNumberTextView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class CoinFragment extends BaseCameraFragment {
    @Bind(R.id.wv_water)
    WaterView wvWater;
    @Bind(R.id.lv_coin_message)
    ListView lvCoinMessage;
    @Bind(R.id.iv_mine_device)
    ImageView ivMineDevice;
    @Bind(R.id.tv_coin_all)
    RiseNumberTextView tvCoinAll;
    @Bind(R.id.tv_cal)
    TextView tvCal;
    @Bind(R.id.tv_vr)
    TextView tvVr;
    @Bind(R.id.tv_sy_data)
    RoundTextView tvSyData;
    @Bind(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.ll_coin_include)
    LinearLayout llCoinInclude;
    private List<Water> mWaters = new ArrayList<Water>();
    private List<String> listString;

    /**
     * Fills mWaters with five items whose int value runs from i to i + 3, e.g. i = 2 with
     * Math.random() 0.9 gives (int) 5.6 = 5.
     */
    public CoinFragment() {
        for (int i = 0; i < 5; i++) {
            mWaters.add(new Water((int) (i + Math.random() * 4), "item" + i));
        }
        listString = new ArrayList<>();
    }

    /**
     * Pull-to-refresh header, created in onActivityCreated and also added as a UI handler so it
     * follows the pull.
     */
    PtrClassicWhiteHeader header;
    /**
     * Set to true when the user starts a pull-to-refresh.
     */
    public boolean pullRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, as a fragment view must be; bind fills the @Bind fields and
        // register enables the onEventMainThread handlers, and onDestroyView undoes both.
        View view = inflater.inflate(R.layout.main_fg_like_tooth_coin,
                container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both requests report back through update on this fragment; the home data fills the
        // screen, while the teeth data is only kept for the brushing button.
        mManager.getAllTeethInfo(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        mManager.home(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        // Built over mReceivingCoinsVoBeans; update and the CoinEvent handler change that list in
        // place and call notifyDataSetChanged rather than creating a new adapter.
        lvCoinMessage.setAdapter(new CommonAdapter<BlockHomeBean.ReceivingCoinsVoBean>(
                mActivity, R.layout.fg_coin_list_item, mReceivingCoinsVoBeans) {
            @Override
            public void convert(ViewHolder holder, BlockHomeBean.ReceivingCoinsVoBean bean) {
                holder.setText(R.id.tv_title, bean.getRuleName());
                // A remark, when present, goes in parentheses, e.g. count 15 with remark "x" gives
                // "+15爱牙币(x)".
                String s = TextUtils.isEmpty(bean.getRemark()) ?
                        "+" + bean.getCoinsCount() + "爱牙币"
                        : "+" + bean.getCoinsCount() + "爱牙币(" + bean.getRemark() + ")";
                TextView tvDetail = holder.getView(R.id.tv_detail);
                tvDetail.setText(s);
                // Colors only the count: it starts after the "+" at index 1 and ends at length +
                // 1, e.g. "15" spans 1 to 3 in "+15爱牙币".
                Util.addFontSpanByColor(tvDetail, 1, bean.getCoinsCount().length() + 1, getResources().getColor(R.color.c67), 13);
                // createTime is parsed with the yyyy-MM-dd HH:mm:ss pattern before being formatted
                // for display.
                holder.setText(R.id.tv_time, DateTimeUtils.getWXChatTime(DateTimeUtils.getLongTime(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"))
                );
            }
        });

        header = new PtrClassicWhiteHeader(mActivity);
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks llCoinInclude rather than the content view passed in, so a pull starts
                // only when that layout cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, llCoinInclude, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The home result comes back through update, which ends the refresh animation.
                pullRefresh = true;
                //下拉刷新
                mManager.home(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), CoinFragment.this);
            }
        });
        //没有设备
        if (DBHelper.getInstance(mActivity).getDeviceListByUserId
                (ApplicationLoginInfo.getInstance().getMemberId()).isEmpty()) {
            // Replaces the default button text when this user has no stored device;
            // ListIsEmptyEvent can switch it again later.
            tvSyData.setText("添加设备");
        }
    }

    /**
     * Bubble data handed to wvWater after each successful home response.
     */
    private List<BlockHomeBean.DugOfCoinsVosBean> mDugOfCoinsVosBeans = new ArrayList<>();
    /**
     * Backs the record ListView; home responses replace it, and CoinEvent prepends to it.
     */
    private List<BlockHomeBean.ReceivingCoinsVoBean> mReceivingCoinsVoBeans = new ArrayList<>();
    /**
     * Teeth data from getAllTeethInfo, passed to ConVideoBrushActivity; empty until that request
     * succeeds.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and stops event delivery, so nothing writes to a destroyed view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Stops the refresh animation for any HomeResponse, whatever its result code.
        if (response instanceof HomeResponse) {
            mPtrFrame.refreshComplete();
        }
        // Only result code 200 updates data; any other code or a null response shows an error
        // instead.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof HomeResponse) {
                HomeResponse mHomeResponse = (HomeResponse) response;
                mDugOfCoinsVosBeans.clear();
                mDugOfCoinsVosBeans.addAll(mHomeResponse.getData().getDugOfCoinsVos());
                mReceivingCoinsVoBeans.clear();
                mReceivingCoinsVoBeans.addAll(mHomeResponse.getData().getReceivingCoinsVo());
                // getAllGetCoins must parse as a float to become the total shown.
                tvCoinAll.withNumber(Float.valueOf(mHomeResponse.getData().getAllGetCoins())).start();
                tvCal.setText("当前算力:" + mHomeResponse.getData().getAllCalculated());
                ((BaseAdapter) lvCoinMessage.getAdapter()).notifyDataSetChanged();
                wvWater.setWaters(mDugOfCoinsVosBeans);
            } else if (response instanceof GetAllTeethInfoResponse) {
                GetAllTeethInfoResponse mGetAllTeethInfoResponse = (GetAllTeethInfoResponse) response;
                listData.clear();
                listData.addAll(mGetAllTeethInfoResponse.getData());
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }
    }

    public void onEventMainThread(CoinEvent event) {
        // Stops the list from growing once it holds three or more records: size 3 drops index 2
        // and then prepends, staying at 3, while size 2 just grows to 3.
        if (mReceivingCoinsVoBeans.size() >= 3) {
            mReceivingCoinsVoBeans.remove(mReceivingCoinsVoBeans.size() - 1);
        }
        mReceivingCoinsVoBeans.add(0, event.getBean());
        // Adds the new count to the number currently shown, e.g. 120 shown plus 5 gives 125; both
        // the count and the label text must parse as floats.
        final float sumCount = Float.valueOf(event.getBean().getCoinsCount()) + Float.valueOf(tvCoinAll.getText().toString());
        tvCoinAll.withNumberAdd(sumCount).start();
        ((BaseAdapter) lvCoinMessage.getAdapter()).notifyDataSetChanged();
    }

    public void onEventMainThread(ListIsEmptyEvent event) {
        // A size above zero means a device exists, so the button offers syncing; otherwise it
        // offers adding a device, matching the check in onActivityCreated.
        if (event.getSize() > 0) {
            tvSyData.setText("同步刷牙数据");
        } else {
            //添加
            tvSyData.setText("添加设备");
        }
    }

    /**
     * True when either the GPS or the network location provider is on, so network location alone
     * is enough.
     */
    public static final boolean isGpsOPen(final Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsInfo = locationManager.isProviderEnabled
                (LocationManager.GPS_PROVIDER);
        boolean netWorkInfo = locationManager.isProviderEnabled
                (LocationManager.NETWORK_PROVIDER);
        return gpsInfo || netWorkInfo;
    }

    public void displayGPS() {
        new MaterialDialog.Builder(mActivity)
                .title(R.string.label_request_open_gps_title)
                .content(R.string.label_request_open_gps_content)
                .positiveText(R.string.label_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        // Opens the system location settings with request code 20.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 20);
                    }
                }).titleColor(Color.BLACK).contentColor(Color.BLACK)
                .negativeText(R.string.label_cancel).cancelable(true)
                .negativeText(R.string.label_cancel)
                .show();
    }

    @OnClick({R.id.tv_sy_data, R.id.iv_coin_wallet, R.id.rll_sl, R.id.ll_fu_brush,
            R.id.iv_mine_device, R.id.iv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sy_data:
                //同步刷牙数据
                if (DBHelper.getInstance(mActivity).getDeviceListByUserId
                        (ApplicationLoginInfo.getInstance().getMemberId()).isEmpty()) {
                    // No stored device: code 1 makes geCameraDo open ScanActivity.
                    code = 1;
                    cameraTask();
                } else {
                    // A device exists, so DataAndSyActivity opens directly with syData = 1.
                    Bundle b = new Bundle();
                    b.putInt("syData", 1);
                    Util.startActivity(mActivity, DataAndSyActivity.class, b);
                }
                break;
            // iv_change is wired for clicks but has no action.
            case R.id.iv_change:
                break;
            case R.id.iv_coin_wallet:
                //跳转到钱包页面
                Util.startActivity(mActivity, MineWalletActivity.class);

                break;
            case R.id.rll_sl:
                Util.startActivity(mActivity, CalculatedStressActivity.class);

                break;
            case R.id.ll_fu_brush:
                // code 2 makes geCameraDo start guided brushing with listData.
                code = 2;
                cameraTask();
                break;
            case R.id.iv_mine_device:
                Util.startActivity(mActivity, MineBlockDeviceActivity.class);
                break;
        }
    }

    /**
     * Selects what geCameraDo does: 1 opens the scanner, 2 opens brushing, and 0, until a button
     * sets it, does neither.
     */
    int code;

    @Override
    public void geCameraDo() {

        if (code == 2) {
            // If the teeth data has not arrived, only a new request is sent; update fills listData
            // and the user must tap again.
            if (!listData.isEmpty()) {
                Bundle b = new Bundle();
                b.putParcelableArrayList("data", listData);
                Util.startActivity(mActivity, ConVideoBrushActivity.class, b);
            } else {
                mManager.getAllTeethInfo(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
            }
        } else if (code == 1) {
            Util.startActivity(mActivity, ScanActivity.class);
        }
        // The base behavior runs after the branch, for every value of code.
        super.geCameraDo();
    }
}
