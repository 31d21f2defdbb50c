/*
 * Shows the notices one doctor has sent to the logged-in member as a list, with a header
 * describing that doctor. onCreate fills the list at once from messages stored in the local
 * database. When the intent carries extras, it also asks the server for the doctor's notice
 * record, with this activity as the callback. update() then clears the stored notify marker for
 * the doctor, saves any new notices and reloads the whole list from the database. Tapping a type 1
 * notice opens a ranking screen, and a type 2 notice opens a web page.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.game.GameNationalRankingActivity;
import com.prilevio.tmkj.teeth.client.module.mine.adapter.DoctorNotifyAdapter;
import com.prilevio.tmkj.teeth.dao.DoctorMessage;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.SystemNotifyEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetDoctorRemindNoticesRecordResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生通知
 */

public class DoctorNotifyActivity extends TitleBarActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are only usable after that
     * call.
     */
    @Bind(R.id.iv_user)
    ImageView ivUser;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_ks)
    TextView tvKs;
    @Bind(R.id.ll_at_layout)
    LinearLayout llAtLayout;
    @Bind(R.id.list_chat)
    ListView listChat;
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    /**
     * The adapter holds the same list object as mDataBeanList, so the list is changed in place and
     * never replaced; a new list object would not reach the adapter.
     */
    DoctorNotifyAdapter mDoctorNotifyAdapter;
    /**
     * Keeps its initial value when the intent has no extras, and in that case no server request is
     * made.
     */
    private String doctorId = "";
    private String doctorName = "";
    List<DoctorMessage> mDataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_doctor_notify);
        // Must follow setContentView, since binding looks the annotated ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        mDoctorNotifyAdapter = new DoctorNotifyAdapter(this,mDataBeanList);
        // -1 is the colour int 0xFFFFFFFF, which is opaque white, so the back icon and title are
        // drawn white.
        ivBack.setColorFilter(-1);
        tvTitle.setTextColor(-1);
        listChat.setAdapter(mDoctorNotifyAdapter);
        listChat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only types 1 and 2 react to a tap; a notice of any other type does nothing.
                if(mDataBeanList.get(position).getType() == 1) {
                    DoctorMessage mBean = mDataBeanList.get(position);
                    Bundle mBundle = new Bundle();
                    // The "" + concatenation always yields a String, so a null title or id is
                    // passed on as the text "null".
                    mBundle.putString("rank_name", "" + mBean.getActivityTitle());
                    mBundle.putString("activity_id", "" + mBean.getActivityId());
                    mBundle.putInt("state", 0);
                    mBundle.putInt("startBrush", 0);
                    mBundle.putInt("is_join", 1);
                    Util.startActivity(mContext, GameNationalRankingActivity.class, mBundle);
                }else if(mDataBeanList.get(position).getType() == 2){
                    // The query is built as ?memberId=…&token=…&challengeId=…, taking the member
                    // values from the login singleton and the challenge id from the tapped notice.
                    String url = "https://shop.example/mallv1/challenge/challenge_detail.html";
                    StringBuffer sb = new StringBuffer(url);
                    sb.append("?");
                    sb.append("memberId=").append(ApplicationLoginInfo.getInstance().getMemberId());
                    sb.append("&");
                    sb.append("token=").append(ApplicationLoginInfo.getInstance().getToken());
                    sb.append("&");
                    sb.append("challengeId=").append(mDataBeanList.get(position).getActivityId());
                    Bundle b = new Bundle();
                    b.putString("work_url",sb.toString());
                    b.putString("work_title",DoctorNotifyActivity.this.getResources().getString(R.string.mission_detail));
                    Util.startActivity(mContext, HtmlActivity.class,b);
                }
            }
        });
        // getStringExtra returns null for a key that is absent, even when other extras exist.
        if (getIntent().getExtras() != null) {
            doctorName = getIntent().getStringExtra("doctorName");
            doctorId = getIntent().getStringExtra("doctorId");
            tvTitle.setText(String.format(getString(R.string.notify), doctorName));
            mManager.getDoctorRemindNoticesRecord(this, ApplicationLoginInfo.getInstance().getMemberId(), doctorId, this);
        }
        // The stored messages are shown straight away; update() later clears and reloads this same
        // list once the server answers.
        mDataBeanList.addAll(DBHelper.getInstance(mContext).getDoctorMsgList(ApplicationLoginInfo.getInstance().getMemberId(),doctorId));
        mDoctorNotifyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c4));
    }

    /**
     * A null bean leaves the header as it is. The department view is filled from getEducation.
     */
    private void setDataBean(GetDoctorRemindNoticesRecordResponse.DataBean bean) {
        if (bean != null) {
            ImageLoader.getInstance().displayImage(bean.getHeadPic(), ivUser, Options.getListCirCleOptions());
            tvName.setText(bean.getDoctorName());
            tvKs.setText(bean.getOffices());
            tvHospital.setText(bean.getCompany());
            tvDepartment.setText(bean.getEducation());
        }
    }


    /**
     * A null array leaves the layout untouched. Otherwise old children are removed and one label
     * per string is added, each with a 3 dp margin on the left and right.
     */
    private void initLabelLayout(LinearLayout parentView, String[] labelArrayString) {
        if (labelArrayString != null) {
            parentView.removeAllViews();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = DisplayUtil.dip2px(parentView.getContext(), 3);
            lp.rightMargin = DisplayUtil.dip2px(parentView.getContext(), 3);
            for (int i = 0; i < labelArrayString.length; i++) {
                parentView.addView(createLabelView(labelArrayString[i], i), lp);
            }
        }
    }

    private View createLabelView(String label, int childPosition) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv, null);
        RoundTextView tv_doctor_label = (RoundTextView) view.findViewById(R.id.tv_doctor_label);
        tv_doctor_label.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
        tv_doctor_label.setTextColor(getResources().getColor(R.color.c4));
        // Only the horizontal padding is doubled, so a left padding of 10 px becomes 20 px, while
        // top and bottom stay the same.
        tv_doctor_label.setPadding(tv_doctor_label.getPaddingLeft() * 2, tv_doctor_label.getPaddingTop(), tv_doctor_label.getPaddingRight() * 2, tv_doctor_label.getPaddingBottom());
        tv_doctor_label.setText(label);
        return view;
    }

    /**
     * This is the network callback for the request made in onCreate. Only a non-null response with
     * result code 200 is processed.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetDoctorRemindNoticesRecordResponse) {
                GetDoctorRemindNoticesRecordResponse mGetDoctorRemindNoticesRecordResponse = (GetDoctorRemindNoticesRecordResponse) response;
                if(mGetDoctorRemindNoticesRecordResponse.getData() != null) {
                    // Any non-null data clears the stored notify marker for this doctor, and an
                    // event carrying the doctorId is posted on the default EventBus.
                    DBHelper.getInstance(mContext).removeDoctorNotify(doctorId);
                    EventBus.getDefault().post(new SystemNotifyEvent(doctorId));
                }

                // Only a non-null, non-empty notice list is written to the database. The list is
                // reloaded below either way.
                if(mGetDoctorRemindNoticesRecordResponse.getData() != null && mGetDoctorRemindNoticesRecordResponse.getData().getNoticesOtherJsonVoList() != null && !mGetDoctorRemindNoticesRecordResponse.getData().getNoticesOtherJsonVoList().isEmpty()) {
                    DBHelper.getInstance(mContext).saveDoctorMessage(mGetDoctorRemindNoticesRecordResponse.getData().getNoticesOtherJsonVoList(),doctorId);
                }

                // The list is rebuilt from the database rather than from the response, so it shows
                // the newly saved notices together with those stored earlier.
                mDataBeanList.clear();
                mDataBeanList.addAll(DBHelper.getInstance(mContext).getDoctorMsgList(ApplicationLoginInfo.getInstance().getMemberId(), doctorId));
                if(mGetDoctorRemindNoticesRecordResponse.getData() != null) {
                    setDataBean(mGetDoctorRemindNoticesRecordResponse.getData());
                }
                // The adapter gets the doctor name that came from the intent, not the name in the
                // response.
                mDoctorNotifyAdapter.setName(doctorName);
                mDoctorNotifyAdapter.notifyDataSetChanged();
            }
        } else {
            // A null response or any other result code goes to the shared error display.
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }
}
