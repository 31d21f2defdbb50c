/*
 * Runs a two-tab family screen in which a segmented radio group switches between two child
 * fragments in the child fragment manager, and a "more" icon opens one of two popup menus
 * depending on which tab is checked. onCreateView binds the views. onActivityCreated then gets the
 * manager, finds any child fragments restored under their tags, wires the listeners, checks the
 * first tab and builds both popups. onClick and onCheckedChanged both rely on that setup having
 * run. Items in the popups start SearchActivity with a search_type of 1 or 0, or start
 * ShakeActivity.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;
import com.prilevio.tmkj.teeth.client.module.family.FamilyMainFragment;
import com.prilevio.tmkj.teeth.client.module.family.NeighborFragment;
import com.prilevio.tmkj.teeth.client.module.family.SearchActivity;
import com.prilevio.tmkj.teeth.client.module.family.ShakeActivity;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.SegmentedGroup;

/**
 * Also passes itself as a click listener and calls super.onClick, so click handling is shared with
 * BaseFragment.
 */
public class FamilyFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.rg_family)
    SegmentedGroup rgFamily;
    @Bind(R.id.rb_consult)
    RadioButton rbFamily;
    @Bind(R.id.rb_feedback)
    RadioButton rbNeighbor;
    /**
     * Both popups stay null until initPopWindow runs at the end of onActivityCreated.
     */
    PopupWindow mPopupWindow, mNbPopupWindow = null;
    TextView tvHealthWeekly, tvAddFamily;
    TextView tvShake, tvAddNeighbor;


    private FragmentManager fragmentManager;
    /**
     * A null child fragment means that tab's fragment has not been added or restored yet.
     */
    private Fragment mainFragment;
    private Fragment neighborFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.family_layout, container, false);
        ButterKnife.bind(this, content);
        return content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentManager = getChildFragmentManager();
        // Finding children by the tags used in onCheckedChanged reuses fragments that the manager
        // restored after recreation, so duplicates are not added on top of them.
        mainFragment = fragmentManager.findFragmentByTag("family_main");
        neighborFragment = fragmentManager.findFragmentByTag("family_neighbor");
        ivMore.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        rgFamily.setOnCheckedChangeListener(this);
        // Checking here fires onCheckedChanged, because the listener is already set, and this
        // shows or adds the family_main child; fragmentManager must already be assigned.
        rgFamily.check(R.id.rb_consult);
        initPopWindow();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Builds one popup per tab and routes all four item clicks back to onClick.
     */
    void initPopWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.family_pop_layout, null);
        // The final true makes the popup focusable, so it takes key and touch focus while shown.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        tvHealthWeekly = (TextView) view.findViewById(R.id.tv_health_weekly);
        tvAddFamily = (TextView) view.findViewById(R.id.tv_add_family);
        tvHealthWeekly.setOnClickListener(this);
        tvAddFamily.setOnClickListener(this);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // An empty, non-null background is set because PopupWindow on older platform versions
        // dismisses on outside touch only when it has a background.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        View view_nb = LayoutInflater.from(getActivity()).inflate(R.layout.neighbor_pop_layout, null);
        mNbPopupWindow = new PopupWindow(view_nb, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        tvShake = (TextView) view_nb.findViewById(R.id.tv_shake);
        tvAddNeighbor = (TextView) view_nb.findViewById(R.id.tv_add_neighbor);
        tvShake.setOnClickListener(this);
        tvAddNeighbor.setOnClickListener(this);
        mNbPopupWindow.setTouchable(true);
        mNbPopupWindow.setOutsideTouchable(true);
        mNbPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.iv_more:
                // rbFamily is the rb_consult tab, so the family popup opens for that tab and the
                // neighbor popup opens otherwise; both appear 10 dp below the icon.
                if (rbFamily.isChecked()) {
                    mPopupWindow.showAsDropDown(v, 0, DisplayUtil.dip2px(mActivity, 10));
                } else {
                    mNbPopupWindow.showAsDropDown(v, 0, DisplayUtil.dip2px(mActivity, 10));
                }

                break;
            case R.id.tv_health_weekly:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_add_family:
                bundle = new Bundle();
                // search_type 1 asks SearchActivity to add family, and tv_add_neighbor below
                // passes 0.
                bundle.putInt("search_type", 1);
                Util.startActivity(mActivity, SearchActivity.class, bundle);
                // Dismisses both popups after starting the activity.
                mNbPopupWindow.dismiss();
                mPopupWindow.dismiss();
                break;
            case R.id.tv_shake:
                Util.startActivity(mActivity, ShakeActivity.class);
                mNbPopupWindow.dismiss();
                break;
            case R.id.tv_add_neighbor:
                bundle = new Bundle();
                bundle.putInt("search_type", 0);
                Util.startActivity(mActivity, SearchActivity.class, bundle);
                mNbPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Hides whichever child fragments exist, so only the one shown or added later in the same
     * transaction stays visible.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (mainFragment != null) {
            fragmentTransaction.hide(mainFragment);
        }
        if (neighborFragment != null) {
            fragmentTransaction.hide(neighborFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hiding, then adding or showing, all happen in one transaction, so the tab switch appears
        // as a single change.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (checkedId) {
            case R.id.rb_consult:
                // The first selection of a tab creates its fragment and adds it under its tag.
                // Later selections only show the kept instance, which keeps its state.
                if (mainFragment == null) {
                    mainFragment = new FamilyMainFragment();
                    fragmentTransaction.add(R.id.fragment_page_container, mainFragment, "family_main");
                } else {
                    fragmentTransaction.show(mainFragment);
                }
                break;
            case R.id.rb_feedback:
                if (neighborFragment == null) {
                    neighborFragment = new NeighborFragment();
                    fragmentTransaction.add(R.id.fragment_page_container, neighborFragment, "family_neighbor");
                } else {
                    fragmentTransaction.show(neighborFragment);
                }
                break;
            // For an unknown id, both children stay hidden.
            default:
                break;
        }
        // Commits even when the host's state has already been saved, accepting that this switch
        // may be missing after a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
