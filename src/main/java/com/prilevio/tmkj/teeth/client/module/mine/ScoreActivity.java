/*
 * Shows the member's points screen: a cached score, a list of point tasks and a history of point
 * details, switched by a two-button segmented control. onCreate gives each ListView an adapter
 * over a list field, then sends two requests whose replies arrive in update, which appends the
 * returned beans to the matching list and notifies its adapter. The radio group drives the
 * ViewSwitcher, and the title bar's function button opens the points-rules page.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.mine.adapter.PointDetailAdapter;
import com.prilevio.tmkj.teeth.client.module.mine.adapter.PointTaskAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetMemberPointDetailsBean;
import com.prilevio.tmkj.teeth.net.bean.GetMemberPointsTaskBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberPointDetailsResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberPointsTaskResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class ScoreActivity extends TitleBarActivity implements
        RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.tv_score_medal)
    TextView tvScore;
    @Bind(R.id.lv_score)
    ListView lvScore;
    @Bind(R.id.lv_score_his)
    ListView lvScoreHis;
    @Bind(R.id.vs_score)
    ViewSwitcher vsScore;
    @Bind(R.id.btn_score_for)
    Button btnScoreFor;
    @Bind(R.id.rb_task)
    RadioButton rbTask;
    @Bind(R.id.rb_detail)
    RadioButton rbDetail;
    @Bind(R.id.rg_point)
    SegmentedGroup rgPoint;

    /**
     * These lists are shared with the adapters built in onCreate and update fills them in place,
     * so reassigning them would leave the adapters showing the old lists.
     */
    List<GetMemberPointDetailsBean> memberPointDetailsBeanList = new ArrayList<>();
    List<GetMemberPointsTaskBean> memberPointsTaskBeanList = new ArrayList<>();

    PointDetailAdapter mPointDetailAdapter;
    PointTaskAdapter mPointTaskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_score);
        // Binding must follow setContentView, because the views are looked up in the layout it has
        // just inflated.
        ButterKnife.bind(this);

        mPointDetailAdapter = new PointDetailAdapter(this, memberPointDetailsBeanList);
        mPointTaskAdapter = new PointTaskAdapter(this, memberPointsTaskBeanList);

        lvScore.setAdapter(mPointTaskAdapter);
        lvScoreHis.setAdapter(mPointDetailAdapter);

        // Both requests pass this activity as the listener, so their replies come back through
        // update in whichever order they finish; the adapters are set first so either reply can
        // refresh its list.
        mManager.getMemberPointDetails(this, ApplicationLoginInfo.getInstance().getMemberId(), this);
        mManager.getMemberPointsTask(this, ApplicationLoginInfo.getInstance().getMemberId(), this);
        
        tvFunction.setText("");
        Drawable mDrawable = getResources().getDrawable(R.drawable.known);
        // setCompoundDrawables draws the drawable at its current bounds, so they are set to its
        // intrinsic size here; left unset, the icon would take no space.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        tvFunction.setCompoundDrawables(null, null, mDrawable, null);

        // Registering the listener before check lets the check call reach onCheckedChanged when it
        // changes the selection, which shows the task page.
        rgPoint.setOnCheckedChangeListener(this);
        rgPoint.check(R.id.rb_task);

        btnScoreFor.setOnClickListener(this);

        // The score is read from the cached login info, not from either request, so the replies
        // handled in update do not refresh it.
        tvScore.setText(ApplicationLoginInfo.getInstance().getScore() + "");
    }

    /**
     * 打开积分规则页面
     */
    @Override
    public void setTvFunction() {
        super.setTvFunction();
        // Passes the asset content read by Util.getFromAssets and the rule title as extras;
        // ScoreRuleActivity itself loads a fixed asset URL in initData.
        Bundle bundle = new Bundle();
        bundle.putString("work_url", Util.getFromAssets(this, "jfgz"));
        bundle.putString("work_title", getString(R.string.score_rule));
        Util.startActivity(mContext, ScoreRuleActivity.class, bundle);
    }

    @Override
    public void update(Observable o, BaseResponse data) {
        // Only a non-null reply with result code 200 is applied; any other, including null, goes
        // to the error display. A second reply of the same type appends its beans after the first
        // rather than replacing them.
        if (data != null && data.getResultCode() == 200) {
            if (data instanceof GetMemberPointDetailsResponse) {
                GetMemberPointDetailsResponse mGetMemberPointDetailsResponse = (GetMemberPointDetailsResponse) data;

                memberPointDetailsBeanList.addAll(mGetMemberPointDetailsResponse.getData());

                mPointDetailAdapter.notifyDataSetChanged();
            } else if (data instanceof GetMemberPointsTaskResponse) {

                GetMemberPointsTaskResponse mGetMemberPointsTaskResponse = (GetMemberPointsTaskResponse) data;

                memberPointsTaskBeanList.addAll(mGetMemberPointsTaskResponse.getData());

                mPointTaskAdapter.notifyDataSetChanged();
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, data);
        }
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Child 0 of the switcher is shown for the task button and child 1 for the detail button;
        // any other id leaves the switcher unchanged.
        switch (checkedId) {
            case R.id.rb_task:
                vsScore.setDisplayedChild(0);
                break;
            case R.id.rb_detail:
                vsScore.setDisplayedChild(1);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == btnScoreFor) {

        }
    }

}
