/*
 * Paged list of the member's awards with status 0. onCreate builds the list and requests the first
 * page. update replaces the list for page 1, appends for later pages, and marks the end when a
 * page brings fewer than PAGE_COUNT items. loadMore works out the next page from how many items
 * are held. Pull-to-refresh and a claimed award both restart from page 1.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.BaseLoadMoreActivity;
import com.prilevio.tmkj.teeth.event.core.GotGiftSucEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.ReceiveAwardBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.ReceiveAwardListResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.VpSwipeLayout;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖品：活动里获得、还没领取的奖品，点一行打开领奖页面，领取成功(GotGiftSucEvent)后刷新。
 */
public class GiftActivity extends BaseLoadMoreActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    //领奖状态 0：未领取 1：已领取
    private static final int STATUS_NOT_RECEIVED = 0;

    /**
     * Page size used both to detect the last page in update and to work out the next page number
     * in loadMore.
     */
    public int PAGE_COUNT = 10;

    VpSwipeLayout swipeRefreshLayout;
    private List<ReceiveAwardBean> mAwardList = new ArrayList<>();
    CommonAdapter<ReceiveAwardBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives claims only
        // while the screen exists.
        EventBus.getDefault().register(this);
        swipeRefreshLayout = (VpSwipeLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        listView = (ListView) findViewById(R.id.lv_project);
        initList();
        mAdapter = new CommonAdapter<ReceiveAwardBean>(mContext, R.layout.gift_list_item, mAwardList) {
            @Override
            public void convert(ViewHolder holder, ReceiveAwardBean bean) {
                ImageView ivGift = holder.getView(R.id.iv_gift);
                ImageLoader.getInstance().displayImage(bean.getAwardPic(), ivGift, Options.getListOptions());
                holder.setText(R.id.tv_title, bean.getAwardName());
                holder.setText(R.id.tv_content, bean.getActivityName());
                holder.setText(R.id.tv_date, bean.getCreateTime());
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        mManager.receiveAwardList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), STATUS_NOT_RECEIVED, curPageNo, this);
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Stops the refresh indicator for every response, including errors and load-more results.
        swipeRefreshLayout.setRefreshing(false);
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof ReceiveAwardListResponse) {
                List<ReceiveAwardBean> data = ((ReceiveAwardListResponse) response).getData();
                //第一页替换，后面的页追加
                if (curPageNo == 1) {
                    mAwardList.clear();
                }
                mAwardList.addAll(data);
                mAdapter.notifyDataSetChanged();
                addFooterView();
                // Example: with PAGE_COUNT 10, a page of 7 awards marks the end and sets the
                // no-more-data footer text. A full page of 10 leaves isAll false, so another load
                // may follow.
                if (data.size() < PAGE_COUNT) {
                    isAll = true;
                    setFooterViewTextNoMoreData();
                }
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    @Override
    public void loadMore() {
        if (!isAll) {
            // The page comes from the held count: 20 items give 20 / 10 + 1 = 3. Any short page
            // sets isAll, so this normally runs only after full pages.
            curPageNo = mAwardList.size() / PAGE_COUNT + 1;
            mManager.receiveAwardList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), STATUS_NOT_RECEIVED, curPageNo, this);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing isAll lets loadMore run again. The list is replaced only when the page 1
        // response arrives, so the old rows stay visible until then.
        isAll = false;
        curPageNo = 1;
        mManager.receiveAwardList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), STATUS_NOT_RECEIVED, curPageNo, this);
    }

    /**
     * 领奖页面领取成功
     */
    public void onEventMainThread(GotGiftSucEvent event) {
        // Reloads everything from page 1 so the list shows the server's status 0 awards after a
        // claim.
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //底部"加载中"那行不处理
        if (position >= mAwardList.size()) {
            return;
        }
        Bundle b = new Bundle();
        // The award's url and name open the claim page in HtmlActivity.
        b.putString(HtmlActivity.WORK_URL, mAwardList.get(position).getUrl());
        b.putString(HtmlActivity.WORK_TITLE, mAwardList.get(position).getAwardName());
        Util.startActivity(mContext, HtmlActivity.class, b);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, undoing the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
