/*
 * Shows a national toothbrushing ranking screen with a ranked member list, the current user's own
 * row and an optional family list in a sliding panel. onCreate binds views, attaches adapters to
 * lists owned by this activity and requests the first page. The result comes back through update,
 * which refills those lists in place, picks a panel mode with handlerChildList and fills the
 * own-rank row with initFamilyBean. isStart and mineInRank, set in update, decide whether the
 * title-bar function button opens the rules page or starts sharing through setTvFunction. Join and
 * exit requests go through confirmation dialogs and report back through their own observers.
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
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.HtmlShareActivity;
import com.prilevio.tmkj.teeth.activity.base.BaseACActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetNewBrushingActivityDetailsBean;
import com.prilevio.tmkj.teeth.net.bean.GetNewBrushingActivityDetailsBean.MyRankVoBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.CreateBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.ExitBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.JoinBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.NationalBrushingRankingsResponse;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * setOnClickListener(this) and the manager calls both pass this activity, so clicks arrive in
 * onClick and rankings results arrive in update.
 */
public class GameNationalAllRankingActivity extends BaseACActivity implements SwipeRefreshLayout.OnRefreshListener {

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
    @Bind(R.id.iv_game_detail)
    ImageView ivGameDetail;
    @Bind(R.id.rl_bar)
    LinearLayout rlBar;
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_function)
    public ImageView tvFunction;
    @Bind(R.id.ll_rank_own)
    public View llRankOwn;
    @SuppressWarnings("deprecation")
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The adapters are built over the activity's own lists. Refilling those lists and calling
     * notifyDataSetChanged is how new data reaches the screen.
     */
    RankAllAdapter mRankNewAdapter;
    RankFamilyAllAdapter mRankFamilyNewAdapter;
    RankShareDialog mRankShareDialog;


    /**
     * Page number sent with each rankings request; onRefresh resets it to 1 before refetching.
     */
    int curPageNo = 1;

    String rankName = "";
    String roomId = "";
    String activityId = "";

    /**
     * isStart is copied from the response status in update, and -1 means no response yet. A value
     * of 2 shows the share icon and selects the share branch of setTvFunction. A value of 1 or 2
     * lets initFamilyBean show the unsynced label.
     */
    private int state = -2;
    private int isStart = -1;
    private int isJoin = -2;
    /**
     * memberRankVoList backs lvRank and childRankVoList backs lvFamilyRank. childShareRankVoList
     * is the list of share candidates, indexed by the position the share dialog reports.
     */
    private List<MyRankVoBean> memberRankVoList = new ArrayList<>();
    private List<MyRankVoBean> childAllRankVoList = new ArrayList<>();
    private List<MyRankVoBean> childRankVoList = new ArrayList<>();
    private List<MyRankVoBean> childShareRankVoList = new ArrayList<>();

    /**
     * totalPersons holds the member count from the last response for GameSharePopup. shareType is
     * sent to the detail page under share_type, and nothing here assigns it, so it stays at 0.
     */
    private int totalPersons = 0;
    private MyRankVoBean mineBean;
    private boolean mineInRank = false;
    private int shareType;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_national_rankings);
        // Fills every @Bind field through the matching ViewBinder, which needs setContentView to
        // have run first.
        ButterKnife.bind(this);
        rlBar.setBackgroundColor(getResources().getColor(R.color.white));
        ivGameDetail.setVisibility(View.GONE);
        tvFunction.setImageResource(R.drawable.rank_rule);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh gesture is off; the layout serves only as a spinner, shown below until
        // stopRefresh runs after the first rankings response.
        swipeRefreshLayout.setEnabled(false);
        mRankNewAdapter = new RankAllAdapter(mContext, memberRankVoList);
        mRankFamilyNewAdapter = new RankFamilyAllAdapter(mContext, childRankVoList);
        lvFamilyRank.setAdapter(mRankFamilyNewAdapter);
        lvRank.setAdapter(mRankNewAdapter);
        ivGameDetail.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvFunction.setOnClickListener(this);
        tvTitle.setText(getTitle());
        swipeRefreshLayout.setRefreshing(true);
        // Starts the first page load; passing this as observer delivers the result to update.
        mManager.nationalBrushingRankings(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
        // The selected position is used as an index into childShareRankVoList, so it only matches
        // the right entry if the dialog lists people in that list's order.
        mRankShareDialog = new RankShareDialog<>(mContext);
        mRankShareDialog.setSelectPersonListener(new RankShareDialog.SelectPersonListener() {
            @Override
            public void selectPerson(int position, Object t) {
                share(childShareRankVoList.get(position));

            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarFontHelper.setStatusBarMode(this, true);
    }

    /**
     * Sets or clears the light-status-bar flag while keeping the other system UI flags; below API
     * 23 it changes nothing.
     */
    public void setDarkStatusIcon(boolean bDark) { // 6.0才用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = this.getWindow().getDecorView();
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
     * Chooses the panel layout from the shape of the response. Mode 0, own rank only, shows the
     * own row, hides the handle and locks the panel. Mode 1, no own rank, sets the panel height to
     * 0 and hides its content. Mode 2, own rank plus family entries, lets the panel be dragged.
     * Other values leave the views unchanged.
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
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Base-class click handling runs before this activity's own ids are checked.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.tv_function:
                // Once the game is finished and the user is ranked, update has made this button
                // the share icon, so it starts sharing instead of opening the rules page.
                if (isStart == 2 && mineInRank) {
                    setTvFunction();
                    break;
                }
                // Otherwise it opens the rules page in HtmlActivity, passing the address and title
                // under work_url and work_title.
                Bundle b = new Bundle();
                b.putString("work_url", "http://rankings.example/blog/index/show/id/47.html");
                b.putString("work_title", getString(R.string.national_rankings_rule));
                Util.startActivity(mContext, HtmlActivity.class, b);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
        // Builds the detail page address with memberId, token and activityId as query parameters.
        // For example, memberId 7, token abc and activityId 3 append
        // ?memberId=7&token=abc&activityId=3& with a trailing ampersand.
        if (v.getId() == R.id.iv_game_detail) {
            StringBuffer sb = new StringBuffer("https://rankings.example/mallv1/Game/game_detailv2.html");
            sb.append("?");
            sb.append("memberId=");
            sb.append(ApplicationLoginInfo.getInstance().getMemberId());
            sb.append("&");
            sb.append("token=");
            sb.append(ApplicationLoginInfo.getInstance().getToken());
            sb.append("&");
            sb.append("activityId=");
            sb.append(activityId);
            sb.append("&");
            Bundle b = new Bundle();
            b.putString("work_url", sb.toString());
            b.putString("work_title", getString(R.string.rank_detail_rule));
            b.putInt("share_type", shareType);
            Util.startActivity(mContext, HtmlShareActivity.class, b);
        }
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        if (response instanceof NationalBrushingRankingsResponse) {
            stopRefresh();
        }
        // Only result code 200 counts as success. A null response or any other code goes to
        // ErrorResponseUtil.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof NationalBrushingRankingsResponse) {
                NationalBrushingRankingsResponse mGetNewBrushingActivityDetailsResponse = ((NationalBrushingRankingsResponse) response);
                {
                    // All four lists are cleared first, so a refresh replaces the data rather than
                    // appending to it.
                    memberRankVoList.clear();
                    childAllRankVoList.clear();
                    childRankVoList.clear();
                    childShareRankVoList.clear();
                    if (!mGetNewBrushingActivityDetailsResponse.getData().getMemberRankVoList().isEmpty())
                        memberRankVoList.addAll(mGetNewBrushingActivityDetailsResponse.getData().getMemberRankVoList());
                    // state and isStart both take the response status.
                    isStart = state = mGetNewBrushingActivityDetailsResponse.getData().getIsStatus();
                    tvCount.setText("(" + mGetNewBrushingActivityDetailsResponse.getData().getMemberCount() + ")");
                    // The count text is set but its view is hidden; totalPersons keeps the number
                    // for sharing.
                    tvCount.setVisibility(View.GONE);
                    totalPersons = mGetNewBrushingActivityDetailsResponse.getData().getMemberCount();
                    // The four branches cover each combination of own rank present or absent and
                    // child list empty or not, and pick panel modes 0, 2, 1 and 1 in that order.
                    // childRankVoList is filled only in the mode-2 case, so the family list has
                    // rows only there.
                    if (mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo() != null && mGetNewBrushingActivityDetailsResponse.getData().getChildRankVoList().isEmpty()) {
                        initFamilyBean(mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo());
                        handlerChildList(0);
                    } else if (mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo() != null && !mGetNewBrushingActivityDetailsResponse.getData().getChildRankVoList().isEmpty()) {
                        initFamilyBean(mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo());
                        childAllRankVoList.add(mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo());
                        childAllRankVoList.addAll(mGetNewBrushingActivityDetailsResponse.getData().getChildRankVoList());
                        childRankVoList.addAll(mGetNewBrushingActivityDetailsResponse.getData().getChildRankVoList());
                        mRankFamilyNewAdapter.notifyDataSetChanged();
                        handlerChildList(2);
                    } else if (mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo() == null && !mGetNewBrushingActivityDetailsResponse.getData().getChildRankVoList().isEmpty()) {
                        childAllRankVoList.addAll(mGetNewBrushingActivityDetailsResponse.getData().getChildRankVoList());
                        handlerChildList(1);
                    } else if (mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo() == null && mGetNewBrushingActivityDetailsResponse.getData().getChildRankVoList().isEmpty()) {
                        handlerChildList(1);
                    }
                    // Share candidates are the user's own entry first, when present, followed by
                    // the children. For example, an own rank plus two children gives three
                    // entries, so setTvFunction opens the choice dialog.
                    if (mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo() != null) {
                        childShareRankVoList.add(mGetNewBrushingActivityDetailsResponse.getData().getMyRankVo());
                    }
                    childShareRankVoList.addAll(mGetNewBrushingActivityDetailsResponse.getData().getChildRankVoList());
                    mRankNewAdapter.setNeedShowAll(true);
                    // Set on every successful load, so a finished game (isStart 2) always gets the
                    // share icon below.
                    mineInRank = true;
                    mRankNewAdapter.setIsStart(isStart);
                    mRankNewAdapter.notifyDataSetChanged();
                    // When the game is finished, the rule icon is replaced with the share icon.
                    // The click handler for this button then runs the share flow.
                    if (isStart == 2) {
                        if (mineInRank)
                            tvFunction.setImageResource(R.drawable.game_share);
                    }
                }
            } else if (response instanceof CreateBrushingActivityResponse) {
                // A creation result shows the server message and closes the screen.
                CreateBrushingActivityResponse mCreateBrushingActivityResponse = (CreateBrushingActivityResponse) response;
                ToastManager.showShort(mContext, mCreateBrushingActivityResponse.getMsg());
                finish();
            }

        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    /**
     * Returns true only when the list has at least 4 entries and at least 3 of them have isSyn 1.
     * For example, 5 entries with 3 synced give true, while 3 entries that are all synced give
     * false because of the size check.
     */
    private boolean isShowVisible(List<MyRankVoBean> memberRankVoList) {
        if (memberRankVoList.size() >= 4) {
            int syncCount = 0;
            for (MyRankVoBean bean : memberRankVoList) {
                if (bean.getIsSyn() == 1) {
                    syncCount++;
                }
            }
            if (syncCount >= 3) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 勋章逻辑的处理
     */
    GetNewBrushingActivityDetailsBean.MyRankVoBean goldBean;
    GetNewBrushingActivityDetailsBean.MyRankVoBean silverBean;
    GetNewBrushingActivityDetailsBean.MyRankVoBean copperBean;

    /**
     * When isStart is 2, moves the top entries of memberRankVoList onto the medal layouts. One
     * entry shows gold only, two show gold and silver, and more show all three, with 0 to 2 passed
     * as the medal position. The medal beans are reset to new empty beans first, so a medal with
     * no entry keeps a blank bean rather than a stale one. The list is changed in place, so the
     * adapter needs notifyDataSetChanged afterwards.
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

            // Keeps entries from index 3 onward; for example, 7 entries leave 4. Clearing and
            // refilling keeps the same list object the adapter holds, so lvRank starts from fourth
            // place.
            List<GetNewBrushingActivityDetailsBean.MyRankVoBean> tempRankVoList = new ArrayList<GetNewBrushingActivityDetailsBean.MyRankVoBean>();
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
     * Finds the logged-in member in memberRankVoList by member id and marks that entry as me. It
     * then records how many listed people rank below the user: the last entry's orderNum minus the
     * user's. For example, a last orderNum of 50 and an own orderNum of 12 give beyondPersons 38.
     * If the member is absent, it returns null and clears mineInRank.
     */
    private MyRankVoBean hasMine() {
        for (MyRankVoBean bean : memberRankVoList) {
            if (TextUtils.equals(bean.getMemberId(), ApplicationLoginInfo.getInstance().getMemberId())) {
                mineBean = bean;
                mineBean.setMe(true);
                mineInRank = true;
                beyondPersons = memberRankVoList.get((memberRankVoList.size() - 1)).getOrderNum() - mineBean.getOrderNum();
                return mineBean;
            }
        }
        mineInRank = false;
        return null;
    }

    private int beyondPersons;

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded panel; only the next press leaves the screen.
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Before the game is finished, the button toggles membership: exit if ranked, join otherwise.
     * Once finished it shares. A single candidate is shared directly only if the user is ranked
     * and that entry has isSyn 1. Several candidates open the choice dialog, and none shows a
     * toast.
     */
    public void setTvFunction() {
        if (isStart != 2) {
            if (mineInRank) {
                exitFamily();
            } else {
                joinFamily();
            }
        } else {
            if (childShareRankVoList.size() == 1) {
                // mineBean is overwritten with the only share candidate, which may be the user's
                // own entry or a single child.
                mineBean = childShareRankVoList.get(0);
                if (mineInRank && mineBean.getIsSyn() == 1) {
                    GameSharePopup gameSharePopup = new GameSharePopup(this, mineBean, rankName, totalPersons);
                    gameSharePopup.showPopupWindow(findViewById(android.R.id.content));
                } else {
                    ToastManager.showShort(mContext, R.string.can_not_share);
                }
            } else if (childShareRankVoList.size() > 1) {
                mRankShareDialog.show();
            } else {
                ToastManager.showShort(mContext, R.string.can_not_share);
            }
        }
    }

    /**
     * Shows the share popup for one entry, anchored to the content root; the share dialog's
     * selection calls this.
     */
    private void share(MyRankVoBean mineBean) {
        GameSharePopup gameSharePopup = new GameSharePopup(this, mineBean, rankName, totalPersons);
        gameSharePopup.showPopupWindow(findViewById(android.R.id.content));
    }


    ColorDialog dialog;

    /**
     * Asks for confirmation before leaving. On confirm the exit request is sent and the dialog
     * closes at once, without waiting for the reply. A 200 exit response shows the server message,
     * clears mineInRank and closes the screen.
     */
    public void exitFamily() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.exit_to_rank));
        dialog.setAnimationEnable(false);
        dialog.setContentText((String.format(mContext.getResources().getString(R.string.exit_to_rank_tip), rankName)));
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
                                finish();
                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                        }
                    }
                });
                dialog.dismiss();
            }
        })
                .setNegativeListener(getString(R.string.i_guess), new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Same confirmation flow for joining. A 200 join response shows the message, then requests the
     * activity details with this activity as observer, so that result is delivered to update.
     */
    public void joinFamily() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.add_to_rank));
        dialog.setAnimationEnable(false);
        dialog.setContentText((String.format(mContext.getResources().getString(R.string.add_to_rank_tip), rankName)));
        dialog.setPositiveListener(getString(R.string.continue_join), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                mManager.joinBrushingActivity(mContext, ApplicationLoginInfo.getInstance().getMemberId(), activityId, new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        if (response != null && response.getResultCode() == 200) {
                            if (response instanceof JoinBrushingActivityResponse) {
                                ToastManager.showShort(mContext, response.getMsg());
                                mManager.getBrushingActivityDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(), activityId, -1, GameNationalAllRankingActivity.this);

                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                        }
                    }
                });
                dialog.dismiss();
            }
        })
                .setNegativeListener(getString(R.string.i_guess), new ColorDialog.OnNegativeListener() {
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
     * Shows the spinner after 500 ms. The Handler is tied to the calling thread's Looper, so the
     * caller's thread must have one; runOnUiThread then makes the view change on the UI thread.
     */
    public void startRefresh() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(true);
                    }
                });

            }
        }, 500);
    }

    /**
     * Hides the spinner after the same 500 ms delay; the null check covers the field having been
     * cleared by the binder's unbind.
     */
    public void stopRefresh() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                    }
                });

            }
        }, 500);
    }

    /**
     * Fills the own-rank row from one entry. The steps run in order and later ones override
     * earlier ones: the score text ends as the score truncated to an int, so 87.6 shows 87.
     * Whatever the branches choose, ivRankDetail and tvScoreUnit end GONE, and the name and rank
     * are rewritten at the end.
     */
    private void initFamilyBean(MyRankVoBean mBean) {
        tvRank.setText("" + mBean.getOrderNum());
        ivRankDetail.setVisibility(View.GONE);
        tvRank.setVisibility(View.VISIBLE);
        tvName.setText(TextUtils.isEmpty(mBean.getName()) ? getResources().getString(R.string.no_name) : mBean.getName());
        tvScore.setText(mBean.getScore() > 0 ? "" + new DecimalFormat("0.00").format(mBean.getScore()) : "--");
        tvScore.setText("" + (int) mBean.getScore());
        if (mBean.getScore() > 0)
            tvScoreUnit.setVisibility(View.VISIBLE);
        else
            tvScoreUnit.setVisibility(View.GONE);
        // An unsynced entry (isSyn 0) while isStart is 1 or 2 hides the score and switches the
        // unit text to the unsync label.
        if (mBean.getIsSyn() == 0 && (isStart == 2 || (isStart == 1))) {
            tvScoreUnit.setText(R.string.unsync);
            tvScore.setVisibility(View.GONE);
            tvScoreUnit.setVisibility(View.VISIBLE);
        } else {
            tvScoreUnit.setText(R.string.score);
            tvScore.setVisibility(View.VISIBLE);
        }
        TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.GAME, tvScore);
        TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.RANK, tvRank);
        ImageLoader.getInstance().displayImage(mBean.getHeadPic(), ivUser, Options.getListCirCleOptions(Color.WHITE, 2));
        if (isStart == 2) {
            ivRankDetail.setVisibility(View.VISIBLE);
            tvRank.setVisibility(tvRank.getVisibility());
            tvRank.setText("" + mBean.getOrderNum());
        }
        ivRankDetail.setVisibility(View.GONE);
        tvScoreUnit.setVisibility(View.GONE);
        // The logged-in member's own entry gets a fixed self label in place of the name.
        if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId())) {
            tvName.setText("我");
        } else {
            tvName.setText(mBean.getName());
        }
        tvRank.setText(mBean.getOrderNum() + "");

    }

    /**
     * Called by the refresh layout; reloads page 1 with this as observer, and update then stops
     * the spinner.
     */
    @Override
    public void onRefresh() {
        curPageNo = 1;
        mManager.nationalBrushingRankings(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
    }
}
