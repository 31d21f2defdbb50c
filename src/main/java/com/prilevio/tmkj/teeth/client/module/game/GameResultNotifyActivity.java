/*
 * Shows the member's finished brushing-activity results and opens a ranking screen for a tapped
 * one. onCreate requests the results, then wires an adapter over the mResultBeans list. update
 * receives the reply, fills or clears that list and refreshes the adapter. The item-click handler
 * reads the same list by position.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.BrushingEndResultBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.FindBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingActivityEndResultResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Util;

import java.util.ArrayList;
import java.util.List;

public class GameResultNotifyActivity extends TitleBarActivity {

    @Bind(R.id.list_notify)
    ListView listNotify;

    @Bind(R.id.view_empty)
    LinearLayout viewEmpty;

    ResultNotifyAdapter mResultNotifyAdapter;

    List<BrushingEndResultBean> mResultBeans = new ArrayList<>();

    /**
     * color
     */
    private int[] colors = new int[]{
            Color.parseColor("#ffc026"),
            Color.parseColor("#99e902"),
            Color.parseColor("#b0b9c2"),};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_result_notify);
        ButterKnife.bind(this);

        // The activity itself is passed as the observer, so the reply comes back through update.
        // update uses mResultNotifyAdapter, which is created just below.
        mManager.getBrushingActivityEndResult(mContext,ApplicationLoginInfo.getInstance().getMemberId(),this);

        // update changes mResultBeans and then calls notifyDataSetChanged on this adapter to
        // redraw the rows.
        mResultNotifyAdapter = new ResultNotifyAdapter(this,mResultBeans);

        listNotify.setAdapter(mResultNotifyAdapter);

        listNotify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BrushingEndResultBean mBean = mResultBeans.get(position);

                Bundle mBundle = new Bundle();
                // Name and id are sent as strings built by concatenation, so a null value arrives
                // as the text "null". The fixed values (state 0, startBrush 0, is_join 1) are the
                // same for every result.
                mBundle.putString("rank_name",""+mBean.getName());
                mBundle.putString("activity_id",""+mBean.getActivityId());
                mBundle.putInt("state",0);
                mBundle.putInt("startBrush",0);
                mBundle.putInt("is_join",1);
                Util.startActivity(mContext, GameNationalRankingActivity.class,mBundle);
            }
        });
    }

    @Override
    public void update(Observable observable, BaseResponse baseResponse) {
        // Only a non-null 200 reply of the end-result type changes the list. A non-empty payload
        // is appended, and an empty or null payload empties the list.
        if(baseResponse!=null&&baseResponse.getResultCode()== 200){
            if(baseResponse instanceof GetBrushingActivityEndResultResponse){
                GetBrushingActivityEndResultResponse mGetBrushingActivityEndResultResponse = (GetBrushingActivityEndResultResponse) baseResponse;
                if(mGetBrushingActivityEndResultResponse.getData()!=null&&!mGetBrushingActivityEndResultResponse.getData().isEmpty()) {
                    mResultBeans.addAll(mGetBrushingActivityEndResultResponse.getData());
                    mResultNotifyAdapter.notifyDataSetChanged();
                }else{
                    mResultBeans.clear();
                    mResultNotifyAdapter.notifyDataSetChanged();
                }
            }else if(baseResponse instanceof FindBrushingActivityResponse){
            }
        }else{
            ErrorResponseUtil.showErrorMessage(mContext,baseResponse);
        }

        // Set after every reply, including errors, so an empty list shows viewEmpty in its place.
        listNotify.setEmptyView(viewEmpty);
    }
}
