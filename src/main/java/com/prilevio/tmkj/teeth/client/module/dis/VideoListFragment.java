/*
 * Shows videos grouped by tag: each outer row holds a nested LinearListView of that group's
 * videos, and tapping one opens VideoPlayerActivity with the video's id, URL and picture. Data
 * comes back through update() after mManager.videoList is requested, either from initData or from
 * a pull-to-refresh. update() refills mVideoList and notifies the outer adapter. The calls must
 * run in order: onCreateView binds lvVideo, onViewCreated then attaches the adapter to it, and
 * onDestroyView unbinds it again.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.VideoListBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberStatusDateResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionResponse;
import com.prilevio.tmkj.teeth.net.response.GetOneDeviceRecordAndMemberHabitResponse;
import com.prilevio.tmkj.teeth.net.response.VideoListResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BlogFragment {

    @Bind(R.id.lv_video)
    ListView lvVideo;

    /**
     * The outer adapter is given this exact list object, so it is only ever changed in place and
     * never reassigned.
     */
    List<VideoListBean> mVideoList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Assigned before the super call so that anything the superclass reads from it during
        // onViewCreated already sees false.
        isBlog = false;
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // A pull gesture on this layout calls onRefresh below.
        swipeRefreshLayout.setOnRefreshListener(this);

        // lvVideo is already non-null here because onCreateView ran ButterKnife.bind first.
        lvVideo.setAdapter(new CommonAdapter<VideoListBean>(mActivity, R.layout.module_dis_video_list_item, mVideoList) {
            @Override
            public void convert(ViewHolder holder, final VideoListBean s) {
                LinearListView llv = holder.getView(R.id.llv_video);
                holder.setText(R.id.tv_title, s.getTagName());

                llv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position, long id) {
                        Bundle b = new Bundle();
                        // position indexes the same brush video list the inner adapter was built
                        // from, so the tapped cell and the extras come from the same video.
                        b.putString(VideoPlayerActivity.VIDEO_ID, s.getBrushVideoList().get(position).getVideoId());
                        b.putString(VideoPlayerActivity.VIDEO_URL, s.getBrushVideoList().get(position).getVideoUrl());
                        b.putString(VideoPlayerActivity.VIDEO_PIC, s.getBrushVideoList().get(position).getPic());
                        Util.startActivity(mContext, VideoPlayerActivity.class, b);
                    }
                });


                // Every outer row gets a new inner adapter over its own group's video list.
                llv.setAdapter(new CommonAdapter<VideoListBean.BrushVideoListBean>(mContext, R.layout.module_dis_video_list_lll_item, s.getBrushVideoList()) {
                    @Override
                    public void convert(ViewHolder holder, VideoListBean.BrushVideoListBean s) {
                        holder.setText(R.id.tv_video_long, s.getDuration());
                        // The raw duration is set first, so an empty value is still written. A
                        // non-empty one has its minute and second markers swapped, for example
                        // 3分20秒 becomes 3'20".
                        if (!TextUtils.isEmpty(s.getDuration())) {
                            holder.setText(R.id.tv_video_long, s.getDuration().replace("分",
                                    "'").replace("秒", "\""));
                        }
                        holder.setText(R.id.tv_title, s.getName());
                        // Appending "" turns the view count into a string, so setText receives
                        // text rather than a number.
                        holder.setText(R.id.tv_see_count, s.getPageviews() + "");
                        ImageView ivBg = holder.getView(R.id.iv_bg);

                        ImageLoader.getInstance().displayImage(s.getPic(), ivBg, Options.getListOptions());
                    }
                });
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dis_video_layout_view, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // The refresh spinner stops before any check, so it ends on both success and error.
        stopRefresh();
        // Only result code 200 is handled as data; a null response or any other code goes to the
        // error message.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof VideoListResponse) {
                VideoListResponse mVideoListResponse = (VideoListResponse) response;

                // Clearing and then adding keeps the adapter's list reference but replaces every
                // old group.
                mVideoList.clear();
                mVideoList.addAll(mVideoListResponse.getData());
                ((BaseAdapter) lvVideo.getAdapter()).notifyDataSetChanged();

            } else if (response instanceof GetMemberStatusDateResponse) {


            } else if (response instanceof GetNewDeviceOTAVersionResponse) {

            } else if (response instanceof GetOneDeviceRecordAndMemberHabitResponse) {

            }
        } else {
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }
    }

    @Override
    public void initData(int position) {
        // Position 0 loads nothing. Other positions fetch only while the list is empty, so
        // returning to this page does not reload it.
        if (position == 0) {
        } else {
            if (mVideoList.isEmpty()) {
                mManager.videoList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The paging fields are reset here, but the videoList call passes only the member id.
        curPageNo = 1;
        isAll = false;
        mManager.videoList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs the ViewBinder's unbind, which sets lvVideo back to null.
        ButterKnife.unbind(this);
    }
}
