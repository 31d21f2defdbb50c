/*
 * Shows the signed-in member's consultation history as a paged list and keeps it current. Page one
 * is requested on creation and on every pull-to-refresh, with this fragment as Observer, so update
 * replaces the whole list. loadMore uses its own observer, which appends the next page instead.
 * The shared flags isAll, isLoading and requestGeneration coordinate the two paths, and a refresh
 * bumps the generation so late load-more replies are dropped. The adapter's countdown timer is
 * restarted with new data and follows the fragment lifecycle, and a RefreshConsultListEvent from
 * EventBus patches one row's status in place.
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

public class ConsultFragment extends  BaseDoctorLoadMoreFragment {
    ConsultHistoryAdapter mConsultHistoryAdapter;
    List<GetHistoryAdvisoryBean> mAdvisoryBeanList = new ArrayList<>();
    /**
     * Page size for the end test: a reply with fewer items than this marks the history as fully
     * loaded.
     */
    public int PAGE_COUNT = 10;
    /**
     * True while a page request is outstanding; loadMore does nothing while it is set, so
     * scrolling cannot fire overlapping requests.
     */
    private boolean isLoading;
    /**
     * Incremented by each refresh; a load-more reply whose captured value no longer matches is
     * ignored.
     */
    private int requestGeneration;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded because EventBus rejects registering the same subscriber twice; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The adapter wraps mAdvisoryBeanList itself, so later changes to that list only need a
        // notify to show.
        mConsultHistoryAdapter = new ConsultHistoryAdapter(mActivity, mAdvisoryBeanList);
        listView.setAdapter(mConsultHistoryAdapter);
        listView.setOnItemClickListener(this);

        // First request; its reply arrives in update because this fragment is passed as the
        // Observer.
        mManager.getHistoryAdvisoryList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
    }

    /**
     * Handles every page-one reply, from the initial load and from both onRefresh overloads, and
     * replaces the list contents.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        // The spinner and loading flag are cleared before the result check, so a failed request
        // does not leave the list stuck loading.
        stopRefresh();
        isLoading = false;
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetHistoryAdvisoryListResponse) {
                listView.setEmptyView(tvEmpty);
                GetHistoryAdvisoryListResponse mGetHistoryAdvisoryListResponse =
                        (GetHistoryAdvisoryListResponse) response;
                if (mGetHistoryAdvisoryListResponse.getData() != null &&
                        !mGetHistoryAdvisoryListResponse.getData().isEmpty()) {
                    for (GetHistoryAdvisoryBean bean : mGetHistoryAdvisoryListResponse.getData()) {
                        bean.setPostTime(mGetHistoryAdvisoryListResponse.getHttpTime());
                    }
                    initViewData(mGetHistoryAdvisoryListResponse.getData());
                    addFooterView();
                    // A short first page means everything is loaded: with PAGE_COUNT 10, a reply
                    // of 7 items sets isAll, so loadMore will not ask for page 2.
                    if (mGetHistoryAdvisoryListResponse.getData().size() < PAGE_COUNT) {
                        ToastManager.showShort(mActivity, R.string.loading_all);
                        setFooterViewTextNoMoreData();
                        isAll = true;
                    }
                } else {
                    // An empty reply only changes the empty-view text; rows already in the list
                    // are kept.
                    tvEmpty.setText(R.string.no_consult_record);
                }
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }
    }

    /**
     * Replaces the rows in place, since the adapter holds this same list; reload first empties the
     * adapter's countdown registry so getView rebuilds it for the new rows.
     */
    private void initViewData(List<GetHistoryAdvisoryBean> data) {
        mAdvisoryBeanList.clear();
        mAdvisoryBeanList.addAll(data);
        mConsultHistoryAdapter.reload();
        mConsultHistoryAdapter.notifyDataSetChanged();
        // Cancel then start, because startRefreshTime does nothing while a timer is marked
        // running; the pair yields a fresh timer.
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
        // Pairs with the register in onActivityCreated; the adapter's timer is cancelled too, so
        // it stops posting ticks.
        EventBus.getDefault().unregister(this);
        if (mConsultHistoryAdapter != null) {
            mConsultHistoryAdapter.cancelRefreshTime();
        }
    }

    /**
     * Delivered on the main thread by EventBus. It sets the new status on the first row whose
     * msgId matches and redraws, and changes nothing when no row matches.
     */
    public void onEventMainThread(RefreshConsultListEvent event) {
        for (GetHistoryAdvisoryBean mBean : mAdvisoryBeanList) {
            // The event's id is text, so the bean's msgId is turned into a string before
            // comparing.
            if (TextUtils.equals(event.getMsgId(), "" + mBean.getMsgId())) {
                mBean.setStatus(event.getStatus());
                mConsultHistoryAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Bundle b = new Bundle();
        b.putString("msgId", "" + mAdvisoryBeanList.get(position).getMsgId());
        b.putString("doctorId", mAdvisoryBeanList.get(position).getDoctorId());
        Util.startActivity(mActivity, DoctorQuestionDetailActivity.class, b);
    }

    @Override
    public void loadMore() {
        // Skips the call once the end has been reached or while any request, a refresh included,
        // is outstanding.
        if (!isAll && !isLoading) {
            isLoading = true;
            // Captures the generation so the reply can tell whether a refresh started after it was
            // sent.
            final int generation = requestGeneration;
            // The next page follows from the rows already held: 20 rows give 20 / 10 + 1 = 3.
            curPageNo = mAdvisoryBeanList.size() / PAGE_COUNT + 1;
            LogUtils.i("curPageNo:" + curPageNo);
            mManager.getHistoryAdvisoryList(mActivity, ApplicationLoginInfo.getInstance().getMemberId()
                    , curPageNo, new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    stopRefresh();
                    // A stale reply is discarded without touching isLoading; the newer refresh set
                    // that flag, and its own reply in update clears it.
                    if (generation != requestGeneration) {
                        return;
                    }
                    isLoading = false;
                    // Unlike update, this path also requires errorCode to be 200 before the reply
                    // is used.
                    if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
                        if (response instanceof GetHistoryAdvisoryListResponse) {
                            GetHistoryAdvisoryListResponse mGetHistoryAdvisoryListResponse =
                                    (GetHistoryAdvisoryListResponse) response;
                            if (mGetHistoryAdvisoryListResponse == null || mGetHistoryAdvisoryListResponse.getData() == null ||
                                    mGetHistoryAdvisoryListResponse.getData().isEmpty()) {
                                ToastManager.showShort(mActivity, R.string.loading_all);
                                setFooterViewTextNoMoreData();

                            } else {

                                for (GetHistoryAdvisoryBean bean : mGetHistoryAdvisoryListResponse.getData()) {
                                    bean.setPostTime(response.getHttpTime());
                                }

                                // Appends to the shared list, so earlier pages stay and the
                                // adapter sees the new rows on notify.
                                mAdvisoryBeanList.addAll(mGetHistoryAdvisoryListResponse.getData());


                                mConsultHistoryAdapter.notifyDataSetChanged();
                                if (mConsultHistoryAdapter != null) {
                                    mConsultHistoryAdapter.cancelRefreshTime();
                                }
                                if (mConsultHistoryAdapter != null) {
                                    mConsultHistoryAdapter.startRefreshTime();
                                }
                                // A short page, such as 4 of 10 items, is the last one, so isAll
                                // stops further loadMore calls.
                                if (mGetHistoryAdvisoryListResponse.getData().size() < PAGE_COUNT) {
                                    ToastManager.showShort(mActivity, R.string.loading_all);
                                    isAll = true;
                                    setFooterViewTextNoMoreData();
                                }
                            }
                        }
                    } else {
                        ErrorResponseUtil.showErrorMessage(mActivity, response);
                    }
                    mConsultHistoryAdapter.notifyDataSetChanged();
                }
            }

            );
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Invalidates any outstanding load-more by bumping the generation, clears the end flag and
        // asks for page 1. The reply goes to update, which replaces the list.
        requestGeneration++;
        isLoading = true;
        isAll = false;
        curPageNo = 1;

        mManager.getHistoryAdvisoryList(mActivity, ApplicationLoginInfo.getInstance().getMemberId()
                , curPageNo, this);
    }

    @Override
    public void onRefresh() {
        requestGeneration++;
        isLoading = true;
        isAll = false;
        curPageNo = 1;
        mManager.getHistoryAdvisoryList(mActivity, ApplicationLoginInfo.getInstance().getMemberId()
                , curPageNo, this);
    }

    @Override
    public void startRefresh() {
        // Turns the spinner on after 500 ms; the activity and layout are checked because the
        // fragment may be detached by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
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
        // Turns the spinner off after the same 500 ms delay and with the same checks as
        // startRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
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
}
