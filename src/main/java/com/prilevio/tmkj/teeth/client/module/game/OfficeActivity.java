/*
 * Shows a single swipe page that lists official activities under the title bar. onCreate inflates
 * the layout, binds views through ButterKnife and builds the page list from tab3. It then gives
 * that list to a FragmentPagerChallengeAdapter on the ViewPager. Whenever a page becomes current,
 * its fragment's initData runs, so every page fragment has to be an ActivityBaseFragment.
 * setTvFunction opens the game creation screen.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.Arrays;

public class OfficeActivity extends TitleBarActivity {
    @Bind(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.iv_function)
    public ImageView ivFunction;

    @Bind(R.id.iv_activity_gift)
    ImageView ivActivityGift;

    FragmentPagerChallengeAdapter adapter;
    FragmentPagerItems pages;

    /**
     * These are tab titles as string resource ids. onCreate turns only official_activity into a
     * page, so any other id added here yields no page.
     */
    public static Integer[] tab3() {
        return new Integer[]{R.string.official_activity};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.state_mine_challenge_layout);
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        viewpagertab.setVisibility(View.GONE);
        ivActivityGift.setVisibility(View.GONE);
        pages = new FragmentPagerItems(this);
        for (int i : Arrays.asList(tab3())) {
            if (i == R.string.official_activity) {
                pages.add(FragmentPagerItem.of(getString(i), ActivityOnlyOfficeFragment.class));
            }
        }
        adapter = new FragmentPagerChallengeAdapter(getSupportFragmentManager(), pages);
        viewpager.setAdapter(adapter);
        // The limit equals the page count, one here, so no page fragment is torn down while
        // swiping.
        viewpager.setOffscreenPageLimit(pages.size());
        viewpagertab.setViewPager(viewpager);
        ivFunction.setImageResource(R.drawable.joined_btn_search);
        ivFunction.setVisibility(View.VISIBLE);
        ivFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startActivity(mContext, ActivitySearchActivity.class);
            }
        });
        Drawable mDrawable = getResources().getDrawable(R.drawable.joined_btn_add);
        // setCompoundDrawables draws with the drawable's own bounds, which start empty, so a 22dp
        // square is set first or the icon would not appear.
        mDrawable.setBounds(0, 0, DisplayUtil.dip2px(mContext, 22), DisplayUtil.dip2px(mContext, 22));
        tvFunction.setCompoundDrawables(null, null, mDrawable, null);
        tvFunction.setVisibility(View.VISIBLE);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Loads data when a page becomes current. The cast throws if a page fragment is not an
            // ActivityBaseFragment.
            @Override
            public void onPageSelected(int position) {
                ((ActivityBaseFragment) adapter.getPage(position)).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Both title-bar buttons are hidden again after setup, so they stay hidden until something
        // shows them. Their icons and listeners remain attached.
        ivFunction.setVisibility(View.GONE);
        tvFunction.setVisibility(View.GONE);
    }

    /**
     * Keeps the base behaviour, then opens GameCreateActivity.
     */
    @Override
    public void setTvFunction() {
        super.setTvFunction();
        Util.startActivity(mContext, GameCreateActivity.class);
    }
}
