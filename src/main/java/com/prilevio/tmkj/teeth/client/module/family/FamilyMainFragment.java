/*
 * Family home screen. onCreateView inflates and binds the layout. onActivityCreated attaches a
 * member pager and a horizontal medal list to adapters built over this fragment's own lists, then
 * asks the shared manager for the logged-in member's family list, with this fragment as the
 * callback. The reply arrives in update, which branches on success and on response type. The bound
 * view fields are usable only between the bind in onCreateView and the unbind in onDestroyView.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;
import com.prilevio.tmkj.teeth.client.module.family.adapter.MemberPagerAdapter;
import com.prilevio.tmkj.teeth.dao.MedelListBean;
import com.prilevio.tmkj.teeth.main.adapter.ChannelAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.FamilyBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberFamilyListResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.SpaceItemDecoration;
import com.prilevio.tmkj.teeth.util.SyLinearLayoutManager;
import com.prilevio.tmkj.teeth.widget.progressbar.ArcProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * 家人主页Fragment
 */
public class FamilyMainFragment extends BaseFragment {
    @Bind(R.id.vp_family)
    ViewPager vpFamily;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @Bind(R.id.recycler_medal)
    RecyclerView recyclerMedal;
    @Bind(R.id.arc_score)
    ArcProgress arcScore;
    /**
     * The adapters and the two lists below are created per fragment instance; the pager and medal
     * adapters receive these lists when onActivityCreated runs.
     */
    MemberPagerAdapter memberPagerAdapter;
    ChannelAdapter mChannelAdapter;
    /**
     * The list passed to the medal adapter; after it changes, the adapter has to be told to
     * refresh.
     */
    List<MedelListBean> mCurrentMedelBeanList = new ArrayList<>();
    /**
     * Family members shown by the pager adapter, which starts out with this empty list.
     */
    List<FamilyBean> mPersons = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.family_main_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so vpFamily and recyclerMedal are already bound here.
        memberPagerAdapter = new MemberPagerAdapter(mActivity, mPersons);
        vpFamily.setAdapter(memberPagerAdapter);
        mChannelAdapter = new ChannelAdapter(mActivity, "", mCurrentMedelBeanList);
        vpFamily.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The medal list scrolls horizontally, with a 10dp gap between items that DisplayUtil
        // converts to pixels for the current screen density.
        SyLinearLayoutManager linearLayoutManager = new SyLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        recyclerMedal.setLayoutManager(linearLayoutManager);
        recyclerMedal.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 10)));
        // Adapters are attached before the family list request, so a reply that fills the lists
        // only needs a refresh.
        recyclerMedal.setAdapter(mChannelAdapter);
        //获取家庭成员列表
        mManager.getMemberFamilyList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Success requires both errorCode and getResultCode() to be 200; a null response fails the
        // first check and takes the error branch.
        if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
            if (response instanceof GetMemberFamilyListResponse) {
                GetMemberFamilyListResponse mGetMemberFamilyListResponse = (GetMemberFamilyListResponse) response;

            }
        } else {
            // Gets every failed or null response, including one that is null.
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; touching them after this point throws.
        ButterKnife.unbind(this);
    }
}
