/*
 * Base for the challenge list fragments. It holds paging state (ten items per page, page numbers
 * starting at 1, and an isAll flag) and the swipe-refresh and empty views that subclasses assign.
 * Subclasses supply initData and getChallengeType, which returns one of the two constants.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;

public abstract class BaseChallengeFragment extends BaseFragment {

    public static final int DOCTOR_CHALLENGE = 0;
    public static final int OFFICE_CHALLENGE = 1;
    public int PAGE_COUNT = 10;
    public boolean isAll = false;
    public int curPageNo = 1;
    public SwipeRefreshLayout swipeRefreshLayout;

    public abstract void initData();

    public View emptyView;

    public abstract int getChallengeType();


    /**
     * Hides the refresh spinner half a second later. The null checks cover a fragment that has
     * been detached, or has no refresh view, by then.
     */
    public void stopRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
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
    public void onRefresh() {
        super.onRefresh();

    }

}
