/*
 * Shows the ranking of one brushing activity for the logged-in member: a main ranking list, a
 * family list in a sliding panel below it, an own-rank row, and a button to join, exit or share.
 * onCreate reads the intent extras and requests the activity details with this activity as the
 * observer. update() then rebuilds the shared lists, picks the panel layout through
 * handlerChildList and sets the function button icon. For ended activities with enough synced
 * members, it also moves the top three entries into medal views. setTvFunction acts on that button
 * using isStart and mineInRank, both set by update(). Joining re-requests the details, while
 * exiting posts events and closes the screen.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlShareActivity;
import com.prilevio.tmkj.teeth.activity.base.BaseACActivity;
import com.prilevio.tmkj.teeth.event.core.ChallengeOrGameStateChangeEvent;
import com.prilevio.tmkj.teeth.event.core.GameStateChangeEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetNewBrushingActivityDetailsBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.CreateBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.ExitBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewBrushingActivityDetailsResponse;
import com.prilevio.tmkj.teeth.net.response.JoinBrushingActivityResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.GetMedalLayout;
import com.prilevio.tmkj.teeth.widget.RankShareDialog;
import com.prilevio.tmkj.teeth.widget.pop.GameSharePopup;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.prilevio.tmkj.teeth.widget.slidinguppanel.SlidingUpPanelLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zzl.demo.statusbar.statusbar.StatusBarFontHelper;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GameNationalRankingActivity extends BaseACActivity {

    @Bind(R.id.iv_game_detail)
    ImageView ivGameDetail;
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.tv_function)
    public ImageView tvFunction;
    @Bind(R.id.ll_rank_own)
    public View llRankOwn;

    /**
     * Set only by hasMine, as the last list entry's order number minus the member's own. Example:
     * last entry 20, own entry 5, gives 15.
     */
    private int beyondPersons;

    /**
     * Page number sent with every details request; nothing here changes it, so it stays 1.
     */
    int curPageNo = 1;
    String rankName = "";
    String roomId = "";
    String activityId = "";
    /**
     * Starts from the "state" extra (default -2) and is overwritten with the server status on each
     * successful details response.
     */
    private int state = -2;
    /**
     * Status value that drives the screen: 2 switches the button to sharing and allows the medal
     * header, any other value shows join or exit. Values 1 and 2 also make unsynced own entries
     * show the unsync label.
     */
    private int isStart = -1;//是否已开始刷牙
    /**
     * Read from the "is_join" extra, defaulting to -2 when absent.
     */
    private int isJoin = -2;//是否加入排行榜


    //  read server datas: down part rank list
    RankNewAdapter mRankNewAdapter;

    //  read server datas: down part family rank list
    RankFamilyAdapter mRankFamilyNewAdapter;
    /**
     * Picker opened from setTvFunction when more than one entry can be shared; its selections
     * index into childShareRankVoList.
     */
    RankShareDialog mRankShareDialog;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.lv_rank)
    ListView lvRank;
    @Bind(R.id.lv_family_rank)
    ListView lvFamilyRank;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.iv_rank_detail)
    ImageView ivRankDetail;
    @Bind(R.id.iv_user)
    ImageView ivUser;
    @Bind(R.id.tv_me)
    RoundTextView tvMe;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_score_unit)
    TextView tvScoreUnit;
    @Bind(R.id.tv_sy)
    RoundTextView tvSy;
    @Bind(R.id.tv_prise_count)
    TextView tvPriseCount;
    @Bind(R.id.iv_prise_state)
    ImageView ivPriseState;
    @Bind(R.id.rl_bar)
    LinearLayout rlBar;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.view_line)
    public View viewLine;

    /**
     * The three medal entries, reset to empty beans and refilled from the top of memberRankVoList
     * by handlerMedalLogicData.
     */
    GetNewBrushingActivityDetailsBean.MyRankVoBean goldBean;
    GetNewBrushingActivityDetailsBean.MyRankVoBean silverBean;
    GetNewBrushingActivityDetailsBean.MyRankVoBean copperBean;
    @Bind(R.id.dragView)
    LinearLayout dragView;
    @Bind(R.id.dragView_content)
    View dragViewContent;
    @Bind(R.id.iv_handler)
    ImageView ivHandler;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;

    @Bind(R.id.gml_silver)
    GetMedalLayout gmlSilver;
    @Bind(R.id.gml_gold)
    GetMedalLayout gmlGold;
    @Bind(R.id.gml_copper)
    GetMedalLayout gmlCopper;
    @Bind(R.id.ll_game_finish_medal_layout)
    LinearLayout llGameFinishMedalLayout;

    /**
     * Set to the member's own entry by hasMine, or to the single shareable entry by setTvFunction
     * before a share popup.
     */
    private GetNewBrushingActivityDetailsBean.MyRankVoBean mineBean;
    /**
     * Backs mRankNewAdapter; cleared and refilled on each successful details response, and after
     * medal handling it holds only entries from index 3 onward.
     */
    private List<GetNewBrushingActivityDetailsBean.MyRankVoBean> memberRankVoList = new ArrayList<>();
    /**
     * Children plus the member's own entry; used only to choose the bottom panel layout in
     * update().
     */
    private List<GetNewBrushingActivityDetailsBean.MyRankVoBean> childAllRankVoList = new ArrayList<>();
    /**
     * Backs mRankFamilyNewAdapter; filled with the children only when the member's own entry is
     * also present.
     */
    private List<GetNewBrushingActivityDetailsBean.MyRankVoBean> childRankVoList = new ArrayList<>();
    /**
     * Entries offered for sharing, the member's own entry first and then the children; positions
     * from the share picker index this list.
     */
    private List<GetNewBrushingActivityDetailsBean.MyRankVoBean> childShareRankVoList = new ArrayList<>();
    /**
     * Share icon from the "share_icon" extra, forwarded to the detail page only when non-empty.
     */
    private String pic = "";
    /**
     * Taken from the "share_type" extra (default 0); forwarded to the detail page and used to
     * choose the first argument of the exit event.
     */
    private int shareType;
    /**
     * Member count from the last details response; while it is 0, setTvFunction does nothing, so
     * the button has no effect until a response arrives.
     */
    private int totalPersons = 0;

    /**
     * The adapters keep references to these same list objects, so later clear/addAll calls
     * followed by notifyDataSetChanged redraw them without new adapters. Without intent extras no
     * request is sent and activityId stays empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_national_rankings);
        ButterKnife.bind(this);
        // Pull-to-refresh is turned off; the spinner is only driven from code, shown here before
        // the request and stopped in update().
        swipeRefreshLayout.setEnabled(false);
        mRankNewAdapter = new RankNewAdapter(mContext, memberRankVoList);
        mRankFamilyNewAdapter = new RankFamilyAdapter(mContext, childRankVoList);
        lvFamilyRank.setAdapter(mRankFamilyNewAdapter);
        lvRank.setAdapter(mRankNewAdapter);
        swipeRefreshLayout.setEnabled(false);
        ivGameDetail.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvFunction.setOnClickListener(this);

        if (getIntent().getExtras() != null) {
            roomId = getIntent().getStringExtra("room_id");
            rankName = getIntent().getStringExtra("rank_name");
            // Missing extras fall back to -2 for state, isStart and isJoin and to 0 for
            // share_type.
            state = getIntent().getIntExtra("state", -2);
            isStart = getIntent().getIntExtra("startBrush", -2);
            isJoin = getIntent().getIntExtra("is_join", -2);
            pic = getIntent().getStringExtra("share_icon");
            shareType = getIntent().getIntExtra("share_type", 0);
            mRankNewAdapter.setIsStart(isStart);
            if (!TextUtils.isEmpty(rankName)) {
                tvTitle.setText(rankName);
            }
            activityId = getIntent().getStringExtra("activity_id");
            // The spinner stays on until update() receives a details response and calls
            // stopRefresh, which clears it after 500 ms.
            swipeRefreshLayout.setRefreshing(true);
            mManager.getNewBrushingActivityDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(), activityId, curPageNo, this);
        }
        mRankShareDialog = new RankShareDialog<GetNewBrushingActivityDetailsBean.MyRankVoBean>(mContext);
        mRankShareDialog.setSelectPersonListener(new RankShareDialog.SelectPersonListener() {
            @Override
            public void selectPerson(int position, Object item) {
                // Only entries with isSyn 1 have a score to share; other picks get a toast instead
                // of the popup.
                if (childShareRankVoList.get(position).getIsSyn() == 1) {
                    share(childShareRankVoList.get(position));
                } else {
                    ToastManager.showShort(mContext, "此人在本场比赛中没有分数!");
                }
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarFontHelper.setStatusBarMode(this, false);
    }

    /**
     * Switches the top bar to colour c4 with white title, count and icons; update() calls it just
     * before building the medal header.
     */
    public void setNewStatusBar() {
        viewLine.setVisibility(View.GONE);
        rlBar.setBackgroundColor(getResources().getColor(R.color.c4));
        ivBack.setColorFilter(Color.WHITE);
        tvTitle.setTextColor(Color.WHITE);
        tvCount.setTextColor(Color.WHITE);
        ivGameDetail.setColorFilter(Color.WHITE);
        tvFunction.setColorFilter(Color.WHITE);
        // The system status bar is recoloured only on Lollipop and newer; older devices keep only
        // the bar view changes above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c4), 0);
            StatusBarFontHelper.setStatusBarMode(this, false);
        }
    }

    /**
     * 设置状态栏是否为黑暗模式
     *
     * @param bDark
     */
    public void setDarkStatusIcon(boolean bDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (bDark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    /**
     * Lays out the bottom panel for update(). Type 0 means an own entry with no children: the own
     * row shows, the handle hides and dragging is off. Type 1 means no own entry: the panel height
     * drops to 0 and the panel hides. Type 2 means an own entry with children: the panel can be
     * dragged to reveal the family list.
     */
    private void handlerChildList(int type) {
        switch (type) {
            case 0:
                ivHandler.setVisibility(View.GONE);
                dragView.setVisibility(View.VISIBLE);
                llRankOwn.setVisibility(View.VISIBLE);
                dragViewContent.setVisibility(View.VISIBLE);
                slidingLayout.setEnabled(false);
                break;
            case 1:
                slidingLayout.setPanelHeight(0);
                dragViewContent.setVisibility(View.GONE);
                dragView.setVisibility(View.GONE);
                slidingLayout.setEnabled(false);
                break;
            case 2:
                dragView.setVisibility(View.VISIBLE);
                dragViewContent.setVisibility(View.VISIBLE);
                llRankOwn.setVisibility(View.VISIBLE);
                slidingLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then this screen's buttons; the detail-page check below
        // runs separately from the switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_function:
                setTvFunction();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
        if (v.getId() == R.id.iv_game_detail) {
            // The detail page receives member id, login token and activity id as query parameters,
            // and the link ends with a bare "&".
            StringBuffer sb = new StringBuffer("https://app.example/mallv1/Game/game_detailv2.html");
            sb.append("?");
            sb.append("memberId=");
            sb.append(ApplicationLoginInfo.getInstance().getMemberId());
            sb.append("&token=");
            sb.append(ApplicationLoginInfo.getInstance().getToken());
            sb.append("&activityId=");
            sb.append(activityId);
            sb.append("&");
            Bundle bundle = new Bundle();
            bundle.putString("work_url", sb.toString());
            // The share icon is passed only when the intent supplied one, so the detail page gets
            // no empty value.
            if (!TextUtils.isEmpty(pic)) {
                bundle.putString("share_icon", pic);
            }
            bundle.putString("work_title", getString(R.string.rank_detail));
            bundle.putInt("share_type", shareType);
            Util.startActivity(mContext, HtmlShareActivity.class, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        if (response instanceof GetNewBrushingActivityDetailsResponse) {
            // Stops the spinner for every details response, successful or not, before the result
            // code is checked.
            stopRefresh();
        }
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetNewBrushingActivityDetailsResponse) {
                GetNewBrushingActivityDetailsResponse mGetNewBrushingActivityDetailsResponse = (GetNewBrushingActivityDetailsResponse) response;
                // Clearing first makes each response replace the previous content rather than
                // append to it.
                memberRankVoList.clear();
                childRankVoList.clear();
                childAllRankVoList.clear();
                rankName = mGetNewBrushingActivityDetailsResponse.getData().getActivityName();
                if (!mGetNewBrushingActivityDetailsResponse.getData().getMemberRankVoList().isEmpty()) {
                    memberRankVoList.addAll(mGetNewBrushingActivityDetailsResponse.getData().getMemberRankVoList());
                    tvTitle.setText(rankName);
                }
                // The server status overwrites both isStart and state, so later button and medal
                // decisions follow the server rather than the intent extras.
                isStart = state = mGetNewBrushingActivityDetailsResponse.getData().getIsStatus();
                tvTitle.setText(mGetNewBrushingActivityDetailsResponse.getData().getActivityName());
                tvCount.setText("(" + mGetNewBrushingActivityDetailsResponse.getData().getMemberCount() + ")");
                totalPersons = mGetNewBrushingActivityDetailsResponse.getData().getMemberCount();
                childAllRankVoList.addAll(mGetNewBrushingActivityDetailsResponse.getData().getChildRankVoList());
                // Example: own entry present and no children gives mode 0 and fills the own row.
                // Own entry plus two children gives three entries in childAllRankVoList, two in
                // the family list, and mode 2. No own entry gives mode 1 whether or not children
                // exist.
                if (mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo() != null && childAllRankVoList.isEmpty()) {
                    initFamilyBean(mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo());
                    handlerChildList(0);
                } else if (mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo() != null && !childAllRankVoList.isEmpty()) {
                    initFamilyBean(mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo());
                    childAllRankVoList.add(mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo());
                    childRankVoList.addAll(mGetNewBrushingActivityDetailsResponse.getData().getChildRankVoList());
                    mRankFamilyNewAdapter.notifyDataSetChanged();
                    handlerChildList(2);
                } else if (mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo() == null && !childAllRankVoList.isEmpty()) {
                    handlerChildList(1);
                } else {
                    handlerChildList(1);
                }
                if (mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo() != null) {
                    childShareRankVoList.add(mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo());
                }
                childShareRankVoList.addAll(mGetNewBrushingActivityDetailsResponse.getData().getChildRankVoList());
                // Membership is judged only by the presence of the own entry in this response;
                // setTvFunction reads this flag to choose between exit and join.
                mineInRank = mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo() != null;
                mRankNewAdapter.setIsStart(isStart);
                mRankFamilyNewAdapter.setIsStart(isStart);
                mRankNewAdapter.notifyDataSetChanged();
                // Ended and a member: share icon. Not ended: a visible exit or join icon. Ended
                // but not a member: the icon is left as it was.
                if (isStart == 2 && mineInRank) {
                    tvFunction.setImageResource(R.drawable.game_share);
                } else if (isStart != 2) {
                    tvFunction.setVisibility(View.VISIBLE);
                    int mDrawable;
                    if (mineInRank) {
                        mDrawable = R.drawable.game_exit;
                    } else {
                        mDrawable = R.drawable.game_join;
                    }
                    tvFunction.setImageResource(mDrawable);
                }
                // The medal header needs status 2, more than three members and at least three
                // synced ones. Example: five members with three synced shows medals; four members
                // with two synced keeps the white bar with the full list.
                if (isStart == 2 && mGetNewBrushingActivityDetailsResponse.getData().getMemberRankVoList().size() > 3 &&
                        isShowVisible(mGetNewBrushingActivityDetailsResponse.getData().getMemberRankVoList())) {
                    setNewStatusBar();
                    handlerMedalLogicData();
                } else {
                    rlBar.setBackgroundColor(getResources().getColor(R.color.white));
                    mRankNewAdapter.setNeedShowAll(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        StatusBarUtil.setColor(this, Color.WHITE, 0);
                        StatusBarFontHelper.setStatusBarMode(this, true);
                    }
                }
            } else if (response instanceof CreateBrushingActivityResponse) {
                // A create response shows the server message and closes the screen.
                CreateBrushingActivityResponse mCreateBrushingActivityResponse = (CreateBrushingActivityResponse) response;
                ToastManager.showShort(mContext, mCreateBrushingActivityResponse.getMsg());
                finish();
            }
        } else {
            // The status bar is reset to white with dark icons before the error is shown, so a
            // failed refresh does not keep the c4 medal colouring.
            StatusBarUtil.setColor(this, Color.WHITE, 0);
            StatusBarFontHelper.setStatusBarMode(this, true);
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    /**
     * Returns true only for a list of at least four entries in which at least three have isSyn 1.
     * Example: four entries with two synced returns false.
     */
    private boolean isShowVisible(List<GetNewBrushingActivityDetailsBean.MyRankVoBean> memberRankVoList) {
        if (memberRankVoList.size() >= 4) {
            int syncCount = 0;
            for (GetNewBrushingActivityDetailsBean.MyRankVoBean bean : memberRankVoList) {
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
     * Always resets the three medal beans to empty objects first. Only with status 2 does it fill
     * gold, silver and copper from the first one to three entries, passing positions 0, 1 and 2,
     * and then drops those leaders from memberRankVoList.
     */
    private void handlerMedalLogicData() {
        goldBean = new GetNewBrushingActivityDetailsBean.MyRankVoBean();
        silverBean = new GetNewBrushingActivityDetailsBean.MyRankVoBean();
        copperBean = new GetNewBrushingActivityDetailsBean.MyRankVoBean();
        if (isStart == 2) {
            llGameFinishMedalLayout.setVisibility(View.VISIBLE);
            if (memberRankVoList.size() == 1) {
                gmlGold.setVisibility(View.VISIBLE);
                gmlSilver.setVisibility(View.INVISIBLE);
                gmlCopper.setVisibility(View.INVISIBLE);
                goldBean = memberRankVoList.get(0);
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
            // Copies the entries after the first three, so seven entries leave four, starting with
            // the fourth-ranked one.
            List<GetNewBrushingActivityDetailsBean.MyRankVoBean> tempRankVoList = new ArrayList<>();
            for (int i = 0; i < memberRankVoList.size(); i++) {
                if (i > 2) {
                    tempRankVoList.add(memberRankVoList.get(i));
                }
            }
            memberRankVoList.clear();
            memberRankVoList.addAll(tempRankVoList);
            tempRankVoList.clear();
        }
    }

    /**
     * True when the last details response contained the member's own entry; a successful exit sets
     * it to false.
     */
    private boolean mineInRank = false;

    /**
     * Scans memberRankVoList for the logged-in member id. On a match it marks that entry as the
     * member's own, sets mineInRank and beyondPersons, and returns it. Otherwise it clears
     * mineInRank and returns null.
     */
    private GetNewBrushingActivityDetailsBean.MyRankVoBean hasMine() {
        for (GetNewBrushingActivityDetailsBean.MyRankVoBean bean : memberRankVoList) {
            if (TextUtils.equals(bean.getMemberId(), ApplicationLoginInfo.getInstance().getMemberId())) {
                mineBean = bean;
                mineBean.setMe(true);
                mineInRank = true;
                beyondPersons = memberRankVoList.get(memberRankVoList.size() - 1).getOrderNum() - mineBean.getOrderNum();
                return mineBean;
            }
        }
        mineInRank = false;
        return null;
    }

    /**
     * With no members loaded nothing happens. Before the end (isStart not 2) it opens the exit or
     * join confirmation based on mineInRank. After the end: one shareable entry opens the popup
     * only if the member is in the ranking and synced; several open the picker; none shows a
     * toast.
     */
    public void setTvFunction() {
        if (totalPersons > 0) {
            if (isStart != 2) {
                if (mineInRank) {
                    exitFamily();
                } else {
                    joinFamily();
                }
            } else {
                if (childShareRankVoList.size() == 1) {
                    mineBean = childShareRankVoList.get(0);
                    if (mineInRank && mineBean.getIsSyn() == 1) {
                        GameSharePopup gameSharePopup = new GameSharePopup(this, mineBean, rankName, totalPersons);
                        gameSharePopup.showPopupWindow(findViewById(android.R.id.content));
                    } else {
                        ToastManager.showShort(mContext, R.string.can_not_share);
                    }
                } else if (childShareRankVoList.size() > 1) {
                    mRankShareDialog.setData(childShareRankVoList);
                    mRankShareDialog.show();
                } else {
                    ToastManager.showShort(mContext, R.string.can_not_share);
                }
            }
        }
    }

    /**
     * rankName is replaced with the chosen entry's name, so later dialogs and popups on this
     * screen use that name.
     */
    private void share(GetNewBrushingActivityDetailsBean.MyRankVoBean o) {
        rankName = o.getName();
        GameSharePopup gameSharePopup = new GameSharePopup(this, o, rankName, totalPersons);
        gameSharePopup.showPopupWindow(findViewById(android.R.id.content));
    }

    /**
     * Holds the most recently created confirmation dialog.
     */
    ColorDialog dialog;

    /**
     * exit
     */
    public void exitFamily() {

        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.exit_to_rank));
        dialog.setAnimationEnable(false);
        dialog.setContentText(String.format(mContext.getResources().getString(R.string.exit_to_rank_tip), rankName));
        dialog.setPositiveListener(getString(R.string.continue_exit), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                mManager.exitBrushingActivity(mContext, ApplicationLoginInfo.getInstance().getMemberId(), activityId, new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        if (response != null && response.getResultCode() == 200) {
                            if (response instanceof ExitBrushingActivityResponse) {
                                ToastManager.showShort(mContext, response.getMsg());
                                mineInRank = false;
                                EventBus.getDefault().post(new GameStateChangeEvent(shareType == 1 ? 0 : 1, 0));
                                EventBus.getDefault().post(new ChallengeOrGameStateChangeEvent());
                                finish();
                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                        }
                    }
                });
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.i_guess), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * joining
     */
    public void joinFamily() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.add_to_rank));
        dialog.setAnimationEnable(false);
        dialog.setContentText(String.format(mContext.getResources().getString(R.string.add_to_rank_tip), rankName));
        dialog.setPositiveListener(getString(R.string.continue_join), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                mManager.joinBrushingActivity(mContext, ApplicationLoginInfo.getInstance().getMemberId(), activityId, new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        if (response != null && response.getResultCode() == 200) {
                            if (response instanceof JoinBrushingActivityResponse) {
                                ToastManager.showShort(mContext, response.getMsg());
                                mManager.getNewBrushingActivityDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(), activityId, curPageNo, GameNationalRankingActivity.this);
                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                        }
                    }
                });
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.i_guess), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the refresh spinner after 500 ms. The null check covers a view reference that is not
     * set when the delayed task runs.
     */
    public void startRefresh() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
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
     * Hides the spinner after the same 500 ms delay, on the UI thread, with the same null check.
     */
    public void stopRefresh() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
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
     * Fills the own-rank row from the given entry. The name shows "我" for the logged-in member,
     * otherwise the entry name or the no_name string. A score above 0 is shown with two decimals,
     * otherwise "--". When the entry is unsynced and the status is 1 or 2, the unsync label
     * replaces the score.
     */
    private void initFamilyBean(GetNewBrushingActivityDetailsBean.MyRankVoBean mBean) {
        tvRank.setText("" + mBean.getOrderNum());
        ivRankDetail.setVisibility(View.GONE);
        tvRank.setVisibility(View.VISIBLE);
        if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId())) {
            tvName.setText("我");
        } else {
            tvName.setText(TextUtils.isEmpty(mBean.getName()) ? getResources().getString(R.string.no_name) : mBean.getName());
        }
        // Example: score 12.5 becomes "12.50", which then gets the unit; a score of 0 becomes "--"
        // and the unit is hidden.
        tvScore.setText(mBean.getScore() > 0 ? "" + new DecimalFormat("0.00").format(mBean.getScore()) : "--");
        if (mBean.getScore() > 0) {
            tvScoreUnit.setVisibility(View.VISIBLE);
        } else {
            tvScoreUnit.setVisibility(View.GONE);
        }
        // This branch decides the final visibility, overriding the unit visibility set just above.
        if (mBean.getIsSyn() == 0 && (isStart == 2 || isStart == 1)) {
            tvScoreUnit.setText(R.string.unsync);
            tvScore.setVisibility(View.GONE);
            tvScoreUnit.setVisibility(View.VISIBLE);
        } else {
            tvScoreUnit.setText(R.string.score);
            tvScoreUnit.setVisibility(View.GONE);
            tvScore.setVisibility(View.VISIBLE);
        }
        TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.GAME, tvScore);
        TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.RANK, tvRank);
        ImageLoader.getInstance().displayImage(mBean.getHeadPic(), ivUser, Options.getListCirCleOptions(Color.WHITE, 2));
        if (isStart == 2) {
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText("" + mBean.getOrderNum());
        } else {
            tvRank.setText("" + mBean.getOrderNum());
        }
        // An unsynced entry shows "--" as its rank whatever its order number.
        if (mBean.getIsSyn() == 0) {
            tvRank.setText("--");
            tvRank.setVisibility(View.VISIBLE);
        } else {
            tvRank.setVisibility(tvRank.getVisibility());
        }
        if (mBean.getIsSyn() == 0) {
            tvRank.setText("--");
            tvRank.setVisibility(View.VISIBLE);
        } else {
            tvRank.setVisibility(tvRank.getVisibility());
        }
        ivRankDetail.setVisibility(View.GONE);
        // The span runs from the decimal point to the end, so "12.50" gets ".50" set to size 17;
        // "--" has no point and is left alone.
        if (tvScore.getText().toString().indexOf(".") != -1) {
            Util.addFontSpanBySize(tvScore, tvScore.getText().toString().indexOf("."), tvScore.getText().toString().length(), 17);
        }
    }
}
