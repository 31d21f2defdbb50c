/*
 * Lists the member's devices, and each row shows the device name, battery level and a coin
 * progress bar, with links to a data screen and an edit screen. onCreate requests the device list
 * with this activity as the observer, sets a CommonAdapter over mGetDeviceListBeans, and registers
 * with EventBus. update() refills that same list in place and notifies the adapter.
 * UpdateNoteEvent and AddDeviceEvent start the same fetch again. Both add-device controls call
 * cameraTask, and geCameraDo opens the scan screen.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.DataAndSyActivity;
import com.prilevio.tmkj.teeth.client.module.device.EditDeviceInfoActivity;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseCheckBlueToothPermissionActivity;
import com.prilevio.tmkj.teeth.client.module.mine.ScanActivity;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.AddDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.UpdateNoteEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetDeviceListBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetDeviceListResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.progressbar.numberprogressbar.NumberProgressBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MineBlockDeviceActivity extends BaseCheckBlueToothPermissionActivity {

    @Bind(R.id.lv_content)
    ListView lvContent;
    @Bind(R.id.button_connect_device)
    RoundTextView buttonConnectDevice;
    @Bind(R.id.view_empty)
    LinearLayout viewEmpty;
    @Bind(R.id.tv_add_device_bottom)
    TextView tvAddDeviceBottom;
    /**
     * The adapter holds this exact list, so it must be changed with clear/addAll and never
     * reassigned, or the rows would stop updating.
     */
    private List<GetDeviceListBean> mGetDeviceListBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_mine_device);
        ButterKnife.bind(this);

        // The result comes back later through update(), which refills the list that the adapter
        // below displays.
        mManager.getDeviceList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
        lvContent.setAdapter(new CommonAdapter<GetDeviceListBean>(mContext, R.layout.block_mine_device_list_item, mGetDeviceListBeans) {
            @Override
            public void convert(ViewHolder holder, final GetDeviceListBean getDeviceListBean) {
                holder.setText(R.id.tv_name, getDeviceListBean.getDeviceNote());
                holder.setOnClickListener(R.id.tv_data, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putString("name", getDeviceListBean.getDeviceNote());
                        b.putString("deviceMacId", getDeviceListBean.getDeviceId());
                        Util.startActivity(mContext, DataAndSyActivity.class, b);

                    }
                });
                holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        // This looks up the locally stored record for the device. If there is no
                        // record, the habit and brushCode extras are left out entirely. If the
                        // record has null fields, they default to 0 and 1.
                        ConnectedDevicesList bean = DBHelper.getInstance(mContext).getConnectBeanByDeviceId(getDeviceListBean.getDeviceId());
                        if (bean != null) {
                            b.putInt("habit", bean.getHandHeldHabit() != null ? bean.getHandHeldHabit() : 0);
                            b.putInt("brushCode", bean.getBrushingMethodCode()!=null?bean.getBrushingMethodCode():1);
                        }
                        b.putString("name", getDeviceListBean.getDeviceNote());
                        b.putString("deviceMacId", getDeviceListBean.getDeviceId());
                        Util.startActivity(mContext, EditDeviceInfoActivity.class, b);
                    }
                });
                ImageView ivPower = (ImageView) holder.getView(R.id.iv_power);
                // The battery value picks the drawable level for the icon, and the same number is
                // shown as a percentage below, for example 80 gives level 80 and "80%".
                ivPower.setImageLevel(getDeviceListBean.getPower());
                holder.setText(R.id.tv_count_total, getDeviceListBean.getAllCoinCount() + "枚");
                holder.setText(R.id.tv_power, getDeviceListBean.getPower() + "%");
                NumberProgressBar mbp = (NumberProgressBar) holder.getView(R.id.npb_coin);
                // The bar's maximum is the total coin count and its progress is the dug count, so
                // 50 total and 20 dug fills 20 of 50.
                mbp.setMax(getDeviceListBean.getAllCoinCount());
                mbp.setProgress(getDeviceListBean.getDugCoinCount());
            }
        });
        // Registration comes after the views and adapter are set up, and onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus delivers onEventMainThread handlers on the main thread, so the refetch and its view
     * updates start there.
     */
    public void onEventMainThread(UpdateNoteEvent event) {
        mManager.getDeviceList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    public void onEventMainThread(AddDeviceEvent event) {
        mManager.getDeviceList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // The empty view is shown whenever the adapter has no rows, including after a refresh that
        // returns no devices.
        lvContent.setEmptyView(viewEmpty);
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetDeviceListResponse) {
                GetDeviceListResponse mGetDeviceListResponse = (GetDeviceListResponse) response;
                mGetDeviceListBeans.clear();
                mGetDeviceListBeans.addAll(mGetDeviceListResponse.getData());
                ((BaseAdapter) lvContent.getAdapter()).notifyDataSetChanged();
                // The bottom add link shows only when at least one device is listed. With none,
                // the empty view is shown instead.
                tvAddDeviceBottom.setVisibility(mGetDeviceListBeans.isEmpty() ? View.GONE : View.VISIBLE);
            }
        } else {
            // A null response or any code other than 200 ends up here.
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }

    }

    @Override
    public void geCameraDo() {
        // The scan screen is started before the base implementation runs.
        Util.startActivity(mContext, ScanActivity.class);
        super.geCameraDo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the registration in onCreate, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_add_device_bottom, R.id.button_connect_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same call, so the two buttons share one flow.
            case R.id.tv_add_device_bottom:
            case R.id.button_connect_device:
                cameraTask();
                break;
        }
    }
}
