/*
 * Shows a swipeable ViewPager of family pages: page 0 is a sorted overview of all members, and
 * each later page is one member's brushing card. The member at list index i is shown on page i +
 * 1, and getCount adds the extra overview page. Both kinds of page inflate the same card layout,
 * and getView switches between them by hiding one of two sections. Click listeners on the cards
 * send praise and family-name updates through HttpManager and open other activities. On success
 * they change the model entries and the holder views in place.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.client.module.family.FamilyMemberRecordDetail;
import com.prilevio.tmkj.teeth.client.module.family.SearchActivity;
import com.prilevio.tmkj.teeth.client.module.family.adapter.WarningAdapter;
import com.prilevio.tmkj.teeth.client.module.mine.FamilyDetailActivity;
import com.prilevio.tmkj.teeth.dao.Family;
import com.prilevio.tmkj.teeth.dao.FamilyVoListBean;
import com.prilevio.tmkj.teeth.dao.MedelListBean;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.SaveMemberPraiseResponse;
import com.prilevio.tmkj.teeth.pager.base.adapter.BasePagerAdapter;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.SpaceItemDecoration;
import com.prilevio.tmkj.teeth.util.SyLinearLayoutManager;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mobi.gspd.segmentedbarview.Segment;
import mobi.gspd.segmentedbarview.SingleBarView;

/**
 * 首页数据adapter
 */
