/*
 * Inflates the family_content layout for a fragment and binds ButterKnife fields against that
 * inflated view.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;
import com.prilevio.tmkj.teeth.net.bean.ShowAchievementBean;

import java.util.List;

public class MedalFragment extends BaseFragment {

    /**
     * Returns a new MedalFragment with an empty arguments Bundle attached.
     */
    public static MedalFragment getInstance(List<ShowAchievementBean.RestMmiVoBean> miVoBeanList) {
        MedalFragment fragment = new MedalFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.family_content, container, false);
        // Binding uses the inflated view v, because a fragment has no content view of its own when
        // onCreateView runs.
        ButterKnife.bind(this, v);

        return v;
    }
}
