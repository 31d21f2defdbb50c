/*
 * Shows the result of one brushing session, found by the record id passed in the intent. onCreate
 * reads the extras and asks the server for the record with this activity as observer, and update
 * passes a successful reply to initViewData, which fills mRecordBeanList for the adapter. Each
 * adapter row is one tooth surface with a level badge, and its expandable area is rebuilt by
 * initLabelLayout from the surface's detail rows. Tapping a detail row animates the tooth picture
 * to the image keyed by the child or adult prefix plus the detail code. A treatment-feedback
 * banner, driven by the login info's DentalCareBean, opens a web page or is hidden by a server
 * call or a FeedbackEvent.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorFeedbackHtmlActivity;
import com.prilevio.tmkj.teeth.config.ToothImageMap;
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
import com.prilevio.tmkj.teeth.util.ViewSwitchUtils;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zallanex.expandablelayout.ExpandableLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/**
 * Registered with EventBus from onCreate until onDestroy, and serves as the observer of its own
 * record request through update.
 */
public class OnceNewDayRecordActivity extends TitleBarActivity {

    protected static final String TAG = "UnityPlayerActivity";
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The same list instance is handed to the adapter in initView, so clearing or filling it here
     * changes what the adapter renders.
     */
    private List<OneDayCountRecordBean.ToothSurfaceVosBean> mRecordBeanList = new ArrayList<>();

    OneNewDayCountRecordAdapter mOneDayCountRecordAdapter;

    @Bind(R.id.tv_date)
    TextView tvDate;

    @Bind(R.id.tv_treatment_content)
    TextView tvTreatmentContent;

    @Bind(R.id.ll_treatment_feedback)
    LinearLayout llTreatmentFeedback;

    String recordId = "";
    String date = "";
    /**
     * Level labels for surface rows and detail rows, both indexed directly by getLevel(), so a
     * level outside the array range throws when a row is bound.
     */
    private String[] arrayStringLevel;
    private String[] arrayInnerStringLevel;
    private String brushingMethodVideoUrl;

