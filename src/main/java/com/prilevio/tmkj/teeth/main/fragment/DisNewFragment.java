/*
 * Builds a discovery home screen with a banner carousel, brushing videos, official brushing
 * activities and blog articles, all filled from one findHome request. onActivityCreated sizes the
 * banner, attaches adapters to the fragment's own lists and sends the first request. A
 * pull-to-refresh gesture and each GameStateChangeEvent send it again. update handles the
 * FindHomeResponse by clearing and refilling those lists in place, then initVideoView and
 * initActivityView choose between a single-item card and a scrolling row based on how many items
 * came back. Taps on banners, rows and fixed entries open player, web or ranking screens through
 * Util.startActivity with Bundle extras.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.prilevio.tmkj.teeth.client.module.dis.VideoListActivity;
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
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.prilevio.tmkj.teeth.widget.recyclerview.LQRRecyclerView;
import com.joooonho.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own banner adapter and delegate, so fillBannerItem draws each page and
 * onBannerItemClick routes taps, both receiving TurnAroundVoListBean models taken from
 * turnAroundVoList.
 */
public class DisNewFragment extends BaseFragment implements BGABanner.Delegate<View, FindHomeBean.TurnAroundVoListBean>, BGABanner.Adapter<View, FindHomeBean.TurnAroundVoListBean> {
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
    @Bind(R.id.ll_oral_consultant)
    LinearLayout llOralConsultant;
    @Bind(R.id.ll_consult_message)
    LinearLayout llConsultMessage;
    @Bind(R.id.ll_video)
    LinearLayout llVideo;
    @Bind(R.id.ll_national_rankings)
    LinearLayout llNationalRankings;
    @Bind(R.id.ll_mine_teeth_doctor_module)
    LinearLayout llMineTeethDoctorModule;

