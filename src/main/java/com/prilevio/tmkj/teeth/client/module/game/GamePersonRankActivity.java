/*
 * Shows the ranked member list of one brushing activity, with the current member's own row, a
 * three-medal display once the activity has ended, and a title-bar button that joins, exits or
 * shares. onCreate reads the room, activity and status from the intent and asks mManager for the
 * details. update receives that reply and other responses, refills memberRankVoList (the adapter's
 * backing list), finds the current member through hasMine, and sets the own-rank bar, the button
 * icon and the medals. A swipe refresh reloads page 1 through update, while loadMore appends later
 * pages through its own observer. mineInRank is set by hasMine and cleared on a successful exit;
 * it picks the button action in setTvFunction and the value sent in the RoomRefreshEvent whenever
 * finish runs.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.BaseLoadMoreActivity;
import com.prilevio.tmkj.teeth.event.core.RoomRefreshEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetBrushingActivityDetailsBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.CreateBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.ExitBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingActivityDetailsResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingActivityRuleListResponse;
import com.prilevio.tmkj.teeth.net.response.JoinBrushingActivityResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.GetMedalLayout;
import com.prilevio.tmkj.teeth.widget.pop.GameSharePopup;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class GamePersonRankActivity extends BaseLoadMoreActivity implements
        AdapterView.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_person_count)
    TextView tvPersonCount;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.gml_silver)
    GetMedalLayout gmlSilver;
    @Bind(R.id.gml_gold)
    GetMedalLayout gmlGold;
    @Bind(R.id.gml_copper)
    GetMedalLayout gmlCopper;
    @Bind(R.id.ll_game_finish_medal_layout)
    LinearLayout llGameFinishMedalLayout;
    @Bind(R.id.lv_rank)
    ListView lvRank;
    @Bind(R.id.tv_rank_no)
    TextView tvRankNo;
    @Bind(R.id.iv_user)
    ImageView ivUser;
    @Bind(R.id.tv_rank_me)
    TextView tvRankMe;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_me_unit)
    TextView tvMeUnit;
    @Bind(R.id.tv_sy)
    RoundTextView tvSy;
    @Bind(R.id.ll_rank_own)
    LinearLayout llRankOwn;
    @Bind(R.id.iv_game_detail)
    ImageView ivGameDetail;

    /**
     * The adapter holds memberRankVoList itself, so after every change to that list
     * notifyDataSetChanged must be called, or the list view and the data fall out of step.
     */
    RankAdapter mRankAdapter;
    ColorDialog dialog;
    /**
     * True only after hasMine has found the logged-in member's id in memberRankVoList. A
     * successful exit sets it to false before finish, so the room refresh event then carries 0.
     */
    private boolean mineInRank;
    @Bind(R.id.swipe_refresh_layout)
    SwipyRefreshLayout swipeRefreshLayout;

    /**
     * The rows shown in lvRank. After handlerMedalLogicData runs, the first three rows have been
     * moved to the medal views and removed from this list, so index 0 then holds the fourth-ranked
     * member.
     */
    List<GetBrushingActivityDetailsBean.MemberRankVoListBean> memberRankVoList = new ArrayList<>();
    String rankName = "";
    String roomId = "";
    String activityId = "";
    private GetBrushingActivityDetailsBean.MemberRankVoListBean mineBean;
    GetBrushingActivityDetailsBean.MemberRankVoListBean goldBean;
    GetBrushingActivityDetailsBean.MemberRankVoListBean silverBean;
    GetBrushingActivityDetailsBean.MemberRankVoListBean copperBean;
    /**
     * Starts at -2 and is overwritten from the intent extra and again from each successful details
     * response.
     */
    private int state = -2;
    private int isStart = -1;// 0未开始 1进行中 2已结束
    private int isJoin = -2;
    /**
     * Set in hasMine and handed to the share popup in setTvFunction.
     */
    private int beyondPersons;
    /**
     * The page-size limit under which update may show the own-rank bar.
     */
    private int SHOW_ME_MAX_ITEM = 10;
    public int PAGE_COUNT = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must come before any use of the bound fields below,
        // or those fields are still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_game_rank_show);
        ButterKnife.bind(this);
        mRankAdapter = new RankAdapter(mContext, memberRankVoList);
        // listView is inherited and points at the same view as lvRank, so the adapter set on it
        // also drives lvRank.
        listView = (ListView) findViewById(R.id.lv_rank);
        ivGameDetail.setOnClickListener(this);
        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.c4));
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setAdapter(mRankAdapter);
        llRankOwn.setVisibility(View.GONE);
        tvFunction.setText(R.string.add_to_rank);
        tvFunction.setVisibility(View.GONE);
        // Without extras no details request is sent, the ids stay empty and the screen shows only
        // its initial state.
        if (getIntent().getExtras() != null) {
            roomId = getIntent().getStringExtra("room_id");
            rankName = getIntent().getStringExtra("rank_name");
            state = getIntent().getIntExtra("state", -2);
            // This extra defaults to -2 when absent, while the field itself starts at -1.
            isStart = getIntent().getIntExtra("startBrush", -2);
            isJoin = getIntent().getIntExtra("is_join", -2);
            mRankAdapter.setIsStart(isStart);
            tvTitle.setText(rankName);
            activityId = getIntent().getStringExtra("activity_id");
            // curPageNo comes from the base class. Passing this as the observer routes the reply
            // to update below.
            mManager.getBrushingActivityDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(), activityId, curPageNo, this);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void update(Observable o, BaseResponse response) {
        // A details reply stops the refresh spinner before the result code is checked, so the
        // spinner stops on a failed load as well.
        if (response instanceof GetBrushingActivityDetailsResponse) {
            stopRefresh();
        }
        // A null or non-200 response shows an error message and ends handling, so none of the
        // branches below ever sees a failed response.
        if (response == null || response.getResultCode() != 200) {
            ErrorResponseUtil.showErrorMessage(mContext, response);
            return;
        }
        // A rule-list reply stops the spinner only when it succeeded, because failures have
        // already returned above.
        if (response instanceof GetBrushingActivityRuleListResponse) {
            stopRefresh();
        }
        if (response instanceof GetBrushingActivityDetailsResponse) {
            GetBrushingActivityDetailsResponse mGetBrushingActivityDetailsResponse = (GetBrushingActivityDetailsResponse) response;
            memberRankVoList.clear();
            if (mGetBrushingActivityDetailsResponse.getData()
                    .getMemberRankVoList().isEmpty()) {
                // An empty list returns early, before the title, counts, buttons or own-rank bar
                // are updated. Those keep whatever values they had before; the emptied list is
                // redrawn.
                mRankAdapter.notifyDataSetChanged();
                return;
            }
            // The whole list is replaced, not appended, so a refresh or a reload after joining
            // never duplicates rows.
            memberRankVoList.addAll(mGetBrushingActivityDetailsResponse.getData()
                    .getMemberRankVoList());
            tvTitle.setText(rankName);
            tvCount.setText("(" + mGetBrushingActivityDetailsResponse.getData()
                    .getMemberCount() + ")");
            tvStartDate.setText(mGetBrushingActivityDetailsResponse.getData()
                    .getScoreDisplay());

            // hasMine() comes first in this condition and so always runs; it sets mineBean,
            // mineInRank and beyondPersons, which the lines below rely on. The isStart tested here
            // is still the earlier value, because the response's value is stored only afterwards.
            llRankOwn.setVisibility(hasMine() != null && mGetBrushingActivityDetailsResponse.getData()
                    .getMemberRankVoList().size() < SHOW_ME_MAX_ITEM && isStart != 0 && isShowVisible(memberRankVoList) ? View.VISIBLE : View.GONE);
            state = mGetBrushingActivityDetailsResponse.getData()
                    .getState();
            isStart = mGetBrushingActivityDetailsResponse.getData()
                    .getIsStart();
            tvFunction.setText(R.string.add_to_rank);
            tvFunction.setText(mineInRank ? R.string.exit_to_rank
                    : R.string.add_to_rank);
            mRankAdapter.setIsStart(isStart);
            mRankAdapter.notifyDataSetChanged();
            // mineBean is non-null here, because hasMine set it in this same pass when it set
            // mineInRank.
            if (mineInRank) {
                // A synced member (isSyn 1) shows their order number; anyone else shows "--".
                if (mineBean.getIsSyn() == 1) {
                    tvRankNo.setText(mineBean.getOrderNum() + "");
                } else {
                    tvRankNo.setText("--");
                }
                tvRankMe.setText(mineBean.getName());
                tvMeUnit.setVisibility(mineBean.getScore() > 0 ? View.VISIBLE : View.INVISIBLE);
                TypefaceUtil.setTypefaceStyle(mContext,
                        TypefaceUtil.TEXTTYPESTYLE.GAME, tvRankNo);
                TypefaceUtil.setTypefaceStyle(mContext,
                        TypefaceUtil.TEXTTYPESTYLE.GAME, tvScore);

                // This overrides the visibility set above whenever the member is in the list. For
                // example, orderNum 11 shows the own-rank bar and orderNum 10 hides it.
                if (mineBean.getOrderNum() <= 10) {
                    llRankOwn.setVisibility(View.GONE);
                } else {
                    llRankOwn.setVisibility(View.VISIBLE);
                }
                // Scores are shown with two decimals, so 12.5 becomes "12.50". A zero or negative
                // score hides tvScore and shows a text in tvMeUnit instead.
                if (mineBean.getScore() > 0) {
                    tvScore.setText((new DecimalFormat("0.00")).format(mineBean.getScore()) + "");
                    tvScore.setVisibility(View.VISIBLE);
                } else {
                    // An unsynced member while isStart is 1 or 2 gets the unsync text; every other
                    // non-positive case shows "--".
                    if (mineBean.getIsSyn() == 0 && (isStart == 2 || isStart == 1)) {
                        tvMeUnit.setText(R.string.unsync);
                        tvScore.setVisibility(View.GONE);
                        tvMeUnit.setVisibility(View.VISIBLE);

                    } else {
                        tvMeUnit.setText("--");
                        tvScore.setVisibility(View.GONE);
                        tvMeUnit.setVisibility(View.VISIBLE);
                    }

                }


                // The avatar is drawn with the list's circular display options: a border in the
                // given colour and a width argument of 2.
                ImageLoader.getInstance().displayImage(
                        mineBean.getHeadPic(), ivUser,
                        Options.getListCirCleOptions(Color.parseColor("#95f1e0"), 2));
            }
            // Button cases: isStart 2 and in the list shows the share icon; any other isStart
            // shows exit when in the list and join when not. The text is emptied so that only the
            // right-hand drawable shows.
            if (isStart == 2 && mineInRank) {
                tvFunction.setVisibility(View.VISIBLE);
                tvFunction.setText("");
                Drawable mDrawable = getResources().getDrawable(
                        R.drawable.game_share);
                // setCompoundDrawables uses these bounds as given, so without them the drawable
                // would not be drawn at its intrinsic size.
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),
                        mDrawable.getMinimumHeight());
                tvFunction.setCompoundDrawables(null, null, mDrawable, null);
            } else {
                // With isStart 2 and the member not in the list, tvFunction keeps its previous
                // state, which after onCreate is hidden.
                if (isStart != 2) {
                    tvFunction.setVisibility(View.VISIBLE);
                    tvFunction.setText("");
                    Drawable mDrawable;
                    if (mineInRank) {
                        mDrawable = getResources().getDrawable(
                                R.drawable.game_exit);
                    } else {
                        mDrawable = getResources().getDrawable(
                                R.drawable.game_join);
                    }
                    mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),
                            mDrawable.getMinimumHeight());
                    tvFunction.setCompoundDrawables(null, null, mDrawable, null);
                }
            }
            // Medals are used only when isStart is 2, the page holds more than three rows and
            // isShowVisible passes. Otherwise the adapter is told to show every row.
            if (isStart == 2 && mGetBrushingActivityDetailsResponse
                    .getData().getMemberRankVoList().size() > 3 && isShowVisible(mGetBrushingActivityDetailsResponse
                    .getData().getMemberRankVoList())) {
                handlerMedalLogicData();
            } else {
                mRankAdapter.setNeedShowAll(true);
            }
        } else if (response instanceof CreateBrushingActivityResponse) {
            CreateBrushingActivityResponse mCreateBrushingActivityResponse =
                    (CreateBrushingActivityResponse) response;
            ToastManager.showShort(mContext,
                    mCreateBrushingActivityResponse.getMsg());
            finish();
        }
    }

    /**
     * Requires at least four rows, at least three of them with isSyn 1. For example, five rows
     * with isSyn 1,1,0,1,0 give syncCount 3 and return true, while any list of three rows returns
     * false.
     */
    private boolean isShowVisible(List<GetBrushingActivityDetailsBean.MemberRankVoListBean>
                                          memberRankVoList) {
        if (memberRankVoList.size() >= 4) {
            int syncCount = 0;
            for (GetBrushingActivityDetailsBean.MemberRankVoListBean bean :
                    memberRankVoList) {
                if (bean.getIsSyn() == 1) {
                    syncCount++;
                }
            }
            if (syncCount >= 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the gold, silver and copper views from the first rows and then removes those rows from
     * memberRankVoList. It must run after the list has been refilled and before any loadMore,
     * whose page arithmetic adds the three removed rows back.
     */
    private void handlerMedalLogicData() {
        // Fresh empty beans replace the previous medal holders, so a medal view that gets no row
        // never keeps an earlier member.
        goldBean = new GetBrushingActivityDetailsBean.MemberRankVoListBean();
        silverBean = new GetBrushingActivityDetailsBean.MemberRankVoListBean();
        copperBean = new GetBrushingActivityDetailsBean.MemberRankVoListBean();
        if (isStart == 2) {
            llGameFinishMedalLayout.setVisibility(View.VISIBLE);
            if (memberRankVoList.size() == 1) {
                gmlGold.setVisibility(View.VISIBLE);
                gmlSilver.setVisibility(View.INVISIBLE);
                gmlCopper.setVisibility(View.INVISIBLE);
                goldBean = memberRankVoList.get(0);
                // The first argument to setNumberData is the medal position: 0 for gold, 1 for
                // silver, 2 for copper.
                gmlGold.setNumberData(0, goldBean);
            } else if (memberRankVoList.size() == 2) {
                gmlGold.setVisibility(View.VISIBLE);
                gmlSilver.setVisibility(View.VISIBLE);
                gmlCopper.setVisibility(View.INVISIBLE);
                goldBean = memberRankVoList.get(0);
                gmlGold.setNumberData(0, goldBean);
                silverBean = memberRankVoList.get(1);
                gmlSilver.setNumberData(1, silverBean);
            } else {
                gmlGold.setVisibility(View.VISIBLE);
                gmlSilver.setVisibility(View.VISIBLE);
                gmlCopper.setVisibility(View.VISIBLE);
                goldBean = memberRankVoList.get(0);
                silverBean = memberRankVoList.get(1);
                copperBean = memberRankVoList.get(2);
                gmlGold.setNumberData(0, goldBean);
                gmlSilver.setNumberData(1, silverBean);
                gmlCopper.setNumberData(2, copperBean);
            }
            final List<GetBrushingActivityDetailsBean.MemberRankVoListBean> tempRankVoList =
                    new ArrayList<GetBrushingActivityDetailsBean.MemberRankVoListBean>();
            // Keeps only indices above 2. For example, seven rows leave four rows, the former
            // indices 3 to 6.
            for (int i = 0; i < memberRankVoList.size(); i++) {
                if (i > 2) {
                    tempRankVoList.add(memberRankVoList.get(i));
                }
            }
            // The list object is emptied and refilled rather than replaced, because the adapter
            // holds this same instance.
            memberRankVoList.clear();
            memberRankVoList.addAll(tempRankVoList);
            tempRankVoList.clear();
            mRankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles a tap on the title-bar button to match the icon chosen in update: exit or join while
     * isStart is not 2, share or a refusal toast once it is 2.
     */
    @Override
    public void setTvFunction() {
        super.setTvFunction();
        if (isStart != 2) {
            if (mineInRank) {
                exitFamily();
            } else {
                joinFamily();
            }
        } else {
            // Sharing needs the member to be in the list and synced. The popup receives the
            // member's row, the rank name and beyondPersons.
            if (mineInRank && mineBean.getIsSyn() == 1) {
                GameSharePopup gameSharePopup = new GameSharePopup(
                        this, mineBean, rankName, beyondPersons);
                gameSharePopup.showPopupWindow(findViewById(android.R.id.content));
            } else {
                ToastManager.showShort(mContext, R.string.can_not_share);
            }
        }
    }

    /**
     * Shows a confirm dialog. Only the positive button sends the exit request; either button
     * dismisses the dialog.
     */
    public void exitFamily() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.exit_to_rank));
        dialog.setAnimationEnable(false);
        dialog.setContentText(String.format(mContext.getResources().getString(R.string.exit_to_rank_tip), rankName));
        dialog.setPositiveListener(getString(R.string.continue_exit),
                new ColorDialog.OnPositiveListener() {

                    @Override
                    public void onClick(ColorDialog dialog) {
                        mManager.exitBrushingActivity(mContext,
                                ApplicationLoginInfo.getInstance()
                                        .getMemberId(), activityId, new Observer() {
                                    @Override
                                    public void update(Observable o,
                                                       BaseResponse response) throws Exception {
                                        if (response != null
                                                && response.getResultCode() == 200) {
                                            if (response instanceof ExitBrushingActivityResponse) {
                                                ToastManager.showShort(
                                                        mContext, response.getMsg());
                                                // mineInRank is cleared before finish so that finish
                                                // posts 0 for this room.
                                                mineInRank = false;
                                                finish();
                                            }
                                        } else {
                                            ErrorResponseUtil.showErrorMessage(mContext, response);
                                        }
                                    }
                                });
                        dialog.dismiss();
                    }
                }).setNegativeListener(getString(R.string.i_guess),
                new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }

                }).show();
    }

    /**
     * Shows a confirm dialog. The positive button sends the join request and then dismisses the
     * dialog.
     */
    public void joinFamily() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.add_to_rank));
        dialog.setAnimationEnable(false);
        dialog.setContentText(String.format(mContext.getResources().getString(R.string.add_to_rank_tip), rankName));
        dialog.setPositiveListener(getString(R.string.continue_join),
                new ColorDialog.OnPositiveListener() {

                    @Override
                    public void onClick(ColorDialog dialog) {
                        mManager.joinBrushingActivity(mContext,
                                ApplicationLoginInfo.getInstance()
                                        .getMemberId(), activityId,
                                new Observer() {
                                    @Override
                                    public void update(Observable o,
                                                       BaseResponse response) throws Exception {
                                        if (response != null
                                                && response.getResultCode() == 200) {
                                            if (response instanceof JoinBrushingActivityResponse) {
                                                ToastManager.showShort(
                                                        mContext, response.getMsg());
                                                // After a successful join, the details are requested
                                                // again with page argument -1 and this activity as
                                                // observer, so update rebuilds the list, the own row
                                                // and the button.
                                                mManager.getBrushingActivityDetails(mContext,
                                                        ApplicationLoginInfo.getInstance().getMemberId(), activityId, -1, GamePersonRankActivity.this);
                                            }
                                        } else {
                                            ErrorResponseUtil.showErrorMessage(mContext, response);
                                        }
                                    }
                                });
                        dialog.dismiss();
                    }
                }).setNegativeListener(getString(R.string.i_guess),
                new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }

                }).show();
    }

    /**
     * Scans memberRankVoList for the logged-in member's id. On a match it marks that row as the
     * member's own, stores it in mineBean, sets mineInRank and computes beyondPersons; with no
     * match it clears mineInRank and returns null.
     */
    private GetBrushingActivityDetailsBean.MemberRankVoListBean hasMine() {
        for (GetBrushingActivityDetailsBean.MemberRankVoListBean bean : memberRankVoList) {
            if (TextUtils.equals(bean.getMemberId(),
                    ApplicationLoginInfo.getInstance().getMemberId())) {
                mineBean = bean;
                bean.setMe(true);
                mineInRank = true;
                // Counts the ranks below the member's own within the loaded rows. For example, a
                // last row with orderNum 25 and the member at 12 gives 13.
                beyondPersons = memberRankVoList.get(memberRankVoList
                        .size() - 1)
                        .getOrderNum() - mineBean.getOrderNum();
                return mineBean;
            }
        }
        mineInRank = false;
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    /**
     * Every call of finish, including the exit and create paths above, posts the room id with 1 if
     * the member is in the list, else 0.
     */
    @Override
    public void finish() {
        EventBus.getDefault().post(
                new RoomRefreshEvent(roomId, mineInRank ? 1 : 0));
        super.finish();
    }

    /**
     * Fetches the next page unless isAll is set. Its observer appends rows instead of replacing
     * them, so the medal and own-rank handling in update does not run for these pages.
     */
    @Override
    public void loadMore() {
        if (!isAll) {
            // The next page number comes from the rows loaded, the three medal rows taken out of
            // the list included. For example, 20 rows with PAGE_COUNT 10 gives page 3.
            curPageNo = ((memberRankVoList.size() + (llGameFinishMedalLayout.getVisibility() == View.VISIBLE ? 3 : 0)) / PAGE_COUNT) + 1;
            LogUtils.i("curPageNo:" + curPageNo);
            mManager.getBrushingActivityDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(), activityId, curPageNo,
                    new Observer() {
                        @Override
                        public void update(Observable o,
                                           BaseResponse response) throws Exception {
                            if (response != null
                                    && response.getResultCode() == 200) {
                                if (response instanceof GetBrushingActivityDetailsResponse) {

                                    GetBrushingActivityDetailsResponse mGetBrushingActivityDetailsResponse =
                                            (GetBrushingActivityDetailsResponse) response;
                                    // The page rows are appended to the rows already loaded. An
                                    // empty page leaves the list as it was.
                                    if (!mGetBrushingActivityDetailsResponse.getData()
                                            .getMemberRankVoList().isEmpty()) {
                                        memberRankVoList.addAll(mGetBrushingActivityDetailsResponse.getData()
                                                .getMemberRankVoList());
                                        mRankAdapter.notifyDataSetChanged();
                                    }
                                    // A page with fewer rows than PAGE_COUNT marks the end: isAll
                                    // stops further loads until a swipe refresh resets it.
                                    if (mGetBrushingActivityDetailsResponse.getData()
                                            .getMemberRankVoList().size() < PAGE_COUNT) {
                                        ToastManager.showShort(mContext, R.string.loading_all);
                                        isAll = true;
                                        setFooterViewTextNoMoreData();
                                    }

                                } else {
                                    // A successful reply of another type only shows the end
                                    // message and footer; isAll stays unchanged.
                                    ToastManager.showShort(mContext, R.string.loading_all);
                                    setFooterViewTextNoMoreData();
                                }
                            } else {
                                ErrorResponseUtil.showErrorMessage(mContext, response);
                            }
                        }
                    });
        }
    }

    /**
     * Clears the end flag and goes back to page 1. The reply goes to update, which replaces the
     * whole list.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        isAll = false;
        curPageNo = 1;
        mManager.getBrushingActivityDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(), activityId, curPageNo, this);
    }

    /**
     * Sets the spinner after a 500 ms delay on the UI thread. The null check covers a call that
     * lands after unbind.
     */
    public void startRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GamePersonRankActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * Stops the spinner after the same 500 ms delay and with the same null check as startRefresh.
     */
    public void stopRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GamePersonRankActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * A tap on the detail icon opens an HtmlActivity with a page address whose query carries the
     * activity id, the member id and the login token, along with the rule-detail title.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_game_detail:
                String url = "https://teeth-app.example/mallv1/Game/game_detail.html";
                StringBuffer sb = new StringBuffer(url);
                sb.append("?");
                sb.append("activityId=" + activityId);
                sb.append("&memberId=");
                sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                sb.append("&token=");
                sb.append(ApplicationLoginInfo.getInstance().getToken());
                Bundle b = new Bundle();
                b.putString("work_url", sb.toString());
                b.putString("work_title", getString(R.string.game_rule_detail));
                Util.startActivity(mContext,
                        HtmlActivity.class, b);
                break;
        }
    }
}