public class FamilyPageAdapter extends BasePagerAdapter<FamilyVoListBean> {
    /**
     * Background colours for the level badge on the overview list, indexed by a member's level +
     * 1. A missing level counts as 0 and so uses index 1. The array has five entries, so only
     * levels from -1 to 3 have a colour.
     */
    private static final int[] SECTION_COLORS = new int[]{
            Color.parseColor("#e5e6e7"),
            Color.parseColor("#ef4049"),
            Color.parseColor("#fb8138"),
            Color.parseColor("#ffe81a"),
            Color.parseColor("#8fe900"),
    };
    /**
     * Set from outside through setViewPager. The overview list uses it to jump to a member's page,
     * and when it is null, taps on the list do nothing.
     */
    private ViewPager mViewPager;
    /**
     * Level names from the R.array.level resource, indexed by level + 1 in the same way as
     * SECTION_COLORS.
     */
    private String[] levelArrayString;
    /**
     * Family-level data (name and total points) shown in the header of the overview page; it may
     * be null.
     */
    private Family mGetMemberFamilyListResponse;
    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
    }

    public FamilyPageAdapter(Context ctx, List<FamilyVoListBean> mObjects, Family mGetMemberFamilyListResponse) {
        super(ctx, mObjects);
        levelArrayString = ctx.getResources().getStringArray(R.array.level);
        this.mGetMemberFamilyListResponse = mGetMemberFamilyListResponse;
    }

    /**
     * Returning POSITION_NONE for every page tells ViewPager that no existing page is still valid.
     * After notifyDataSetChanged it destroys and rebuilds all pages, so changed member data and
     * the re-sorted overview appear.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public Family getGetMemberFamilyListResponse() {
        return mGetMemberFamilyListResponse;
    }

    public void setGetMemberFamilyListResponse(Family mGetMemberFamilyListResponse) {
        this.mGetMemberFamilyListResponse = mGetMemberFamilyListResponse;
    }

    /**
     * Reports two kinds of page, the overview and the member card, although both inflate
     * family_main_card.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A recycled view keeps its ViewHolder in the view's tag, so views are inflated and bound
        // only the first time.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.family_main_card, container, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //判断显示左滑还是首页
        holder.llFamilyCard.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // A recycled view may last have been the other kind of page, so both sections are set on
        // every call. Page 0 shows only the list section, and any other page shows only the card
        // section.
        holder.llFamilyList.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        if (position > 0) {
            // Shifts the pager position back to a list index, because page 0 is the overview. For
            // example, page 3 shows mObjects entry 2.
            final int index = position - 1;
            //设置item上的信息
            FamilyVoListBean familyBean = getItem(index);
            ArrayList<Segment> segments = new ArrayList<>();
            Segment segment = new Segment(0, 100, "", Color.parseColor("#eeeff1"));
            segments.add(segment);
            // A null score or level is treated as 0. The bar gets level + 1, the same offset the
            // overview list uses for its colours and names.
            int scoreP = familyBean.getBrushTeethFraction() != null ? familyBean.getBrushTeethFraction() : 0;
            int level = familyBean.getBrushTeethSimpleLevel() != null ? familyBean.getBrushTeethSimpleLevel() : 0;
            holder.barView.setLevel(level + 1);
            holder.barView.setValue(1f * scoreP);
            holder.barView.setSegments(segments);
            holder.ivGender.setSelected(familyBean.getSex() == 1);
            holder.tvZan.setText("" + familyBean.getPraiseCount());
            // Any non-zero praise flag marks the like button as selected. ZanOnClickListener only
            // sends a request when the flag is not 1.
            holder.tvZan.setSelected(familyBean.getIsPraise() != 0);//是否点赞
            holder.tvName.setText(TextUtils.isEmpty(familyBean.getName()) ? ctx.getString(R.string.none) : familyBean.getName());
            if (!TextUtils.isEmpty(familyBean.getEndUpdateTime())) {
                holder.tvRefreshTime.setText(ctx.getResources().getString(R.string.last_update_time) + familyBean.getEndUpdateTime());
            } else {
                holder.tvRefreshTime.setText(ctx.getResources().getString(R.string.never_update));

            }
            // The listener keeps the list index and this holder, so after a successful praise it
            // can update both the model entry and the visible count.
            holder.tvZan.setOnClickListener(new ZanOnClickListener(index, holder));
            holder.tvNumberOfQualified.setText("" + familyBean.getBrushTeethEligibleTimes());//合格次数
            holder.tvContinueDays.setText("" + familyBean.getAdhereToAFewDays());//坚持天数

            List<String> warnings = new ArrayList<>();
            // The direction text can hold several warnings joined by "##", and each becomes one
            // row of the warning list. For example "a##b" gives ["a", "b"]. String.split drops
            // trailing empty pieces, so "a##" gives ["a"]. Text without "##" becomes a single row,
            // and null or empty text leaves the list empty.
            if (familyBean.getBrushTeethDirections() != null && familyBean.getBrushTeethDirections().indexOf("##") != -1) {
                String[] warnArrayString = familyBean.getBrushTeethDirections().split("##");
                warnings.addAll(Arrays.asList(warnArrayString));
            } else {
                if (!TextUtils.isEmpty(familyBean.getBrushTeethDirections())) {
                    warnings.add(familyBean.getBrushTeethDirections());
                }
            }
            holder.lvWarning.setAdapter(new WarningAdapter(ctx, warnings));
            //获得勋章数量
            int medalCount;
            // A null medal list counts as 0 medals earned.
            medalCount = familyBean.getMedelList() == null ? 0 : familyBean.getMedelList().size();
            holder.tvMedalCount.setText(medalCount + "/" + familyBean.getMedalTotalCount());
            // The span runs from the start of the text through the slash. For "3/10", indexOf("/")
            // is 1, so the end is 2 and the styling covers "3/".
            Util.addFontSpan(holder.tvMedalCount, 0,
                    holder.tvMedalCount.getText().toString().indexOf("/") + 1, Color.BLACK, false);
            SyLinearLayoutManager linearLayoutManager = new SyLinearLayoutManager(ctx);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The layout manager and spacing decoration are added only while the RecyclerView has
            // no layout manager. RecyclerView keeps every added decoration, so adding one on each
            // rebind of a recycled view would stack the spacing.
            if (holder.recyclerMedal.getLayoutManager() == null) {
                holder.recyclerMedal.setLayoutManager(linearLayoutManager);
                holder.recyclerMedal.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(ctx, 6)));
            }
            // The medal adapter gets its own list, filled from the model's list or left empty when
            // that is null.
            List<MedelListBean> mdBeanList = new ArrayList<>();
            if (familyBean.getMedelList() != null)
                mdBeanList.addAll(familyBean.getMedelList());
            holder.recyclerMedal.setAdapter(new ChannelAdapter(ctx, familyBean.getMemberId(), mdBeanList));


            holder.llUserData.setOnClickListener(new ViewAllOnClickListener(holder, index));
        } else {
            //左滑首页
            final List<FamilyVoListBean> familyVoListBeanList = new ArrayList<>();
            // The click position refers to familyVoListBeanList, which is sorted and can differ in
            // order from mObjects. The handler finds the mObjects entry with the same memberId,
            // compared without regard to case, and opens page i + 1. For example, if the tapped
            // member is mObjects entry 0, it opens page 1. If no memberId matches, the pager does
            // not move.
            holder.lvFamily.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mViewPager != null) {
                        MobclickAgent.onEvent(ctx,"Family_FamilyDetails_Event");
                        for (int i = 0; i < mObjects.size(); i++) {
                            if (familyVoListBeanList.get(position).getMemberId().equalsIgnoreCase(mObjects.get(i).getMemberId())) {
                                mViewPager.setCurrentItem(i + 1);
                                break;
                            }
                        }
                    }

                }
            });
            //将mObjects排序放入新集合
            familyVoListBeanList.addAll(mObjects);
            // Sorting a copy uses FamilyVoListBean's natural order and leaves mObjects in its own
            // order, since the pager pages are indexed by mObjects. The list is filled after the
            // click listener is created, and clicks only arrive later, so the listener reads the
            // filled list.
            Collections.sort(familyVoListBeanList);

            // Each overview row shows a member's name, level badge, first warning, avatar and
            // score bar. The score is used directly as the ProgressBar progress.
            holder.lvFamily.setAdapter(new CommonAdapter<FamilyVoListBean>(ctx, R.layout.family_main_card_item, familyVoListBeanList) {
                @Override
                public void convert(com.zhy.base.adapter.ViewHolder holder, FamilyVoListBean familyBean) {
                    int scoreP = familyBean.getBrushTeethFraction() != null ? familyBean.getBrushTeethFraction() : 0;

                    holder.setText(R.id.tv_name, TextUtils.isEmpty(familyBean.getName()) ? ctx.getString(R.string.none) : familyBean.getName());
                    RoundTextView tvLevel = holder.getView(R.id.tv_level);
                    //设置系统等级
                    int level = familyBean.getBrushTeethSimpleLevel() != null ? familyBean.getBrushTeethSimpleLevel() : 0;
                    // Both the badge colour and its text use index level + 1, so a null level
                    // (treated as 0) shows the entry at index 1.
                    tvLevel.getDelegate().setBackgroundColor(SECTION_COLORS[level + 1]);
                    tvLevel.setText(levelArrayString[level + 1]);
                    TextView tvWarn = holder.getView(R.id.tv_warn);
                    tvWarn.setVisibility(TextUtils.isEmpty(familyBean.getBrushTeethDirections()) ? View.GONE : View.VISIBLE);
                    tvLevel.setText(levelArrayString[level + 1]);
                    if (!TextUtils.isEmpty(familyBean.getBrushTeethDirections())) {
                        // When the directions hold several warnings joined by "##", the row shows
                        // only the first piece. For "a##b" that is "a".
                        if (familyBean.getBrushTeethDirections().indexOf("##") != -1) {
                            String[] warnArrayString = familyBean.getBrushTeethDirections().split("##");
                            tvWarn.setText(warnArrayString.length > 0 ? warnArrayString[0] : "");
                        } else {
                            tvWarn.setText("" + familyBean.getBrushTeethDirections());
                        }
                    }


                    ImageView ivUser = holder.getView(R.id.iv_user);
                    ImageLoader.getInstance().displayImage(familyBean.getHeadPic(), ivUser, Options.getListCirCleOptions());
                    ProgressBar mpb = holder.getView(R.id.pb_level);
                    mpb.setProgress(scoreP);
                }
            });
            // These listeners exist only on the overview page. They edit the family name, open the
            // search screen to add a member, or open the family details screen.
            holder.ivEditName.setOnClickListener(new EditNameOnClickListener(holder, position));
            holder.llAdd.setOnClickListener(new AddOnClickListener());
            holder.llFs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(ctx,"Family_FamilyPoints_Event");
                    Util.startActivity(ctx, FamilyDetailActivity.class);
                }
            });
            // The header is filled only when there is at least one member and the Family object is
            // set. Otherwise the family name and total score keep whatever text the view already
            // had.
            if (mObjects.size() > 0) {
                if (mGetMemberFamilyListResponse != null) {
                    holder.tvMainName.setText(mGetMemberFamilyListResponse.getFamilyName());
                }
                // The total point value is cut to an int and put into the family_total_score
                // format string.
                if (mGetMemberFamilyListResponse != null && mGetMemberFamilyListResponse.getTotalPoint() != null) {
                    holder.tvFamilyScore.setText(String.format(ctx.getResources().getString(R.string.family_total_score), mGetMemberFamilyListResponse.getTotalPoint().intValue()));
                }
            }
        }
        return convertView;
    }

    /**
     * Adds up all members' brushing scores, with a null score counting as 0. For example, scores
     * 80, null and 70 give 150.
     */
    private int getTotalScore(List<FamilyVoListBean> mObjects) {
        int ts = 0;
        for (FamilyVoListBean mb : mObjects) {
            ts += mb.getBrushTeethFraction() != null ? mb.getBrushTeethFraction() : 0;
        }
        return ts;
    }

    /**
     * Maps a score to one of three bands: below 60 gives 0, 60 to 80 inclusive gives 1, and above
     * 80 gives 2. For example, 59 gives 0, 60 and 80 give 1, and 81 gives 2.
     */
    private int getLevel(int progress) {
        int percent = progress;
        int level;
        if (percent < 60) {
            level = 0;
        } else if (percent <= 80 && percent >= 60) {
            level = 1;
        } else {
            level = 2;
        }
        return level;
    }

    /**
     * One more page than the number of members, because page 0 is the overview. An empty member
     * list still gives the overview page.
     */
    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    /**
     * Holds views for both the overview section and the member card section of family_main_card.
     * Binding in the constructor fills every field at once, and a missing id stops the bind.
     */
    static class ViewHolder {
        @Bind(R.id.ll_family_list)
        LinearLayout llFamilyList;
        @Bind(R.id.ll_family_card)
        LinearLayout llFamilyCard;
        @Bind(R.id.ll_hg)
        LinearLayout llHg;
        @Bind(R.id.ll_jc)
        LinearLayout llJc;
        @Bind(R.id.tv_number_of_qualified)
        TextView tvNumberOfQualified;//合格次数
        @Bind(R.id.tv_continue_days)
        TextView tvContinueDays;//坚持天数
        @Bind(R.id.tv_list_name)
        TextView tvName;//昵称
        @Bind(R.id.iv_gender)
        ImageView ivGender;//性别
        @Bind(R.id.tv_zan)
        TextView tvZan;//点赞
        @Bind(R.id.bar_view)
        SingleBarView barView;
        @Bind(R.id.lv_warning)
        ListView lvWarning;//警告
        @Bind(R.id.tv_medal_count)
        TextView tvMedalCount;//勋章计数
        @Bind(R.id.tv_refresh_time)
        TextView tvRefreshTime;//刷新时间
        @Bind(R.id.recycler_medal)
        RecyclerView recyclerMedal;//勋章
        @Bind(R.id.ll_layout)
        LinearLayout llLayout;
        @Bind(R.id.ll_user_data)
        LinearLayout llUserData;
        @Bind(R.id.iv_edit_name)
        ImageView ivEditName;//编辑名称
        @Bind(R.id.ll_add)
        LinearLayout llAdd;//添加成员
        @Bind(R.id.tv_main_name)
        TextView tvMainName;//家庭名称
        @Bind(R.id.tv_sign)
        TextView tvSign;
        @Bind(R.id.lv_family)
        ListView lvFamily;//家庭成员
        @Bind(R.id.tv_family_score)
        TextView tvFamilyScore;//家庭总成绩
        @Bind(R.id.ll_main_layout)
        LinearLayout llMainLayout;
        @Bind(R.id.ll_fs)
        LinearLayout llFs;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends one praise from the logged-in member to the member at the given list index.
     */
    class ZanOnClickListener implements View.OnClickListener {
        private int position;
        private FamilyPageAdapter.ViewHolder mViewHolder;

        public ZanOnClickListener(int position, FamilyPageAdapter.ViewHolder mViewHolder) {
            this.position = position;
            this.mViewHolder = mViewHolder;
        }

        @Override
        public void onClick(final View v) {
            // Does nothing when the flag is already 1, so a member cannot be praised twice from
            // this card.
            if (getAll().get(position).getIsPraise() != 1) {
                MobclickAgent.onEvent(ctx,"Family_Like_Event");
                // The button cannot be clicked while the request is running, which stops repeated
                // taps from sending duplicate praises. It is enabled again when any response
                // arrives, success or failure.
                v.setClickable(false);
                HttpManager.getInstance().saveMemberPraise(ctx, ApplicationLoginInfo.getInstance().getMemberId(), getAll().get(position).getMemberId(), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) {
                        // The card changes only for a result code of 200 on a
                        // SaveMemberPraiseResponse. Any other non-null response, or a null one,
                        // goes to ErrorResponseUtil.
                        if (response != null && response.getResultCode() == 200) {
                            if (response instanceof SaveMemberPraiseResponse) {
                                SaveMemberPraiseResponse response1 = (SaveMemberPraiseResponse) response;
                                ToastManager.showShort(ctx, R.string.operation_is_successful);
                                mViewHolder.tvZan.setSelected(true);
                                // Both the model and the view are updated, so a later rebind of
                                // this page shows the new count without reloading. For example, a
                                // count of 4 becomes 5.
                                mObjects.get(position).setIsPraise(1);
                                int count = mObjects.get(position).getPraiseCount();
                                count++;
                                mObjects.get(position).setPraiseCount(count);
                                mViewHolder.tvZan.setText("" + count);
                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(ctx, response);
                        }
                        v.setClickable(true);

                    }
                });
            }
        }
    }

    /**
     * Opens the member's monthly brushing detail as a web page in HtmlActivity.
     */
    class ViewAllOnClickListener implements View.OnClickListener {
        FamilyPageAdapter.ViewHolder holder;
        int position;

        public ViewAllOnClickListener(FamilyPageAdapter.ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The address carries the member id, removeTitle=1 and the current app language as
            // query parameters. HtmlActivity receives it under "work_url" and the title under
            // "work_title".
            StringBuffer sb = new StringBuffer("http://brushcare.example/app/Personal/brushInfo");
            sb.append("?");
            sb.append("memberid=" + mObjects.get(position).getMemberId());
            sb.append("&removeTitle=1");
            sb.append("&language=" + Util.getCurrentLanguage(ctx));
            Bundle b = new Bundle();
            b.putString("work_url", sb.toString());
            b.putString("work_title", ctx.getResources().getString(R.string.month_brush_detail));
            Util.startActivity(ctx, HtmlActivity.class, b);

        }
    }

    /**
     * Opens FamilyMemberRecordDetail for the member at the given list index, passing that member's
     * id as "viewMemberId".
     */
    class ViewMonthOnClickListener implements View.OnClickListener {
        FamilyPageAdapter.ViewHolder holder;
        int type;
        int position;

        public ViewMonthOnClickListener() {
        }

        public ViewMonthOnClickListener(FamilyPageAdapter.ViewHolder holder, int position, int type) {
            this.holder = holder;
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            Bundle mBundle = new Bundle();
            mBundle.putString("viewMemberId", mObjects.get(position).getMemberId());
            Util.startActivity(ctx, type == 1 ? FamilyMemberRecordDetail.class : FamilyMemberRecordDetail.class, mBundle);
        }
    }

    /**
     * Sends an analytics event and opens the member search screen. It is attached only on the
     * overview page, through the constructor with no arguments, so its holder and position fields
     * stay unset.
     */
    class AddOnClickListener implements View.OnClickListener {
        FamilyPageAdapter.ViewHolder holder;
        int position;

        public AddOnClickListener() {
        }

        public AddOnClickListener(FamilyPageAdapter.ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(ctx,"Family_AddFamily_Event");
            Util.startActivity(ctx, SearchActivity.class);
        }
    }

    /**
     * Lets the user rename the family from the overview header, starting from the name the header
     * shows now.
     */
    class EditNameOnClickListener implements View.OnClickListener {
        FamilyPageAdapter.ViewHolder holder;
        int position;

        public EditNameOnClickListener() {
        }

        public EditNameOnClickListener(FamilyPageAdapter.ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The dialog opens with the current header text and the edit_nickname title. The
            // callback receives the edit box and the dialog.
            Dialog mDialog = DialogManager.selectDialog(ctx, holder.tvMainName.getText().toString(), R.string.edit_nickname, 9, new DialogManager.EditOnClickListener() {
                @Override
                public void onPushEdit(EditText et, final Dialog dg) {
                    final String name = et.getText().toString();
                    HttpManager.getInstance().updateFamilyName(ctx, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getFamilyId()
                            , name, new Observer() {
                                @Override
                                public void update(Observable o, BaseResponse response) throws Exception {
                                    // Counts as success only when the response is non-null and
                                    // both errorCode and resultCode are 200. Only the header text
                                    // changes; the held Family object keeps its old name, so a
                                    // later rebind sets the header from that object again.
                                    if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
                                        holder.tvMainName.setText(name);
                                        ToastManager.showShort(ctx, R.string.edit_suc);
                                    } else {
                                        ErrorResponseUtil.showErrorMessage(ctx, response);
                                    }
                                }
                            });
                    // Closes the dialog as soon as the request is sent, without waiting for a
                    // reply. The reply then shows a toast or an error message on its own.
                    dg.dismiss();
                }
            });
            mDialog.show();

        }
    }
}
