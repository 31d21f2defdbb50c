/*
 * Shows the full blog article list in a pull-to-refresh, paged list that first fills from articles
 * stored in the local database and then refreshes from the server. Page-one answers come to
 * update, which replaces the list and writes it back to the database. loadMore appends later pages
 * through its own observer without saving them. Item clicks send .mp4 URLs to the video helper in
 * Util and other URLs to the HTML screen.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlFocusActivity;
import com.prilevio.tmkj.teeth.activity.base.BaseLoadMoreActivity;
import com.prilevio.tmkj.teeth.dao.BlogArticleVoListBean;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.main.adapter.DisAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetBlogArticleListResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.MimeTypes;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.VpSwipeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class DisActivity extends BaseLoadMoreActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by ButterKnife.bind in onCreate and used by update, so binding must happen before any
     * response arrives.
     */
    @Bind(R.id.swipe_refresh_layout)
    VpSwipeLayout swipeRefreshLayout;
    /**
     * Backing list for mDisAdapter, seeded from the database so articles show before the network
     * answers.
     */
    private List<BlogArticleVoListBean> mBlogArticleVoListBeen = new ArrayList<>();
    DisAdapter mDisAdapter;

    /**
     * Page size; a page shorter than this shows the no-more-data footer.
     */
    public int PAGE_COUNT = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis);
        // Must come before the setOnRefreshListener call, since binding is what sets
        // swipeRefreshLayout.
        ButterKnife.bind(this);
        listView = (ListView) findViewById(R.id.lv_project);
        initList();
        swipeRefreshLayout.setOnRefreshListener(this);

        //从数据库读取数据
        mBlogArticleVoListBeen.addAll(DBHelper.getInstance(mContext).LoadAllBlogArtcleList());
        mDisAdapter = new DisAdapter(this, mBlogArticleVoListBeen);
        listView.setAdapter(mDisAdapter);
        listView.setOnItemClickListener(this);

        // Requests the current page with this as observer, so the answer is handled by update.
        mManager.getBlogArticleList(this, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
    }


    @Override
    public void update(Observable o, BaseResponse response) {
        // The spinner is cleared and its colour set on each response, success or not.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setColorSchemeColors(mContext.getResources().getColor(R.color.c4));
        if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
            if (response instanceof GetBlogArticleListResponse) {
                GetBlogArticleListResponse mGetBlogArticleListResponse = (GetBlogArticleListResponse) response;
                // The footer is removed first and only added back when the response has articles.
                removeFooterView();
                // An empty or missing data list leaves the cached articles on screen as they are.
                if (mGetBlogArticleListResponse != null
                        && mGetBlogArticleListResponse.getData() != null
                        && mGetBlogArticleListResponse.getData().getPageFinderVo() != null
                        && (!mGetBlogArticleListResponse.getData().getPageFinderVo().getDataList().isEmpty())) {
                    mBlogArticleVoListBeen.clear();
                    mBlogArticleVoListBeen.addAll(mGetBlogArticleListResponse.getData().getPageFinderVo().getDataList());

                    //保存数据库
                    DBHelper.getInstance(mContext).saveBlogArtcleList(mBlogArticleVoListBeen);
                    mDisAdapter.notifyDataSetChanged();

                    addFooterView();
                    // Fewer than PAGE_COUNT items, e.g. 4, shows the toast and no-more-data
                    // footer; isAll is not changed here.
                    if ((mGetBlogArticleListResponse.getData().getPageFinderVo().getDataList().size() < PAGE_COUNT)) {
                        ToastManager.showShort(mContext, R.string.loading_all);
                        setFooterViewTextNoMoreData();
                    }
                }
            }
        } else {
            ErrorResponseUtil.showErrorMessage(this, response);
        }
    }

    /**
     * Treats videoUrl as a local file path: builds a VIEW intent with a file Uri and the MIME type
     * that MimeTypes gives for that file.
     */
    void openByVideos(String videoUrl) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(new File(videoUrl)), MimeTypes.getMimeType(new File(videoUrl)));
        startActivity(intent);
    }

    @Override
    public void loadMore() {
        if (!isAll) {
            // The next page follows from the count held, e.g. 20 items gives 20 / 10 + 1 = 3.
            curPageNo = mBlogArticleVoListBeen.size() / PAGE_COUNT + 1;
            LogUtils.i("curPageNo:" + curPageNo);
            // Uses its own observer, so appended pages bypass update and are not saved to the
            // database.
            mManager.getBlogArticleList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
                        if (response instanceof GetBlogArticleListResponse) {
                            GetBlogArticleListResponse mGetArticlelistResponse = (GetBlogArticleListResponse) response;
                            if (mGetArticlelistResponse != null
                                    && mGetArticlelistResponse.getData() != null
                                    && mGetArticlelistResponse.getData().getPageFinderVo() != null
                                    && (!mGetArticlelistResponse.getData().getPageFinderVo().getDataList().isEmpty())) {
                                mBlogArticleVoListBeen.addAll(mGetArticlelistResponse.getData().getPageFinderVo().getDataList());
                                mDisAdapter.notifyDataSetChanged();
                                if ((mGetArticlelistResponse.getData().getPageFinderVo().getDataList().size() < PAGE_COUNT)) {
                                    ToastManager.showShort(mContext, R.string.loading_all);
                                    setFooterViewTextNoMoreData();
                                }
                            }
                        }
                    } else {
                        ErrorResponseUtil.showErrorMessage(mContext, response);
                    }
                    mDisAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Resets paging and sends page one to update, which replaces the list and the stored copy.
     */
    @Override
    public void onRefresh() {
        isAll = false;
        curPageNo = 1;
        mManager.getBlogArticleList(this, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clamps negative positions to 0 so they map to the first article.
        position = Math.max(0, position);
        if (mBlogArticleVoListBeen.get(position).getUrl().endsWith(".mp4")) {
            // Util.openByVideos, not this class's own openByVideos, plays the .mp4 URL.
            Util.openByVideos((Activity) mContext, mBlogArticleVoListBeen.get(position).getUrl());
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("work_title", mBlogArticleVoListBeen.get(position).getTitle());
            mBundle.putString("work_url", mBlogArticleVoListBeen.get(position).getUrl());
            // The share icon here comes from the article's icopic field.
            mBundle.putString("share_icon", mBlogArticleVoListBeen.get(position).getIcopic());
            Util.startActivity(mContext, HtmlFocusActivity.class, mBundle);
        }
    }
}
