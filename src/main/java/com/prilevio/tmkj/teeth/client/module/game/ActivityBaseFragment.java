/*
 * Base for fragments that list the member's brushing activities of one type, grouped into
 * not-started, ongoing and ended sections, with pull-to-refresh and paged loading. A subclass
 * supplies the type, refreshes its adapter in notifyData and sends the first-page request in
 * refreshData, whose reply comes back to update. update rebuilds both the flat list of every
 * received item and the grouped list the adapter reads; loadMore asks for the next page and
 * appends to both. isAll, set when a page comes back short, stops further loadMore requests until
 * a subclass's refreshData clears it.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.LoadMoreBaseFragment;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListBean;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListCollect;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberJoinBrushingActivityListResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;

import java.util.ArrayList;
import java.util.List;

abstract public class ActivityBaseFragment extends LoadMoreBaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Activity types sent with list requests; each subclass returns one of them from
     * getActivityType.
     */
    public static final int MINE_ACTIVITY = 0;
    public static final int DOCTOR_ACTIVITY = 1;
    public static final int OFFICE_ACTIVITY = 2;

    /**
     * Page size: a first page with fewer items than this, or a later page with fewer ended items,
     * marks the list as complete.
     */
    public int PAGE_COUNT = 10;
    /**
     * While true, loadMore sends nothing; a subclass's refreshData sets it back to false.
     */
    public boolean isAll = false;
    /**
     * Page number of the latest request; loadMore recomputes it from the flat list's size.
     */
    public int curPageNo = 1;

    /**
     * Grouped sections the adapter displays, one per state that has items.
     */
    public List<GetNewMemberJoinBrushingActivityListCollect> memberJoinBrushingActivityListCollects = new ArrayList<GetNewMemberJoinBrushingActivityListCollect>();
    /**
     * Flat list of every item received since the last first page; its size drives the page number
     * and the end-of-list check.
     */
    public List<GetNewMemberJoinBrushingActivityListBean> tempMemberJoinBrushingActivityListCollects = new ArrayList<GetNewMemberJoinBrushingActivityListBean>();

    /**
     * State labels, loaded once the fragment is attached to a context.
     */
    public String[] typeStringArray;


    abstract public void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        typeStringArray = context.getResources().getStringArray(R.array.activity_state_array);
    }

    /**
     * Turns the refresh spinner on after a 500 ms delay, on the UI thread, skipping it when the
     * fragment is detached or the view has not been created. new Handler() binds to the calling
     * thread's looper, so this must be called from a thread that has one.
     */
    public void startRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getActivity()!=null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(true);
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * Type passed to the list request, one of the constants above.
     */
    public abstract int getActivityType();

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout must contain swipe_refresh_layout; pulling it calls onRefresh on
        // this fragment.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    public View emptyView;

    /**
     * Handles first-page list replies for subclasses that pass this fragment as the observer.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        if (response instanceof GetMemberJoinBrushingActivityListResponse) {
            // The spinner stops for every list reply, failed ones included, before the result is
            // checked.
            stopRefresh();
        }
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetMemberJoinBrushingActivityListResponse) {
                GetMemberJoinBrushingActivityListResponse mGetMemberJoinBrushingActivityListResponse = (GetMemberJoinBrushingActivityListResponse) response;
                // A 200 reply with no data leaves the current lists and views as they were.
                if(mGetMemberJoinBrushingActivityListResponse.getData()!=null) {
                    // Both lists are cleared, so a first page replaces what was shown instead of
                    // extending it.
                    memberJoinBrushingActivityListCollects.clear();
                    tempMemberJoinBrushingActivityListCollects.clear();
                    // The flat list takes the three state lists in the order not started, ongoing,
                    // ended.
                    if (mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityNoStartVoList() != null)
                        tempMemberJoinBrushingActivityListCollects.addAll(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityNoStartVoList());
                    if (mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityIngVoList() != null)
                        tempMemberJoinBrushingActivityListCollects.addAll(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityIngVoList());
                    if (mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList() != null)
                        tempMemberJoinBrushingActivityListCollects.addAll(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList());

                    // one group per state: 0 not started, 1 ongoing, 2 ended; empty groups are skipped
                    for (int i = 0; i <= 2; i++) {
                        GetNewMemberJoinBrushingActivityListCollect memberJoinBrushingActivityListCollect = new GetNewMemberJoinBrushingActivityListCollect();
                        if (i == 0) {
                            if (mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityNoStartVoList() == null || mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityNoStartVoList().isEmpty())
                                continue;
                            memberJoinBrushingActivityListCollect.setData(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityNoStartVoList());
                        } else if (i == 1) {
                            if (mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityIngVoList() == null || mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityIngVoList().isEmpty())
                                continue;
                            memberJoinBrushingActivityListCollect.setData(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityIngVoList());
                        } else if (i == 2) {
                            if (mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList() == null || mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList().isEmpty())
                                continue;
                            memberJoinBrushingActivityListCollect.setData(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList());
                        }
                        // Example: with no not-started items, three ongoing and some ended, the
                        // groups are type 1 then type 2.
                        memberJoinBrushingActivityListCollect.setType(i);
                        memberJoinBrushingActivityListCollects.add(memberJoinBrushingActivityListCollect);
                    }

                    // The list is hidden when all three state lists were empty or missing.
                    listView.setEmptyView(emptyView);
                    if (memberJoinBrushingActivityListCollects.isEmpty())
                        listView.setVisibility(View.GONE);
                    else
                        listView.setVisibility(View.VISIBLE);

                    // Lets the subclass refresh its adapter after the groups changed.
                    notifyData();
                    addFooterView();
                    // Completeness counts all three states: 3 not started, 2 ongoing and 4 ended
                    // total 9, under 10, so paging stops.
                    if (tempMemberJoinBrushingActivityListCollects.size() < PAGE_COUNT) {
                        ToastManager.showShort(mActivity, R.string.loading_all);
                        setFooterViewTextNoMoreData();
                        isAll = true;
                    }
                }
            } else {
                // Reached for a 200 reply that is not a list response; a null reply or another
                // result code gets no message here.
                ErrorResponseUtil.showErrorMessage(mActivity, response);
            }
        }
    }

    /**
     * Hook for subclasses to refresh their adapter; empty here.
     */
    public void notifyData() {

    }

    /**
     * Turns the spinner off with the same 500 ms delay and attachment checks as startRefresh.
     */
    public void stopRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getActivity()!=null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        if (!isAll) {
            // Next page from the items already held: 20 items give page 3, and 25 also give page 3
            // because of integer division.
            curPageNo = tempMemberJoinBrushingActivityListCollects.size() / (PAGE_COUNT) + 1;
            // Replies go to this inner observer, not to update, so the lists are appended to
            // instead of cleared.
            mManager.getMemberJoinBrushingActivityList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, getActivityType(), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof GetMemberJoinBrushingActivityListResponse) {
                            GetMemberJoinBrushingActivityListResponse mGetMemberJoinBrushingActivityListResponse = (GetMemberJoinBrushingActivityListResponse) response;
                            if(mGetMemberJoinBrushingActivityListResponse.getData()!=null) {
                                // All three state lists feed the flat list, keeping its size equal
                                // to the item count used for the next page number.
                                if (mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityNoStartVoList() != null)
                                    tempMemberJoinBrushingActivityListCollects.addAll(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityNoStartVoList());
                                if (mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityIngVoList() != null)
                                    tempMemberJoinBrushingActivityListCollects.addAll(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityIngVoList());
                                if (mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList() != null)
                                    tempMemberJoinBrushingActivityListCollects.addAll(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList());

                                // further pages only extend the ended group
                                if (mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList() != null && !mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList().isEmpty()) {
                                    // Appends to the ended group, creating it when no earlier
                                    // page held ended items.
                                    GetNewMemberJoinBrushingActivityListCollect endActivityGroup = null;
                                    // If several groups have type 2, the last one found is used.
                                    for (GetNewMemberJoinBrushingActivityListCollect collect : memberJoinBrushingActivityListCollects)
                                        if (collect.getType() == 2)
                                            endActivityGroup = collect;
                                    if (endActivityGroup == null) {
                                        endActivityGroup = new GetNewMemberJoinBrushingActivityListCollect();
                                        endActivityGroup.setType(2);
                                        endActivityGroup.setData(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList());
                                        memberJoinBrushingActivityListCollects.add(endActivityGroup);
                                    } else
                                        endActivityGroup.getData().addAll(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList());
                                }
                                notifyData();

                                if (memberJoinBrushingActivityListCollects.isEmpty())
                                    listView.setVisibility(View.GONE);
                                else
                                    listView.setVisibility(View.VISIBLE);

                                // Here only the ended list decides completeness: no ended items,
                                // or fewer than PAGE_COUNT, stops paging.
                                if (mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList() == null || mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList().size() < PAGE_COUNT) {
                                    ToastManager.showShort(mActivity, R.string.loading_all);
                                    isAll = true;
                                    setFooterViewTextNoMoreData();
                                }
                            }
                            else{
                                // With no data the footer shows no more data, but isAll is left as
                                // it was, so a later loadMore asks again.
                                ToastManager.showShort(mActivity, R.string.loading_all);
                                setFooterViewTextNoMoreData();
                            }
                        } else {
                            // As in update, reached for a 200 reply of another response type.
                            ErrorResponseUtil.showErrorMessage(mActivity, response);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes straight to the subclass's refreshData.
        refreshData();
    }

    /**
     * Empty here; subclasses send the first-page request.
     */
    public void refreshData() {

    }
}
