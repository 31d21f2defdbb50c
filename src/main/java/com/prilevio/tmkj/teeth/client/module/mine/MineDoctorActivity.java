/*
 * Shows dental consultant doctors one per page in a horizontal pager. The list is fetched from the
 * server one page at a time through mManager.getOralConsultantList, and update fills the list, the
 * counter and the next-button text from each response. curPage, isLoadAll, hasDoctor and mBean are
 * shared between the request paths, the page-change listener and the click handler. The next
 * button's action is chosen from the text it currently shows. If the server reports that the
 * user's location is unknown, checkLocation leads to a GPS prompt or a Baidu location fix, and
 * getLocation then requests page 1 again. EventBus events either reset and reload the list or mark
 * a doctor as already consulted.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.service.LocationService;
import com.example.captain_miao.grantap.listeners.PermissionListener;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.BaseACActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorAdapter;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorConsultListActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorDetailActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorQuestionDetailActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.MomentAddActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.SearchDoctorActivity;
import com.prilevio.tmkj.teeth.event.core.RefreshDoctorAdvisoryEvent;
import com.prilevio.tmkj.teeth.event.core.RemoveDoctorEvent;
import com.prilevio.tmkj.teeth.impl.baidu.BaiduLocationListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetOralConsultantBean;
import com.prilevio.tmkj.teeth.net.bean.OralConsultantDataBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetOralConsultantListResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.recycle.RecyclePageViewHelper;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/**
 * 口腔顾问.
 */

