/*
 * Shows the signed-in member's neighbors in a swipe-menu list and lets a row be deleted on the
 * server. The fragment is the observer for every request it sends, so update receives both list
 * and delete replies and tells them apart by response type. The list is loaded when the activity
 * is created and reloaded each time the fragment is shown again. A delete records the row in a
 * queue, and the matching reply removes it from the list by neighbor id.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.SwipeMenuFragment;
import com.prilevio.tmkj.teeth.client.module.family.adapter.PeopleFamilyAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.MemberNeighborBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.DeleteNeighborResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberNeighborListResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.widget.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class NeighborFragment extends SwipeMenuFragment {

    /**
     * Backs the adapter built in onActivityCreated; it is only changed in place, and each change
     * is followed by notifyDataSetChanged.
     */
    private List<MemberNeighborBean> mPersonList = new ArrayList<>();

    PeopleFamilyAdapter mPeopleAdapter;


    @Bind(R.id.swipe_lv_neighbor)
    SwipeMenuListView swipeLvNeighbor;

    private int position=-1;

    /**
     * Rows whose delete requests are in flight, oldest first.
     */
    private final List<MemberNeighborBean> mPendingDeletes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.family_neighbor, container, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, as swipeLvNeighbor is null until then.
        setSwipeListView(swipeLvNeighbor);
        return view;
    }


    @Override
    public void onDelete(int position) {
        super.onDelete(position);
        this.position=position;
        // Queued before the request goes out; update pairs each delete reply with the oldest
        // entry, so replies are taken to arrive in request order.
        mPendingDeletes.add(mPersonList.get(position));
        // The row stays in the list until the delete response arrives; it is then found again
        // by its neighbor id.
        mManager.deleteNeighbor(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), mPersonList.get(position).getNeighborId(), this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            mManager.getMemberNeighborList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPeopleAdapter = new PeopleFamilyAdapter(mActivity, mPersonList);
        swipeLvNeighbor.setAdapter(mPeopleAdapter);
        mManager.getMemberNeighborList(mActivity, ApplicationLoginInfo.getInstance().getMemberId() + "", this);
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Both the transport code and the result code must be 200; a null response or any other
        // code goes to the error branch.
        if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
            if (response instanceof GetMemberNeighborListResponse) {
                GetMemberNeighborListResponse mGetMemberNeighborListResponse = (GetMemberNeighborListResponse) response;
                // A null or empty list leaves the current rows as they are.
                if (mGetMemberNeighborListResponse.getData() != null && !mGetMemberNeighborListResponse.getData().isEmpty()) {
                    mPersonList.clear();
                    mPersonList.addAll(mGetMemberNeighborListResponse.getData());
                    mPeopleAdapter.notifyDataSetChanged();
                }
            } else if (response instanceof DeleteNeighborResponse) {
                // Uses the oldest row saved in onDelete; a delete response arriving with no
                // pending delete is ignored.
                if (!mPendingDeletes.isEmpty()) {
                    removeNeighbor(mPendingDeletes.remove(0));
                    mPeopleAdapter.notifyDataSetChanged();
                }
            }

        } else {
            // A failed delete still drops its queue entry so that later replies pair with the
            // right rows; the row itself stays listed.
            if (response instanceof DeleteNeighborResponse && !mPendingDeletes.isEmpty()) {
                mPendingDeletes.remove(0);
            }
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }

    }

    private void removeNeighbor(MemberNeighborBean bean) {
        String id = String.valueOf(bean.getNeighborId());
        // Walks backwards so a removal never shifts rows not yet visited, and removes every row
        // with the id, so ids [3,5,3] minus 3 leave [5]. Ids are compared as strings.
        for (int i = mPersonList.size() - 1; i >= 0; i--) {
            if (String.valueOf(mPersonList.get(i).getNeighborId()).equals(id)) {
                mPersonList.remove(i);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
