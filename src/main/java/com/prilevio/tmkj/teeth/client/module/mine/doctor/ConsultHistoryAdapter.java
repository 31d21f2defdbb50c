/*
 * Adapter for the consultation history rows, with live countdowns for pending consultations. For a
 * bean with status 0 and a positive countdown, getView registers the row's ViewHolder in a
 * SparseArray keyed by msgId. While started, a Timer fires every 10 ms and posts
 * mRefreshTimeRunnable to the handler. That runnable redraws each registered countdown from the
 * bean's end time; once the end time has passed, it zeroes the countdown, drops the holder and
 * redraws the list. reload clears the registry, and isCancel records whether the timer is off.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.ddiehl.timesincetextview.TimeSinceTextView;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.config.ConsultStateEnum;
import com.prilevio.tmkj.teeth.net.bean.GetHistoryAdvisoryBean;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.Util;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ConsultHistoryAdapter extends ArrayAdapter<GetHistoryAdvisoryBean> {
    public Integer[] colors = new Integer[]{Color.parseColor("#b0b9c2"), Color.parseColor("#2be4c0")};
    private Timer mTimer;
    private Handler mHandler = new Handler();
    /**
     * True when no timer is running; startRefreshTime only creates a timer in this state.
     */
    private boolean isCancel = true;
    private Runnable mRefreshTimeRunnable = new Runnable() {

        @Override
        public void run() {
            if (mCountdownVHList.size() == 0) {
                return;
            }
            synchronized (mCountdownVHList) {
                long currentTime = System.currentTimeMillis();
                for (int i = 0; i < mCountdownVHList.size(); i++) {
                    int key = mCountdownVHList.keyAt(i);
                    ViewHolder curMyViewHolder = mCountdownVHList.get(key);
                    // Past the end time the bean's countdown is set to 0, so on the next redraw
                    // bindData shows all zeros and getView no longer registers the row.
                    if (currentTime >= curMyViewHolder.getBean().getEndTime()) {
                        curMyViewHolder.getBean().setCountdown(0);
                        mCountdownVHList.remove(key);
                        notifyDataSetChanged();
                    }else{
                        curMyViewHolder.refreshTime(System.currentTimeMillis());
                    }
                }
            }


        }
    };


    public ConsultHistoryAdapter(Context ctx, List<GetHistoryAdvisoryBean> l) {
        super(ctx, l);
    }

    private int scrollState = 0;

    /**
     * Holders with a live countdown, keyed by msgId so that rebinding the same consult replaces
     * its entry instead of adding another.
     */
    private SparseArray<ViewHolder> mCountdownVHList = new SparseArray<>();

    public void reload(){
        mCountdownVHList.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.mine_consulting_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetHistoryAdvisoryBean mBean = getItem(position);
        holder.bindData(mBean);

        imageLoader.displayImage(mBean.getHeadPic(), holder.ivUser, headOptions);


        holder.tvName.setText(mBean.getDoctorName());
         holder.tvMsgContent.setText(mBean.getAsk());
        // Status 0 shows the countdown view; any other status shows the state block instead.
        holder.cvTime.setVisibility(mBean.getStatus() == 0 ? View.VISIBLE : View.GONE);
        holder.llState.setVisibility(mBean.getStatus() != 0 ? View.VISIBLE : View.GONE);
        if (mBean.getStatus() == 0 && mBean.getCountdown() > 0) {
            synchronized (mCountdownVHList) {
                mCountdownVHList.put(mBean.getMsgId(), holder);
            }
        }
        holder.tvState.setText(ConsultStateEnum.getName(mBean.getStatus(), Util.getCurrentLanguage(ctx)));
        if (ctx != null) {
            // Status 1 is coloured c4, and every other status text_grey.
            holder.tvState.setTextColor(mBean.getStatus() == 1 ? ctx.getResources().getColor(R.color.c4) : ctx.getResources().getColor(R.color.text_grey));
        }
        holder.tvTime.setText(mBean.getDateTime());
        // Rows with a non-zero status also hand the date, parsed as yyyy-MM-dd HH:mm, to the
        // time-since view; if parsing throws, the plain date text set above stays.
        if (mBean.getStatus() != 0) {
            try {
                holder.tvTime.setDate(DateTimeUtils.ConverToDate(mBean.getDateTime(), "yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        imageLoader.displayImage(mBean.getHeadPic(), holder.ivUser, headOptions);

        return convertView;
    }

    /**
     * The Timer fires immediately and then every 10 ms. Its task runs on the timer thread, so it
     * only posts the runnable to mHandler, which updates the views on the thread that created the
     * adapter.
     */
    public void startRefreshTime() {
        if (isCancel) {
            if(mTimer != null)
                mTimer.cancel();
            isCancel = false;
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    mHandler.post(mRefreshTimeRunnable);
                }
            }, 0, 10);
        }

    }

    /**
     * Marks the timer off, stops it and removes any tick already posted but not yet run.
     */
    public void cancelRefreshTime() {
        isCancel = true;
        if(mTimer != null)
            mTimer.cancel();
        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    static class ViewHolder {
        @Bind(R.id.iv_user)
        ImageView ivUser;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TimeSinceTextView tvTime;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_msg_content)
        TextView tvMsgContent;
        @Bind(R.id.cv_time)
        CountdownView cvTime;
        @Bind(R.id.ll_state)
        LinearLayout llState;

        GetHistoryAdvisoryBean mQuestionVosBean;

        /**
         * Keeps the bean for later ticks and draws its countdown at once, or all zeros when none
         * is left; tvTime is emptied here and refilled by getView.
         */
        public void bindData(GetHistoryAdvisoryBean mQuestionVosBean) {
            this.mQuestionVosBean = mQuestionVosBean;
            if (mQuestionVosBean.getCountdown() > 0) {

                refreshTime(System.currentTimeMillis());
            } else {
                cvTime.allShowZero();
            }
            tvTime.setText("");
        }

        /**
         * Shows the time left as end time minus cur in milliseconds; an end time 90000 ms after
         * cur shows 90 seconds. Only pending beans with a countdown are drawn.
         */
        public void refreshTime(long cur) {

            if (mQuestionVosBean != null &&
                    mQuestionVosBean.getCountdown() > 0 && mQuestionVosBean.getStatus() == 0) {


                cvTime.updateShow(mQuestionVosBean.getEndTime()-cur);

            }


        }

        public GetHistoryAdvisoryBean getBean() {
            return mQuestionVosBean;
        }

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