public class MineDoctorActivity extends BaseACActivity implements BaiduLocationListener, PermissionListener {
    @Bind(R.id.rvp_doctor)
    RecyclerViewPager rvpDoctor;
    @Bind(R.id.tv_next)
    RoundTextView tvNext;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.iv_consult)
    ImageView ivConsult;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_search)
    ImageView tvFunction;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_empty_tip)
    TextView tvEmptyTip;

    /**
     * Taken from clApp only when a fresh location fix has to be started.
     */
    private LocationService locationService;
    /**
     * Shared with the adapter, so it is always refilled in place with clear and addAll rather than
     * replaced.
     */
    List<GetOralConsultantBean> mGetOralConsultantBeenList = new ArrayList<>();
    DoctorAdapter mDoctorAdapter;
    /**
     * Data of the last successful list response; it is set only in update and read by the
     * page-change listener for isHave.
     */
    private OralConsultantDataBean mBean;
    private boolean isRequesting = false;
    /**
     * True when the last response had isHave == 1. In that case update does not advance curPage,
     * and the button offers consulting.
     */
    private boolean hasDoctor = false;/* 是否顾问过医生 */
    /**
     * One-based page number sent with the next request. It is advanced after a non-empty page, so
     * after loading page 1 it holds 2.
     */
    private int curPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_doctor);
        ButterKnife.bind(this);

        setSwipeBackEnable(false);
        EventBus.getDefault().register(this);
        initRecycleView(rvpDoctor);
        // The buttons and the counter stay hidden, and the empty view stays shown, until the first
        // response arrives.
        tvNext.setVisibility(View.INVISIBLE);
        tvCount.setVisibility(View.INVISIBLE);
        llEmpty.setVisibility(View.VISIBLE);
        // Clicks go to this activity's onClick, which dispatches on the view id.
        tvNext.setOnClickListener(this);
        ivConsult.setOnClickListener(this);
        tvFunction.setVisibility(View.INVISIBLE);

        mDoctorAdapter = new DoctorAdapter(mContext, mGetOralConsultantBeenList);
        rvpDoctor.setAdapter(mDoctorAdapter);
        // Picks the button text for the newly shown doctor. If mBean's isHave is 1, every branch
        // shows to_consult. Otherwise, with 5 doctors loaded and isLoadAll false, position 4 is
        // the last one (4 + 1 == 5) and gives next_group, while positions 0 to 3 give next_doctor.
        // Once isLoadAll is true, the last position gives the_last_one instead.
        rvpDoctor.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                LogUtils.i("" + newPosition);
                if (!isLoadAll && newPosition + 1 != mGetOralConsultantBeenList.size()) {
                    tvNext.setText(R.string.next_doctor);
                    tvNext.setText(mBean.getIsHave() != 1 ? R.string.next_doctor : R.string.to_consult);
                } else if (!isLoadAll && newPosition + 1 == mGetOralConsultantBeenList.size()) {
                    tvNext.setText(R.string.next_group);
                    tvNext.setText(mBean.getIsHave() != 1 ? R.string.next_group : R.string.to_consult);
                } else if (isLoadAll & newPosition + 1 == mGetOralConsultantBeenList.size()) {
                    tvNext.setText(mBean.getIsHave() != 1 ? R.string.the_last_one : R.string.to_consult);
                } else if (isLoadAll && newPosition + 1 != mGetOralConsultantBeenList.size()) {
                    tvNext.setText(R.string.next_doctor);
                    tvNext.setText(mBean.getIsHave() != 1 ? R.string.next_doctor : R.string.to_consult);
                }
                // Caps the shown index at the list size. For example, position 2 of 5 shows "3/5",
                // and the text after the slash is then styled grey at size 12.
                int pos = newPosition + 1 > mGetOralConsultantBeenList.size() ? mGetOralConsultantBeenList.size() : newPosition + 1;
                tvCount.setText(pos + "/" + mGetOralConsultantBeenList.size());
                Util.addFontSpanByColor(tvCount, tvCount.getText().toString().indexOf("/") + 1, tvCount.getText().toString().length(), mContext.getResources().getColor(R.color.line_grey), 12);
            }
        });
        mDoctorAdapter.setOnItemClickListener(new DoctorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the list, for example clicks that arrive while the
                // list is being refilled.
                if (position < 0 || position > mGetOralConsultantBeenList.size() - 1) {
                    return;
                }
                /* 去医生详情 */
                Bundle mBundle = new Bundle();
                mBundle.putString("doctorId", mGetOralConsultantBeenList.get(position).getDoctorId());
                mBundle.putParcelable("doctor_data_bean", mGetOralConsultantBeenList.get(position));
                Util.startActivity(mContext, DoctorDetailActivity.class, mBundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLoadAll = false;
        isRequesting = true;
        // curPage already points past the page on screen. Stepping it back reloads the same page
        // when the activity resumes, picking up changes made in screens opened from here. For
        // example, curPage 2 with a non-empty list requests page 1, and update moves curPage back
        // to 2.
        if (mGetOralConsultantBeenList.size() > 0 && curPage > 1) {
            curPage--;
        }
        mManager.getOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPage, 1, this);
    }

    /**
     * From Android M on, location providers must be enabled first. If they are off, the user is
     * prompted to turn them on. If they are on, a cached fix lets the request be retried at once,
     * and otherwise a new fix is started. Older versions skip the provider check.
     */
    private void checkLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isGpsOPen(this)) {/* gps已经开 */
                if (clApp.getBdLocation() != null) {
                    isLoadAll = false;
                    mManager.getOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPage, 1, this);
                } else {
                    postRequest();
                }
            } else {
                displayPromptForEnablingGPS();
            }
        } else {
            postRequest();

        }
    }

    /**
     * With a cached Baidu location the list is requested directly. Otherwise the shared location
     * service is stopped and started again with this activity as listener, and getLocation issues
     * the request once a fix arrives.
     */
    private void postRequest() {
        if (clApp.getBdLocation() != null) {
            isLoadAll = false;
            mManager.getOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPage, 1, this);
        } else {
            locationService = clApp.locationService;
            clApp.setBaiduLocationListener(this);
            locationService.stop();
            LogUtils.i("SDK baidu startBrush");
            locationService.start();
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getTitle());
        ivBack.setOnClickListener(this);
        tvFunction.setOnClickListener(this);
    }

    /**
     * Applies the isHave flag from a response. The search and consult icons are revealed the first
     * time. The button offers consulting when the user already has a doctor and moving on
     * otherwise. Search is removed from the layout (GONE) while a doctor is assigned.
     */
    private void handlerDoctorLogic(boolean isHasDoctor) {
        hasDoctor = isHasDoctor;
        if(tvFunction.getVisibility() == View.INVISIBLE){
            tvFunction.setVisibility(View.VISIBLE);
            ivConsult.setVisibility(View.VISIBLE);
        }
        if (tvNext.getVisibility() == View.INVISIBLE) {
            tvNext.setVisibility(View.VISIBLE);
        }
        tvNext.setText(isHasDoctor ? getString(R.string.to_consult) : getString(R.string.next_doctor));
        ivConsult.setVisibility(View.VISIBLE);
        if (isHasDoctor) {
            tvFunction.setVisibility(View.GONE);
        } else {
            tvFunction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A doctor was removed elsewhere, so the screen returns to its initial loading state, the list
     * is emptied, and page 1 is fetched again.
     */
    public void onEventMainThread(RemoveDoctorEvent event) {
        tvFunction.setVisibility(View.INVISIBLE);
        tvNext.setVisibility(View.INVISIBLE);
        tvCount.setVisibility(View.INVISIBLE);
        llEmpty.setVisibility(View.VISIBLE);
        tvEmptyTip.setText(R.string.loading_again);
        mGetOralConsultantBeenList.clear();
        mDoctorAdapter.notifyDataSetChanged();
        isLoadAll = false;
        curPage = 1;
        mManager.getOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPage, 1, this);
    }

    /**
     * Marks the doctor with the matching id as already consulted, so that to_consult then opens
     * the question detail instead of MomentAddActivity. A msgId that is not a number leaves the
     * stored msgId unchanged.
     */
    public void onEventMainThread(RefreshDoctorAdvisoryEvent event) {
        for (GetOralConsultantBean mBean : mGetOralConsultantBeenList) {
            if (TextUtils.equals(event.getDoctorId(), mBean.getDoctorId())) {
                if (event.isAdvisory()) {
                    mBean.setIsAdvisory(1);
                    if (!TextUtils.isEmpty(event.getMsgId())) {
                        try {
                            mBean.setMsgId(Integer.parseInt(event.getMsgId()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 跳转系统的打开GPS设置页面返回时回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /* 这里无论用户有没有打开gps坚持让他玩走 */
        if (requestCode == REQUEST_CODE_OPEN_GPS && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            // Continues the same way whether or not the user turned location on in settings.
            // Without a cached fix it also registers clApp.mMyLocationListener before restarting
            // the service.
            if (clApp.getBdLocation() != null) {
                isLoadAll = false;
                mManager.getOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPage, 1, this);
            } else {
                locationService = clApp.locationService;
                locationService.registerListener(clApp.mMyLocationListener);
                clApp.setBaiduLocationListener(this);
                locationService.stop();
                LogUtils.i("SDK baidu startBrush");
                locationService.start();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The positive button opens the system location settings and returns through onActivityResult
     * with REQUEST_CODE_OPEN_GPS. Cancel only dismisses the dialog, and the list stays unloaded.
     */
    public void displayPromptForEnablingGPS() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.label_request_doctor_permission_denial_title
        ).content(R.string.label_request_doctor_permission_content
        ).positiveText(R.string.label_ok
        ).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);
            }
        }).titleColor(Color.BLACK
        ).contentColor(Color.BLACK
        ).negativeText(R.string.label_cancel
        ).cancelable(true
        ).negativeText(R.string.label_cancel).show();
    }

    /**
     * Matched in onActivityResult to recognise the return from the location settings screen.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 0x02;

    /**
     * 判断gps是否开
     *
     * @param context
     * @return true 表示开启
     */
    public static final boolean isGpsOPen(final Context context) {
        // Counts location as on if either the GPS or the network provider is enabled, so a
        // network-only setting also returns true.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};


    /**
     * When a Bluetooth adapter exists but is disabled, asks the system to enable it, using request
     * code 1.
     */
    @Override
    public void permissionGranted() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            //ACTION_REQUEST_ENABLE 请求打开蓝牙
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, 1);
        } else if (mBluetoothAdapter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        }
    }

    @Override
    public void permissionDenied() {
    }

    public void setTvFunction() {
        Util.startActivity(mContext, SearchDoctorActivity.class);
    }

    /**
     * Lays the pager out horizontally. The same 0.82f factor is passed to both
     * RecyclePageViewHelper calls.
     */
    public void initRecycleView(RecyclerViewPager mRecyclerView) {
        final LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);
        RecyclePageViewHelper.setScrollListener(mRecyclerView, 0.82f);
        RecyclePageViewHelper.resetRecyclePageViewtLayout(mRecyclerView, 0.82f);
    }

    /**
     * Handles responses to every list request that names this activity as observer. It runs for
     * the requests from onResume, checkLocation, postRequest, onActivityResult, getLocation and
     * the remove event, but not for next_group, which has its own observer.
     */
    @Override
    public void update(Observable o, final BaseResponse response) {
        isRequesting = false;
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetOralConsultantListResponse) {
                GetOralConsultantListResponse mGetOralConsultantListResponse = (GetOralConsultantListResponse) response;
                if (mGetOralConsultantListResponse.getData() != null) {
                    // handlerDoctorLogic runs before mBean and hasDoctor are read below, so both
                    // already reflect this response.
                    handlerDoctorLogic(mGetOralConsultantListResponse.getData().getIsHave() == 1);
                    mBean = mGetOralConsultantListResponse.getData();
                    if (null != mGetOralConsultantListResponse.getData().getDoctorVoList() && !mGetOralConsultantListResponse.getData().getDoctorVoList().isEmpty()) {
                        if (!hasDoctor) {
                            // Without an assigned doctor the next request moves on to the
                            // following page. With one, curPage stays unchanged and the same page
                            // is requested again.
                            curPage++;
                        }
                        /* 如果有数据 */
                        tvNext.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        // A new page replaces the doctors shown; it is not appended to them.
                        mGetOralConsultantBeenList.clear();
                        mGetOralConsultantBeenList.addAll(mGetOralConsultantListResponse.getData().getDoctorVoList());
                        mDoctorAdapter.notifyDataSetChanged();
                        tvCount.setVisibility(View.VISIBLE);
                        int position;
                        // Clamps the pager position into the new list. For example, position 6
                        // with only 3 new doctors becomes 2 and shows "3/3", and a negative
                        // position becomes 0 and shows "1/n".
                        position = rvpDoctor.getCurrentPosition();
                        if (position <= 0) {
                            position = 0;
                        }
                        if (position + 1 > mGetOralConsultantBeenList.size()) {
                            position = mGetOralConsultantBeenList.size() - 1;
                        }
                        tvCount.setText(position + 1 + "/" + mGetOralConsultantBeenList.size());
                        // After 600 ms, once the pager has settled, rereads its position to
                        // correct the counter. When there is no assigned doctor it also sets
                        // next_group on the last item and next_doctor elsewhere.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rvpDoctor.getCurrentPosition() >= 0) {
                                    if (rvpDoctor.getCurrentPosition() <= mGetOralConsultantBeenList.size()) {
                                        tvCount.setText(rvpDoctor.getCurrentPosition() + 1 + "/" + mGetOralConsultantBeenList.size());
                                    }
                                    if (!hasDoctor) {
                                        if (rvpDoctor.getCurrentPosition() + 1 == mGetOralConsultantBeenList.size()) {
                                            tvNext.setText(R.string.next_group);
                                        } else {
                                            LogUtils.i("po:" + rvpDoctor.getCurrentPosition() + 1);
                                            tvNext.setText(R.string.next_doctor);
                                        }
                                    }
                                }
                            }
                        }, 600);
                        Util.addFontSpanByColor(tvCount, tvCount.getText().toString().indexOf("/") + 1, tvCount.getText().toString().length(), mContext.getResources().getColor(R.color.line_grey), 12);
                        // A page with fewer than PAGE_COUNT (5) doctors is treated as the last
                        // one. For example, 3 doctors set isLoadAll, and a single doctor also gets
                        // to_consult or the_last_one right away, depending on isHave.
                        if (mGetOralConsultantListResponse.getData().getDoctorVoList().size() < PAGE_COUNT) {
                            if (mGetOralConsultantListResponse.getData().getDoctorVoList().size() == 1) {
                                if (mGetOralConsultantListResponse.getData().getIsHave() == 1) {
                                    tvNext.setText(R.string.to_consult);
                                } else {
                                    tvNext.setText(R.string.the_last_one);
                                }
                            }
                            isLoadAll = true;
                        }
                    } else {
                        // Data arrived but the list is empty. The button is hidden, the icons are
                        // shown, the server message is toasted, and no further pages are expected.
                        tvNext.setVisibility(View.GONE);
                        ivConsult.setVisibility(View.VISIBLE);
                        tvFunction.setVisibility(View.VISIBLE);
                        ToastManager.showShort(mContext, response.getMsg());
                        isLoadAll = true;

                    }
                } else {
                    tvNext.setVisibility(View.GONE);
                    ivConsult.setVisibility(View.VISIBLE);
                    tvFunction.setVisibility(View.VISIBLE);
                    ToastManager.showShort(mContext, response.getMsg());
                    // Only this exact server message is copied into the empty-view tip.
                    if (TextUtils.equals("您所在的城市暂无入驻的口腔顾问，敬请期待", response.getMsg())) {
                        tvEmptyTip.setText(response.getMsg() + "!");
                    }
                }
            }
        } else {
            // A null response or a non-200 code ends here. Only a list response that carries the
            // exact no-location message starts the location check.
            ErrorResponseUtil.showErrorMessage(mContext, response);
            if (response instanceof GetOralConsultantListResponse && TextUtils.equals("未获取到你的位置", response.getMsg())) {
                checkLocation();
            }
        }
    }

    /**
     * Called once the Baidu service delivers a fix. The list then restarts from page 1.
     */
    @Override
    public void getLocation(BDLocation _mLocation) {
        curPage = 1;
        isLoadAll = false;
        mManager.getOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPage, 1, this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so that events no longer reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * True once a page with fewer than PAGE_COUNT doctors, or an empty page, has been received.
     * Every request path resets it to false first.
     */
    private boolean isLoadAll = false;
    /**
     * Page size the server is expected to fill; shorter pages mark the end of the list.
     */
    private int PAGE_COUNT = 5;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // The action depends on the button's current text, so the texts set elsewhere must
                // match these string resources. to_consult opens the question detail for a doctor
                // already consulted, or MomentAddActivity otherwise, and passes the current
                // doctor's id and msgId.
                if (TextUtils.equals(tvNext.getText().toString(), getString(R.string.to_consult))) {
                    Bundle b = new Bundle();
                    b.putString("doctorId", mGetOralConsultantBeenList.get(rvpDoctor.getCurrentPosition()).getDoctorId());
                    b.putString("msgId", "" + mGetOralConsultantBeenList.get(rvpDoctor.getCurrentPosition()).getMsgId());
                    if (mGetOralConsultantBeenList.get(rvpDoctor.getCurrentPosition()).getIsAdvisory() == 1)
                        Util.startActivity(mContext, DoctorQuestionDetailActivity.class, b);
                    else
                        Util.startActivity(mContext, MomentAddActivity.class, b);
                }
                // This check is separate from the to_consult check above, but only one of the
                // texts can match at a time.
                if (TextUtils.equals(tvNext.getText().toString(), getString(R.string.next_doctor))) {
                       /* 每页没有加载完,接着加载下一个 */
                    if (rvpDoctor.getCurrentPosition() + 1 < mGetOralConsultantBeenList.size()) {
                        rvpDoctor.smoothScrollToPosition(rvpDoctor.getCurrentPosition() + 1);
                    }
                } else if (TextUtils.equals(tvNext.getText().toString(), getString(R.string.next_group))) {
                    // The button stays disabled with a grey stroke until the next page responds,
                    // with or without success.
                    CustomProgressLoadingDialog.createDialog(mContext, "", false);
                    // Blocks repeated taps until the next page answers; the observer below
                    // restores the button in every case.
                    tvNext.setClickable(false);
                    tvNext.getDelegate().setStrokeColor(getResources().getColor(R.color.light_gray));
                    isLoadAll = false;
                    // Requests curPage through its own observer instead of update. On success it
                    // always advances curPage, replaces the list, and jumps back to the first
                    // doctor. An empty page keeps the current list and marks everything as loaded.
                    mManager.getOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPage, 1, new Observer() {
                        @Override
                        public void update(Observable o, BaseResponse response) throws Exception {
                            CustomProgressLoadingDialog.dismissProgressDialog();
                            tvNext.setClickable(true);
                            tvNext.getDelegate().setStrokeColor(Color.WHITE);
                            if (response != null && response.getResultCode() == 200) {
                                if (response instanceof GetOralConsultantListResponse) {
                                    GetOralConsultantListResponse mGetOralConsultantListResponse = (GetOralConsultantListResponse) response;
                                    if (mGetOralConsultantListResponse.getData() != null && null != mGetOralConsultantListResponse.getData().getDoctorVoList() && !mGetOralConsultantListResponse.getData().getDoctorVoList().isEmpty()) {
                                        curPage++;
                                        /* 如果有数据 */
                                        mGetOralConsultantBeenList.clear();
                                        mGetOralConsultantBeenList.addAll(mGetOralConsultantListResponse.getData().getDoctorVoList());
                                        mDoctorAdapter.notifyDataSetChanged();
                                        rvpDoctor.scrollToPosition(0);
                                        tvCount.setVisibility(View.VISIBLE);
                                        if (mGetOralConsultantListResponse.getData().getDoctorVoList().size() < PAGE_COUNT) {
                                            ToastManager.showShort(mContext, R.string.loading_all);
                                            if (mGetOralConsultantListResponse.getData().getDoctorVoList().size() == 1) {
                                                if (mGetOralConsultantListResponse.getData().getIsHave() == 1) {
                                                    tvNext.setText(R.string.to_consult);
                                                } else {
                                                    tvNext.setText(R.string.the_last_one);
                                                }
                                            }
                                            isLoadAll = true;
                                        }
                                    } else {
                                        ToastManager.showShort(mContext, R.string.loading_all);
                                        isLoadAll = true;
                                    }
                                }
                            } else {
                                ErrorResponseUtil.showErrorMessage(mContext, response);
                            }
                        }
                    });
                } else if (TextUtils.equals(tvNext.getText().toString(), getString(R.string.the_last_one))) {
                }
                break;
            // tvFunction carries the iv_search id, so this branch handles the search icon.
            case R.id.iv_search:
                setTvFunction();
                break;
            case R.id.iv_consult:
                Util.startActivity(mContext, DoctorConsultListActivity.class);
                break;
        }

    }
}
