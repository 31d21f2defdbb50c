/*
 * Lists doctor-created activities by passing DOCTOR_ACTIVITY to the base fragment's requests and
 * showing the grouped results through a GameDoctorActivityAdapter.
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

public class ActivityDoctorFragment extends ActivityBaseFragment {
    GameDoctorActivityAdapter mGameDoctorActivityAdapter;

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
        // The adapter reads the same grouped list the base class fills, so a change needs only
        // notifyDataSetChanged.
        mGameDoctorActivityAdapter = new GameDoctorActivityAdapter(mActivity, R.layout.game_doctor_activity_list_item, memberJoinBrushingActivityListCollects);
        listView.setAdapter(mGameDoctorActivityAdapter);
    }

    @Override
    public void notifyData() {
        super.notifyData();
        // The adapter exists only after onViewCreated, so this must not run before the view is
        // created.
        mGameDoctorActivityAdapter.notifyDataSetChanged();
    }


    @Override
    public int getActivityType() {
        return DOCTOR_ACTIVITY;
    }


    @Override
    public void initData() {
        // Loads only when no groups are held yet, so showing the fragment again keeps the earlier
        // results.
        if (memberJoinBrushingActivityListCollects.isEmpty()) {
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        // Resets paging and sends page 1 with this fragment as observer, so the reply reaches the
        // base update.
        isAll = false;
        curPageNo = 1;
        mManager.getMemberJoinBrushingActivityList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, getActivityType(), this);
    }
}
