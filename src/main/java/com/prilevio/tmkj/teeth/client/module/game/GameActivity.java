/*
 * Hosts the games screen: three swipeable tabs for official, own and doctor activities, a search
 * icon, a create button in the title bar and a gift icon. The tab list from tab3() is mapped to
 * fragment classes and shown through a pager adapter linked to the tab strip. The gift icon
 * depends on isPrize: it shows on the first tab and fades out while swiping away.
 * GameStateChangeEvent posts arriving through EventBus refresh chosen tabs by position, so the tab
 * order in tab3() must match those positions.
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
import com.prilevio.tmkj.teeth.event.core.GameStateChangeEvent;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Iterator;

/**
 * 赛事
 */
public class GameActivity extends TitleBarActivity {
    /**
     * The order sets the page positions 0, 1 and 2 that onEventMainThread relies on when it casts
     * fragments.
     */
    public static Integer[] tab3() {
        return new Integer[]{R.string.official_activity, R.string.mine_activity_game, R.string.doctor_activity};
    }

    @Bind(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    FragmentPagerItems pages;

    public
    @Bind(R.id.iv_function)
    ImageView ivFunction;

    //游戏是否有奖品
    public int isPrize;//1:有，0：无
    @Bind(R.id.iv_activity_gift)
    ImageView ivActivityGift;


    public int getIsPrize() {
        return isPrize;
    }

    /**
     * Passing 1 shows the gift icon immediately; any other value leaves it as it is until the page
     * listener next hides it.
     */
    public void setIsPrize(int isPrize) {
        this.isPrize = isPrize;
        if (isPrize == 1) {
            ivActivityGift.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.state_mine_challenge_layout);
        ButterKnife.bind(this);
        // Registering here lets onEventMainThread receive GameStateChangeEvent posts, such as
        // those sent after joining or leaving an activity.
        EventBus.getDefault().register(this);

        ivActivityGift.setOnClickListener(this);
        pages = new FragmentPagerItems(this);
        // Each title id is mapped to its fragment class; an id that matches none of the three adds
        // no page.
        for (Iterator iterator = Arrays.asList(tab3()).iterator(); iterator.hasNext();) {
            int titleResId = (Integer) iterator.next();
            if (titleResId == R.string.official_activity) {
                pages.add(FragmentPagerItem.of(getString(titleResId), ActivityOfficeFragment.class));
            } else if (titleResId == R.string.mine_activity_game) {
                pages.add(FragmentPagerItem.of(getString(titleResId), ActivityMineFragment.class));
            } else if (titleResId == R.string.doctor_activity) {
                pages.add(FragmentPagerItem.of(getString(titleResId), ActivityDoctorFragment.class));
            }
        }
        // The icon starts visible whatever isPrize is; the scroll listener hides it while isPrize
        // is not 1.
        ivActivityGift.setVisibility(View.VISIBLE);
        adapter = new FragmentPagerChallengeAdapter(
                getSupportFragmentManager(), pages);
        viewpager.setAdapter(adapter);
        // A limit equal to the page count, here 3, keeps every fragment alive, so swiping never
        // recreates one.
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
        mDrawable.setBounds(0, 0, DisplayUtil.dip2px(mContext, 22), DisplayUtil.dip2px(mContext, 22));
        tvFunction.setCompoundDrawables(null, null, mDrawable, null);
        tvFunction.setVisibility(View.VISIBLE);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //游戏是否有奖品
                //1:有，0：无
                if (position == 0 && isPrize == 1) {
                    ivActivityGift.setVisibility(View.VISIBLE);
                    // The icon fades as the first page slides away; at an offset of 0.25 the alpha
                    // is 0.75.
                    ivActivityGift.setAlpha(1 - positionOffset);
                } else {
                    ivActivityGift.setVisibility(View.GONE);
                }

            }

            // Each time a tab becomes selected, its fragment reloads its data through initData.
            @Override
            public void onPageSelected(int position) {
                ((ActivityBaseFragment) adapter.getPage(position)).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * With state 1, type 0 refreshes the official tab and type 1 refreshes the own tab; any other
     * state refreshes both the own and the doctor tabs. For example, GameStateChangeEvent(1, 1)
     * refreshes only page 1.
     */
    public void onEventMainThread(GameStateChangeEvent event) {//0：未报名 1：已报名
        if (event.getState() == 1) {
            if (event.getType() == 0) {
                ((ActivityOfficeFragment) adapter.getPage(0)).refreshData();
            } else if (event.getType() == 1) {
                ((ActivityMineFragment) adapter.getPage(1)).refreshData();
            }
        } else {
            ((ActivityMineFragment) adapter.getPage(1)).refreshData();
            ((ActivityDoctorFragment) adapter.getPage(2)).refreshData();
        }
    }

    /**
     * Assigned in onCreate and used later by the page listener and the event handler to reach
     * fragments by position.
     */
    FragmentPagerChallengeAdapter adapter;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick handles the inherited views first; the gift icon opens GiftActivity.
        if (v == ivActivityGift) {//点击活动有奖品的icon
            Util.startActivity(mContext, GiftActivity.class);
        }
    }

    /**
     * The title bar's function button opens the screen for creating a new game.
     */
    @Override
    public void setTvFunction() {
        super.setTvFunction();
        Util.startActivity(mContext, GameCreateActivity.class);
    }
}
