/*
 * Shows one category tab of blog articles as a pull-to-refresh, paged list, with an image banner
 * header once the server sends banner items. The tab index comes from the pager arguments and
 * picks a string from tab(), which is sent as the category of every page query. Tab 0 loads as
 * soon as its view exists; other tabs load when initData is called. Page-one answers come to
 * update, which replaces the article list and builds the banner once. loadMore appends later pages
 * through its own observer and uses isInNet so only one such request runs at a time. Clicks on
 * list rows or banner items open .mp4 URLs in the video player and other URLs in the HTML screen.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlFocusActivity;
import com.prilevio.tmkj.teeth.event.core.NotifyEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.FindHomeBean;
import com.prilevio.tmkj.teeth.net.bean.PageQueryBlogArticleBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.AddBlogBrowseResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberStatusDateResponse;
import com.prilevio.tmkj.teeth.net.response.GetOneDeviceRecordAndMemberHabitResponse;
import com.prilevio.tmkj.teeth.net.response.PageQueryBlogArticleResponse;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class BlogFragment extends BaseLoadFragment implements SwipeRefreshLayout.OnRefreshListener, BGABanner.Adapter<ImageView, FindHomeBean.TurnAroundVoListBean>, BGABanner.Delegate<ImageView, FindHomeBean.TurnAroundVoListBean> {
    private static final String TAG = "FragmentPagerItem";
    private static final String KEY_POSITION = TAG + ":Position";
    /**
     * The order of these string resources defines the tab indexes: the fragment's position picks
     * one, and its text is the category sent with each article query, so index 0 is the tab loaded
     * straight away in onViewCreated.
     */
    public static Integer[] tab() {
        return new Integer[]{
                R.string.selected,
                R.string.videos,
                R.string.dental_care,
                R.string.oral_commonsense,
                R.string.common_diseases,
                R.string.children_mouth,
        };
    }
    public SwipeRefreshLayout swipeRefreshLayout;
    ArticleAdapter mArticleAdapter;
    private BGABanner mBanner;
    /**
     * Stays null until addBanner runs; once set, the list has one header row, which shifts every
     * item click position by one.
     */
    View headerView;
    /**
     * Banner items, filled from a successful page response only while still empty, so later
     * refreshes keep the first banner.
     */
    private List<FindHomeBean.TurnAroundVoListBean> turnAroundVoList = new ArrayList<>();
    /**
     * Backing list given to mArticleAdapter; update replaces its contents with page one and
     * loadMore appends later pages, each followed by notifyDataSetChanged.
     */
    private List<PageQueryBlogArticleBean.BlogArticleVoListBean> blogArticleVoList = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; reset to 1 on refresh and recomputed from the
     * list size in loadMore.
     */
    public int curPageNo = 1;
    /**
     * Expected page size: a page with fewer items than this is taken as the last one.
     */
    public int PAGE_COUNT = 10;
    public boolean isBlog = true;
    /**
     * True while a loadMore request is in flight, so repeated scroll triggers don't fetch the same
     * page twice.
     */
    private boolean isInNet = false;
    /**
     * Index of this fragment's tab in tab(), read from the pager arguments in onViewCreated; every
     * query uses it to pick its category.
     */
    int position;

    public BlogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demo, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        position = FragmentPagerItem.getPosition(getArguments());
        if (isBlog) {
            listView = (ListView) view.findViewById(R.id.lv_content);
            initList();
            swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
            swipeRefreshLayout.setOnRefreshListener(this);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // ListView positions count header views, so with the banner header present the
                    // article index is one less than the clicked position.
                    if (headerView != null){
                        position --;
                    }
                    // URLs ending in .mp4 are played as video; anything else is shown as a web
                    // page.
                    if (blogArticleVoList.get(position).getUrl().endsWith(".mp4")) {
                        Bundle b = new Bundle();
                        b.putString(VideoPlayerActivity.VIDEO_URL, blogArticleVoList.get(position).getUrl());
                        b.putString(VideoPlayerActivity.VIDEO_NAME, blogArticleVoList.get(position).getTitle());
                        Util.startActivity(mActivity, VideoPlayerActivity.class, b);
                    } else {
                        // Records the view on the server before opening the page; the response is
                        // ignored, so a failed request doesn't stop navigation.
                        mManager.addBlogBrowse(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), blogArticleVoList.get(position).getBlogId() + "", new Observer() {
                            @Override
                            public void update(Observable o, BaseResponse response) throws Exception {
                            }
                        });
                        // The HTML screen gets title, URL and blog picture under these keys, the
                        // same keys the banner click path uses.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("work_title", blogArticleVoList.get(position).getTitle());
                        mBundle.putString("work_url", blogArticleVoList.get(position).getUrl());
                        mBundle.putString("share_icon", blogArticleVoList.get(position).getBolgPic());
                        Util.startActivity(mActivity, HtmlFocusActivity.class, mBundle);
                    }
                }
            });
            // The adapter gets blogArticleVoList, which later code changes in place with clear and
            // addAll before calling notifyDataSetChanged.
            mArticleAdapter = new ArticleAdapter(getActivity(), R.layout.module_dis_video_list_llll_item, blogArticleVoList);
            listView.setAdapter(mArticleAdapter);
            // Only the first tab loads here, and only when nothing is loaded yet; other tabs wait
            // for initData. Passing this routes the answer to update.
            if (position == 0 && blogArticleVoList.isEmpty()) {
                initList();
                swipeRefreshLayout.setRefreshing(true);
                mManager.pageQueryBlogArticle(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), getString(tab()[position]), curPageNo, this);
            }
        }
    }
    /**
     * Lazy first load for tabs other than 0, skipped once articles exist; swipeRefreshLayout is
     * used without a null check, so call this only after onViewCreated.
     */
    public void initData (int position) {
        if (position != 0 && blogArticleVoList.isEmpty()) {
            swipeRefreshLayout.setRefreshing(true);
            mManager.pageQueryBlogArticle(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), getString(tab()[position]), curPageNo, this);
        }
    }

    /**
     * Called from update when the first banner items arrive; sizes the banner to full screen width
     * at a 5:11 height ratio, e.g. width 1080 gives 5400 / 11f = 490.9, cast to 490 px.
     */
    private void addBanner() {
        headerView = View.inflate(getActivity(), R.layout.layout_header, null);
        mBanner = (BGABanner) headerView.findViewById(R.id.banner);
        mBanner.setAdapter(this);
        mBanner.setDelegate(this);
        listView.addHeaderView(headerView);
        LinearLayout.LayoutParams bannerMainZoomParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        bannerMainZoomParams.width = DeviceUtil.getScreenWidth(mActivity);
        bannerMainZoomParams.height = (int) (DeviceUtil.getScreenWidth(mActivity) * 5 / 11f);
        mBanner.setLayoutParams(bannerMainZoomParams);
        mBanner.setData(turnAroundVoList, null);

        mBanner.setDelegate(this);
    }

    /**
     * Called by the banner for each page: loads the item's picture with Glide using the
     * application context, shows image_bg while loading and on error, and does nothing once
     * mActivity is null.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, FindHomeBean.TurnAroundVoListBean model, int position) {
        if (mActivity != null) {
            Glide.with(mActivity.getApplicationContext()).load(model.getPic()).placeholder(R.drawable.image_bg).error(R.drawable.image_bg).dontAnimate().centerCrop().into(itemView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles answers to requests that passed this as observer: the first-page queries from
     * onViewCreated, initData and onRefresh. Null or failed responses go to ErrorResponseUtil.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        // Clears the spinner for both success and failure; stopRefresh acts only after a 500 ms
        // delay.
        stopRefresh();
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof PageQueryBlogArticleResponse) {
                // A NotifyEvent is posted on the default EventBus for each successful page query.
                EventBus.getDefault().post(new NotifyEvent());
                PageQueryBlogArticleResponse mPageQueryBlogArticleResponse = (PageQueryBlogArticleResponse) response;
                if (turnAroundVoList.isEmpty()) {
                    turnAroundVoList.addAll(mPageQueryBlogArticleResponse.getData().getTurnAroundVoList());
                    if (!turnAroundVoList.isEmpty()) {
                        addBanner();
                    }
                }
                // Page one replaces whatever was loaded, so a refresh drops pages appended by
                // loadMore.
                blogArticleVoList.clear();
                blogArticleVoList.addAll(mPageQueryBlogArticleResponse.getData().getBlogArticleVoList());
                addFooterView();
                // Fewer than PAGE_COUNT items, e.g. 7 of 10, marks the end: a toast, the
                // no-more-data footer and isAll set to true, which stops loadMore from asking
                // again.
                if ((mPageQueryBlogArticleResponse.getData().getBlogArticleVoList().size() < PAGE_COUNT)) {
                    ToastManager.showShort(mActivity, R.string.loading_all);
                    setFooterViewTextNoMoreData();
                    isAll = true;
                }
                mArticleAdapter.notifyDataSetChanged();
            } else if (response instanceof GetMemberStatusDateResponse) {
            } else if (response instanceof AddBlogBrowseResponse) {
            } else if (response instanceof GetOneDeviceRecordAndMemberHabitResponse) {
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }
    }

    /**
     * Fetches the next page and appends it, through its own observer, so update never sees these
     * responses.
     */
    @Override
    public void loadMore() {
        if (!isAll && !isInNet) {
            // The next page follows from how many items are held: 10 items gives 10 / 10 + 1 = 2,
            // and 20 gives 3.
            curPageNo = blogArticleVoList.size() / PAGE_COUNT + 1;
            LogUtils.i("curPageNo:" + curPageNo);
            isInNet = true;
            mManager.pageQueryBlogArticle(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), getString(tab()[position]), curPageNo, new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    stopRefresh();
                    isInNet = false;
                    // Unlike update, this also requires errorCode to be 200.
                    if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
                        if (response instanceof PageQueryBlogArticleResponse) {
                            PageQueryBlogArticleResponse mPageQueryBlogArticleResponse = (PageQueryBlogArticleResponse) response;
                            // An empty page shows the end-of-list footer but leaves isAll false,
                            // so a later scroll may ask again.
                            if (mPageQueryBlogArticleResponse != null
                                    && mPageQueryBlogArticleResponse.getData() != null
                                    && (!mPageQueryBlogArticleResponse.getData().getBlogArticleVoList().isEmpty())) {
                                blogArticleVoList.addAll(mPageQueryBlogArticleResponse.getData().getBlogArticleVoList());
                                mArticleAdapter.notifyDataSetChanged();
                                if ((mPageQueryBlogArticleResponse.getData().getBlogArticleVoList().size() < PAGE_COUNT)) {
                                    ToastManager.showShort(mActivity, R.string.loading_all);
                                    isAll = true;
                                    setFooterViewTextNoMoreData();
                                }
                            } else {
                                ToastManager.showShort(mActivity, R.string.loading_all);
                                setFooterViewTextNoMoreData();
                            }
                        }
                    } else {
                        ErrorResponseUtil.showErrorMessage(mActivity, response);
                    }
                    mArticleAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Same routing as list clicks: .mp4 URLs open the video player, other URLs log a browse and
     * open the HTML screen, with R.string.url_detail as title when the item has none.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, FindHomeBean.TurnAroundVoListBean model, int position) {
        if (model.getUrl().endsWith(".mp4")) {
            Bundle b = new Bundle();
            b.putString(VideoPlayerActivity.VIDEO_URL, model.getUrl());
            b.putString(VideoPlayerActivity.VIDEO_NAME, model.getTitle());
            Util.startActivity(mActivity, VideoPlayerActivity.class, b);
        } else {
            Bundle b = new Bundle();
            mManager.addBlogBrowse(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), model.getBlogId() + "", new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                }
            });
            b.putString("work_url", model.getUrl());
            b.putString("share_icon", model.getPic());
            if (!TextUtils.isEmpty(model.getTitle())) {
                b.putString("work_title", model.getTitle());
            } else {
                b.putString("work_title", getString(R.string.url_detail));
            }
            Util.startActivity(mActivity, HtmlFocusActivity.class, b);
        }
    }

    /**
     * Pull-to-refresh: goes back to page 1, clears isAll and sends the answer to update, which
     * replaces the list.
     */
    @Override
    public void onRefresh() {
        curPageNo = 1;
        isAll = false;
        mManager.pageQueryBlogArticle(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), getString(tab()[position]), curPageNo, this);
    }

    /**
     * Turns the spinner on after 500 ms; the Handler uses the calling thread's Looper, and
     * runOnUiThread moves the change to the UI thread. Null checks skip it when there is no
     * activity or the layout isn't bound yet.
     */
    public void startRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null){
                    ((Activity)mActivity).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(true);
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * Same as startRefresh but turns the spinner off; called at the start of each response
     * handler.
     */
    public void stopRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null){
                    ((Activity)mActivity).runOnUiThread(new Runnable() {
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
}
