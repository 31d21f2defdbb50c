/*
 * Shows one tooth-brushing record as a list of per-surface scores beside a 3D tooth model drawn by
 * a shared UnityPlayer. The record is requested from the server by id, on creation or on a later
 * intent, and this activity receives the reply in update(). The reply refills the list that
 * OneDayCountRecordAdapter renders. Tapping a detail row highlights that tooth area in the 3D view
 * and turns the model to face it. A periodontal feedback banner can open a feedback web page, and
 * it is hidden when the reminder is cancelled or a FeedbackEvent arrives.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorFeedbackHtmlActivity;
import com.prilevio.tmkj.teeth.config.ToothTypeConfig;
import com.prilevio.tmkj.teeth.event.core.FeedbackEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.OneDayCountRecordBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.CancelDentalFeedbackReminderResponse;
import com.prilevio.tmkj.teeth.net.response.OneDayCountRecordResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.SpaceItemDecoration;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zallanex.expandablelayout.ExpandableLayout;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/***
 *
 * 单次口腔记录
 */
public class OnceDayRecordActivity extends UnityPlayerActivity {
    /**
     * Brushing-method video from the last loaded record; setTvFunction falls back to a stored
     * preference while this is null or empty.
     */
    private String brushingMethodVideoUrl;
    protected static final String TAG = "UnityPlayerActivity";
    private View player32View;
    /**
     * Backing list shared with mOneDayCountRecordAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<OneDayCountRecordBean.ToothSurfaceVosBean> mRecordBeanList = new ArrayList<>();
    OneDayCountRecordAdapter mOneDayCountRecordAdapter;
    LinearLayout ll;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_treatment_content)
    TextView tvTreatmentContent;
    @Bind(R.id.ll_treatment_feedback)
    LinearLayout llTreatmentFeedback;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    String recordId = "";
    String date = "";
    /**
     * Indexed by a bean's level, so levels must lie in 0..2; the same index picks the label from
     * arrayStringLevel or arrayInnerStringLevel.
     */
    private int[] colorArray = new int[]{
            Color.parseColor("#fe7c7c"),
            Color.parseColor("#fdd600"),
            Color.parseColor("#53d769")};
    private String[] arrayStringLevel;
    private String[] arrayInnerStringLevel;
    /**
     * True while the request sent from onCreate is pending; onNewIntent skips reloading while it
     * is set, and update() clears it.
     */
    private boolean isGetting = false;
    /**
     * Positions marked as expanded by registerExpand; replaced with an empty set each time a new
     * record starts loading.
     */
    private HashSet<Integer> mExpandedPositionSet = new HashSet<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Sets the window pixel format before the Unity view is created and attached.
        getWindow().setFormat(PixelFormat.RGBX_8888);

        // Keeps the status bar shown; the root layout padding below makes room for it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Pairs with the unregister in onDestroy, which is what lets onEventMainThread receive
        // FeedbackEvent.
        EventBus.getDefault().register(this);
        // The UnityPlayer lives in the ConstantsUnity singleton and is shared, so it is built only
        // when none exists yet and is reused otherwise.
        if (ConstantsUnity.getInstance().mUnityPlayer == null) {
            ConstantsUnity.getInstance().mUnityPlayer = new UnityPlayer(this);  //only first launch to create UnityPlayer

        }
        // Reads gles_mode from the player's settings, using 1 when the key is absent, and passes
        // it to init together with trueColor8888 = false.
        int glesMode = ConstantsUnity.getInstance().mUnityPlayer.getSettings().getInt("gles_mode", 1);
        boolean trueColor8888 = false;
        ConstantsUnity.getInstance().mUnityPlayer.init(glesMode, trueColor8888);
        setContentView(R.layout.device_once_record);

        LinearLayout mRootLayout = (LinearLayout) findViewById(R.id.root_layout);
        // Pads the top of the root layout by the status bar height so that content starts below
        // the bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        mRootLayout.setPadding(0, statusBarHeight, 0, 0);
        // Bound after setContentView, because the @Bind fields need the inflated layout.
        ButterKnife.bind(this);
        mUnityPlayer = ConstantsUnity.getInstance().mUnityPlayer;

