/*
 * Builds the discovery screen: a fixed-ratio image banner, a pull-to-refresh frame and a six-tab
 * pager of article and video lists. The view is inflated and bound in onCreateView, then wired in
 * onActivityCreated. Pull-to-refresh and game-state events both call mManager.findHome with this
 * fragment as the observer, and the reply comes back through update, which fills the banner list.
 * Banner taps and clicks are routed by item type or view id to web pages, the video player, game
 * ranking screens or challenge pages. The EventBus registration made in onCreateView must be
 * undone in onDestroyView, which also releases the bound views.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.HtmlFocusActivity;
import com.prilevio.tmkj.teeth.activity.HtmlShareActivity;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;
import com.prilevio.tmkj.teeth.client.module.dis.ArticleListActivity;
import com.prilevio.tmkj.teeth.client.module.dis.BlogFragment;
import com.prilevio.tmkj.teeth.client.module.dis.VideoListActivity;
import com.prilevio.tmkj.teeth.client.module.dis.VideoListFragment;
import com.prilevio.tmkj.teeth.client.module.dis.VideoPlayerActivity;
import com.prilevio.tmkj.teeth.client.module.game.GameActivity;
import com.prilevio.tmkj.teeth.client.module.game.GameNationalAllRankingActivity;
import com.prilevio.tmkj.teeth.client.module.game.GameNationalRankingActivity;
import com.prilevio.tmkj.teeth.client.module.game.OfficeActivity;
import com.prilevio.tmkj.teeth.client.module.mine.MineNewDoctorActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorConsultListActivity;
import com.prilevio.tmkj.teeth.event.core.GameStateChangeEvent;
import com.prilevio.tmkj.teeth.main.adapter.BrushVideoAdapter;
import com.prilevio.tmkj.teeth.main.adapter.OfficeAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.FindHomeBean;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.FindHomeResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberStatusDateResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionResponse;
import com.prilevio.tmkj.teeth.net.response.GetOneDeviceRecordAndMemberHabitResponse;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as both the banner's adapter, filling each page's image, and its delegate, receiving page
 * taps; both callbacks get a banner item model.
 */
