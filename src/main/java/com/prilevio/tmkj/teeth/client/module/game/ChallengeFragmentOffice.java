/*
 * Shows a member's challenges of type 1 as a vertical list with pull-to-refresh and load-more
 * paging. The first load and every refresh go to this fragment's own update, which clears and
 * rebuilds the list. Scrolling to the end fires an inner listener that requests the next page and
 * appends to the same lists. Each row is a section holding either the ongoing or the ended
 * challenges of one response, bound through an inner adapter. Tapping a challenge opens a web page
 * with its details in HtmlActivity.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.ChallengeBean;
import com.prilevio.tmkj.teeth.net.bean.GetChallengeListBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetChallengeListResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.prilevio.tmkj.teeth.widget.recycle.RecyclerViewItemDecoration;
import com.prilevio.tmkj.teeth.widget.recyclerLoadMore.ExCommonAdapter;
import com.prilevio.tmkj.teeth.widget.recyclerLoadMore.ExRecyclerView;
import com.prilevio.tmkj.teeth.widget.recyclerLoadMore.ExViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChallengeFragmentOffice extends BaseChallengeFragment{

    /**
     * Paging list whose footer view is the load-more indicator, switched between visible, hidden,
     * load-failed and all-loaded by the helpers below.
     */
    private ExRecyclerView mContentLv;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * Status labels indexed directly by a challenge's status value, so every status the server
     * sends must be a valid index into this array.
     */
    private String[] stateArrayString;

    //------加载更多----------//
    private List<ChallengeBean> mChallengeBeanList = new ArrayList<>();
    /**
     * Flat list of every challenge received so far, ended before ongoing for each page. Only its
     * size is used, to derive the next page number and the all-loaded check. The section list
     * above it backs the row adapter.
     */
    private List<GetChallengeListBean.BrushingChallengeIngVoListBean> mGetChallengeListBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached to the container by the
        // fragment system after it is returned.
        return inflater.inflate(R.layout.state_fg_challenge, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPagerItem.getPosition(getArguments());
        mContentLv = (ExRecyclerView) view.findViewById(R.id.rv_content);
        // swipeRefreshLayout and emptyView are inherited fields, so the base class can reach them
        // (for example in stopRefresh).
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        emptyView = view.findViewById(R.id.view_empty);
        stateArrayString = getResources().getStringArray(R.array.challenge_state_array);
        mContentLv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Adds 16dp gaps in color c2 between rows, with no gap above the first row or below the
        // last.
        mContentLv.addItemDecoration(new RecyclerViewItemDecoration.Builder(mActivity)
                .color(getResources().getColor(R.color.c2))
                .thickness(DeviceUtil.dp2px(mActivity, 16))
                .paddingStart(0)
                .paddingEnd(0)
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create());
        mContentLv.setOnLoadingMoreListener(new ExRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                // The footer is shown before the isAll check, so once everything is loaded it
                // stays in its all-loaded state and no request is sent.
                loadMoreViewVisible();
                if (!isAll) {
                    // The next page is found by integer division of the items held so far. With a
                    // page size of 10 and 25 items held, 25 / 10 + 1 = 3.
                    curPageNo = mGetChallengeListBeanList.size() / PAGE_COUNT + 1;
                    mManager.getChallengeList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, getChallengeType(), new Observer() {
                        @Override
                        public void update(Observable o, BaseResponse response) throws Exception {
                            // Only a non-null response with code 200 counts as success; anything
                            // else shows the error and hides the footer.
                            if (null != response && response.getResultCode() == 200) {
                                if (response instanceof GetChallengeListResponse) {
                                    GetChallengeListResponse mGetChallengeListResponse = (GetChallengeListResponse) response;
                                    // Items in this page, ongoing plus ended. A count below
                                    // PAGE_COUNT marks the last page.
                                    int pageSize = mGetChallengeListResponse.getData().getBrushingChallengeIngVoList().size()
                                            + mGetChallengeListResponse.getData().getBrushingChallengeEndVoList().size();
                                    mGetChallengeListBeanList.addAll(mGetChallengeListResponse.getData().getBrushingChallengeEndVoList());
                                    mGetChallengeListBeanList.addAll(mGetChallengeListResponse.getData().getBrushingChallengeIngVoList());

                                    // Pass 0 makes an ongoing section and pass 1 an ended section.
                                    // Each non-empty group is appended as a new row, so one page
                                    // adds up to two rows and is never merged into earlier
                                    // sections.
                                    for (int i = 0; i <= 1; i++) {
                                        ChallengeBean mChallengeBean = new ChallengeBean();
                                        mChallengeBean.setType(i);
                                        if (i == 0) {
                                            mChallengeBean.setData(mGetChallengeListResponse.getData().getBrushingChallengeIngVoList());
                                        } else {
                                            mChallengeBean.setData(mGetChallengeListResponse.getData().getBrushingChallengeEndVoList());
                                        }
                                        if (!mChallengeBean.getData().isEmpty())
                                            mChallengeBeanList.add(mChallengeBean);
                                    }

                                    // The adapter holds the same list instance that was just
                                    // appended to, so a full refresh is enough to show the new
                                    // rows.
                                    mContentLv.getAdapter().notifyDataSetChanged();

                                    // A short page means no more data: the footer shows all-loaded
                                    // and isAll stops further requests until onRefresh resets it.
                                    if (pageSize < PAGE_COUNT) {
                                        ToastManager.showShort(mActivity, R.string.loading_all);
                                        loadAll();
                                        isAll = true;
                                    }
                                }
                            } else {
                                ErrorResponseUtil.showErrorMessage(mActivity, response);
                                loadMoreViewFinish();
                            }
                        }
                    });
                }
            }
        });

        // First page request with the inherited curPageNo. The fragment itself is the observer, so
        // the result lands in update below.
        mManager.getChallengeList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, getChallengeType(), this);

        mContentLv.setHasFixedSize(true);
        // Row adapter over mChallengeBeanList. Each row inflates a layout holding a LinearListView
        // of that section's challenges.
        mContentLv.setAdapter(new ExCommonAdapter<ChallengeBean>(getActivity(), R.layout.game_challenge_doctor_item, mChallengeBeanList) {
            @Override
            protected void convert(ExViewHolder holder, final ChallengeBean mChallengeBean) {
                LinearListView mLinearListView = (LinearListView) holder.getView(R.id.list_challenge);

                // position indexes this section's own data, so the challenge id comes from the
                // tapped item within the section, not from the whole list.
                mLinearListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position, long id) {
                        // The detail address carries the member id, login token and challenge id
                        // as query parameters.
                        StringBuffer sb = new StringBuffer("https://app-host.example/mallv1/challenge/challenge_detail.html");
                        sb.append("?");
                        sb.append("memberId=");
                        sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                        sb.append("&");
                        sb.append("token=");
                        sb.append(ApplicationLoginInfo.getInstance().getToken());
                        sb.append("&");
                        sb.append("challengeId=");
                        sb.append(mChallengeBean.getData().get(position).getChallengeId());
                        sb.append("&");

                        // Address and title are passed to HtmlActivity under the keys work_url and
                        // work_title.
                        Bundle b = new Bundle();
                        b.putString("work_url", sb.toString());
                        b.putString("work_title", getString(R.string.challenge_detail));
                        Util.startActivity(mActivity, HtmlActivity.class, b);
                    }
                });

                // The section's data is taken by the holder's adapter position. While that
                // position is valid, it is the same entry as the bound mChallengeBean.
                List<GetChallengeListBean.BrushingChallengeIngVoListBean> mBrushingChallengeIngVoListBeen = mChallengeBeanList.get(holder.getAdapterPosition()).getData();
                // One inner adapter per section, binding each challenge with the
                // game_challenge_official_state_start layout.
                mLinearListView.setAdapter(new CommonAdapter<GetChallengeListBean.BrushingChallengeIngVoListBean>(getActivity(), R.layout.game_challenge_official_state_start, mBrushingChallengeIngVoListBeen) {
                    @Override
                    public void convert(ViewHolder holder, GetChallengeListBean.BrushingChallengeIngVoListBean brushingChallengeVo) {
                        TextView tvChallengeTitle = (TextView) holder.getView(R.id.tv_challenge_title);
                        TextView tvChallengeDetail = (TextView) holder.getView(R.id.tv_challenge_detail);

                        ImageView ivUserHeaderIcon = (ImageView) holder.getView(R.id.iv_user_header_icon);
                        View llGameStateIng = holder.getView(R.id.ll_game_state_ing);

                        TextView tvPersonCount = (TextView) holder.getView(R.id.tv_person_count);

                        // For an official challenge not yet joined, the row shows the participant
                        // count with a suffix and hides the ongoing block and avatar. Once joined,
                        // the count is hidden and the ongoing block shown.
                        if (brushingChallengeVo.getIsOfficialChallenge() == 0) {//官方挑战
                            if (brushingChallengeVo.getIsJoin() == 0) {//没有加入
                                tvPersonCount.setVisibility(View.VISIBLE);
                                tvPersonCount.setText(brushingChallengeVo.getParticipantsCount() + "人已参加");
                                llGameStateIng.setVisibility(View.GONE);
                                ivUserHeaderIcon.setVisibility(View.GONE);
                            } else {//加入了
                                tvPersonCount.setVisibility(View.GONE);
                                llGameStateIng.setVisibility(View.VISIBLE);
                                ivUserHeaderIcon.setVisibility(View.VISIBLE);
                            }

                            //是否加入显示头像
                            if (brushingChallengeVo.getIsJoin() == 1) {
                                // The joined member's head picture is loaded with circular display
                                // options.
                                ImageLoader.getInstance().displayImage(brushingChallengeVo.getMemberHeadPic(), ivUserHeaderIcon, Options.getListCirCleOptions(-1, 2));
                                ivUserHeaderIcon.setVisibility(View.VISIBLE);
                            } else {
                                ivUserHeaderIcon.setVisibility(View.GONE);
                            }
                        } else {//普通挑战
                            // Ordinary challenges always show the count view and hide the ongoing
                            // block. The avatar again follows isJoin.
                            tvPersonCount.setVisibility(View.VISIBLE);
                            llGameStateIng.setVisibility(View.GONE);
                            if (brushingChallengeVo.getIsJoin() == 1) {
                                ImageLoader.getInstance().displayImage(brushingChallengeVo.getMemberHeadPic(), ivUserHeaderIcon, Options.getListCirCleOptions(-1, 2));
                                ivUserHeaderIcon.setVisibility(View.VISIBLE);
                            } else {//不显示头像
                                ivUserHeaderIcon.setVisibility(View.GONE);
                            }
                        }

                        String title = brushingChallengeVo.getName();
                        String detail = brushingChallengeVo.getTemplateName();
                        // With both names, the row reads as "title/template". With only a title,
                        // the detail view is hidden.
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(detail)) {
                            tvChallengeTitle.setVisibility(View.VISIBLE);
                            tvChallengeDetail.setVisibility(View.VISIBLE);
                            tvChallengeTitle.setText(title);
                            tvChallengeDetail.setText("/" + detail);
                        } else if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(detail)) {
                            tvChallengeTitle.setText(title);
                            tvChallengeTitle.setVisibility(View.VISIBLE);
                            tvChallengeDetail.setVisibility(View.GONE);
                        }


                        TextView tvChallengeDate = (TextView) holder.getView(R.id.tv_challenge_date);
                        // The plain challenge time is the default date text. Official challenges
                        // replace it with the official label and level, adding the time only when
                        // it is non-empty.
                        tvChallengeDate.setText(brushingChallengeVo.getChallengeTime());

                        if (brushingChallengeVo.getIsOfficialChallenge() == 0) {
                            if (!TextUtils.isEmpty(brushingChallengeVo.getChallengeTime())) {
                                tvChallengeDate.setText("官方挑战" + " • " + brushingChallengeVo.getOfficialChallengeLevel() + " • " + brushingChallengeVo.getChallengeTime());
                            } else {
                                tvChallengeDate.setText("官方挑战" + " • " + brushingChallengeVo.getOfficialChallengeLevel());
                            }
                        }

                        // The result icon shows only for joined challenges. Among those, status 2
                        // gets the fail image, statuses 0 and 3 get the success image, and any
                        // other status hides it.
                        holder.setVisible(R.id.iv_challenge_result, brushingChallengeVo.getIsJoin() == 1);

                        if (brushingChallengeVo.getIsJoin() == 1) {
                            ImageView ivResult = (ImageView) holder.getView(R.id.iv_challenge_result);
                            if (brushingChallengeVo.getStatus() == 0 || brushingChallengeVo.getStatus() == 2 || brushingChallengeVo.getStatus() == 3) {
                                ivResult.setVisibility(View.VISIBLE);
                                if (brushingChallengeVo.getStatus() == 2) {
                                    ivResult.setImageResource(R.drawable.challenge_fail);
                                } else {
                                    ivResult.setImageResource(R.drawable.challenge_success);
                                }
                            } else {
                                ivResult.setVisibility(View.GONE);
                            }
                        }

                        TextView tvChallengeState = (TextView) holder.getView(R.id.tv_challenge_state);
                        // An out-of-range status would throw here, because the label comes
                        // straight from the array.
                        tvChallengeState.setText(stateArrayString[brushingChallengeVo.getStatus()]);

                        ProgressBar pbChallengeLevel = (ProgressBar) holder.getView(R.id.pb_challenge_level);
                        // The bar's maximum is the total progress count and its primary progress
                        // is the completed count.
                        pbChallengeLevel.setMax(brushingChallengeVo.getAllProgressCount());
                        pbChallengeLevel.setProgress(brushingChallengeVo.getCompleteProgressCount());

                        // For status 2, the same completed count is drawn as secondary progress
                        // and the primary is zeroed, so a failed challenge shows its progress in
                        // the secondary style.
                        if (brushingChallengeVo.getStatus() == 2) {
                            pbChallengeLevel.setSecondaryProgress(brushingChallengeVo.getCompleteProgressCount());
                            pbChallengeLevel.setProgress(0);
                        }

                        TextView tvProgress = (TextView) holder.getView(R.id.tv_progress);
                        TypefaceUtil.setTypefaceStyle(mActivity, TypefaceUtil.TEXTTYPESTYLE.GAME, tvProgress);
                        // With 3 of 7 done, the two text views read "3" and "/7" in the game
                        // typeface.
                        tvProgress.setText(brushingChallengeVo.getCompleteProgressCount() + "");

                        TextView tvMax = (TextView) holder.getView(R.id.tv_max);
                        TypefaceUtil.setTypefaceStyle(mActivity, TypefaceUtil.TEXTTYPESTYLE.GAME, tvMax);
                        tvMax.setText("/" + brushingChallengeVo.getAllProgressCount());

                        // The background value is converted with String.valueOf before loading
                        // into the detail image.
                        ImageLoader.getInstance().displayImage(String.valueOf(brushingChallengeVo.getBackgroundImage()), (ImageView) holder.getView(R.id.iv_detail), Options.getListOptions());
                    }
                });
            }
        });
    }

    //加载更多相关----------------------------------
    private void loadMoreViewVisible() {
        // Shows the footer while a page request is pending or more data may follow.
        mContentLv.getFooterView().setVisibility(View.VISIBLE);
    }

    private void loadMoreViewFinish() {
        // Hides the footer, used on an empty list and when a load-more request fails.
        mContentLv.getFooterView().setVisibility(View.GONE);
    }

    private void loadError() {
        mContentLv.setFootViewLoadFail();
    }

    private void loadAll() {
        mContentLv.setFootViewLoadAll();
    }
