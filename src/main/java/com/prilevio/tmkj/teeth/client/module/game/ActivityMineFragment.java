/*
 * Tab that lists the activities the logged-in member joined. Its paging state comes from
 * ActivityBaseFragment: curPageNo, isAll and the shared list. initData loads only while the list
 * is empty. refreshData restarts from page 1 with this tab's type. notifyData also refreshes this
 * tab's own adapter.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

/**
 * Activity list tab for the member's own activities.
 */
public class ActivityMineFragment extends ActivityBaseFragment {
    GameMineActivityAdapter mGameMineActivityAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.game_activity_fg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.lv_content);
        initList();
        emptyView = view.findViewById(R.id.view_empty);
        // The adapter shares the base fragment's list, so filling that list and calling notifyData
        // updates the rows.
        mGameMineActivityAdapter = new GameMineActivityAdapter(mActivity, R.layout.game_doctor_activity_list_item, memberJoinBrushingActivityListCollects);
        listView.setAdapter(mGameMineActivityAdapter);
    }

    @Override
    public void notifyData() {
        super.notifyData();
        mGameMineActivityAdapter.notifyDataSetChanged();
    }

    @Override
    public int getActivityType() {
        return MINE_ACTIVITY;
    }

    @Override
    public void initData() {
        // Returning to the tab keeps the rows already loaded instead of fetching again.
        if (memberJoinBrushingActivityListCollects.isEmpty()) {
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        // Reset before the request, so paging starts again at page 1 with the end-of-list flag
        // cleared.
        isAll = false;
        curPageNo = 1;
        mManager.getMemberJoinBrushingActivityList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, getActivityType(), this);
    }
}
