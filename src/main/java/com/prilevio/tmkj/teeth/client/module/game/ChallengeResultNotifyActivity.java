/*
 * Shows the logged-in member's brushing-challenge results as a paged list and opens a detail web
 * page for a tapped row. onCreate requests page 1 with the activity itself as observer, so the
 * first page arrives in update. loadMore works out the next page from the list size and handles
 * its reply in an anonymous observer. Both paths append to mResultBeans, which the adapter shares,
 * and set isAll when a page comes back with fewer rows than a full page, which stops later
 * loadMore requests.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.BaseLoadMoreActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetChallengeListBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.FindBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingChallengeResultResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class ChallengeResultNotifyActivity extends BaseLoadMoreActivity {

    /**
     * The adapter holds this same list, so every addAll or clear here must be followed by
     * notifyDataSetChanged for the rows to redraw.
     */
    List<GetChallengeListBean.BrushingChallengeIngVoListBean> mResultBeans = new ArrayList<GetChallengeListBean.BrushingChallengeIngVoListBean>();

    ChallengeNotifyAdapter mResultNotifyAdapter;
    @Bind(R.id.view_empty)
    LinearLayout viewEmpty;

    int curPageNo = 1;
    private int colors[] = {Color.parseColor("#ffc026"), Color.parseColor("#99e902"), Color.parseColor("#b0b9c2")};
    /**
     * Page size used by loadMore; update compares against a literal 10 instead, so the two values
     * must be changed together.
     */
    int PAGE_COUNT = 10;//每页条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_result_notify);
        ButterKnife.bind(this);

        listView = (ListView) findViewById(R.id.list_notify);
        initList();

        // Passing this routes the first-page reply to update below, not to the loadMore observer.
        mManager.getBrushingChallengeResult(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);

        mResultNotifyAdapter = new ChallengeNotifyAdapter(ChallengeResultNotifyActivity.this, R.layout.mine_challenge_result_notify_item, mResultBeans);
        listView.setAdapter(mResultNotifyAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into mResultBeans, so rows must
                // map one-to-one onto list entries.
                GetChallengeListBean.BrushingChallengeIngVoListBean mBean = mResultBeans.get(position);
                startChallengeActivity(mContext, mBean.getChallengeId(), mBean.getChallengeMemberId());
            }
        });
        listView.setEmptyView(viewEmpty);
    }

    /**
     * Builds the detail URL from the current member id and token plus the challenge id and
     * challenge member id, appended as plain strings without encoding. It then hands the URL and
     * title to HtmlActivity under the keys work_url and work_title.
     */
    public static void startChallengeActivity(Context context, String activityId, String challengeMemberId) {
        StringBuffer sb = new StringBuffer("https://app.example/mallv1/challenge/challenge_detail.html");
        sb.append("?");
        sb.append("memberId=");
        sb.append(ApplicationLoginInfo.getInstance().getMemberId());
        sb.append("&");
        sb.append("token=");
        sb.append(ApplicationLoginInfo.getInstance().getToken());
        sb.append("&");
        sb.append("challengeId");
        sb.append("=");
        sb.append(activityId);
        sb.append("&");
        sb.append("challengeMemberId");
        sb.append("=");
        sb.append(challengeMemberId);
        sb.append("&");

        Bundle b = new Bundle();
        b.putString("work_url", sb.toString());
        b.putString("work_title", context.getString(R.string.challenge_detail));

        Util.startActivity(context, HtmlActivity.class, b);
    }

    public void loadMore() {
        super.loadMore();
        if (!isAll) {
            // Integer division gives the next page from rows already loaded: 25 rows gives 25/10+1
            // = 3, and 20 rows also gives 3. This is only correct while every earlier page held
            // exactly PAGE_COUNT rows.
            curPageNo = (mResultBeans.size() / PAGE_COUNT) + 1;
            LogUtils.i("curPageNo:" + curPageNo);
            mManager.getBrushingChallengeResult(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    // This check needs both errorCode and the result code to be 200, while update
                    // checks only the result code.
                    if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
                        if (response instanceof GetBrushingChallengeResultResponse) {
                            GetBrushingChallengeResultResponse mGetOralConsultantListResponse = (GetBrushingChallengeResultResponse) response;
                            if (mGetOralConsultantListResponse != null && mGetOralConsultantListResponse.getData() != null && !mGetOralConsultantListResponse.getData().isEmpty()) {
                                mResultBeans.addAll(mGetOralConsultantListResponse.getData());
                                mResultNotifyAdapter.notifyDataSetChanged();
                                // A short page means the server has no more rows. isAll blocks
                                // further loadMore requests, and the footer switches to the
                                // no-more-data text.
                                if (mGetOralConsultantListResponse.getData().size() < PAGE_COUNT) {
                                    ToastManager.showShort(mContext, R.string.loading_all);
                                    isAll = true;
                                    setFooterViewTextNoMoreData();
                                }
                            } else {
                                // An empty page also changes the footer to no-more-data, but isAll
                                // is left unchanged on this branch.
                                ToastManager.showShort(mContext, R.string.loading_all);
                                setFooterViewTextNoMoreData();
                            }
                        }
                    } else {
                        // Also reached when response is null, so the error helper receives null in
                        // that case.
                        ErrorResponseUtil.showErrorMessage(mContext, response);
                    }
                }
            });
        }
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetBrushingChallengeResultResponse) {
                GetBrushingChallengeResultResponse mGetBrushingActivityEndResultResponse = (GetBrushingChallengeResultResponse) response;
                if (mGetBrushingActivityEndResultResponse.getData() != null && !mGetBrushingActivityEndResultResponse.getData().isEmpty()) {
                    mResultBeans.addAll(mGetBrushingActivityEndResultResponse.getData());
                    mResultNotifyAdapter.notifyDataSetChanged();
                    // The footer is added only after the first page has rows, so an empty list
                    // shows viewEmpty instead.
                    addFooterView();
                    // Here 10 stands for the page size; a first page shorter than that already
                    // holds every result.
                    if (mGetBrushingActivityEndResultResponse.getData().size() < 10) {
                        ToastManager.showShort(mContext, R.string.loading_all);
                        setFooterViewTextNoMoreData();
                        isAll = true;
                    }
                } else {
                    // An empty first page clears any earlier rows, so the empty view set in
                    // onCreate becomes visible.
                    mResultBeans.clear();
                    mResultNotifyAdapter.notifyDataSetChanged();
                }
            } else if (response instanceof FindBrushingActivityResponse) {
            }
        } else {
            // A null response or a non-200 result code falls through to the shared error display.
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }
}
