/*
 * Shows two challenge lists as tabs. A pager holds one fragment page per label, a tab strip drives
 * it, and the gift icon is hidden.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;

/**
 * 我的挑战：医生挑战和官方挑战两页。
 */
public class MineChallengeActivity extends TitleBarActivity {
    @Bind(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.iv_activity_gift)
    ImageView ivActivityGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.state_mine_challenge_layout);
        // Binding has to follow setContentView because the @Bind fields are looked up in the
        // inflated layout. Until then they are null.
        ButterKnife.bind(this);
        ivActivityGift.setVisibility(View.GONE);
        // The order in which pages are added sets the tab order: index 0 is ChallengeFragment and
        // index 1 is ChallengeFragmentOffice.
        FragmentPagerItems pages = new FragmentPagerItems(this);
        pages.add(FragmentPagerItem.of("医生挑战", ChallengeFragment.class));
        pages.add(FragmentPagerItem.of("官方挑战", ChallengeFragmentOffice.class));
        viewpager.setAdapter(new FragmentPagerChallengeAdapter(getSupportFragmentManager(), pages));
        // The strip is attached after setAdapter so that it has the pages to build its tabs from.
        viewpagertab.setViewPager(viewpager);
    }
}
