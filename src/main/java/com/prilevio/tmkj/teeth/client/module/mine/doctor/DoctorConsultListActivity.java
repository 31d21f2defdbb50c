/*
 * Shows two tabs of a doctor history screen, consult and feedback, in one container by hiding and
 * showing fragments instead of replacing them. Checking a button in the segmented radio group
 * calls onCheckedChanged, which creates a fragment on its first selection, tags it with its class
 * name, and only shows it again afterwards. After a recreate, onCreate finds both fragments by
 * those tags before the first check, so neither is added a second time.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.BaseACActivity;
import com.prilevio.tmkj.teeth.widget.SegmentedGroup;

public class DoctorConsultListActivity extends BaseACActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rb_consult)
    RadioButton rbFamily;
    @Bind(R.id.rb_feedback)
    RadioButton rbNeighbor;
    @Bind(R.id.rg_doctor)
    SegmentedGroup rgDoctor;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    private FragmentManager fragmentManager;

    private Fragment consultFragment, feedbackFragment;
    private int checkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_doctor_consult_history);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // The FragmentManager restores the fragments on its own; looking them up by tag points the
        // fields back at them, so the first transaction hides them instead of adding duplicates.
        if (savedInstanceState != null) {
            consultFragment = fragmentManager.findFragmentByTag(ConsultFragment.class.getName());
            feedbackFragment = fragmentManager.findFragmentByTag(FeedbackFragment.class.getName());
        }
        // The listener is attached before check so that the initial selection goes through
        // onCheckedChanged and puts the consult fragment on screen.
        rgDoctor.setOnCheckedChangeListener(this);
        rgDoctor.check(R.id.rb_consult);
        checkId = R.id.rb_consult;
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (consultFragment != null) {
            transaction.hide(consultFragment);
        }
        if (feedbackFragment != null) {
            transaction.hide(feedbackFragment);
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both fragments are hidden first, then only the chosen one is added or shown.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (checkedId) {
            case R.id.rb_consult:
                if (consultFragment == null) {
                    consultFragment = new ConsultFragment();
                    transaction.add(R.id.fragment_container, consultFragment, ConsultFragment.class.getName());
                } else {
                    transaction.show(consultFragment);
                }
                break;
            case R.id.rb_feedback:
                if (feedbackFragment == null) {
                    feedbackFragment = new FeedbackFragment();
                    transaction.add(R.id.fragment_container, feedbackFragment, FeedbackFragment.class.getName());
                } else {
                    transaction.show(feedbackFragment);
                }
                break;
        }
        checkId = checkedId;
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // but such a change is not kept in the saved state.
        transaction.commitAllowingStateLoss();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
