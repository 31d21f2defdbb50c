/*
 * Shows the detail of one brushing activity: its date range, its rules, a title and a grid of
 * activity pictures. onCreate binds the views, wires the grid to an adapter over mPhotoString and,
 * if the intent has extras, requests the detail with the member id and activity id. The result
 * comes back through update, which dismisses the progress dialog. It then fills the views on a 200
 * response of the detail type, or shows an error otherwise. When the activity has no pictures, the
 * ViewSwitcher flips to its second child instead of filling the grid.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.ImageAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetBrushingActivityDetailBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingActivityDetailResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.widget.CustomGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameRankDetailActivity extends TitleBarActivity {
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_rule)
    TextView tvRule;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.gv_gift)
    CustomGridView gvGift;
    @Bind(R.id.vs_view)
    ViewSwitcher vsView;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Given to the image adapter at creation and only changed in place afterward: cleared,
     * refilled, then followed by notifyDataSetChanged.
     */
    private List<String> mPhotoString = new ArrayList<String>();
    //活动id
    String activityId = "";
    ImageAdapter mImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_detail_layout);
        ButterKnife.bind(this);
        mImageAdapter = new ImageAdapter(this,mPhotoString);
        gvGift.setAdapter(mImageAdapter);
        // With no extras, no request is sent and activityId stays "". The views then keep their
        // layout defaults.
        if(getIntent().getExtras() != null){
            activityId = getIntent().getStringExtra("activity_id");
            // Passing this registers the activity as observer, so the response arrives in update.
            mManager.getBrushingActivityDetail(mContext, ApplicationLoginInfo.getInstance().getMemberId(),activityId,this);
        }

    }

    @Override
    public void update(Observable o, BaseResponse response) {
        CustomProgressLoadingDialog.dismissProgressDialog();
        // A null response or a code other than 200 goes to the error helper. A 200 response of
        // another type is ignored.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetBrushingActivityDetailResponse) {
                GetBrushingActivityDetailResponse mGetBrushingActivityDetailResponse = (GetBrushingActivityDetailResponse) response;
                initViewData(mGetBrushingActivityDetailResponse.getData());
            }

        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }

    }
    private void initViewData(GetBrushingActivityDetailBean mBean) {
        // Written as start and end joined by a hyphen, for example "start-end".
        tvDate.setText(mBean.getStartTime() + "-" + mBean.getEndTime());
        tvRule.setText(String.format(getString(R.string.rule), mBean.getRuleDetails()));
        tvTitle.setText(String.format(getString(R.string.time),mBean.getName()));
        // A value containing a comma is split into several picture entries; for example
        // "a.jpg,b.jpg" gives two. Java's split drops trailing empty pieces, so "a.jpg," yields
        // one entry.
        if (!TextUtils.isEmpty(mBean.getActivityPic()) && mBean.getActivityPic().indexOf(",") != -1) {
            String[] photoString = mBean.getActivityPic().split(",");
            mPhotoString.clear();
            mPhotoString.addAll(Arrays.asList(photoString));
            mImageAdapter.notifyDataSetChanged();
        } else if (!TextUtils.isEmpty(mBean.getActivityPic())) {
            String[] photoString = new String[]{mBean.getActivityPic()};
            mPhotoString.clear();
            mPhotoString.addAll(Arrays.asList(photoString));
            mImageAdapter.notifyDataSetChanged();
        } else {
            // An empty picture value shows child 1 of the ViewSwitcher in place of the grid.
            vsView.setDisplayedChild(1);
        }
    }
}
