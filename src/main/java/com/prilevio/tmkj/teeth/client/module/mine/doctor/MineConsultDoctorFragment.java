/*
 * Lists the doctors the member has consulted, 20 per page. Page 1 is requested on every onResume,
 * on pull-to-refresh and when a doctor is removed, and update replaces the list with it. loadMore
 * appends later pages through its own observer until a short page sets isAll. When there is no
 * data, an inflated empty view with an invite button leads to NearlyDoctorActivity. Advisory-state
 * events change the matching bean in place instead of reloading.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.mine.adapter.MineConsultDoctorAdapter;
import com.prilevio.tmkj.teeth.event.core.RefreshDoctorAdvisoryEvent;
import com.prilevio.tmkj.teeth.event.core.RemoveDoctorEvent;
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
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/**
 * 历史咨询
 *
 */
public class MineConsultDoctorFragment extends BaseMyDoctorLoadMoreFragment {


    public MineConsultDoctorFragment() {

    }

    /**
     * Reads mGetOralConsultantBeenList directly, so every change to the list is followed by
     * notifyDataSetChanged.
     */
    MineConsultDoctorAdapter mMineConsultDoctorAdapter;

    List<GetOralConsultantBean> mGetOralConsultantBeenList = new ArrayList<>();
        /**
         * Page size. A page with fewer doctors than this is treated as the last one.
         */
        public int PAGE_COUNT = 20;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMineConsultDoctorAdapter = new MineConsultDoctorAdapter(mActivity, mGetOralConsultantBeenList);
        listView.setAdapter(mMineConsultDoctorAdapter);
        listView.setOnItemClickListener(this);
        // The dialog opened here is dismissed in update, which receives the first page requested
        // from onResume.
        CustomProgressLoadingDialog.createDialog(mActivity, "\u52A0\u8F7D\u4E2D\u2026", true);
        initEmptyView();
    }
    @Override
    public void onRefresh() {
        // Adds nothing to the base class behaviour.
        super.onRefresh();
    }


    private void goToInvite(){
        // The analytics event is recorded before the doctor search screen opens.
        MobclickAgent.onEvent(mActivity, "My_HistoricalAdvice_Event");
        Util.startActivity(mActivity, NearlyDoctorActivity.class);
    }
    View tvInvite;
    private void initEmptyView(){
        // With attachToRoot true, inflate returns emptyView itself, so findViewById searches the
        // newly attached empty layout for the invite button.
        tvInvite=LayoutInflater.from(mActivity).inflate(R.layout.doctor_empty, emptyView,true).findViewById(R.id.tv_invite);
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToInvite();
            }
        });
    }

    @Override
    public void update(Observable o, BaseResponse t) {
        // Runs for every reply, error or not, so the loading dialog never stays up after a
        // response.
        CustomProgressLoadingDialog.dismissProgressDialog();
        stopRefresh();
        if (t != null && t.getResultCode() == 200) {
            if (t instanceof GetOralConsultantListResponse) {
                listView.setEmptyView(emptyView);
                GetOralConsultantListResponse mGetOralConsultantListResponse = (GetOralConsultantListResponse)t;
                // No data, or an empty doctor list, hides the whole refresh layout. The next
                // onResume request can show it again.
                if (mGetOralConsultantListResponse.getData() == null || mGetOralConsultantListResponse.getData().getDoctorVoList().isEmpty()) {
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else {//有数据
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    initViewData(mGetOralConsultantListResponse.getData());
                    addFooterView();
                    // For example, 12 doctors with a page size of 20 marks the list complete and
                    // sets the footer text.
                    if (mGetOralConsultantListResponse.getData().getDoctorVoList().size() < PAGE_COUNT) {
                        setFooterViewTextNoMoreData();
                        isAll = true;
                    }
                }
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mActivity, t);
        }
    }



    private void initViewData(OralConsultantDataBean data) {
        // Replaces the list, because every request routed to update asks for page 1.
        mGetOralConsultantBeenList.clear();
        mGetOralConsultantBeenList.addAll(data.getDoctorVoList());
        mMineConsultDoctorAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 whenever the fragment returns to the foreground. This resets paging, so
        // changes made on other screens show up.
        isAll = false;
        curPageNo = 1;
        mManager.getOralConsultantList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, 1 ,this);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside the data, such as the footer row added by addFooterView.
        if (position<0||position> mGetOralConsultantBeenList.size()-1) {return;}
        Bundle mBundle=new Bundle();
        // Passes the doctor id separately as well as the whole bean.
        mBundle.putString("doctorId", mGetOralConsultantBeenList.get(position).getDoctorId());
        mBundle.putParcelable("doctor_data_bean", mGetOralConsultantBeenList.get(position));
        Util.startActivity(mActivity, DoctorDetailActivity.class,mBundle);
    }


    @Override
    public void loadMore() {
        if (!isAll) {
            // The next page is derived from the rows held. For example, 40 doctors with a page
            // size of 20 gives 40/20+1 = 3.
            curPageNo = mGetOralConsultantBeenList.size() / PAGE_COUNT + 1;
            LogUtils.i("curPageNo:" + curPageNo);
            mManager.getOralConsultantList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, 1 ,new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    stopRefresh();
                    // Success here needs both errorCode and the result code to be 200.
                    if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
                        if (response instanceof GetOralConsultantListResponse) {
                            GetOralConsultantListResponse mGetOralConsultantListResponse = (GetOralConsultantListResponse)response;
                            // An empty page shows the all-loaded toast and footer but leaves the
                            // list as it is.
                            if (mGetOralConsultantListResponse == null || mGetOralConsultantListResponse.getData() == null || mGetOralConsultantListResponse.getData().getDoctorVoList().isEmpty()) {
                                ToastManager.showShort(mActivity, R.string.loading_all);
                                setFooterViewTextNoMoreData();
                            } else {//有数据
                                mGetOralConsultantBeenList.addAll(mGetOralConsultantListResponse.getData().getDoctorVoList());
                                mMineConsultDoctorAdapter.notifyDataSetChanged();
                                if (mGetOralConsultantListResponse.getData().getDoctorVoList().size() < PAGE_COUNT) {
                                    ToastManager.showShort(mActivity, R.string.loading_all);
                                    isAll = true;
                                    setFooterViewTextNoMoreData();
                                }
                            }
                        }
                    } else {
                        ErrorResponseUtil.showErrorMessage(mActivity, response);
                    }
                    mMineConsultDoctorAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Clears the end-of-data flag and asks for page 1 again. The reply replaces the list in
        // update.
        isAll = false;
        curPageNo = 1;
        mManager.getOralConsultantList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, 1 , this);

    }

    @Override
    public void startRefresh() {
        // Waits 500 ms, then switches to the UI thread. The null checks skip the call once the
        // fragment is detached or the layout is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void stopRefresh() {
        // Same delayed, null-checked path as startRefresh, but ends the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * 取消关注医生事件
     */
    public void refresh(RemoveDoctorEvent event) {
        // Starts again from page 1, so the removed doctor drops out when update replaces the list.
        curPageNo = 1;
        isAll = false;
        mManager.getOralConsultantList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, 1 ,this);
    }

    /**
     * 更新医生的咨询状态
     */
    public void refresh(RefreshDoctorAdvisoryEvent event) {
        // Only an advisory event changes a bean: it sets isAdvisory to 1 and stops at the first
        // matching doctor. Events with isAdvisory false leave every bean as it is.
        for (GetOralConsultantBean mBean : mGetOralConsultantBeenList) {
            if (TextUtils.equals(event.getDoctorId(), mBean.getDoctorId())) {
                if (event.isAdvisory()) {
                    mBean.setIsAdvisory(1);
                    if (!TextUtils.isEmpty(event.getMsgId())) {
                        try {
                            // If the message id is not a number, the stack trace is printed and
                            // the old id is kept. The advisory flag stays set either way.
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

}
