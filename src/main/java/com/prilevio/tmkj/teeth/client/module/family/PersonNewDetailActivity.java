/*
 * Shows one member's profile and lets the signed-in member react to it: add or accept them as
 * family, or praise them. initView reads the target id from the intent and starts a detail
 * request, with the activity itself as observer. update receives the reply and hands the bean to
 * initViewData, which fills the views. initViewData also stores the bean in mFamilyBean, and both
 * the add-button click handler and the praise listener read it later. The add-family request and
 * the praise and status requests each report back through an Observer callback that checks for
 * result code 200.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.family.adapter.WarningAdapter;
import com.prilevio.tmkj.teeth.config.AddEnum;
import com.prilevio.tmkj.teeth.dao.MedelListBean;
import com.prilevio.tmkj.teeth.main.adapter.ChannelAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.ViewMemberInfoDetailBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.ApplyForFamilyResponse;
import com.prilevio.tmkj.teeth.net.response.ApplyStatusForFamilyResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.SaveMemberPraiseResponse;
import com.prilevio.tmkj.teeth.net.response.ViewMemberInfoDetailResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.SpaceItemDecoration;
import com.prilevio.tmkj.teeth.util.SyLinearLayoutManager;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.gspd.segmentedbarview.Segment;
import mobi.gspd.segmentedbarview.SingleBarView;

/**
 * 人员信息 详情
 */
