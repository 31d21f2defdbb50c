/*
 * Shows the member's wallet: the coin total, today's coins per device in an upper list, and a
 * paged history list. onCreate points the inherited listView at the history list and loads page 1
 * with this activity as the observer. update() then replaces both lists with that page. loadMore()
 * works out the next page from how many history rows are loaded and appends them through a
 * separate observer. isNet allows only one request at a time, and isAll stops paging once a short
 * or empty page arrives. Tapping tv_state opens the shop page in HtmlActivity with the member id
 * and token as query parameters.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.BaseLoadMoreActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.WalletHomeBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.WalletHomeResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineWalletActivity extends BaseLoadMoreActivity {

    @Bind(R.id.lv_content)
    ListView lvContent;
    @Bind(R.id.lv_history)
    ListView lvHistory;
    @Bind(R.id.tv_wallet_total)
    TextView tvWalletTotal;
    @Bind(R.id.view_empty)
    LinearLayout viewEmpty;
    /**
     * Each backing list is held by its adapter, so both are changed in place with clear/addAll.
     */
    private List<WalletHomeBean.TodayDeviceDugCoinVosBean> mTodayDeviceDugCoinVosBeans = new ArrayList<>();
    private List<WalletHomeBean.ReceivingCoinsHistoryVosBean> mReceivingCoinsHistoryVosBeans = new ArrayList<>();

    HistoryAdapter mHistoryAdapter;
    /**
     * This is the page size. A page with fewer rows than this is treated as the last one.
     */
    public int PAGE_COUNT = 10;
    /**
     * isNet is true while a loadMore request is in flight, which stops a second one from starting.
     */
    public boolean isNet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_mine_wallet);
        ButterKnife.bind(this);
        ivBack.setColorFilter(Color.WHITE);
        tvTitle.setTextColor(Color.WHITE);
        // The inherited listView field is pointed at the history list before initList() runs
        // below.
        listView = lvHistory;
        mManager.walletHome(mContext, ApplicationLoginInfo.getInstance().getMemberId(), 1, this);
        // The empty view applies only to today's list, not to the history list.
        lvContent.setEmptyView(viewEmpty);
        lvContent.setAdapter(new CommonAdapter<WalletHomeBean.TodayDeviceDugCoinVosBean>(mContext, R.layout.block_mine_wallet_list_item, mTodayDeviceDugCoinVosBeans) {
            @Override
            public void convert(ViewHolder holder, WalletHomeBean.TodayDeviceDugCoinVosBean bean) {
                holder.setText(R.id.tv_title, bean.getDeviceName());
                TextView tvTitle = ((TextView) holder.getView(R.id.tv_title));
                // This overwrites the name set just above with the name plus a suffix, then
                // colours the whole string from index 0 to its length.
                tvTitle.setText(bean.getDeviceName() + "的矿池");
                Util.addFontSpanByColor(tvTitle, 0, tvTitle.getText().toString().length(), getResources().getColor(R.color.c4), 13);
                // The coin count is prefixed with a plus sign, for example 5 becomes "+5".
                holder.setText(R.id.tv_count, "+" + bean.getCoinCount());
                holder.setText(R.id.tv_time, "爱牙币");
            }
        });
        mHistoryAdapter = new HistoryAdapter(mContext, R.layout.block_mine_wallet_list_item, mReceivingCoinsHistoryVosBeans);
        lvHistory.setAdapter(mHistoryAdapter);
        initList();
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c4));
        super.setStatusBar();
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof WalletHomeResponse) {
                WalletHomeResponse mWalletHome = (WalletHomeResponse) response;
                mTodayDeviceDugCoinVosBeans.clear();
                mReceivingCoinsHistoryVosBeans.clear();
                // Concatenating with an empty string turns the value into a String before it is
                // passed to setText.
                tvWalletTotal.setText(mWalletHome.getData().getAllCoinCount() + "");
                mTodayDeviceDugCoinVosBeans.addAll(mWalletHome.getData().getTodayDeviceDugCoinVos());
                mReceivingCoinsHistoryVosBeans.addAll(mWalletHome.getData().getReceivingCoinsHistoryVos());
                ((BaseAdapter) lvContent.getAdapter()).notifyDataSetChanged();
                // With more than four rows, the list height is fixed at 135dp converted to pixels.
                // The cast needs the list's parent to be a FrameLayout.
                if (mTodayDeviceDugCoinVosBeans.size() > 4) {
                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lvContent.getLayoutParams();
                    flp.height = DisplayUtil.dip2px(mContext, 135);
                    lvContent.requestLayout();
                }
                mHistoryAdapter.notifyDataSetChanged();
                // The footer is added on every response that lands here.
                addFooterView();
                // A first page with fewer than 10 rows, for example 7, means everything is loaded,
                // so paging is switched off.
                if (mReceivingCoinsHistoryVosBeans.size() < PAGE_COUNT) {
                    ToastManager.showShort(mContext, R.string.loading_all);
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
        super.loadMore();
        if (!isAll && !isNet) {
            isNet = true;
            // The next page comes from the loaded row count, for example 20 rows gives 20/10+1 =
            // 3.
            curPageNo = mReceivingCoinsHistoryVosBeans.size() / PAGE_COUNT + 1;
            mManager.walletHome(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    // isNet is cleared before anything else, so any response, even a failure,
                    // allows the next loadMore.
                    isNet = false;
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof WalletHomeResponse) {
                            WalletHomeResponse mWalletHome = (WalletHomeResponse) response;
                            // A null or empty history list is treated as the end of the data.
                            if (mWalletHome.getData().getReceivingCoinsHistoryVos() != null && !mWalletHome.getData().getReceivingCoinsHistoryVos().isEmpty()) {
                                mReceivingCoinsHistoryVosBeans.addAll(mWalletHome.getData().getReceivingCoinsHistoryVos());
                                mHistoryAdapter.notifyDataSetChanged();
                                // A page shorter than the page size, for example 4 rows, is the
                                // last one.
                                if (mWalletHome.getData().getReceivingCoinsHistoryVos().size() < PAGE_COUNT) {
                                    ToastManager.showShort(mContext, R.string.loading_all);
                                    isAll = true;
                                    setFooterViewTextNoMoreData();
                                }
                            }else {
                                ToastManager.showShort(mContext, R.string.loading_all);
                                isAll = true;
                                setFooterViewTextNoMoreData();
                            }
                        } else {
                            // An error is shown only for a 200 code on another response type.
                            // Other codes only reset isNet.
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                        }
                    }
                }
            });
        }
    }

    @OnClick(R.id.tv_state)
    public void onViewClicked() {
        Bundle b = new Bundle();
        // The member id and token are appended to the query string as they are, and the result is
        // passed under the work_url extra.
        StringBuffer sb = new StringBuffer("https://dev-home.shop.example/mallv3");
        sb.append("?");
        sb.append("memberId=" + ApplicationLoginInfo.getInstance().getMemberId());
        sb.append("&token=" + ApplicationLoginInfo.getInstance().getToken());
        b.putString("work_url", sb.toString());
        b.putString("work_title", getString(R.string.shop));
        Util.startActivity(mContext, HtmlActivity.class, b);
    }
}