        mUnityPlayer.requestFocus();
        player32View = mUnityPlayer.getView();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        player32View.setLayoutParams(lp);
        ll = (LinearLayout) findViewById(R.id.unityViewLayout);
        // A reused player view may still sit in another layout; that parent drops all of its
        // children so the view can be added to ll, since a view can have only one parent.
        if (player32View.getParent() != null) {
            player32View.setBackgroundColor(Color.WHITE);
            ((ViewGroup) player32View.getParent()).removeAllViews();
        }

        arrayStringLevel = getResources().getStringArray(R.array.level_once);
        arrayInnerStringLevel = getResources().getStringArray(R.array.level_inner);
        ll.addView(player32View);
        // The ll_cover view stays over the content for 3500 ms after creation and is then taken
        // out of the layout with GONE.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.ll_cover).setVisibility(View.GONE);
            }
        }, 3500);
        recordId = "";
        isGetting = false;
        // Only an intent with extras loads a record; otherwise the list stays empty and recordId
        // stays "".
        if (getIntent().getExtras() != null) {

            mExpandedPositionSet = new HashSet<>();
            mRecordBeanList.clear();
            // Needs the adapter already set on recyclerView, which initView does; getAdapter()
            // would return null otherwise.
            recyclerView.getAdapter().notifyDataSetChanged();
            recordId = getIntent().getStringExtra("recordId");
            LogUtils.i("recordId1" + recordId);
            date = getIntent().getStringExtra("date");
            tvDate.setText(date);
            // Marks the request as pending so that an onNewIntent arriving before update() does
            // not start a second load.
            isGetting = true;
            mManager.oneCountBrushTeethRecord(mContext, ApplicationLoginInfo.getInstance().getMemberId(), recordId, this);

        }
        // 3.5 is passed to the inherited SetDistance for the 3D view.
        SetDistance(3.5f);
        tvFunction.setVisibility(View.VISIBLE);
        tvFunction.setText(R.string.brush_your_teeth_tutorial);

        // The banner is shown only when the dental-care bean's isFeedback equals 1, and its title
        // comes from the same bean.
        if (ApplicationLoginInfo.getInstance().getDentalCareBean() != null) {
            llTreatmentFeedback.setVisibility(ApplicationLoginInfo.getInstance().getDentalCareBean().getIsFeedback() == 1 ? View.VISIBLE : View.GONE);
            tvTreatmentContent.setText(ApplicationLoginInfo.getInstance().getDentalCareBean().getDentalFeedbackTitle());
        }
        llTreatmentFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "Periodontal_Feedback2_Event");
                String url = "https://dental.example/doctor/question/index";
                // Builds the feedback page URL with member, token, doctor, method and papers ids
                // as query parameters, in that order, and opens it with a title string.
                StringBuffer sb = new StringBuffer(url);
                sb.append("?");
                sb.append("member_id=");
                sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                sb.append("&token=");
                sb.append(ApplicationLoginInfo.getInstance().getToken());
                sb.append("&doctor_id=");
                sb.append(ApplicationLoginInfo.getInstance().getDentalCareBean().getDoctorId());
                sb.append("&dental_method_id=");
                sb.append(ApplicationLoginInfo.getInstance().getDentalCareBean().getDentalMethodId());
                sb.append("&papers_id=");
                sb.append(ApplicationLoginInfo.getInstance().getDentalCareBean().getPapersId());
                Bundle bundle = new Bundle();
                bundle.putString("work_url", sb.toString());
                bundle.putString("work_title", getResources().getString(R.string.periodontal_treatment_tracking_feedback));

                Util.startActivity(mContext, DoctorFeedbackHtmlActivity.class, bundle);

            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server to cancel the reminder for the current papers id, passing 1 as
                // the fourth argument; the banner is hidden only on a 200 reply of the matching
                // response type.
                HttpManager.getInstance().cancelDentalFeedbackReminder(mContext, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getDentalCareBean().getPapersId(), 1, new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        // A null or non-200 reply shows an error message and leaves the banner
                        // visible.
                        if (response != null && response.getResultCode() == 200) {
                            if (response instanceof CancelDentalFeedbackReminderResponse) {
                                llTreatmentFeedback.setVisibility(View.GONE);
                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                        }
                    }
                });
            }
        });
        // Runs after the layout and listeners are set up, as the last step of creation.
        init3DData();
    }


    @Override
    public boolean isNeedAddToStack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted FeedbackEvent, so touching the view
     * here needs no thread switch.
     */
    public void onEventMainThread(FeedbackEvent event) {
        llTreatmentFeedback.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Opens the brushing tutorial video, preferring the URL from the loaded record over the
     * video_brush preference and its built-in default.
     */
    @Override
    public void setTvFunction() {
        super.setTvFunction();


        MobclickAgent.onEvent(mContext, "Status_ViewBrushingTutorial_Event");
        // TextUtils.isEmpty already treats null as empty, so the null check adds nothing to the
        // condition.
        if (brushingMethodVideoUrl != null && !TextUtils.isEmpty(brushingMethodVideoUrl)) {
            Util.openByVideos((Activity) mContext, brushingMethodVideoUrl);
        } else {
            Util.openByVideos((Activity) mContext, PreferenceUtils.getPrefString(mContext, "video_brush", "http://media.example/ayst0905.mp4"));
        }

    }

    /**
     * Reloads the screen for a new recordId when the activity is reused with a new intent, unless
     * the first load is still pending.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Cleared first, so the tutorial falls back to the preference URL until the new record
        // arrives.
        brushingMethodVideoUrl = null;
        if ((null != intent) && !isGetting) {
            mExpandedPositionSet = new HashSet<>();
            mRecordBeanList.clear();
            // Notifies the adapter right after clearing, so the old rows vanish while the new
            // record loads.
            mOneDayCountRecordAdapter.notifyDataSetChanged();
            recordId = intent.getStringExtra("recordId");
            LogUtils.i("recordId2" + recordId);
            date = intent.getStringExtra("date");
            tvDate.setText(date);
            // Resets the model angles to 0, 0 and resets the 3D data before the new request is
            // sent.
            SetAngles(0, 0, true);
            init3DData();
            mManager.oneCountBrushTeethRecord(mContext, ApplicationLoginInfo.getInstance().getMemberId(), recordId, this);

        }
    }

    /**
     * Sets up the list: a vertical LinearLayoutManager, 10dp spacing between items, and an adapter
     * bound to mRecordBeanList.
     */
    @Override
    public void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // dip2px turns 10dp into pixels for the current screen density before SpaceItemDecoration
        // uses it.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mContext, 10)));
        mOneDayCountRecordAdapter = new OneDayCountRecordAdapter(mContext, R.layout.device_once_brush_list_item, mRecordBeanList);
        recyclerView.setAdapter(mOneDayCountRecordAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish; the first argument is the enter animation for the activity
        // being returned to, and 0 gives no exit animation for this one.
        overridePendingTransition(R.anim.dialog_exit, 0);
    }


    /**
     * Binds each tooth-surface bean to one list row: name, score, level badge, optional
     * suggestion, and a nested list of detail rows.
     */
    public class OneDayCountRecordAdapter extends CommonAdapter<OneDayCountRecordBean.ToothSurfaceVosBean> {
        public OneDayCountRecordAdapter(Context context, int layoutId, List<OneDayCountRecordBean.ToothSurfaceVosBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, OneDayCountRecordBean.ToothSurfaceVosBean
                oneDayCountRecordBean) {

            LinearLayout lv = holder.getView(R.id.lv_once);
            final ImageView arrowImage = holder.getView(R.id.switcher_view_arrow);
            // Hidden first and shown again below only when the surface has detail entries.
            arrowImage.setVisibility(View.INVISIBLE);

            holder.setText(R.id.tv_content_add_s, oneDayCountRecordBean.getName());
            // Concatenating with "" turns the numeric score into text; a level above 0 gives black
            // text and level 0 gives the battery_l2 colour.
            holder.setText(R.id.tv_score_medal, oneDayCountRecordBean.getFraction() + "");
            //得分颜色
            holder.setTextColor(R.id.tv_score_medal, (oneDayCountRecordBean.getLevel() > 0) ?
                    mContext.getResources().getColor(R.color.text_black) : mContext.getResources().getColor(R.color.battery_l2));


            // An empty or null suggestion hides the suggestion view, so a recycled row never shows
            // text left from another surface.
            if (!TextUtils.isEmpty(oneDayCountRecordBean.getSuggest())) {
                holder.setText(R.id.tv_content, oneDayCountRecordBean.getSuggest());
                holder.setVisible(R.id.tv_content, true);
            } else {
                holder.setVisible(R.id.tv_content, false);
            }
            RoundTextView tvLevel = (RoundTextView) holder.getView(R.id.tv_level);
            // The level indexes both arrays directly; for example, level 2 gives the third label
            // of level_once and the green colour #53d769.
            tvLevel.setText(arrayStringLevel[oneDayCountRecordBean.getLevel()]);
            tvLevel.getDelegate().setBackgroundColor(colorArray[oneDayCountRecordBean.getLevel()]);



            // The listener flips the arrow between up and down as the layout expands or collapses.
            final ExpandableLayout expandableLayout = (ExpandableLayout) holder.getView(R.id.expandable_layout);
            expandableLayout.setExpandWithParentScroll(false);
            expandableLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
                @Override
                public void onExpand(boolean shouldExpand) {
                    arrowImage.setImageResource(shouldExpand ? R.mipmap.arrow_t : R.mipmap.arrow_d);
                }
            });

            // A null details list and an empty one both count as no child data.
            boolean haveChildData = oneDayCountRecordBean.getToothSurfaceDetailsVos() != null && oneDayCountRecordBean.getToothSurfaceDetailsVos().size() > 0;
            arrowImage.setVisibility(haveChildData ? View.VISIBLE : View.INVISIBLE);

            initLabelLayout(lv, oneDayCountRecordBean, oneDayCountRecordBean.getToothSurfaceDetailsVos(), holder.getItemPosition());
        }


    }

    /**
     * Fills a row's inner container: a video row first when the surface has both a video URL and a
     * cover image, then one row for each detail entry.
     */
    private void initLabelLayout(LinearLayout parentView, final OneDayCountRecordBean.ToothSurfaceVosBean mSurfaceVosBean, List<OneDayCountRecordBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> tagWorks, int position) {
        // Rows are recycled, so the views left from a previously bound surface are removed first.
        parentView.removeAllViews();
        // Without details the row gets no video entry either, because this return comes before the
        // video check.
        if (tagWorks == null || tagWorks.isEmpty())
            return;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!TextUtils.isEmpty(mSurfaceVosBean.getVideoUrl()) && !TextUtils.isEmpty(mSurfaceVosBean.getVideoPic())) {
            parentView.addView(createVideoView(mSurfaceVosBean, position), lp);
        }
        for (int i = 0; i < tagWorks.size(); i++) {
            parentView.addView(createLabelView(tagWorks.get(i), position, i), lp);
        }
    }

    /**
     * Builds one detail row; tapping it highlights that tooth area in the 3D model and rotates the
     * model toward it.
     */
    private View createLabelView(final OneDayCountRecordBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean recordBean, int parentPosition, int childPosition) {
        // Inflated with no parent, so the row's width and height come from the LayoutParams passed
        // to addView in initLabelLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_once_brush_content_item, null);
        TextView tv_content_title = (TextView) view.findViewById(R.id.tv_content_title);
        TextView tv_content_add_s = (TextView) view.findViewById(R.id.tv_content_add_s);
        TextView tv_content_score = (TextView) view.findViewById(R.id.tv_content_score);
        RoundTextView tv_r_level = (RoundTextView) view.findViewById(R.id.tv_r_level);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {


                        init3DData();
                        // getAT maps the detail's code to a pair with the part type at index 0 and
                        // the area type at index 1; the area is then tinted with colour 37d0f5.
                        int nPartType = ToothTypeConfig.getAT(recordBean.getCode())[0];
                        int nAreaType = ToothTypeConfig.getAT(recordBean.getCode())[1];
                        SetToothColorByAreaType(nAreaType, nPartType, "37d0f5");
                        // getXYDegree gives the X and Y angles for the same code; they are stored
                        // in fAnglesX and fAnglesY and then applied with SetAngles.
                        fAnglesX = ToothTypeConfig.getXYDegree(recordBean.getCode())[0];
                        fAnglesY = ToothTypeConfig.getXYDegree(recordBean.getCode())[1];

                        SetAngles(fAnglesX, fAnglesY, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Loads the detail's picture asynchronously into the icon using the shared list options.
        ImageLoader.getInstance().displayImage(recordBean.getPic(), iv_icon, Options.getListOptions());

        tv_content_title.setText(recordBean.getName());

        // Each "##" in the suggestion becomes a line break; for example, "a##b" is shown as two
        // lines.
        if (!TextUtils.isEmpty(recordBean.getSuggest())) {
            tv_content_add_s.setText("" + recordBean.getSuggest().replaceAll("##", "\n"));
        } else {
            tv_content_add_s.setText("");
        }

        tv_content_score.setText("" + recordBean.getFraction());
        // Uses the inner label set, but the same colours and the same 0..2 level range as the
        // outer badge.
        tv_r_level.setText(arrayInnerStringLevel[recordBean.getLevel()]);
        tv_r_level.getDelegate().setBackgroundColor(colorArray[recordBean.getLevel()]);
        return view;
    }

    /**
     * Builds the video row for a surface: its suggestion text, its cover image, and a click that
     * plays getVideoUrl().
     */
    private View createVideoView(final OneDayCountRecordBean.ToothSurfaceVosBean recordBean, int parentPosition) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_once_video_show_layout, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_video);
        TextView tv_video_content = (TextView) view.findViewById(R.id.tv_video_content);
        ImageView iv_video_icon = (ImageView) view.findViewById(R.id.iv_video_icon);
        tv_video_content.setText(recordBean.getSuggest());
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.openByVideos((Activity) mContext, recordBean.getVideoUrl());

                }
            });
        }
        ImageLoader.getInstance().displayImage(recordBean.getVideoPic(), iv_video_icon, Options.getVideoImageOptions());
        return view;
    }

    /**
     * Observer callback for the record request sent from onCreate and onNewIntent.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        // Cleared before the result is checked, so a failed request also lets a later onNewIntent
        // reload.
        isGetting = false;
        // Only a 200 reply of type OneDayCountRecordResponse fills the list; other 200 replies are
        // ignored, and a null or failed reply shows an error message.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof OneDayCountRecordResponse) {
                OneDayCountRecordResponse mOneDayCountRecordResponse = (OneDayCountRecordResponse) response;
                initViewData(mOneDayCountRecordResponse.getData());
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    /**
     * data and its surface list must be non-null, because addAll throws on a null collection.
     */
    private void initViewData(OneDayCountRecordBean data) {
        mRecordBeanList.clear();
        mRecordBeanList.addAll(data.getToothSurfaceVos());
        brushingMethodVideoUrl = data.getBrushingMethodVideoUrl();
        // Setting the same adapter again makes the RecyclerView rebind every row from the refilled
        // list.
        recyclerView.setAdapter(mOneDayCountRecordAdapter);
    }

    /**
     * 注册展开的状态
     */
    private void registerExpand(int position) {
        // Toggles the position: a position already in the set is removed, otherwise it is added.
        if (mExpandedPositionSet.contains(position)) {
            removeExpand(position);
        } else {
            addExpand(position);
        }
    }

    private void removeExpand(int position) {
        mExpandedPositionSet.remove(position);
    }

    private void addExpand(int position) {
        mExpandedPositionSet.add(position);
    }


}
