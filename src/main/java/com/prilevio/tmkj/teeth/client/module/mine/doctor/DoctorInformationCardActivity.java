/*
 * Shows a doctor's information card: name, rating, distance, department, title, hospital, label
 * text and photo. On creation it reads the doctor id from the intent and asks the shared manager
 * for the doctor's details, passing the activity itself as the listener. update then fills the
 * bound views from the returned data, or shows an error message. The view fields are filled by the
 * generated binder when onCreate calls ButterKnife.bind, and that call comes before any use of
 * them.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetOralConsultantBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetDoctorDetailsResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.widget.FlexibleRatingBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

//医生信息卡片
public class DoctorInformationCardActivity extends TitleBarActivity implements SwipyRefreshLayout.OnRefreshListener {
    /**
     * Stays the empty string when the intent has no extras, and in that case no request is made.
     */
    private String doctorId = "";
    /**
     * This key must match the extra the launching code puts on the intent, since initData reads
     * the doctor id under it.
     */
    public static final String DOCTOR_ID = "doctorId";
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.iv_tail)
    ImageView ivHeader;
    @Bind(R.id.rb)
    FlexibleRatingBar rb;
    @Bind(R.id.tv_star)
    RoundTextView tvStar;
    @Bind(R.id.tv_evaluation)
    TextView tvEvaluation;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    @Bind(R.id.ll_label)
    LinearLayout llLabel;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.tv_next)
    RoundTextView tvNext;
    @Bind(R.id.empty_list_view)
    ScrollView emptyListView;
    @Bind(R.id.swipe_rl)
    SwipyRefreshLayout swipeRl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_doctor_infor);
        ButterKnife.bind(this);
        // initData runs after ButterKnife.bind, so the reply handled in update always finds its
        // views bound.
        initData();
    }

    private void initData(){
        if (getIntent().getExtras() != null) {
            doctorId = getIntent().getStringExtra(DOCTOR_ID);
            // The reply arrives through update, because this activity is passed as the listener.
            mManager.getDoctorDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(),doctorId, this);
        }
    }


    @Override
    public void update(Observable observable, BaseResponse response) {
        // Success needs a non-null response with result code 200; only a GetDoctorDetailsResponse
        // is drawn, and other successful types are ignored.
        if (response != null && response.getResultCode() == 200) {
            if(response instanceof GetDoctorDetailsResponse){
                GetDoctorDetailsResponse mGetDoctorDetailsResponse = (GetDoctorDetailsResponse) response;
                initViewData(mGetDoctorDetailsResponse.getData());
            }

        } else {
            // The error helper receives the response even when it is null, as this branch also
            // handles a missing reply.
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }
    //设置数据
    private void initViewData(GetOralConsultantBean mBean) {
        // Unlike the evaluation screen, this card always shows office and title, with no branch on
        // doctor type.
        tvName.setText(mBean.getName());
        rb.setRating(mBean.getLevelPoints());
        // The distance text is shown as the server gives it, with its unit already added.
        tvDistance.setText(mBean.getDistanceUnit());
        tvEvaluation.setText(String.format(mContext.getResources().getString(R.string.doctor_evaluation_count), mBean.getEvaluationCount()));
        tvDepartment.setText(mBean.getOffices());
        tvPosition.setText(mBean.getTitle());
        tvHospital.setText(mBean.getCompany());
        // The empty-string prefix turns the level points into text for the star badge.
        tvStar.setText("" + mBean.getLevelPoints());
        tvDetail.setText(mBean.getLabel());
        // The head picture uses the base activity's default display options, not the circle
        // options used on the evaluation screen.
        mImageLoader.displayImage(mBean.getHeadPic(), ivHeader, mDisplayImageOptions);

    }

    private void bindData(DoctorAdapter.PersonViewHolder holder, int position) {

    }

    //给标签放数据
    private void initLabelLayout(LinearLayout parentView, String[] labelArrayString, int position) {
        parentView.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DisplayUtil.dip2px(parentView.getContext(), 3);
        lp.rightMargin = DisplayUtil.dip2px(parentView.getContext(), 3);
        //放入前三个标签
        for (int i = 0; i < 3; i++) {
            parentView.addView(createLabelView(labelArrayString[i], position, i), lp);

        }

    }
    private View createLabelView(String label, int parentPosition, final int childPosition) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv, null);
        TextView tv_doctor_label = (TextView) view.findViewById(R.id.tv_doctor_label);
        tv_doctor_label.setText(label);
        return view;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

    }
}