    /**
     * Badge colors indexed by the same level as the label arrays; with three entries, only levels
     * 0 to 2 can be colored.
     */
    private int colorArray[] = {Color.parseColor("#fe7c7c"), Color.parseColor("#fdd600"), Color.parseColor("#53d769")};
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.iv_tooth)
    ImageView ivTooth;
    /**
     * Picks the "c_" or "a_" prefix for tooth image keys; the intent value is used first and is
     * replaced by the response's age type.
     */
    private boolean isChild = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_once_new_record);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        arrayStringLevel = getResources().getStringArray(R.array.level_once);
        arrayInnerStringLevel = getResources().getStringArray(R.array.level_inner);
        recordId = "";
        isGetting = false;
        // The record is requested only when extras exist; without them the list stays empty and
        // the date is blank.
        if (getIntent().getExtras() != null) {
            mExpandedPositionSet = new HashSet<>();
            mRecordBeanList.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            recordId = getIntent().getStringExtra("recordId");
            LogUtils.i("recordId1" + recordId);
            date = getIntent().getStringExtra("date");
            isChild = getIntent().getBooleanExtra("isChild", false);
            // tooth image keys are prefixed "c_" for children and "a_" for adults
            ivTooth.setImageResource(ToothImageMap.toothTypeHashMap.get((isChild ? "c_" : "a_") + "0000"));
            // Stays invisible until initViewData shows it with the image for the age type from the
            // response.
            ivTooth.setVisibility(View.INVISIBLE);
            tvDate.setText(date);
            isGetting = true;
            // Passing this as the observer sends the reply to update, which also resets isGetting.
            mManager.oneCountBrushTeethRecord(mContext, ApplicationLoginInfo.getInstance().getMemberId(), recordId, this);


        }

        tvFunction.setVisibility(View.VISIBLE);
        tvFunction.setText(R.string.brush_your_teeth_tutorial);
        // When DentalCareBean is null the banner keeps whatever visibility the layout gives it;
        // otherwise it shows only when the feedback flag is 1.
        if (ApplicationLoginInfo.getInstance().getDentalCareBean() != null) {
            llTreatmentFeedback.setVisibility(ApplicationLoginInfo.getInstance().getDentalCareBean().getIsFeedback() == 1?View.VISIBLE:View.GONE);
            tvTreatmentContent.setText(ApplicationLoginInfo.getInstance().getDentalCareBean().getDentalFeedbackTitle());
        }
        llTreatmentFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "Periodontal_Feedback2_Event");
                // The query is appended in a fixed order, for example
                // "?member_id=M&token=T&doctor_id=D&dental_method_id=X&papers_id=P", with values
                // read from the login info at click time.
                String url = "https://teeth-app.example/doctor/question/index";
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
                Bundle b = new Bundle();
                b.putString("work_url", sb.toString());
                b.putString("work_title", getResources().getString(R.string.periodontal_treatment_tracking_feedback));
                Util.startActivity(mContext,DoctorFeedbackHtmlActivity.class,b);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is hidden only for a 200 result of the cancel-reminder response type;
                // any other result shows an error and leaves it visible.
                HttpManager.getInstance().cancelDentalFeedbackReminder(mContext, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getDentalCareBean().getPapersId(), 1, new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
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

    }



    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c36));
    }

    @Override
    public boolean isNeedAddToStack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Lets a FeedbackEvent posted elsewhere hide the banner; EventBus calls this method on the
     * main thread.
     */
    public void onEventMainThread(FeedbackEvent event) {
        llTreatmentFeedback.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setTvFunction() {
        super.setTvFunction();
        MobclickAgent.onEvent(mContext, "Status_ViewBrushingTutorial_Event");
        // Uses the tutorial URL from the latest record response; before a response arrives, or if
        // it is empty, falls back to the stored "video_brush" preference or its default.
        if (brushingMethodVideoUrl != null && !TextUtils.isEmpty(brushingMethodVideoUrl)) {
            Util.openByVideos((Activity) mContext, brushingMethodVideoUrl);
        } else {
            Util.openByVideos((Activity) mContext, PreferenceUtils.getPrefString(mContext, "video_brush", "http://media.example/ayst0905.mp4"));
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The 10 dp gap between rows is converted to pixels for the current screen density before
        // being given to the item decoration.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mContext, 10)));
        mOneDayCountRecordAdapter = new OneNewDayCountRecordAdapter(mContext, R.layout.device_once_brush_list_item, mRecordBeanList);
        recyclerView.setAdapter(mOneDayCountRecordAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void finish() {
        super.finish();

    }

    /**
     * Recycled rows reuse the same container, so old children are removed first. With no detail
     * items it stays empty even if the surface has a video. Otherwise the video row comes first,
     * only when both video URL and picture are non-empty, then one row per detail in list order:
     * three details plus a video give four children.
     */
    private void initLabelLayout(LinearLayout parentView, OneDayCountRecordBean.ToothSurfaceVosBean mSurfaceVosBean, List<OneDayCountRecordBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> tagWorks, int position) {
        parentView.removeAllViews();
        if (tagWorks == null || tagWorks.isEmpty()) {
            return;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (!TextUtils.isEmpty(mSurfaceVosBean.getVideoUrl()) && !TextUtils.isEmpty(mSurfaceVosBean.getVideoPic())) {
            parentView.addView(createVideoView(mSurfaceVosBean, position), lp);
        }
        for (int i = 0; i < tagWorks.size(); i++) {
            parentView.addView(createLabelView(tagWorks.get(i), position, i), lp);
        }

    }

    /**
     * Builds one detail row: icon, name, suggestion, score and an inner level badge, plus a click
     * that swaps the tooth picture.
     */
    private View createLabelView(OneDayCountRecordBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean recordBean, int parentPosition, int childPosition) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.device_once_brush_content_item, null);
        TextView tv_content_title = (TextView) view
                .findViewById(R.id.tv_content_title);
        TextView tv_content_add_s = (TextView) view
                .findViewById(R.id.tv_content_add_s);
        TextView tv_content_score = (TextView) view
                .findViewById(R.id.tv_content_score);

        RoundTextView tv_r_level = (RoundTextView) view
                .findViewById(R.id.tv_r_level);
        ImageView iv_icon = (ImageView) view
                .findViewById(R.id.iv_icon);

        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A code with no map entry makes the lookup null, and the exception thrown
                        // when unboxing it is caught and printed, so the tooth picture stays as it
                        // was.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ToothImageMap.toothTypeHashMap.get((isChild ? "c_" : "a_") + recordBean.getCode()));
                        ViewSwitchUtils.startSwitchBackgroundAnim(ivTooth, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
        ImageLoader.getInstance().displayImage(
                recordBean.getPic(), iv_icon, Options.getListOptions());
        tv_content_title.setText(recordBean.getName());

        if (!TextUtils.isEmpty(recordBean.getSuggest())) {
            // "##" in the suggestion text marks a line break, so "a##b" is shown on two lines.
            tv_content_add_s.setText("" + recordBean.getSuggest().replaceAll("##", "\n"));
        } else {
            tv_content_add_s.setText("");
        }
        tv_content_score.setText("" + recordBean.getFraction());
        // Detail rows use the inner label set but the same color table as surface rows.
        tv_r_level.setText(arrayInnerStringLevel[recordBean.getLevel()]);
        tv_r_level.getDelegate().setBackgroundColor(colorArray[recordBean.getLevel()]);
        return view;
    }

    /**
     * Builds the video preview row placed above a surface's details: suggestion text, preview
     * picture, and a click that plays that surface's video URL.
     */
    private View createVideoView(OneDayCountRecordBean.ToothSurfaceVosBean recordBean, int parentPosition) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.device_once_video_show_layout, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_video);
        TextView tv_video_content = (TextView) view.findViewById(R.id.tv_video_content);
        ImageView iv_video_icon = (ImageView) view
                .findViewById(R.id.iv_video_icon);

        tv_video_content.setText(recordBean.getSuggest());
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.openByVideos((Activity) mContext, recordBean.getVideoUrl());
                }
            });
        }
        ImageLoader.getInstance().displayImage(
                recordBean.getVideoPic(), iv_video_icon, Options.getVideoImageOptions());
        return view;
    }


    @Override
    public void update(Observable o, BaseResponse response) {
        // Cleared for success and failure alike, since the request is finished either way.
        isGetting = false;
        // A 200 reply of any type other than OneDayCountRecordResponse is ignored; a null or
        // non-200 reply goes to the error message helper.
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
     * Replaces the list contents, so getToothSurfaceVos() must not be null for addAll to succeed.
     */
    private void initViewData(OneDayCountRecordBean data) {
        mRecordBeanList.clear();
        mRecordBeanList.addAll(data.getToothSurfaceVos());
        ivTooth.setVisibility(View.VISIBLE);
        // Age type 0 means child; any other value selects the adult images, and the same test
        // picks the prefix for the base "0000" picture below.
        isChild = data.getAgeType() == 0 ? true : false;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ToothImageMap.toothTypeHashMap.get((data.getAgeType() == 0 ? "c_" : "a_") + "0000"));
        ViewSwitchUtils.startSwitchBackgroundAnim(ivTooth, bitmap);
        brushingMethodVideoUrl = data.getBrushingMethodVideoUrl();
        // Setting the adapter again makes the RecyclerView rebind every row from the refilled list
        // instead of relying on change notifications.
        recyclerView.setAdapter(mOneDayCountRecordAdapter);
    }

    private HashSet<Integer> mExpandedPositionSet = new HashSet<>();


    public class OneNewDayCountRecordAdapter extends CommonAdapter<OneDayCountRecordBean.ToothSurfaceVosBean> {
        public OneNewDayCountRecordAdapter(Context context, int layoutId, List<OneDayCountRecordBean.ToothSurfaceVosBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, OneDayCountRecordBean.ToothSurfaceVosBean o) {
            // Container inside the expandable area that initLabelLayout fills with the video and
            // detail rows.
            final LinearLayout lv = (LinearLayout) holder.getView(R.id.lv_once);
            final ImageView arrowImage = (ImageView) holder.getView(R.id.switcher_view_arrow);
            // Hidden by default and made visible below only when the surface has at least one
            // detail, so rows without details show no arrow.
            arrowImage.setVisibility(View.INVISIBLE);
            holder.setText(R.id.tv_content_add_s, o.getName());
            holder.setText(R.id.tv_score_medal, "" + o.getFraction());
            // Level 0 scores use the battery_l2 color; any higher level uses text_black.
            holder.setTextColor(R.id.tv_score_medal, o.getLevel() > 0 ? mContext.getResources().getColor(R.color.text_black) : mContext.getResources().getColor(R.color.battery_l2));
            if (!TextUtils.isEmpty(o.getSuggest())) {
                holder.setText(R.id.tv_content, o.getSuggest());
                holder.setVisible(R.id.tv_content, true);
            } else {
                holder.setVisible(R.id.tv_content, false);
            }
            RoundTextView tvLevel = (RoundTextView) holder.getView(R.id.tv_level);
            tvLevel.setText(arrayStringLevel[o.getLevel()]);
            tvLevel.getDelegate().setBackgroundColor(colorArray[o.getLevel()]);
            ExpandableLayout expandableLayout = (ExpandableLayout) holder.getView(R.id.expandable_layout);
            expandableLayout.setExpandWithParentScroll(false);
            // The arrow shows arrow_t while expanded and arrow_d while collapsed; the listener is
            // set again on each bind, replacing the one left on a recycled view.
            expandableLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
                @Override
                public void onExpand(boolean b) {
                    arrowImage.setImageResource(b ? R.mipmap.arrow_t : R.mipmap.arrow_d);
                }
            });
            arrowImage.setVisibility(o.getToothSurfaceDetailsVos() != null && o.getToothSurfaceDetailsVos().size() > 0 ? View.VISIBLE : View.INVISIBLE);
            // The detail rows are rebuilt on every bind, so each recycled row shows only the
            // details of its current surface.
            initLabelLayout(lv, o, o.getToothSurfaceDetailsVos(), holder.getItemPosition());
        }
    }

    private boolean isGetting = false;

    private void registerExpand(int position) {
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
