/*
 * Lists official activities through getOfficialActivitys instead of the member's joined ones, and
 * reloads them whenever a GameStateChangeEvent is posted. The parent's onViewCreated supplies the
 * list view, the empty view and a first member-activity request. This class then swaps in an
 * adapter that marks joined activities and sends its own request. update rebuilds the parent's
 * shared section list only from GetOfficialActivitysResponse. Registration on the default EventBus
 * lasts from onViewCreated to onDestroyView.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlShareActivity;
import com.prilevio.tmkj.teeth.event.core.GameStateChangeEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListBean;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListCollect;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberJoinBrushingActivityListResponse;
import com.prilevio.tmkj.teeth.net.response.GetOfficialActivitysResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import de.greenrobot.event.EventBus;

/**
 * 官方活动时间线
 */
public class ActivityOnlyOfficeFragment extends ActivityOfficeFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent call sets listView and emptyView, installs its own adapter and sends a
        // member-activity request, and everything below depends on that having run first.
        super.onViewCreated(view, savedInstanceState);
        // This is paired with unregister in onDestroyView, so each view lifetime holds exactly one
        // registration.
        EventBus.getDefault().register(this);
        listView = (ListView) view.findViewById(R.id.lv_content);

        listView.setDivider(getResources().getDrawable(R.drawable.c2));
        listView.setDividerHeight(DisplayUtil.dip2px(mActivity, 12));
        // This replaces the parent's adapter over the same shared list, so the
        // notifyDataSetChanged call in update reaches this adapter.
        listView.setAdapter(new CommonAdapter<GetNewMemberJoinBrushingActivityListCollect>(mActivity, R.layout.game_office_activity_list_item, memberJoinBrushingActivityListCollects) {

            @Override
            public void convert(ViewHolder viewHolder, final GetNewMemberJoinBrushingActivityListCollect o) {
                final LinearListView llvActivity = viewHolder.getView(R.id.llv_activity);
                viewHolder.setText(R.id.tv_title, typeStringArray[o.getType()]);
                llvActivity.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position, long id) {
                        // This calls this class's own private startGameActivity; private methods
                        // are not overridden, so the parent's version is never used here.
                        startGameActivity(o.getData().get(position));
                    }
                });

                llvActivity.setAdapter(new CommonAdapter<GetNewMemberJoinBrushingActivityListBean>(mContext, R.layout.game_office_list_ll_item, o.getData()) {
                    @Override
                    public void convert(ViewHolder viewHolder, GetNewMemberJoinBrushingActivityListBean o) {
                        viewHolder.setText(R.id.tv_activity_title, o.getName());
                        viewHolder.setText(R.id.tv_activity_date, o.getActivityTime());
                        viewHolder.setText(R.id.tv_activity_person_count, o.getParticipantsCount() + "");
                        // For a joined activity (getIsJoin 1) the result icon is shown and the
                        // participant count is hidden; any other value does the reverse.
                        viewHolder.setVisible(R.id.iv_activity_result, o.getIsJoin() == 1 ? true : false);
                        viewHolder.setVisible(R.id.tv_activity_person_count, o.getIsJoin() == 1 ? false : true);
                        ImageView ivDetail = viewHolder.getView(R.id.iv_detail);
                        ImageLoader.getInstance().displayImage(o.getActivityPic(), ivDetail, Options.getListOptions());
                    }
                });
            }
        });
        // This second request is answered in update alongside the parent's member-activity reply.
        mManager.getOfficialActivitys(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread by naming convention, and any GameStateChangeEvent
     * reloads page one.
     */
    public void onEventMainThread(GameStateChangeEvent event) {
        refreshData();
    }

    /**
     * The choice works as in the parent, except that the ranking-screen bundle here carries no
     * share_type.
     */
    private void startGameActivity(GetNewMemberJoinBrushingActivityListBean mBean) {
        if (mBean.getIsJoin() == 1) {
            Bundle mBundle = new Bundle();
            mBundle.putString("rank_name", "" + mBean.getName());
            mBundle.putString("activity_id", "" + mBean.getActivityId());
            mBundle.putInt("state", 0);
            mBundle.putInt("startBrush", 0);
            mBundle.putInt("is_join", 1);
            mBundle.putString("share_icon", mBean.getActivityPic());
            Util.startActivity(mActivity, GameNationalRankingActivity.class, mBundle);
        } else {
            StringBuffer sb = new StringBuffer("https://brush-game.example/mallv1/Game/game_detailv2.html");
            sb.append("?");

            sb.append("memberId=");
            sb.append(ApplicationLoginInfo.getInstance().getMemberId());
            sb.append("&");

            sb.append("token=");
            sb.append(ApplicationLoginInfo.getInstance().getToken());
            sb.append("&");

            sb.append("activityId=");
            sb.append(mBean.getActivityId());
            sb.append("&");

            Bundle b = new Bundle();
            b.putString("work_url", sb.toString());
            b.putString("work_title", getString(R.string.rank_detail));

            b.putString("share_title", mBean.getName());

            b.putString("share_icon", mBean.getActivityPic());
            b.putString("share_text", mBean.getActivityDescribe());
            b.putInt("share_type", 1);
            Util.startActivity(mActivity, HtmlShareActivity.class, b);
        }
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Only the official-activity reply stops the refresh indicator, and it does so before the
        // result check so a failure still stops it.
        if (response instanceof GetOfficialActivitysResponse) {
            stopRefresh();
        }
        if (response == null || response.getResultCode() != 200) {
            return;
        }

        if (response instanceof GetOfficialActivitysResponse) {
            GetOfficialActivitysResponse mGetMemberJoinBrushingActivityListResponse = (GetOfficialActivitysResponse) response;
            // Unlike the parent, no isPrize flag is passed to the host, so no GameActivity cast is
            // needed here.
            if (mGetMemberJoinBrushingActivityListResponse.getData() == null) return;
            memberJoinBrushingActivityListCollects.clear();
            // The same bucket scheme as the parent: types 0 to 2, with null or empty buckets
            // skipped.
            for (int i = 0; i <= 2; i++) {
                GetNewMemberJoinBrushingActivityListCollect memberJoinBrushingActivityListCollect = new GetNewMemberJoinBrushingActivityListCollect();
                if(i==0){
                    if(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityNoStartVoList()!=null&&!mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityNoStartVoList().isEmpty()){
                        memberJoinBrushingActivityListCollect.setData(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityNoStartVoList());
                    }else{
                        continue;
                    }

                }else if(i==1){
                    if(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityIngVoList()!=null&&!mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityIngVoList().isEmpty()){
                        memberJoinBrushingActivityListCollect.setData(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityIngVoList());
                    }else{
                        continue;
                    }

                }else if(i==2){
                    if(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList()!=null&&!mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList().isEmpty()){
                        memberJoinBrushingActivityListCollect.setData(mGetMemberJoinBrushingActivityListResponse.getData().getBrushingActivityEndVoList());
                    }else{
                        continue;
                    }

                }
                memberJoinBrushingActivityListCollect.setType(i);
                memberJoinBrushingActivityListCollects.add(memberJoinBrushingActivityListCollect);
            }
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            listView.setEmptyView(emptyView);
        } else if (!(response instanceof GetMemberJoinBrushingActivityListResponse)) {
            // The parent's onViewCreated also asks for the member's activities; that reply is not
            // shown here and is no error.
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }

    }

    @Override
    public int getActivityType() {
        // This value matches the parent's and is used only by requests that read getActivityType.
        return 2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {
        // A refresh resets paging and asks for official activities, not member ones, from page
        // one.
        isAll = false;
        curPageNo = 1;
        mManager.getOfficialActivitys(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
    }
}
