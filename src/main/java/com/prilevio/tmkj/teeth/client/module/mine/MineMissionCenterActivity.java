/*
 * Lists the user's challenge tasks and opens a task's detail page when a row is tapped. onCreate
 * attaches a row adapter over mGetChallengeTaskBeanList and requests the task list. update() then
 * either shows the empty view or replaces the list contents and refreshes the adapter. Each row
 * shows an icon, title, intro, a status label with its background color, and a gradient progress
 * bar. A tap builds a detail URL from the member id, token and that row's task id, then opens it
 * in HtmlActivity.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetChallengeTaskBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetChallengeTaskListResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.LinearGradientProgressBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineMissionCenterActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_task)
    ListView lvTask;
    @Bind(R.id.view_empty)
    LinearLayout viewEmpty;

    /**
     * The adapter holds this exact list, so updates must change its contents instead of assigning
     * a new list.
     */
    List<GetChallengeTaskBean> mGetChallengeTaskBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_mission_center);
        ButterKnife.bind(this);
        // convert fills one row view from one task each time the list draws a row.
        lvTask.setAdapter(new CommonAdapter<GetChallengeTaskBean>(mContext, R.layout.mine_mission_center_list_item, mGetChallengeTaskBeanList) {
            @Override
            public void convert(ViewHolder holder, GetChallengeTaskBean getChallengeTaskBean) {
                ImageView iv = holder.getView(R.id.iv_type);
                ImageLoader.getInstance().displayImage(getChallengeTaskBean.getTaskIcon(), iv, Options.getListOptions());
                holder.setText(R.id.tv_title, getChallengeTaskBean.getTaskTitle());
                holder.setText(R.id.tv_content, getChallengeTaskBean.getTaskIntro());
                // The status is offset by 1 before indexing, so status -1 uses entry 0 and status
                // 0 uses entry 1. mission_array and mission_color must each have an entry at
                // status + 1.
                holder.setText(R.id.tv_state, "" + (getResources().getStringArray(R.array.mission_array)[getChallengeTaskBean.getTaskStatus() + 1]));
                RoundTextView tvState = (RoundTextView) holder.getView(R.id.tv_state);
                // The mission_color entries must be color strings that Color.parseColor accepts,
                // such as "#rrggbb".
                tvState.getDelegate().setBackgroundColor(Color.parseColor((getResources().getStringArray(R.array.mission_color)[getChallengeTaskBean.getTaskStatus() + 1])));
                // For example, 3 of 7 days done reads "3/7天".
                holder.setText(R.id.tv_pg, getChallengeTaskBean.getCompleteProgressCount() + "/" + getChallengeTaskBean.getAllProgressCount() + "天");
                LinearGradientProgressBar pb = holder.getView(R.id.pb_level);
                // Float division then truncation: 3 of 7 gives 42.857, shown as 42. With a total
                // of 0, 0/0 is NaN, which casts to 0, and 3/0 is Infinity, which casts to
                // Integer.MAX_VALUE.
                pb.setProgress((int) (getChallengeTaskBean.getCompleteProgressCount() * 100.0f / getChallengeTaskBean.getAllProgressCount()));
                // Status 0 gets a grey two-color gradient and grey text. Any other status gets a
                // red-yellow-green gradient and orange text.
                if (getChallengeTaskBean.getTaskStatus() == 0) {
                    pb.setGradient(true);
                    pb.setNewGradientColor(Color.parseColor("#a6a6a2"), Color.parseColor("#888888"));
                    holder.setTextColor(R.id.tv_pg, Color.parseColor("#888888"));
                } else {
                    holder.setTextColor(R.id.tv_pg, Color.parseColor("#fd801a"));
                    pb.setGradient(true);
                    pb.setNewGradientColor(Color.parseColor("#ef4049"), Color.parseColor("#ffe81a"), Color.parseColor("#8fe900"));
                }
            }
        });
        lvTask.setOnItemClickListener(this);
        // The activity is passed in as the listener; update() below handles the
        // GetChallengeTaskListResponse.
        mManager.getChallengeTaskList(this, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With member 12, token abc and task 5, the URL becomes
        // "...challenge_detail.html?memberId=12&token=abc&challengeId=5".
        String url = "https://shop.example/mallv1/challenge/challenge_detail.html";
        StringBuffer sb = new StringBuffer(url);
        sb.append("?");
        sb.append("memberId=");
        sb.append(ApplicationLoginInfo.getInstance().getMemberId());
        sb.append("&token=");
        sb.append(ApplicationLoginInfo.getInstance().getToken());
        sb.append("&");
        sb.append("challengeId=");
        // The row position is used directly as the list index, which works because the list has no
        // header rows.
        sb.append(mGetChallengeTaskBeanList.get(position).getTaskId());
        Bundle b = new Bundle();
        b.putString("work_url", sb.toString());
        b.putString("work_title", getResources().getString(R.string.mission_detail));
        Util.startActivity(mContext, HtmlActivity.class, b);
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Only result code 200 is handled as data; a null response or any other code is passed to
        // the error helper.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetChallengeTaskListResponse) {
                GetChallengeTaskListResponse mGetChallengeTaskListResponse = (GetChallengeTaskListResponse) response;
                // A null or empty list only sets the empty view; any rows from an earlier response
                // stay in the list.
                if (mGetChallengeTaskListResponse.getData() == null || mGetChallengeTaskListResponse.getData().isEmpty()) {
                    lvTask.setEmptyView(viewEmpty);
                } else {
                    // Clearing before addAll makes each successful response replace the rows
                    // instead of adding to them.
                    mGetChallengeTaskBeanList.clear();
                    mGetChallengeTaskBeanList.addAll(mGetChallengeTaskListResponse.getData());
                    ((BaseAdapter) lvTask.getAdapter()).notifyDataSetChanged();
                }
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }
}
