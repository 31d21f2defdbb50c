/*
 * Shows the training videos grouped by category. onCreate sets up the white status bar, asks
 * mManager for the video list with this activity as the observer, and attaches a row adapter over
 * mVideoList. When update gets a 200 VideoListResponse it appends the data and refreshes the list.
 * Each category row holds a nested LinearListView of its videos, and tapping one opens
 * VideoPlayerActivity with that video's id, URL and picture.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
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
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;
import com.zzl.demo.statusbar.statusbar.StatusBarFontHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends TitleBarActivity {

    @Bind(R.id.lv_video)
    ListView lvVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dis_video_layout);
        ButterKnife.bind(this);
        StatusBarFontHelper.setStatusBarMode(this, true);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        // The response arrives in update, which fills mVideoList, the same list the adapter below
        // reads.
        mManager.videoList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);

        lvVideo.setAdapter(new CommonAdapter<VideoListBean>(this, R.layout.module_dis_video_list_item, mVideoList) {
            @Override
            public void convert(ViewHolder holder, final VideoListBean s) {
                LinearListView llv = holder.getView(R.id.llv_video);
                holder.setText(R.id.tv_title, s.getTagName());
                // The listener is rebuilt each time a row is bound and captures that row's bean,
                // so position indexes into that category's brushVideoList.
                llv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position, long id) {
                        Bundle b = new Bundle();
                        b.putString(VideoPlayerActivity.VIDEO_ID, s.getBrushVideoList().get(position).getVideoId());
                        b.putString(VideoPlayerActivity.VIDEO_URL, s.getBrushVideoList().get(position).getVideoUrl());
                        b.putString(VideoPlayerActivity.VIDEO_PIC, s.getBrushVideoList().get(position).getPic());
                        Util.startActivity(mContext, VideoPlayerActivity.class, b);
                    }
                });

                // The inner adapter covers one category's videos; its parameter s hides the outer
                // category bean.
                llv.setAdapter(new CommonAdapter<VideoListBean.BrushVideoListBean>(VideoListActivity.this, R.layout.module_dis_video_list_lll_item, s.getBrushVideoList()) {
                    @Override
                    public void convert(ViewHolder holder, VideoListBean.BrushVideoListBean s) {

                        // The raw duration is set first, then replaced when non-empty: for example
                        // "3分20秒" becomes 3'20".
                        holder.setText(R.id.tv_video_long, s.getDuration());
                        if (!TextUtils.isEmpty(s.getDuration())) {
                            holder.setText(R.id.tv_video_long, s.getDuration().replace("分", "'").replace("秒", "\""));
                        }
                        holder.setText(R.id.tv_title, s.getName());
                        // Adding "" turns the view count into a string for setText.
                        holder.setText(R.id.tv_see_count, s.getPageviews() + "");
                        ImageView ivBg = holder.getView(R.id.iv_bg);
                        // The thumbnail is loaded into the recycled ImageView using the shared
                        // list options.
                        ImageLoader.getInstance().displayImage(s.getPic(), ivBg, Options.getListOptions());
                    }
                });


            }
        });
    }

    /**
     * Shared between the row adapter and update; the adapter holds this list itself.
     */
    List<VideoListBean> mVideoList = new ArrayList<>();

    @Override
    public void update(Observable o, BaseResponse response) {
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof VideoListResponse) {
                VideoListResponse mVideoListResponse = (VideoListResponse) response;
                // Appends to the list rather than replacing it, then refreshes the outer adapter.
                mVideoList.addAll(mVideoListResponse.getData());
                ((BaseAdapter) lvVideo.getAdapter()).notifyDataSetChanged();
            } else if (response instanceof GetMemberStatusDateResponse) {
            } else if (response instanceof GetNewDeviceOTAVersionResponse) {
            } else if (response instanceof GetOneDeviceRecordAndMemberHabitResponse) {
            }
        } else {
            // A null or non-200 response goes to the error display.
            ErrorResponseUtil.showErrorMessage(mContext,response);
        }
    }

}
