/*
 * Shows the logged-in member's consultation history as a paged list with pull-to-refresh and
 * load-more. The first load and every refresh request page 1 with this fragment as the observer,
 * so their results reach update, which replaces the list. loadMore works out the next page from
 * how many rows are held and appends them through an anonymous observer. The adapter's refresh
 * timer is cancelled and restarted after each data change and follows resume, pause and destroy,
 * while EventBus status events patch matching rows in place.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.event.core.RefreshConsultListEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetHistoryAdvisoryBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetHistoryAdvisoryListResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;
import de.greenrobot.event.EventBus;

public class MineNearbyDoctorFragment extends BaseMyDoctorLoadMoreFragment {

    ConsultHistoryAdapter mConsultHistoryAdapter;
    List<GetHistoryAdvisoryBean> mAdvisoryBeanList = new ArrayList<GetHistoryAdvisoryBean>();
    /**
     * Page size, used both to work out the next page number and to detect the last page.
     */
    public int PAGE_COUNT = 10;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard keeps a second pass through onActivityCreated from registering twice, which
        // greenrobot EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mConsultHistoryAdapter = new ConsultHistoryAdapter(mActivity, mAdvisoryBeanList);
        listView.setAdapter(mConsultHistoryAdapter);
        listView.setOnItemClickListener(this);
        // curPageNo comes from the base class; passing this as observer routes the result to
        // update below.
        mManager.getHistoryAdvisoryList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        stopRefresh();
        // A null response or a non-200 result code is handed to the error helper instead.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetHistoryAdvisoryListResponse) {
                GetHistoryAdvisoryListResponse mGetHistoryAdvisoryListResponse = (GetHistoryAdvisoryListResponse) response;
                // An empty or null first page leaves the current rows, footer and isAll untouched.
                if (mGetHistoryAdvisoryListResponse.getData() != null && !mGetHistoryAdvisoryListResponse.getData().isEmpty()) {
                    for (GetHistoryAdvisoryBean bean : mGetHistoryAdvisoryListResponse.getData()) {
                        // Every bean is stamped with the response's HTTP time before it reaches
                        // the adapter.
                        bean.setPostTime(mGetHistoryAdvisoryListResponse.getHttpTime());
                    }
                    initViewData(mGetHistoryAdvisoryListResponse.getData());
                    addFooterView();
                    // A short page means nothing more is available, e.g. 7 rows against a size of
                    // 10 sets isAll, so loadMore does nothing until onRefresh clears it.
                    if (mGetHistoryAdvisoryListResponse.getData().size() < PAGE_COUNT) {
                        ToastManager.showShort(mActivity, R.string.loading_all);
                        setFooterViewTextNoMoreData();
                        isAll = true;
                    }
                }
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }
    }

    private void initViewData(List<GetHistoryAdvisoryBean> data) {
        // Clears rather than appends because update only serves page-1 loads.
        mAdvisoryBeanList.clear();
        mAdvisoryBeanList.addAll(data);
        mConsultHistoryAdapter.reload();
        mConsultHistoryAdapter.notifyDataSetChanged();
        // Cancelling before starting restarts the adapter's timer against the newly loaded rows.
        if (mConsultHistoryAdapter != null) {
            mConsultHistoryAdapter.cancelRefreshTime();
        }
        if (mConsultHistoryAdapter != null) {
            mConsultHistoryAdapter.startRefreshTime();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume restarts the adapter timer that onPause cancels.
        if (mConsultHistoryAdapter != null) {
            mConsultHistoryAdapter.startRefreshTime();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mConsultHistoryAdapter != null) {
            mConsultHistoryAdapter.cancelRefreshTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
        if (mConsultHistoryAdapter != null) {
            mConsultHistoryAdapter.cancelRefreshTime();
        }
    }

    public void onEventMainThread(RefreshConsultListEvent event) {
        for (GetHistoryAdvisoryBean mBean : mAdvisoryBeanList) {
            // Event ids are strings, so the bean's id is turned into a string by concatenation;
            // only the first matching row is updated before the loop stops.
            if (TextUtils.equals(event.getMsgId(), "" + mBean.getMsgId())) {
                mBean.setStatus(event.getStatus());
                mConsultHistoryAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        Bundle b = new Bundle();
        // The list position indexes mAdvisoryBeanList directly, and the id is passed on as a
        // string.
        b.putString("msgId", "" + mAdvisoryBeanList.get(position).getMsgId());
        b.putString("doctorId", mAdvisoryBeanList.get(position).getDoctorId());
        Util.startActivity(mActivity, DoctorQuestionDetailActivity.class, b);
    }

    @Override
    public void loadMore() {
        if (!isAll) {
            // Integer division of the rows held gives the next page, e.g. 20 rows give 20 / 10 + 1
            // = 3, and 25 rows also give 3.
            curPageNo = mAdvisoryBeanList.size() / PAGE_COUNT + 1;
            LogUtils.i("curPageNo:" + curPageNo);
            mManager.getHistoryAdvisoryList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, new Observer() {

                @Override
                public void update(Observable o, BaseResponse response)
                        throws Exception {
                    stopRefresh();
                    // Unlike update, this path also requires errorCode to be 200.
                    if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
                        if (response instanceof GetHistoryAdvisoryListResponse) {
                            GetHistoryAdvisoryListResponse mGetHistoryAdvisoryListResponse = (GetHistoryAdvisoryListResponse) response;
                            if (mGetHistoryAdvisoryListResponse != null &&
                                    mGetHistoryAdvisoryListResponse.getData() != null &&
                                    !mGetHistoryAdvisoryListResponse.getData().isEmpty()) {
                                for (GetHistoryAdvisoryBean bean : mGetHistoryAdvisoryListResponse.getData()) {
                                    bean.setPostTime(response.getHttpTime());
                                }
                                // Appends the page to the existing rows, unlike initViewData,
                                // which replaces them.
                                mAdvisoryBeanList.addAll(mGetHistoryAdvisoryListResponse.getData());
                                mConsultHistoryAdapter.notifyDataSetChanged();
                                if (mConsultHistoryAdapter != null) {
                                    mConsultHistoryAdapter.cancelRefreshTime();
                                }
                                if (mConsultHistoryAdapter != null) {
                                    mConsultHistoryAdapter.startRefreshTime();
                                }
                                if (mGetHistoryAdvisoryListResponse.getData().size() < PAGE_COUNT) {
                                    ToastManager.showShort(mActivity, R.string.loading_all);
                                    isAll = true;
                                    setFooterViewTextNoMoreData();
                                }
                            } else {
                                // An empty page shows the all-loaded message and footer but leaves
                                // isAll unset, so a later loadMore sends the request again.
                                ToastManager.showShort(mActivity, R.string.loading_all);
                                setFooterViewTextNoMoreData();
                            }
                        }
                    } else {
                        ErrorResponseUtil.showErrorMessage(mActivity, response);
                    }
                    // Runs after every outcome, error paths included.
                    mConsultHistoryAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Clearing isAll re-enables loadMore, and page 1 goes through update, which replaces the
        // rows.
        isAll = false;
        curPageNo = 1;
        mManager.getHistoryAdvisoryList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
    }

    @Override
    public void startRefresh() {
        // new Handler() binds to the calling thread's looper and fires after 500 ms; runOnUiThread
        // then moves the spinner change onto the UI thread, and the getActivity check skips it
        // once the fragment is detached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(true);
                        }
                    });
            }
        }, 500);
    }

    @Override
    public void stopRefresh() {
        // Both update paths call this first, so the spinner hides about 500 ms after a response
        // arrives, whatever its outcome.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(false);
                        }
                    });
            }
        }, 500);
    }
}
