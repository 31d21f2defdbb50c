/*
 * Shows a paged list of nearby consulting doctors in a pull-to-refresh list and opens a doctor's
 * detail screen when a row is tapped. A pull resets paging and sends the first page to update(),
 * which replaces the list contents. loadMore() fetches the next page with its own observer and
 * appends it. Both paths mark the list complete when a page brings fewer than PAGE_COUNT doctors,
 * and isNeting keeps load-more requests from overlapping. The refresh spinner is switched off half
 * a second after each response.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.mine.adapter.MineNearlyConsultDoctorAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetOralConsultantBean;
import com.prilevio.tmkj.teeth.net.bean.OralConsultantDataBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetOralConsultantListResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class NearlyDoctorActivity extends CheckGpsInitBaiduLocationFragment implements AdapterView.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipe_refresh_layout)
    SwipyRefreshLayout swipeRefreshLayout;
    @Bind(R.id.view_empty)
    LinearLayout emptyView;

    List<GetOralConsultantBean> mGetOralConsultantBeenList = new ArrayList<>();

    MineNearlyConsultDoctorAdapter mMineConsultDoctorAdapter;

    TextView stateView;//用于显示错误信息或者告知附近没有医生

    ImageView ivNoDoctor;

    /**
     * Page size: a page shorter than this is taken as the last one.
     */
    public int PAGE_COUNT =10;

    /**
     * True while a load-more request is pending; loadMore returns early while it is set, and its
     * callback clears it.
     */
    private boolean isNeting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_doctor_nearly_layout);
        // Binding must follow setContentView so that the annotated views exist; onActivityCreated
        // then uses them.
        ButterKnife.bind(this);
        listView = (ListView) findViewById(R.id.lv_consult);
        initList();
        onActivityCreated();
    }

    private void initEmptyView() {
        // Because attach is true, the empty-state layout becomes a child of emptyView and the
        // returned view is emptyView itself, so its children are found through it. The no-doctor
        // image stays hidden until a response arrives.
        View emptyLayout = LayoutInflater.from(this).inflate(R.layout.empty_text_view, emptyView, true);
        stateView = (TextView) emptyLayout.findViewById(R.id.tv_invite);
        ivNoDoctor = (ImageView) emptyLayout.findViewById(R.id.iv_no_doctor);
        ivNoDoctor.setVisibility(View.GONE);
    }

    public void onActivityCreated() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.c4));
        mMineConsultDoctorAdapter = new MineNearlyConsultDoctorAdapter(mContext,mGetOralConsultantBeenList);
        listView.setAdapter(mMineConsultDoctorAdapter);
        listView.setOnItemClickListener(this);
        initEmptyView();
        judgePerssion();
    }

    /**
     * Handles refresh responses, since onRefresh passes this activity as the observer.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        stopRefresh();
        // The empty view is attached only once a response arrives, so it does not show before the
        // first load.
        listView.setEmptyView(emptyView);
        ivNoDoctor.setVisibility(View.VISIBLE);
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetOralConsultantListResponse) {
                GetOralConsultantListResponse mGetOralConsultantListResponse = (GetOralConsultantListResponse) response;
                // A page that has doctors replaces the whole list. With 7 doctors, 7 < 10 marks
                // the list complete and sets the no-more-data footer. An empty data block leaves
                // the list unchanged and shows the no-doctor text.
                if (mGetOralConsultantListResponse.getData() != null && !mGetOralConsultantListResponse.getData().getDoctorVoList().isEmpty()) {
                    initViewData(mGetOralConsultantListResponse.getData());
                    addFooterView();
                    if (mGetOralConsultantListResponse.getData().getDoctorVoList().size() < PAGE_COUNT) {
                        ToastManager.showShort(mContext, R.string.loading_all);
                        setFooterViewTextNoMoreData();
                        isAll =true;
                    }
                } else {
                    if (stateView != null) stateView.setText(R.string.no_doctor_nearly);
                }
            }
        } else {
            // A null or non-200 response shows the error, and the message is copied into the empty
            // view only when a response exists.
            ErrorResponseUtil.showErrorMessage(mContext, response);
            if (stateView != null && response != null) stateView.setText(response.getMsg());
        }
    }

    private void initViewData(OralConsultantDataBean data) {
        // The list is cleared first so that a refresh never keeps rows from an earlier set of
        // pages.
        mGetOralConsultantBeenList.clear();
        mGetOralConsultantBeenList.addAll(data.getDoctorVoList());
        mMineConsultDoctorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Positions outside 0 to size-1 are ignored, so a tap on any row past the last doctor
        // opens nothing.
        if (position >= 0 && position <= mGetOralConsultantBeenList.size() - 1) {
            Bundle mBundle = new Bundle();
            // The detail screen gets both the doctor id and the whole bean, which putParcelable
            // requires to be Parcelable.
            mBundle.putString("doctorId", mGetOralConsultantBeenList.get(position).getDoctorId());
            mBundle.putParcelable("doctor_data_bean", mGetOralConsultantBeenList.get(position));
            Util.startActivity(mContext, DoctorDetailActivity.class, mBundle);
        }
    }


    @Override
    public void loadMore() {
        // Skips when the last page has already arrived or a request is still pending.
        if (isAll || isNeting) {
            return;
        }
        // Gets the next page number from the row count by integer division: 20 rows gives 20/10+1
        // = 3, and 25 rows also gives 3.
        curPageNo = mGetOralConsultantBeenList.size() / PAGE_COUNT + 1;
        LogUtils.i("curPageNo:" + curPageNo);
        // Set before the call so that a second scroll event during the request returns early.
        isNeting=true;
        mManager.getOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, 0, new Observer() {
            @Override
            public void update(Observable o, BaseResponse response) throws Exception {
                stopRefresh();
                isNeting = false;
                // Unlike update(), this path also requires errorCode to be 200.
                if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
                    if (response instanceof GetOralConsultantListResponse) {
                        GetOralConsultantListResponse mGetOralConsultantListResponse = (GetOralConsultantListResponse) response;
                        if (mGetOralConsultantListResponse != null && mGetOralConsultantListResponse.getData() != null && !mGetOralConsultantListResponse.getData().getDoctorVoList().isEmpty()) {
                            // Appends rather than replaces, so earlier pages stay in the list.
                            mGetOralConsultantBeenList.addAll(mGetOralConsultantListResponse.getData().getDoctorVoList());
                            mMineConsultDoctorAdapter.notifyDataSetChanged();
                            if (mGetOralConsultantListResponse.getData().getDoctorVoList().size() < PAGE_COUNT) {
                                ToastManager.showShort(mContext, R.string.loading_all);
                                isAll =true;
                                setFooterViewTextNoMoreData();
                            }
                        } else {
                            // An empty page shows the all-loaded toast and footer text but leaves
                            // isAll unchanged.
                            ToastManager.showShort(mContext, R.string.loading_all);
                            setFooterViewTextNoMoreData();
                        }
                    }
                } else {
                    ErrorResponseUtil.showErrorMessage(mContext, response);
                }
                mMineConsultDoctorAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull clears the completion flag and restarts at page 1; the response goes to update(),
        // which replaces the list.
        isAll = false;
        curPageNo = 1;
        mManager.getOralConsultantList(mContext,ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, 0, this);
    }


    /**
     * Turns the spinner on after 500 ms through a Handler on the calling thread's looper, then
     * posts to mContext's UI thread; mContext must be an Activity for the cast.
     */
    public void startRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefreshLayout!=null){
                                swipeRefreshLayout.setRefreshing(true);
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * Uses the same delayed pattern as startRefresh to switch the spinner off. The null check
     * covers a layout that was unbound before the delay ran out.
     */
    public void stopRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefreshLayout!=null){
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
                }
            }
        }, 500);
    }

}