public class DisFragment extends BaseFragment implements BGABanner.Delegate<View, FindHomeBean.TurnAroundVoListBean>,
        BGABanner.Adapter<View, FindHomeBean.TurnAroundVoListBean> {

    @Bind(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.iv_dis_message_alert)
    ImageView ivDisMessageAlert;
    @Bind(R.id.iv_dis_notify)
    ImageView ivDisNotify;
    @Bind(R.id.rl_my_activity)
    RelativeLayout rlMyActivity;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.parent_layout)
    RelativeLayout parentLayout;
    @Bind(R.id.banner_main_zoom)
    BGABanner bannerMainZoom;
    @Bind(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.ll_dis_layout_view)
    LinearLayout llDisLayoutView;
    /**
     * Cleared on each successful home load; nothing in the shown code adds to it.
     */
    private List<FindHomeBean.BrushVideoVoListBean> brushVideoVoList = new ArrayList<>();
    /**
     * Backing list handed to the banner; update keeps it and the banner in step, since the banner
     * is given this same list object.
     */
    private List<FindHomeBean.TurnAroundVoListBean> turnAroundVoList = new ArrayList<>();
    private List<GetNewMemberJoinBrushingActivityListBean> OfficialActivityVoList = new ArrayList<>();
    private List<FindHomeBean.BlogArticleBriefVoListBean> blogArticleBriefVoList = new ArrayList<>();
    /**
     * Set to false again at the end of every update call, so only the reply to the request started
     * by a pull is treated as a refresh.
     */
    private List<String> bannerStringArray = new ArrayList<>();
    /**
     * Set to true only in onRefreshBegin and read in update to decide whether the banner content
     * is replaced or only filled in the first time.
     */
    private boolean pullRefresh = false;
    List<GetNewMemberJoinBrushingActivityListBean> mBrushingChallengeVoList = new ArrayList<>();
    BrushVideoAdapter mBrushVideoAdapter;
    OfficeAdapter mOfficeAdapter;
    /**
     * Kept as a field so the page-change listener can look up the fragment for a selected tab.
     */
    FragmentPagerItemAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fg_discovery, container, false);
        // Binding must happen before any @Bind field is touched; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        // Registration here is balanced by the unregister in onDestroyView; without it,
        // GameStateChangeEvent would never reach onEventMainThread.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Gives the tab titles in display order; onActivityCreated makes one pager page per entry, so
     * the order here is also the page order.
     */
    public static Integer[] tab3() {
        return new Integer[]{
                R.string.selected, R.string.videos, R.string.dental_care,
                R.string.oral_commonsense, R.string.common_diseases, R.string.children_mouth
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the banner's parent is a LinearLayout; any other parent makes this cast throw.
        LinearLayout.LayoutParams bannerMainZoomParams = (LinearLayout.LayoutParams) bannerMainZoom.getLayoutParams();
        bannerMainZoomParams.width = DeviceUtil.getScreenWidth(mActivity);
        // Keeps the banner at an 11:5 width-to-height ratio. For example, a 1080-pixel-wide screen
        // gives 1080 * 5 / 11.0 = 490.9, and the int cast truncates it to 490.
        bannerMainZoomParams.height = (int) (DeviceUtil.getScreenWidth(mActivity) * 5 / 11.0f);
        bannerMainZoom.setLayoutParams(bannerMainZoomParams);
        bannerMainZoom.setAdapter(this);
        bannerMainZoom.setDelegate(this);
        // The frame starts disabled, so the pull gesture does nothing until something enables it
        // again.
        mPtrFrame.setEnabled(false);
        // Stops a sideways swipe, such as on the banner or the tab pager, from being taken as a
        // pull-down.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks whether llDisLayoutView, rather than the frame's own content view, can
                // still scroll up, so a pull only starts refreshing when that layout is at its
                // top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, llDisLayoutView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Must be set before the request so that update, on receiving the reply, replaces
                // the banner items instead of keeping the old ones.
                pullRefresh = true;
                mManager.findHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), DisFragment.this);
            }
        });
        FragmentPagerItems pages = new FragmentPagerItems(mActivity);
        // Only the videos tab gets VideoListFragment; the other five titles each get a
        // BlogFragment.
        for (int titleResId : Arrays.asList(tab3())) {
            if (titleResId == R.string.videos) {
                pages.add(FragmentPagerItem.of(getString(titleResId), VideoListFragment.class));
            } else {
                pages.add(FragmentPagerItem.of(getString(titleResId), BlogFragment.class));
            }
        }
        adapter = new FragmentPagerItemAdapter(getActivity().getSupportFragmentManager(), pages);
        // A limit of 6 is more than the five neighbours any page can have among six tabs, so every
        // tab fragment stays alive once it has been created.
        viewpager.setOffscreenPageLimit(6);
        viewpager.setAdapter(adapter);
        viewpagertab.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Casts whatever page sits at the selected position to BlogFragment and passes the
                // tab index to initData, so each page can tell which tab it stands for.
                if (adapter.getPage(position) != null) {
                    ((BlogFragment) adapter.getPage((position))).initData((position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * EventBus finds this method by name; the MainThread suffix delivers the event on the UI
     * thread. Any game-state change reloads the home data without setting pullRefresh.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(GameStateChangeEvent event) {
        mManager.findHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    private void startGameActivity(GetNewMemberJoinBrushingActivityListBean mBean) {
        // An isJoin value of 1 opens the native ranking screen. Any other value opens a web detail
        // page built with the member id, token and activity id as query parameters.
        if (mBean.getIsJoin() == 1) {
            Bundle mBundle = new Bundle();
            if (!TextUtils.isEmpty(mBean.getName())) {
                // The empty-string prefix turns the value into a String; rank_name is left out of
                // the bundle when the name is empty.
                mBundle.putString("rank_name", "" + mBean.getName());
            }
            mBundle.putString("activity_id", "" + mBean.getActivityId());
            mBundle.putInt("state", 0);
            mBundle.putInt("startBrush", 0);
            mBundle.putInt("is_join", 1);
            mBundle.putInt("share_type", 1);
            mBundle.putString("share_icon", mBean.getActivityPic());
            Util.startActivity(mActivity, GameNationalRankingActivity.class, mBundle);
        } else {
            StringBuffer sb = new StringBuffer("https://mall.example/mallv1/Game/game_detailv2.html").append("?")
                    .append("memberId=").append(ApplicationLoginInfo.getInstance().getMemberId()).append("&")
                    .append("token=").append(ApplicationLoginInfo.getInstance().getToken()).append("&")
                    .append("activityId=").append(mBean.getActivityId()).append("&");
            Bundle b = new Bundle();
            b.putString("work_url", sb.toString());
            b.putString("work_title", getString(R.string.rank_detail));
            b.putString("share_title", mBean.getName());
            b.putString("share_icon", mBean.getActivityPic());
            b.putString("share_text", mBean.getActivityDescribe());
            b.putInt("share_type", 1);
            Util.startActivity(mActivity, HtmlShareActivity.class, b);
        }
    }
    /**
     * Static and context-based, so code outside this fragment can open a challenge page. The query
     * carries the current member id, the token and the given challenge id.
     */
    public static void startChallengeActivity(Context context, String activityId) {
        StringBuffer sb = new StringBuffer("https://mall.example/mallv1/challenge/challenge_detail.html").append("?")
                .append("memberId=").append(ApplicationLoginInfo.getInstance().getMemberId()).append("&")
                .append("token=").append(ApplicationLoginInfo.getInstance().getToken()).append("&")
                .append("challengeId=").append(activityId).append("&");
        Bundle b = new Bundle();
        b.putString("work_url", sb.toString());
        b.putString("work_title", context.getString(R.string.challenge_detail));
        Util.startActivity(context, HtmlActivity.class, b);
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, FindHomeBean.TurnAroundVoListBean model, int position) {
        // The banner item layout must contain views with the ids iv and tv_type, or these lookups
        // return null.
        ImageView iv = (ImageView) itemView.findViewById(R.id.iv);
        TextView tv_type = (TextView) itemView.findViewById(R.id.tv_type);
        tv_type.setText("口腔小常识");
        // The same image_bg drawable is shown while the image loads and if loading fails;
        // dontAnimate stops a fade on the recycled banner views.
        Glide.with(itemView.getContext())
                .load(model.getPic())
                .placeholder(R.drawable.image_bg)
                .error(R.drawable.image_bg)
                .dontAnimate()
                .centerCrop()
                .into(iv);
    }


    @Override
    public void update(Observable observable, BaseResponse data) {
        // The refresh indicator is stopped for every home reply, whether it succeeded or failed,
        // before the result code is checked.
        if (data instanceof FindHomeResponse) {
            mPtrFrame.refreshComplete();
        }
        // Only a non-null response with result code 200 counts as success; anything else, null
        // included, goes to ErrorResponseUtil.
        if (data != null && data.getResultCode() == 200) {
            if (data instanceof FindHomeResponse) {
                FindHomeResponse mFindHomeResponse = (FindHomeResponse) data;
                brushVideoVoList.clear();
                OfficialActivityVoList.clear();
                blogArticleBriefVoList.clear();
                // After a pull, the banner list is replaced outright, even by an empty list, and
                // the banner is shown again.
                if (pullRefresh) {
                    turnAroundVoList.clear();
                    turnAroundVoList.addAll(mFindHomeResponse.getData().getTurnAroundVoList());
                    bannerMainZoom.setVisibility(View.VISIBLE);
                    bannerMainZoom.setData(R.layout.banner_item_view, turnAroundVoList, null);
                    bannerMainZoom.setAutoPlayAble(true);
                    bannerMainZoom.setData(R.layout.banner_item_view, turnAroundVoList, null);
                } else {
                    // For replies not started by a pull, such as those triggered by the game-state
                    // event, the banner is filled only while it is still empty and the reply has
                    // items. Once filled, those reloads leave it unchanged.
                    if (!mFindHomeResponse.getData().getTurnAroundVoList().isEmpty()) {
                        if (turnAroundVoList.isEmpty()) {
                            turnAroundVoList.addAll(mFindHomeResponse.getData().getTurnAroundVoList());
                            bannerMainZoom.setVisibility(View.VISIBLE);
                            bannerMainZoom.setData(R.layout.banner_item_view, turnAroundVoList, null);
                            bannerMainZoom.setAutoPlayAble(true);
                        }
                    }
                }

            } else if (data instanceof GetMemberStatusDateResponse) {

            } else if (data instanceof GetNewDeviceOTAVersionResponse) {

            } else if (data instanceof GetOneDeviceRecordAndMemberHabitResponse) {

            }
        } else {
            ErrorResponseUtil.showErrorMessage(mActivity, data);
        }
        pullRefresh = false;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, FindHomeBean.TurnAroundVoListBean model, int position) {
        // Picks the target by item type: 2 opens the video player, 3 the game flow, 4 the
        // challenge page. Type 1 and any unknown type both open the item's URL in
        // HtmlFocusActivity.
        switch (model.getType()) {
            case 1:
                Bundle b = new Bundle();
                b.putString("work_url", model.getUrl());
                b.putString("share_icon", model.getPic());
                if (!TextUtils.isEmpty(model.getTitle())) {
                    b.putString("work_title", model.getTitle());
                } else {
                    b.putString("work_title", getString(R.string.url_detail));
                }
                Util.startActivity(mActivity, HtmlFocusActivity.class, b);
                break;
            case 2:
                Bundle videoBundle = new Bundle();
                videoBundle.putString(VideoPlayerActivity.VIDEO_ID, model.getVideoId());
                // The video id is always passed; the URL and picture are added only when present,
                // so the player gets no key for a missing value.
                if (!TextUtils.isEmpty(model.getUrl())) {
                    videoBundle.putString(VideoPlayerActivity.VIDEO_URL, model.getUrl());
                }
                if (!TextUtils.isEmpty(model.getPic())) {
                    videoBundle.putString(VideoPlayerActivity.VIDEO_PIC, model.getPic());
                }
                Util.startActivity(mActivity, VideoPlayerActivity.class, videoBundle);
                break;
            case 3:
                // Depends on the item carrying a brushing activity object; startGameActivity reads
                // it without a null check.
                startGameActivity(model.getBrushingActivityVo());
                break;
            case 4:
                startChallengeActivity(mActivity, model.getBrushingChallengeVo().getChallengeId());
                break;
            default:
                Bundle other = new Bundle();
                other.putString("work_url", model.getUrl());
                other.putString("share_icon", model.getPic());
                if (!TextUtils.isEmpty(model.getTitle())) {
                    other.putString("work_title", model.getTitle());
                } else {
                    other.putString("work_title", getString(R.string.url_detail));
                }
                Util.startActivity(mActivity, HtmlFocusActivity.class, other);
                break;
        }
    }

    /**
     * The annotation binds only rl_my_activity. The switch maps each view id it knows to a target
     * screen and ignores any other id.
     */
    @OnClick(R.id.rl_my_activity)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_video:
                Util.startActivity(mActivity, VideoListActivity.class);
                break;
            case R.id.rl_article:
                Util.startActivity(mActivity, ArticleListActivity.class);
                break;
            case R.id.rl_video_tutorial:
                // Only the tutorial entry reports an analytics event before opening the video
                // list.
                MobclickAgent.onEvent(mActivity, "Status_Brushguide_Event");
                Util.startActivity(mActivity, VideoListActivity.class);
                break;
            case R.id.ll_oral_consultant:
                Util.startActivity(mActivity, MineNewDoctorActivity.class);
                break;
            case R.id.ll_consult_message:
                Util.startActivity(mActivity, DoctorConsultListActivity.class);
                break;
            case R.id.ll_national_rankings:
                Util.startActivity(mActivity, GameNationalAllRankingActivity.class);
                break;
            case R.id.tv_office_brush_activity_include:
                Util.startActivity(mActivity, OfficeActivity.class);
                break;
            case R.id.rl_my_activity:
                Util.startActivity(mActivity, GameActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the view is destroyed stops game-state events from calling findHome
        // for a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        // Unbinding last clears the bound view fields after the superclass has torn down the view.
        ButterKnife.unbind(this);
    }
}
