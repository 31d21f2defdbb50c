/*
 * Activity for one family member's monthly check-in record. It shows a horizontal strip of months,
 * the selected year-month in tvDate, counts of checked and unchecked days, and a grid of days.
 * onCreate builds the month strip for the current year and disables the months after the current
 * one, then initIntentData reads viewMemberId and requests the current month. A month click and
 * the intent path both send tvDate's text to adhereToAFewDaysByMonth with this activity as the
 * callback, and both open a loading dialog. update closes that dialog, then fills the counts and
 * the grid, or builds one placeholder per day when there is no data.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.family.adapter.DayGridAdapter;
import com.prilevio.tmkj.teeth.client.module.mine.adapter.MonthRecordAdapter;
import com.prilevio.tmkj.teeth.net.bean.AdhereToAFewDaysByMonthBean;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.MonthBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.AdhereToAFewDaysByMonthResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.SpaceItemDecoration;
import com.prilevio.tmkj.teeth.util.SyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 家庭成员打卡详情
 */
public class FamilyMemberRecordDetail extends TitleBarActivity {


    @Bind(R.id.recycler_month)
    RecyclerView recyclerMonth;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.gv_day)
    GridView gvDay;
    @Bind(R.id.tv_jc)
    TextView tvJc;
    @Bind(R.id.tv_wjc)
    TextView tvWjc;
    MonthRecordAdapter mRecordAdapter;
    DayGridAdapter mDayGridAdapter;
    /**
     * Month labels loaded from R.array.year_month; its length sets how many entries the strip has.
     */
    String[] monthArray;//月份数组
    //选择日期
    String yearMonth = "";
    /**
     * Replaced with the device's current year in onCreate, before it is used.
     */
    String currentYear = "2016";
    List<AdhereToAFewDaysByMonthBean.RecordMonthChildVosBean> monthChildVosBeanList = new ArrayList<>();
    List<MonthBean> monthList = new ArrayList<>();//日期集合

    /**
     * Zero-based month index from Calendar.MONTH, so March gives 2, shown in tvDate as "03".
     */
    int select = 0;
    /**
     * Stays empty unless the intent supplies it, and no request is sent while it is empty.
     */
    String viewMemberId = "";//家庭成员ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_one_month_record);
        ButterKnife.bind(this);
        // The month strip scrolls horizontally, with a 10dp gap between items converted to pixels.
        SyLinearLayoutManager linearLayoutManager = new SyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        recyclerMonth.setLayoutManager(linearLayoutManager);
        recyclerMonth.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mContext, 10)));
        mRecordAdapter = new MonthRecordAdapter(mContext, monthList);
        recyclerMonth.setAdapter(mRecordAdapter);
        Calendar calendar = Calendar.getInstance();
        select = calendar.get(Calendar.MONTH);//当前月份
        // Together with select these make the default tvDate text, for example year 2016 and
        // select 2 give "2016-03".
        currentYear = calendar.get(Calendar.YEAR) + "";
        //默认日期
        tvDate.setText(currentYear + "-" + String.format("%02d", select + 1));
        monthArray = mContext.getResources().getStringArray(R.array.year_month);
        // Entry i stands for month i+1. Only the current month starts selected, and every later
        // month is marked not clickable, so in March (select 2) the entries from index 3 onward
        // are disabled.
        for (int i = 0; i < monthArray.length; i++) {
            MonthBean bean = new MonthBean();
            bean.setMonth(monthArray[i]);
            bean.setSelect(i == select);
            if (i > select) {
                bean.setCanNotClick(true);
            }
            monthList.add(bean);
        }
        mRecordAdapter.notifyDataSetChanged();
        // Scrolls the strip so that the current month is visible even when it sits near the end.
        recyclerMonth.scrollToPosition(select);
        mRecordAdapter.setOnItemClickListener(new MonthRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Disabled future months ignore clicks. Otherwise the selection moves to the
                // clicked entry only, and tvDate becomes the current year with position+1, for
                // example position 0 gives "-01".
                if (!monthList.get(position).isCanNotClick()) {
                    for (MonthBean bean : monthList) {
                        bean.setSelect(false);
                    }
                    monthList.get(position).setSelect(true);
                    mRecordAdapter.notifyDataSetChanged();
                    tvDate.setText(currentYear + "-" + String.format("%02d", position + 1));
                    //获取数据
                    if (!TextUtils.isEmpty(viewMemberId)) {
                        // The request sends tvDate's text, so the date label must be updated
                        // before this call.
                        mManager.adhereToAFewDaysByMonth(mContext, ApplicationLoginInfo.getInstance().getMemberId(), viewMemberId, tvDate.getText().toString(), FamilyMemberRecordDetail.this);
                    }
                    // The loading dialog stays open until update dismisses it.
                    CustomProgressLoadingDialog.createDialog(mContext, "", false);
                }


            }
        });
        mDayGridAdapter = new DayGridAdapter(mContext, monthChildVosBeanList);
        gvDay.setAdapter(mDayGridAdapter);
        // Runs last because it reads tvDate and needs the grid adapter already in place for the
        // reply.
        initIntentData();
    }

    private void initIntentData() {

        // Nothing is requested when the activity was started without extras.
        if (getIntent().getExtras() != null) {
            viewMemberId = getIntent().getStringExtra("viewMemberId");//家庭成员id
            if (!TextUtils.isEmpty(viewMemberId)) {
                mManager.adhereToAFewDaysByMonth(mContext, ApplicationLoginInfo.getInstance().getMemberId(), viewMemberId, tvDate.getText().toString(), this);
            }
            CustomProgressLoadingDialog.createDialog(mContext, "", false);
        }
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // The dialog is dismissed before any check, so error replies close it too.
        CustomProgressLoadingDialog.dismissProgressDialog();
        // Both errorCode and getResultCode() must be 200; a null response goes to the error
        // branch.
        if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
            if (response instanceof AdhereToAFewDaysByMonthResponse) {
                AdhereToAFewDaysByMonthResponse mGetMemberFamilyListResponse = (AdhereToAFewDaysByMonthResponse) response;
                //获取数据
                if (mGetMemberFamilyListResponse.getData() != null) {
                    // The empty-string prefix turns the int into text, since passing a bare int to
                    // setText would be read as a resource id.
                    tvJc.setText("" + mGetMemberFamilyListResponse.getData().getYesCount());
                    tvWjc.setText("" + mGetMemberFamilyListResponse.getData().getNoCount());
                    // A non-empty day list replaces the grid contents; a null or empty list, or
                    // missing data, falls back to placeholders.
                    if (mGetMemberFamilyListResponse.getData().getRecordMonthChildVos() != null && !mGetMemberFamilyListResponse.getData().getRecordMonthChildVos().isEmpty()) {
                        monthChildVosBeanList.clear();
                        monthChildVosBeanList.addAll(mGetMemberFamilyListResponse.getData().getRecordMonthChildVos());
                        mDayGridAdapter.notifyDataSetChanged();
                    } else {
                        //没有数据时，初始化View
                        initNoDateView();
                    }
                } else {
                    //没有数据时，初始化View
                    initNoDateView();
                }
            }
        } else {
            // Shows an error for any failed or null response.
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    //未打卡
    final int NO_DETERMINATIO = -1;

    //没有数据时，初始化View
    void initNoDateView() {
        // With no record, both counts read zero.
        tvJc.setText("0");
        tvWjc.setText("0");
        // Day count for the month in tvDate as DateTimeUtils reports it. If it returns 30, the
        // loop makes entries "01" to "30".
        int day = DateTimeUtils.daysInYearMonth(tvDate.getText().toString(), "yyyy-MM");
        List<AdhereToAFewDaysByMonthBean.RecordMonthChildVosBean> BeanList = new ArrayList<>();
        for (int i = 0; i < day; i++) {
            AdhereToAFewDaysByMonthBean.RecordMonthChildVosBean mBean = new AdhereToAFewDaysByMonthBean.RecordMonthChildVosBean();
            mBean.setFormatDate(String.format("%02d", i + 1));
            // Each placeholder day is marked NO_DETERMINATIO (-1), the value used here for a day
            // with no check-in.
            mBean.setSoonerOrLaterType(NO_DETERMINATIO);
            BeanList.add(mBean);
        }
        // Refills in place the list the grid adapter was created with, then notifies the adapter
        // so the grid redraws.
        monthChildVosBeanList.clear();
        monthChildVosBeanList.addAll(BeanList);
        mDayGridAdapter.notifyDataSetChanged();
    }
}
