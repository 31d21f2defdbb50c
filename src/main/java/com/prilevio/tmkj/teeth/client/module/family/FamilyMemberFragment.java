/*
 * A fragment for one family member. getInstance stores a Person as a parcelable argument under
 * ARGUMENT, and onActivityCreated reads it back after the view has been inflated and bound. View
 * fields live between ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;
import com.prilevio.tmkj.teeth.net.bean.Person;

/**
 * 家庭成员列表，每一个成员
 */
public class FamilyMemberFragment extends BaseFragment {
    @Bind(R.id.tv_note)
    TextView tvNote;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.iv_tail)
    ImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_msg_content)
    TextView tvMsgContent;

    /**
     * getInstance writes with this key and onActivityCreated reads with it, so both must see the
     * same value.
     */
    public static String ARGUMENT = "person_information";

    /**
     * Passing the Person through arguments instead of a constructor lets Android restore it when
     * it recreates the fragment.
     */
    public static FamilyMemberFragment getInstance(Person person) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT, person);
        FamilyMemberFragment mFamilyMemberFragment = new FamilyMemberFragment();
        mFamilyMemberFragment.setArguments(bundle);
        return mFamilyMemberFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.family_content, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expects the fragment to have been made by getInstance; with the bare constructor,
        // getArguments() returns null and this line throws.
        Person person = getArguments().getParcelable(ARGUMENT);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