public class PersonNewDetailActivity extends TitleBarActivity {

    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.bar_view)
    SingleBarView barView;
    @Bind(R.id.lv_warning)
    ListView lvWarning;
    @Bind(R.id.tv_number_of_qualified)
    TextView tvNumberOfQualified;
    @Bind(R.id.tv_continue_days)
    TextView tvContinueDays;
    @Bind(R.id.tv_medal_count)
    TextView tvMedalCount;
    @Bind(R.id.recycler_medal)
    RecyclerView recyclerMedal;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.iv_tail)
    ImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_gender)
    ImageView ivGender;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    ChannelAdapter mChannelAdapter;

    private int SEARCH_TYPE_NOW = 0;
    /**
     * Intent extra key under which callers pass the id of the member to show.
     */
    public static final String PERSON_ID = "person_id";
    private String memberId = "";
    ViewMemberInfoDetailBean mFamilyBean;

    /**
     * ButterKnife.bind must follow setContentView, because it looks up views in the layout just
     * inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_person_layout);
        ButterKnife.bind(this);
    }

    /**
     * Uses the views bound in onCreate, so it has to run after ButterKnife.bind.
     */
    @Override
    public void initView() {
        super.initView();
        memberId = getIntent().getStringExtra(PERSON_ID);
        // A placeholder adapter with an empty member id and a null list; initViewData later
        // replaces it with one built from real data.
        mChannelAdapter = new ChannelAdapter(mContext,"",null);
        SyLinearLayoutManager linearLayoutManager = new SyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(SyLinearLayoutManager.HORIZONTAL);
        recyclerMedal.setLayoutManager(linearLayoutManager);
        recyclerMedal.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mContext, 10)));
        recyclerMedal.setAdapter(mChannelAdapter);
        // Requests details of memberId as seen by the logged-in member; passing this as observer
        // routes the ViewMemberInfoDetailResponse into update.
        mManager.viewMemberInfoDetail(mContext, ApplicationLoginInfo.getInstance().getMemberId(), memberId, null, this);
        tvAdd.setOnClickListener(this);
    }

    /**
     * Shared callback for the detail request and the add-family request; it tells the two apart by
     * response type. Any null response or result code other than 200 goes to ErrorResponseUtil.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        //返回值不是null
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof ViewMemberInfoDetailResponse) {
                ViewMemberInfoDetailResponse mViewMemberInfoDetailResponse = (ViewMemberInfoDetailResponse) response;
                initViewData(mViewMemberInfoDetailResponse.getData());
                // When the shown member is the logged-in member, the add button is hidden.
                if (TextUtils.equals(memberId, ApplicationLoginInfo.getInstance().getMemberId())) {
                    tvAdd.setVisibility(View.GONE);
                }
            } else if (response instanceof ApplyForFamilyResponse) {
                showToast(response.getMsg());
                tvAdd.setEnabled(false);
                tvAdd.setText(R.string.wait_for_agree);
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    /**
     * A null bean leaves every view untouched. The add button is enabled only for relation status
     * -1 or 3. Status -1 shows add_w_family, status 3 shows accept_family (it first receives the
     * AddEnum name, then that is overwritten), and any other status is disabled and shows the
     * AddEnum name for the current language.
     */
    void initViewData(ViewMemberInfoDetailBean mFamilyBean) {
        if (mFamilyBean != null) {
            tvAdd.setEnabled(mFamilyBean.getRelationStatus() == -1 || mFamilyBean.getRelationStatus() == 3);
            if(mFamilyBean.getRelationStatus()<0) {
                tvAdd.setText(AddEnum.getName(mFamilyBean.getRelationStatus(),Util.getCurrentLanguage(mContext)));
                tvAdd.setText(mFamilyBean.getRelationStatus() == -1 ? getString(R.string.add_w_family) : AddEnum.getName(mFamilyBean.getRelationStatus(),Util.getCurrentLanguage(mContext)));
            }
            else{
                tvAdd.setText(AddEnum.getName(mFamilyBean.getRelationStatus(),Util.getCurrentLanguage(mContext)));
                if(mFamilyBean.getRelationStatus() == 3){
                    tvAdd.setText(R.string.accept_family);
                }
            }

            int scoreP;
            // Stored before the praise listener is attached below, because ZanOnClickListener and
            // onClick read the field rather than this parameter.
            this.mFamilyBean = mFamilyBean;
            // A null score is shown as 0.
            if (mFamilyBean.getBrushTeethFraction() != null) {
                scoreP = mFamilyBean.getBrushTeethFraction();
            } else {
                scoreP = 0;
            }
            tvName.setText(mFamilyBean.getName());
            ImageLoader.getInstance().displayImage(mFamilyBean.getHeadPic(), ivHeader, Options.getListCirCleOptions());
            ivGender.setSelected(mFamilyBean.getSex() == 1);
            tvZan.setText("" + mFamilyBean.getPraiseCount());
            tvZan.setSelected(mFamilyBean.getIsPraise() == 1);
            tvZan.setOnClickListener(new ZanOnClickListener());

            ArrayList<Segment> segments = new ArrayList<Segment>();

            Segment segment;

            // The bar gets a single grey segment spanning 0 to 100, and the score value is placed
            // on it.
            segment = new Segment(0, 100, "", Color.parseColor("#eeeff1"));
            segments.add(segment);


            int level;

            // The level shown is one more than the server's simple level, with null treated as 0;
            // for example, null gives 1 and 2 gives 3.
            if (mFamilyBean.getBrushTeethSimpleLevel() != null) {
                level = mFamilyBean.getBrushTeethSimpleLevel();
            } else {
                level = 0;
            }

            barView.setLevel(level + 1);
            barView.setValue(scoreP * 1.0f);
            barView.setSegments(segments);

            ivGender.setSelected(mFamilyBean.getSex() == 1);
            tvZan.setText("" + mFamilyBean.getPraiseCount());
            tvZan.setSelected(mFamilyBean.getIsPraise() != 0);
            tvName.setText(mFamilyBean.getName());
            // An empty or null name falls back to the no_name string.
            tvName.setText(TextUtils.isEmpty(mFamilyBean.getName()) ? getString(R.string.no_name) : mFamilyBean.getName());
            tvZan.setOnClickListener(new ZanOnClickListener());

            tvNumberOfQualified.setText(mFamilyBean.getBrushTeethEligibleTimes() + "");
            tvContinueDays.setText(mFamilyBean.getAdhereToAFewDays() + "");

            List<String> ws = new ArrayList<>();

            // The directions arrive as one string joined by "##"; for example, "a##b" becomes the
            // two list rows "a" and "b".
            String[] warnArrayString = mFamilyBean.getBrushTeethDirections().split("##");
            ws.addAll(Arrays.asList(warnArrayString));

            lvWarning.setAdapter(new WarningAdapter(mContext, ws));
            // A null medal list counts as 0 earned medals.
            final int i = mFamilyBean.getMedelList() == null ? 0 : mFamilyBean.getMedelList().size();
            tvMedalCount.setText(i + "/" + mFamilyBean.getMedalTotalCount());
            // Colours the earned count and the slash black. For "3/10", indexOf("/") is 1, so the
            // span covers characters 0 to 2, which is "3/".
            Util.addFontSpan(tvMedalCount, 0, tvMedalCount.getText().toString().indexOf("/")+1, Color.BLACK,false);
            // Replaces the layout manager and adapter set in initView. addItemDecoration appends,
            // so this 6dp decoration is added alongside the 10dp one from initView.
            SyLinearLayoutManager linearLayoutManager = new SyLinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(SyLinearLayoutManager.HORIZONTAL);
            recyclerMedal.setLayoutManager(linearLayoutManager);
            recyclerMedal.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mContext, 6)));
            List<MedelListBean> mdBeanList = new ArrayList<>();
            // The medals are copied into a fresh list, so the adapter never receives null.
            if(mFamilyBean.getMedelList()!=null){
                mdBeanList.addAll(mFamilyBean.getMedelList());
            }
            recyclerMedal.setAdapter(new ChannelAdapter(mContext, mFamilyBean.getMemberId(), mdBeanList));
        }
    }

    /**
     * Does nothing until detail data has loaded, because mFamilyBean is still null before that.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add:
                if (mFamilyBean != null && memberId != null) {
                    // Status -1 sends an add-family request, whose reply goes to update. The
                    // button is enabled only for -1 or 3, so the else branch covers status 3 and
                    // sends a status change with value 1 through its own observer.
                    if (mFamilyBean != null && mFamilyBean.getRelationStatus() == -1)
                        mManager.applyForFamily(mContext, ApplicationLoginInfo.getInstance().getMemberId(), memberId, this);
                    else{
                        HttpManager.getInstance().applyStatusForFamily(mContext, ApplicationLoginInfo.getInstance().getMemberId(), memberId, 1, new Observer() {
                            @Override
                            public void update(Observable o, BaseResponse response) throws Exception {
                                if (response != null && response.getResultCode() == 200) {
                                    if (response instanceof ApplyStatusForFamilyResponse) {
                                        showToast(response.getMsg());
                                    }
                                } else {
                                    ErrorResponseUtil.showErrorMessage(mContext, response);
                                }
                            }
                        });
                        // Disabled as soon as the request is sent, before the reply arrives, and
                        // it is not re-enabled on error.
                        tvAdd.setEnabled(false);
                    }
                }
                break;
        }
    }


    /**
     * Praises the shown member once. Nothing happens if mFamilyBean already records a praise.
     */
    class ZanOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            if (mFamilyBean.getIsPraise() != 1) {
                v.setClickable(false);
                HttpManager.getInstance().saveMemberPraise(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mFamilyBean.getMemberId(), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) {
                        if (response != null && response.getResultCode() == 200) {
                            if (response instanceof SaveMemberPraiseResponse) {
                                SaveMemberPraiseResponse response1 = (SaveMemberPraiseResponse) response;
                                ToastManager.showShort(mContext, R.string.operation_is_successful);
                                tvZan.setSelected(true);
                                mFamilyBean.setIsPraise(1);
                                // The count is updated locally without reloading: a null count
                                // becomes 1, and a count of 4 becomes 5. Setting isPraise to 1
                                // makes any later tap a no-op.
                                int intValue = mFamilyBean.getPraiseCount() != null ? mFamilyBean.getPraiseCount() : 0;
                                mFamilyBean.setPraiseCount(intValue + 1);
                                tvZan.setText("" + (intValue + 1));
                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                        }
                        v.setClickable(true);
                    }
                });

            }
        }
    }


}