    @Bind(R.id.rl_video_tutorial)
    RelativeLayout rlVideoTutorial;
    @Bind(R.id.rv_video)
    LQRRecyclerView rvVideo;
    @Bind(R.id.tv_office_brush_activity_include)
    TextView tvOfficeBrushActivityInclude;
    @Bind(R.id.iv_office_detail)
    SelectableRoundedImageView ivOfficeDetail;
    @Bind(R.id.tv_office_activity_title)
    TextView tvOfficeActivityTitle;
    @Bind(R.id.tv_office_activity_date)
    TextView tvOfficeActivityDate;
    @Bind(R.id.fl_office_activity)
    FrameLayout flOfficeActivity;
    @Bind(R.id.ll_office_activity_layout)
    LinearLayout llOfficeActivityLayout;
    @Bind(R.id.rv_office_activity)
    LQRRecyclerView rvOfficeActivity;
    @Bind(R.id.rl_article)
    RelativeLayout rlArticle;
    @Bind(R.id.llv_blog)
    LinearListView llvBlog;
    /**
     * The scroll view holding the whole page; the pull handler checks this view, not the frame's
     * content argument, before a refresh may start.
     */
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.iv_office_activity_result)
    View ivOfficeActivityResult;
    @Bind(R.id.tv_office_person_count)
    TextView tvOfficePersonCount;
    @Bind(R.id.rl_activity)
    View rlActivity;
    @Bind(R.id.ll_dis_brush_video)
    LinearLayout llDisBrushVideo;

    @Bind(R.id.ll_dis_blog)
    LinearLayout llDisBlog;


    @Bind(R.id.iv_dis_video_detail)
    SelectableRoundedImageView ivDisVideoDetail;
    @Bind(R.id.tv_dis_video_title)
    TextView tvDisVideoTitle;
    @Bind(R.id.tv_dis_video_time)
    TextView tvDisVideoTime;
    @Bind(R.id.ll_dis_video_layout)
    LinearLayout llDisVideoLayout;

    /**
     * These lists are created once and shared by reference with the adapters; update empties and
     * refills them rather than assigning new lists, so each adapter keeps reading the same
     * objects.
     */
    private List<FindHomeBean.BrushVideoVoListBean> brushVideoVoList = new ArrayList<>();
    private List<FindHomeBean.TurnAroundVoListBean> turnAroundVoList = new ArrayList<>();
    /**
     * Holds the official activities from the latest response; initActivityView copies it into
     * mBrushingChallengeVoList, which is the list the office adapter actually reads.
     */
    private List<GetNewMemberJoinBrushingActivityListBean> OfficialActivityVoList = new ArrayList<>();
    private List<FindHomeBean.BlogArticleBriefVoListBean> blogArticleBriefVoList = new ArrayList<>();
    private List<String> bannerStringArray = new ArrayList<>();
    /**
     * True only between a pull gesture and the next update call, where it makes update replace the
     * banner data instead of keeping it; update sets it back to false on every response.
     */
    private boolean pullRefresh = false;
    BrushVideoAdapter mBrushVideoAdapter;
    OfficeAdapter mOfficeAdapter;
    /**
     * Backs mOfficeAdapter, so the positions that adapter reports on click index straight into
     * this list.
     */
    List<GetNewMemberJoinBrushingActivityListBean> mBrushingChallengeVoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fg_new_dis, container, false);
        // Binding must happen before any @Bind field is touched in onActivityCreated;
        // onDestroyView unbinds them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroyView, so events stop arriving once the bound
        // views are released.
        EventBus.getDefault().register(this);
        LinearLayout.LayoutParams bannerMainZoomParams = (LinearLayout.LayoutParams) bannerMainZoom.getLayoutParams();
        bannerMainZoomParams.width = DeviceUtil.getScreenWidth(mActivity);
        // Keeps the banner at an 11:5 width-to-height ratio; on a 1080-pixel-wide screen the
        // height is 1080 * 5 / 11 = 490.9, truncated to 490.
        bannerMainZoomParams.height = (int) ((DeviceUtil.getScreenWidth(mActivity) * 5) / 11f);
        bannerMainZoom.setLayoutParams(bannerMainZoomParams);
        bannerMainZoom.setAdapter(this);
        bannerMainZoom.setDelegate(this);

        mBrushVideoAdapter = new BrushVideoAdapter(mActivity, R.layout.fg_dis_recycle_view_item, brushVideoVoList);
        rvVideo.setAdapter(mBrushVideoAdapter);
        mOfficeAdapter = new OfficeAdapter(mActivity, R.layout.dis_fg_activity_rv_item, mBrushingChallengeVoList);
        rvOfficeActivity.setAdapter(mOfficeAdapter);
        mOfficeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // position indexes mBrushingChallengeVoList, the same list the adapter was built
                // on, so the clicked row and the started activity match.
                startGameActivity(mBrushingChallengeVoList.get(position));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        mBrushVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                Bundle b = new Bundle();
                // o is the clicked item, cast to the video bean; its id, url and cover picture are
                // handed to the player screen.
                b.putString(VideoPlayerActivity.VIDEO_ID, ((FindHomeBean.BrushVideoVoListBean)o).getVideoId());
                b.putString(VideoPlayerActivity.VIDEO_URL, ((FindHomeBean.BrushVideoVoListBean)o).getVideoUrl());
                b.putString(VideoPlayerActivity.VIDEO_PIC, ((FindHomeBean.BrushVideoVoListBean)o).getPic());
                Util.startActivity(mActivity, VideoPlayerActivity.class, b);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        // Keeps horizontal swipes, such as paging the banner or scrolling a row, from being read
        // as the start of a pull.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checking sv means a pull can begin only when the scroll view cannot scroll any
                // further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, sv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Set before the request goes out so that update treats the next result as a pull
                // and replaces the banner list.
                pullRefresh = true;
                mManager.findHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), DisNewFragment.this);
            }
        });
        // Initial load; pullRefresh is still false here, so update fills the banner only while
        // turnAroundVoList is empty.
        mManager.findHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        // Blog rows read blogArticleBriefVoList; update refills that list and then notifies this
        // adapter.
        llvBlog.setAdapter(new CommonAdapter<FindHomeBean.BlogArticleBriefVoListBean>(mActivity, R.layout.dis_blog_item, blogArticleBriefVoList) {
            @Override
            public void convert(ViewHolder viewHolder, FindHomeBean.BlogArticleBriefVoListBean blogArticleBriefVoListBean) {
                viewHolder.setText(R.id.tv_title, blogArticleBriefVoListBean.getTitle());
                // Passes the create time with a full date-time pattern and a day-only pattern, so
                // the row shows just the day part.
                viewHolder.setText(R.id.tv_date, DateTimeUtils.getFormatTime(blogArticleBriefVoListBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                // Appending an empty string turns the viewing count into the String that setText
                // receives.
                viewHolder.setText(R.id.tv_see, blogArticleBriefVoListBean.getViewingCount() + "");
                ImageView ivBg = viewHolder.getView(R.id.iv_detail);
                ImageLoader.getInstance().displayImage(blogArticleBriefVoListBean.getBolgPic(), ivBg, Options.getListOptions());
            }
        });
        llvBlog.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Clamps any negative position to 0, so a position of -1 opens the first article.
                position = Math.max(0, position);
                // A url ending in ".mp4" is played in VideoPlayerActivity with its title; any
                // other url opens in HtmlFocusActivity with title and picture.
                if (blogArticleBriefVoList.get(position).getUrl().endsWith(".mp4")) {
                    //需要跳转到播放页面
                    Bundle b = new Bundle();
                    b.putString(VideoPlayerActivity.VIDEO_URL, blogArticleBriefVoList.get(position).getUrl());
                    b.putString(VideoPlayerActivity.VIDEO_NAME, blogArticleBriefVoList.get(position).getTitle());
                    Util.startActivity(mActivity, VideoPlayerActivity.class, b);
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("work_title", blogArticleBriefVoList.get(position).getTitle());
                    mBundle.putString("work_url", blogArticleBriefVoList.get(position).getUrl());
                    mBundle.putString("share_icon", blogArticleBriefVoList.get(position).getBolgPic());
                    Util.startActivity(mActivity, HtmlFocusActivity.class, mBundle);
                }
            }
        });
    }

    /**
     * EventBus calls this on the main thread because of the method name; it reloads without
     * setting pullRefresh, so an already shown banner is kept.
     */
    public void onEventMainThread(GameStateChangeEvent event) {
        mManager.findHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    private void initActivityView(List<GetNewMemberJoinBrushingActivityListBean> brushingChallengeVoList) {
        // The size is read from the argument before the shared list is cleared; the argument must
        // not be mBrushingChallengeVoList itself, since clear would empty it before the copy.
        int count = brushingChallengeVoList.size();
        this.mBrushingChallengeVoList.clear();
        this.mBrushingChallengeVoList.addAll(brushingChallengeVoList);
        // Exactly one activity is shown as a single card instead of the horizontal list.
        if (count == 1) {
            rlActivity.setVisibility(View.VISIBLE);
            final GetNewMemberJoinBrushingActivityListBean brushingChallengeVo = brushingChallengeVoList.get(0);
            tvOfficeActivityTitle.setText(brushingChallengeVo.getName());
            tvOfficeActivityDate.setText(brushingChallengeVo.getActivityTime());
            tvOfficePersonCount.setText(brushingChallengeVo.getParticipantsCount() + "");
            ImageLoader.getInstance().displayImage(brushingChallengeVo.getActivityPic(), ivOfficeDetail, Options.getListOptions());
            rvOfficeActivity.setVisibility(View.GONE);
            flOfficeActivity.setVisibility(View.VISIBLE);
            llOfficeActivityLayout.setVisibility(View.VISIBLE);
            // The joined badge appears only when getIsJoin returns 1; any other value hides it.
            ivOfficeActivityResult.setVisibility(brushingChallengeVo.getIsJoin() != 1 ? View.GONE : View.VISIBLE);
            // The listener is set again on every refresh and captures that refresh's bean, so a
            // tap opens the current activity.
            flOfficeActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startGameActivity(brushingChallengeVo);
                }
            });
        } else if (count == 0) {
            // No activities hides the whole activity block; update applies the same rule right
            // after this call.
            rlActivity.setVisibility(View.GONE);
        } else if (count > 1) {
            rlActivity.setVisibility(View.VISIBLE);
            rvOfficeActivity.setVisibility(View.VISIBLE);
            llOfficeActivityLayout.setVisibility(View.GONE);
            // With two or more, the recycler row shows and reads mBrushingChallengeVoList,
            // refilled above before this notify.
            mOfficeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 这种方式，我们无法主动调用某个ViewHolder进行刷新，只能更新全部数据
     *
     * @param brushVideoVoList
     */
    private void initVideoView(List<FindHomeBean.BrushVideoVoListBean> brushVideoVoList) {
        // The parameter shadows the field of the same name; update passes that field, which also
        // backs mBrushVideoAdapter, so the many-item branch only needs to notify. With zero videos
        // neither branch runs and update hides llDisBrushVideo instead.
        int count = brushVideoVoList.size();
        if (count == 1) {
            final FindHomeBean.BrushVideoVoListBean mBean = brushVideoVoList.get(0);
            rvVideo.setVisibility(View.GONE);
            llDisVideoLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(mBean.getPic(), ivDisVideoDetail, Options.getListOptions());
            tvDisVideoTitle.setText(mBean.getName());
            // Replaces each 分 with an apostrophe and each 秒 with a double quote, so "3分20秒"
            // becomes 3'20".
            tvDisVideoTime.setText(mBean.getDuration().replace("分", "'").replace("秒", "\""));
            llDisVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putString(VideoPlayerActivity.VIDEO_ID, mBean.getVideoId());
                    b.putString(VideoPlayerActivity.VIDEO_URL, mBean.getVideoUrl());
                    b.putString(VideoPlayerActivity.VIDEO_PIC, mBean.getPic());
                    Util.startActivity(mActivity, VideoPlayerActivity.class, b);
                }
            });
        } else if (count > 1) {
            rvVideo.setVisibility(View.VISIBLE);
            llDisVideoLayout.setVisibility(View.GONE);
            // The adapter here is mBrushVideoAdapter, attached in onActivityCreated to the same
            // brushVideoVoList that update refilled.
            rvVideo.getAdapter().notifyDataSetChanged();
        }
    }


    private void startGameActivity(GetNewMemberJoinBrushingActivityListBean mBean) {
        // A member already joined (isJoin 1) goes to the national ranking screen; anyone else gets
        // the web detail page with share extras.
        if (mBean.getIsJoin() == 1) {
            Bundle mBundle = new Bundle();
            if (!TextUtils.isEmpty(mBean.getName())) {
                // rank_name is put only for a non-empty name, so the receiving screen may find it
                // absent.
                mBundle.putString("rank_name", mBean.getName() + "");
            }
            // The activity id is sent as a String built by concatenation, whatever its numeric
            // type.
            mBundle.putString("activity_id", mBean.getActivityId() + "");
            mBundle.putInt("state", 0);
            mBundle.putInt("startBrush", 0);
            mBundle.putInt("is_join", 1);
            mBundle.putInt("share_type", 1);
            mBundle.putString("share_icon", mBean.getActivityPic());
            Util.startActivity(mActivity, GameNationalRankingActivity.class, mBundle);
        } else {
            // The query carries member id, token and activity id from the ApplicationLoginInfo
            // singleton, and a trailing "&" stays after the last parameter.
            StringBuffer sb = new StringBuffer("https://app.example/mallv1/Game/game_detailv2.html");
            sb.append("?");
            sb.append("memberId=");
            sb.append(ApplicationLoginInfo.getInstance().getMemberId());
            sb.append("&token=");
            sb.append(ApplicationLoginInfo.getInstance().getToken());
            sb.append("&activityId=");
            sb.append(mBean.getActivityId());
            sb.append("&");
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
     * Static so it can be called with any Context; it builds the same kind of query as
     * startGameActivity but with challengeId and no share extras.
     */
    public static void startChallengeActivity(Context context, String activityId) {
        StringBuffer sb = new StringBuffer("https://app.example/mallv1/challenge/challenge_detail.html");
        sb.append("?");
        sb.append("memberId=");
        sb.append(ApplicationLoginInfo.getInstance().getMemberId());
        sb.append("&token=");
        sb.append(ApplicationLoginInfo.getInstance().getToken());
        sb.append("&challengeId=");
        sb.append(activityId);
        sb.append("&");
        Bundle b = new Bundle();
        b.putString("work_url", sb.toString());
        b.putString("work_title", context.getString(R.string.challenge_detail));
        Util.startActivity(context, HtmlActivity.class, b);
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, FindHomeBean.TurnAroundVoListBean model, int position) {
        // itemView is inflated from the banner_item_view layout that update passes to setData, so
        // these ids must exist in that layout.
        ImageView iv = (ImageView) itemView.findViewById(R.id.iv);
        TextView tvType = (TextView) itemView.findViewById(R.id.tv_type);
        // Every page gets the same fixed label, whatever the model's type.
        tvType.setText("口腔小常识");
        // Glide shows image_bg both while loading and on failure, crops the picture to fill iv and
        // skips the load animation.
        Glide.with(itemView.getContext())
                .load(model.getPic())
                .placeholder(R.drawable.image_bg)
                .error(R.drawable.image_bg)
                .dontAnimate()
                .centerCrop()
                .into(iv);
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // refreshComplete runs before the result check, so the pull header closes on error codes
        // too; a null response skips it because instanceof is false for null.
        if (response instanceof FindHomeResponse) {
            mPtrFrame.refreshComplete();
        }
        // A null response or any result code other than 200 is passed to ErrorResponseUtil, and
        // the page data is left as it was.
        if (response == null || response.getResultCode() != 200) {
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        } else {
            if (response instanceof FindHomeResponse) {
                FindHomeResponse mFindHomeResponse = (FindHomeResponse) response;
                // Cleared in place, not reassigned, so the adapters built on these lists see the
                // refilled contents.
                brushVideoVoList.clear();
                OfficialActivityVoList.clear();
                blogArticleBriefVoList.clear();
                // On a pull the banner list is replaced outright; otherwise it is filled only when
                // it is empty and the response has banners. For example, a first load with three
                // banners fills them, and a later event-driven reload leaves those three
                // untouched.
                if (pullRefresh) {
                    turnAroundVoList.clear();
                    turnAroundVoList.addAll(mFindHomeResponse.getData().getTurnAroundVoList());
                    bannerMainZoom.setVisibility(View.VISIBLE);
                    bannerMainZoom.setData(R.layout.banner_item_view, turnAroundVoList, null);
                    bannerMainZoom.setAutoPlayAble(true);
                    bannerMainZoom.setData(R.layout.banner_item_view, turnAroundVoList, null);
                } else {
                    if (!mFindHomeResponse.getData().getTurnAroundVoList().isEmpty() && turnAroundVoList.isEmpty()) {
                        turnAroundVoList.addAll(mFindHomeResponse.getData().getTurnAroundVoList());
                        bannerMainZoom.setVisibility(View.VISIBLE);
                        bannerMainZoom.setData(R.layout.banner_item_view, turnAroundVoList, null);
                        bannerMainZoom.setAutoPlayAble(true);
                    }
                }
                brushVideoVoList.addAll(mFindHomeResponse.getData().getBrushVideoVoList());
                // Hides the video section when the response has no videos, covering the zero-count
                // case that initVideoView leaves alone.
                llDisBrushVideo.setVisibility(brushVideoVoList.isEmpty() ? View.GONE : View.VISIBLE);
                initVideoView(brushVideoVoList);
                OfficialActivityVoList.addAll(mFindHomeResponse.getData().getOfficialActivityVoList());
                // Passes OfficialActivityVoList, a separate list from mBrushingChallengeVoList,
                // which initActivityView needs because it clears that list before copying.
                initActivityView(OfficialActivityVoList);
                // Section visibility follows list emptiness again, matching what initActivityView
                // set for the zero and non-zero cases.
                rlActivity.setVisibility(OfficialActivityVoList.isEmpty() ? View.GONE : View.VISIBLE);
                // After refilling, the blog adapter set in onActivityCreated is cast back to
                // BaseAdapter so its rows can be redrawn.
                blogArticleBriefVoList.addAll(mFindHomeResponse.getData().getBlogArticleBriefVoList());
                ((BaseAdapter) llvBlog.getAdapter()).notifyDataSetChanged();
                llDisBlog.setVisibility(blogArticleBriefVoList.isEmpty() ? View.GONE : View.VISIBLE);
            } else if (response instanceof GetMemberStatusDateResponse) {

            } else if (response instanceof GetNewDeviceOTAVersionResponse) {
            } else if (response instanceof GetOneDeviceRecordAndMemberHabitResponse) {
            }
        }
        // Reset on every call, including errors and other response types, so only the response
        // right after a pull is handled as one.
        pullRefresh = false;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, FindHomeBean.TurnAroundVoListBean model, int position) {
        // The model's type picks the target; type 1 and any value not listed both open the url in
        // HtmlFocusActivity.
        switch (model.getType()) {
            case 1:
                //链接
                Bundle b = new Bundle();
                b.putString("work_url", model.getUrl());
                b.putString("share_icon", model.getPic());
                // Uses the banner's own title when it has one, otherwise the url_detail string
                // resource.
                if (!TextUtils.isEmpty(model.getTitle())) {
                    b.putString("work_title", model.getTitle());
                } else {
                    b.putString("work_title", getString(R.string.url_detail));
                }
                Util.startActivity(mActivity, HtmlFocusActivity.class, b);
                break;
            case 2:
                //视频播放
                b = new Bundle();
                b.putString(VideoPlayerActivity.VIDEO_ID, model.getVideoId());
                // The video id is always put; url and picture only when they are non-empty.
                if (!TextUtils.isEmpty(model.getUrl())) {
                    b.putString(VideoPlayerActivity.VIDEO_URL, model.getUrl());
                }
                if (!TextUtils.isEmpty(model.getPic())) {
                    b.putString(VideoPlayerActivity.VIDEO_PIC, model.getPic());
                }
                Util.startActivity(mActivity, VideoPlayerActivity.class, b);
                break;
            case 3:
                //刷牙活动
                startGameActivity(model.getBrushingActivityVo());
                break;
            case 4:
                //挑战赛
                startChallengeActivity(mActivity, model.getBrushingChallengeVo().getChallengeId());
                break;
            default:
                //链接
                b = new Bundle();
                b.putString("work_url", model.getUrl());
                b.putString("share_icon", model.getPic());
                if (!TextUtils.isEmpty(model.getTitle())) {
                    b.putString("work_title", model.getTitle());
                } else {
                    b.putString("work_title", getString(R.string.url_detail));
                }
                Util.startActivity(mActivity, HtmlFocusActivity.class, b);
                break;
        }
    }

    @Override
    @OnClick({R.id.ll_video, R.id.rl_article, R.id.rl_video_tutorial, R.id.ll_oral_consultant, R.id.ll_consult_message, R.id.ll_national_rankings, R.id.tv_office_brush_activity_include, R.id.rl_my_activity})
    public void onClick(View view) {
        // Every id in the @OnClick list lands here; an id not matched below does nothing.
        switch (view.getId()) {
            case R.id.ll_video:
                Util.startActivity(mActivity, VideoListActivity.class);
                break;
            case R.id.rl_article:
                Util.startActivity(mActivity, ArticleListActivity.class);
                break;
            // The tutorial entry logs an analytics event with MobclickAgent, then opens the same
            // video list that ll_video opens.
            case R.id.rl_video_tutorial:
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
        // Unregisters the EventBus subscription made in onActivityCreated, then unbinds the views
        // bound in onCreateView.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

}
