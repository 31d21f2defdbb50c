/*
 * Screen listing the user's doctors. In onCreate it inflates the layout, binds views, registers on
 * the default EventBus and hosts a MineConsultDoctorFragment in the container. Doctor-removal and
 * advisory-refresh events are forwarded on the main thread to that fragment's refresh. The back
 * icon closes the screen, and the consult icon logs an analytics event before opening the
 * nearby-doctor screen. The register in onCreate is paired with the unregister in onDestroy.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.BaseACActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.MineConsultDoctorFragment;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.NearlyDoctorActivity;
import com.prilevio.tmkj.teeth.event.core.RefreshDoctorAdvisoryEvent;
import com.prilevio.tmkj.teeth.event.core.RemoveDoctorEvent;
import com.prilevio.tmkj.teeth.util.Util;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 我的医生
 * <p/>
 * ・【我的】==》【我的医生】
 */
public class MineNewDoctorActivity extends BaseACActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.iv_consult)
    ImageView ivConsult;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;


    /**
     * Stored as a plain Fragment and cast back when events arrive. It is null until
     * showMineDoctorFragment runs.
     */
    private Fragment myConsultDoctorFragment;


    private FragmentManager fragmentManager;
    private int checkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_doctor_layout);
        // Must run before the listener and title calls below, because those fields stay null until
        // bound.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        EventBus.getDefault().register(this);
        // The activity itself is the listener. onClick dispatches on the view id.
        this.ivBack.setOnClickListener(this);
        this.ivConsult.setOnClickListener(this);
        this.tvTitle.setText(getTitle());
        showMineDoctorFragment();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus picks this up by its onEventMainThread name and delivers on the UI thread. The null
     * check drops events that arrive before the fragment exists.
     */
    public void onEventMainThread(RemoveDoctorEvent event) {
        if (myConsultDoctorFragment != null)
            ((MineConsultDoctorFragment) myConsultDoctorFragment).refresh(event);
    }

    public void onEventMainThread(RefreshDoctorAdvisoryEvent event) {
        if (myConsultDoctorFragment != null)
            ((MineConsultDoctorFragment) myConsultDoctorFragment).refresh(event);
    }

    /**
     * 显示我的医生的Fragment
     */
    private void showMineDoctorFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After a recreation the manager may already hold a restored fragment in the container.
        // Reusing it avoids adding a second copy on top.
        if (myConsultDoctorFragment == null)
            myConsultDoctorFragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (myConsultDoctorFragment == null) {//加载医生列表fragment
            myConsultDoctorFragment = new MineConsultDoctorFragment();
            transaction.add(R.id.fragment_container, myConsultDoctorFragment);
        } else {
            transaction.show(myConsultDoctorFragment);
        }
        // Lets the commit go through even after state has been saved, at the risk that the change
        // is not restored later.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onClick(View v) {
        // Calls the base class first so its own click handling still runs before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_consult:
                // Records the history-consult click with Umeng analytics before navigating.
                MobclickAgent.onEvent(mContext, "My_HistoricalAdvice_Event");//"我的医生【历史问诊】"
                Util.startActivity(mContext, NearlyDoctorActivity.class);
                break;
        }
    }
}