//加载更多相关----------------------------------

    @Override
    public void update(Observable o, BaseResponse response) {
        // The progress dialog and refresh spinner are cleared first, whatever the outcome.
        CustomProgressLoadingDialog.dismissProgressDialog();
        stopRefresh();
        if (null != response && response.getResultCode() == 200) {
            if (response instanceof GetChallengeListResponse) {
                GetChallengeListResponse mGetChallengeListResponse = (GetChallengeListResponse) response;
                // Both lists are cleared so a first load or refresh replaces the content rather
                // than appending to it.
                mChallengeBeanList.clear();
                mGetChallengeListBeanList.clear();
                mGetChallengeListBeanList.addAll(mGetChallengeListResponse.getData().getBrushingChallengeEndVoList());
                mGetChallengeListBeanList.addAll(mGetChallengeListResponse.getData().getBrushingChallengeIngVoList());

                // Records which groups are non-empty, ongoing (0) before ended (1). Empty groups
                // therefore never become rows.
                List<Integer> mType = new ArrayList<>();
                if (!mGetChallengeListResponse.getData().getBrushingChallengeIngVoList().isEmpty())
                    mType.add(0);
                if (!mGetChallengeListResponse.getData().getBrushingChallengeEndVoList().isEmpty())
                    mType.add(1);

                for (int i = 0; i < mType.size(); i++) {
                    ChallengeBean mChallengeBean = new ChallengeBean();
                    mChallengeBean.setType(mType.get(i));

                    if (mType.get(i) == 0) {
                        mChallengeBean.setData(mGetChallengeListResponse.getData().getBrushingChallengeIngVoList());
                    } else {
                        mChallengeBean.setData(mGetChallengeListResponse.getData().getBrushingChallengeEndVoList());
                    }

                    mChallengeBeanList.add(mChallengeBean);
                }

                mContentLv.getAdapter().notifyDataSetChanged();

                // With no sections, the empty view replaces the list and the footer is hidden.
                if (mChallengeBeanList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    mContentLv.setVisibility(View.GONE);
                    loadMoreViewFinish();
                } else {
                    mContentLv.setVisibility(View.VISIBLE);
                    loadMoreViewVisible();
                    emptyView.setVisibility(View.GONE);
                }

                // Fewer items in total than one page means everything arrived at once, so
                // load-more is marked finished.
                if (mGetChallengeListBeanList.size() < PAGE_COUNT) {
                    ToastManager.showShort(mActivity, R.string.loading_all);
                    loadAll();
                    isAll = true;
                }
            }
        } else {
            // On failure, the footer shows the load-failed state along with the error message.
            loadError();
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }
    }

    /**
     * Left empty; loading starts from onViewCreated instead.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        // isAll and the page number are reset before the request so load-more works again after a
        // refresh. The base onRefresh runs after the request has been sent.
        isAll = false;
        curPageNo = 1;
        //刷新挑战列表
        mManager.getChallengeList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, getChallengeType(), this);
        super.onRefresh();
    }

    @Override
    public int getChallengeType() {
        // Sent as the challenge type with every list request this fragment makes.
        return 1;
    }
}
