/*
 * Shows another member's profile and offers to add them as a neighbor or invite them to the
 * family. Two intent extras drive it: person_id picks the member, and search_type picks both the
 * info type sent with the detail request and which add request the button sends. onCreate binds
 * views, sets up the horizontal medal list and sends its requests with the activity as observer.
 * update fills the profile from the detail reply, and the praise button, wired once data arrives,
 * uses its own observer.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.config.Constants;
import com.prilevio.tmkj.teeth.main.adapter.ChannelAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.ViewMemberInfoDetailBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.ApplyForFamilyResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.FavNeighborResponse;
import com.prilevio.tmkj.teeth.net.response.SaveMemberPraiseResponse;
import com.prilevio.tmkj.teeth.net.response.ViewMemberInfoDetailResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.SpaceItemDecoration;
import com.prilevio.tmkj.teeth.util.SyLinearLayoutManager;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.widget.progressbar.ArcProgress;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PersonActivity extends TitleBarActivity {

    /**
     * Intent extra key holding the id of the member to show, read in onCreate.
     */
    public static final String PERSON_ID = "person_id";

    @Bind(R.id.tv_note)
    TextView tvNote;

    @Bind(R.id.tv_id)
    TextView tvId;

    @Bind(R.id.tv_zan)
    TextView tvZan;


    @Bind(R.id.iv_tail)
    ImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_gender)
    ImageView ivGender;
    @Bind(R.id.tv_msg_content)
    TextView tvMsgContent;
    @Bind(R.id.recycler_medal)
    RecyclerView recyclerMedal;
    @Bind(R.id.arc_score)
    ArcProgress arcScore;

    ChannelAdapter mChannelAdapter;


    @Bind(R.id.tv_add)
    TextView tvAdd;


    /**
     * 0 means neighbor mode and any other value family mode; it also indexes
     * Constants.TYPE_ARRAY_MEMBER_INFO, so it must lie within that array, e.g. 1 selects
     * TYPE_ARRAY_MEMBER_INFO[1].
     */
    private int SEARCH_TYPE_NOW = 0;

    private String memberId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_person);
        ButterKnife.bind(this);
        tvNote.setVisibility(View.GONE);

        SEARCH_TYPE_NOW = getIntent().getIntExtra("search_type", 0);
        // getStringExtra returns null when the extra is missing, replacing the empty default.
        memberId = getIntent().getStringExtra(PERSON_ID);

        tvAdd.setText(SEARCH_TYPE_NOW == 0 ? R.string.add_neighbor : R.string.add_family);



        mChannelAdapter = new ChannelAdapter(mContext, "", null);
        SyLinearLayoutManager linearLayoutManager = new SyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerMedal.setLayoutManager(linearLayoutManager);
        // Spaces the medals 10dp apart, converted to pixels for this screen.
        recyclerMedal.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mContext, 10)));
        recyclerMedal.setAdapter(mChannelAdapter);

        mManager.getMemberFamilyList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);

        tvAdd.setOnClickListener(this);

        // The signed-in member asks for the shown member's details; the reply arrives in update as
        // a ViewMemberInfoDetailResponse.
        mManager.viewMemberInfoDetail(mContext, ApplicationLoginInfo.getInstance().getMemberId(), memberId, Constants.TYPE_ARRAY_MEMBER_INFO[SEARCH_TYPE_NOW], this);

    }


    @Override
    public void initView() {
        super.initView();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add:
                if (SEARCH_TYPE_NOW == 0) {
                    // Uses the member id passed in the intent, so the click works before the
                    // profile has loaded.
                    mManager.favNeighbor(mContext, ApplicationLoginInfo.getInstance().getMemberId(), memberId, this);//收藏为邻居
                } else {
                    mManager.applyForFamily(mContext, ApplicationLoginInfo.getInstance().getMemberId(), memberId, this);//邀请入家庭
                }
                break;
        }
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Only the result code is checked here; a null response goes to the error branch.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof ViewMemberInfoDetailResponse) {

                ViewMemberInfoDetailResponse mViewMemberInfoDetailResponse= (ViewMemberInfoDetailResponse) response;
                initViewData(mViewMemberInfoDetailResponse.getData());

            } else if (response instanceof FavNeighborResponse) {
                showToast(R.string.add_neighbor_suc);
                // Once the neighbor request succeeds the button is disabled, and nothing here
                // enables it again, so it cannot be sent twice.
                tvAdd.setEnabled(false);
            } else if (response instanceof ApplyForFamilyResponse) {
                showToast(R.string.sending);
                tvAdd.setEnabled(false);
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }


    /**
     * Profile currently shown; the praise button reads its member id.
     */
    ViewMemberInfoDetailBean mFamilyBean;

    /**
     * The parameter shadows the field, hence this.mFamilyBean. Null data leaves every view
     * untouched and the praise button without a listener; sex 1 selects the gender icon and
     * isPraise 1 marks the praise count as selected.
     */
    void initViewData(ViewMemberInfoDetailBean mFamilyBean) {
        if (mFamilyBean != null) {
            this.mFamilyBean = mFamilyBean;
            tvName.setText(mFamilyBean.getName());
            ImageLoader.getInstance().displayImage(mFamilyBean.getHeadPic(), ivHeader, Options.getListOptions());
            tvMsgContent.setText(mFamilyBean.getIntro());
            ivGender.setSelected(mFamilyBean.getSex() == 1);
            tvZan.setText(mFamilyBean.getPraiseCount() + "");
            tvZan.setSelected(mFamilyBean.getIsPraise() == 1);
            // A new listener replaces any earlier one each time a profile is shown.
            tvZan.setOnClickListener(new ZanOnClickListener());
            tvId.setText(mFamilyBean.getRemark());
        }
    }

    /**
     * Sends a praise for the shown member once: when isPraise is already 1, clicks do nothing.
     * mFamilyBean is set before this listener is attached, so it is non-null here.
     */
    class ZanOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            if (mFamilyBean.getIsPraise() != 1) {
                // Blocks repeat taps while the request is in flight; the callback makes the view
                // clickable again.
                v.setClickable(false);
                HttpManager.getInstance().saveMemberPraise(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mFamilyBean.getMemberId(), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) {
                        if (response != null && response.getResultCode() == 200) {
                            if (response instanceof SaveMemberPraiseResponse) {
                                SaveMemberPraiseResponse mSaveMemberPraiseResponse = (SaveMemberPraiseResponse) response;
                                ToastManager.showShort(mContext, R.string.operation_is_successful);
                                tvZan.setSelected(true);
                                mFamilyBean.setIsPraise(1);
                                int count = mFamilyBean.getPraiseCount();
                                // Pre-increment shows and stores the same new count: 7 becomes 8
                                // in both the text and the bean.
                                tvZan.setText(++count + "");
                                mFamilyBean.setPraiseCount(count);
                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                        }
                        // Runs after success and failure alike, so a failed praise can be retried.
                        v.setClickable(true);
                    }
                });
            }
        }
    }
}
