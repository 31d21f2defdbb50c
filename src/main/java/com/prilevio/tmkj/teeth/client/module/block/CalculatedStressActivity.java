/*
 * Screen with two tabbed pages, a rise-calculated method page and a history page, plus two text
 * fields for the calculated value and rank. onCreate sets the layout, binds the views and whitens
 * the title bar. It then builds one pager item per tab2 entry and links the ViewPager to the
 * SmartTabLayout. initData writes the two numbers.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.game.ActivitySearchActivity;
import com.prilevio.tmkj.teeth.client.module.game.FragmentPagerChallengeAdapter;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CalculatedStressActivity extends TitleBarActivity {
    @Bind(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tv_sl)
    TextView tvSl;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    FragmentPagerChallengeAdapter adapter;
    FragmentPagerItems pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_chain_calculated_stress_layout);
        ButterKnife.bind(this);
        // ivBack, tvTitle and ivFunction are inherited from TitleBarActivity and are usable once
        // ButterKnife.bind has run.
        ivBack.setColorFilter(Color.WHITE);
        tvTitle.setTextColor(Color.WHITE);

        pages = new FragmentPagerItems(this);

        // Titles are matched by string resource id. An id with no matching branch adds no page, so
        // tab2 and this loop must change together. With the current two ids the pages are
        // RiseCalculatedFragment, then CalculatedHistoryFragment.
        for (int title : CalculatedStressActivity.tab2()) {
            if (title == R.string.rise_calculated_method) {
                pages.add(FragmentPagerItem.of(getString(title), RiseCalculatedFragment.class));
            } else if (title == R.string.calculated_stress_histroy) {
                pages.add(FragmentPagerItem.of(getString(title), CalculatedHistoryFragment.class));
            }
        }
        adapter = new FragmentPagerChallengeAdapter(getSupportFragmentManager(), pages);

        viewpager.setAdapter(adapter);
        // The offscreen limit equals the page count (2 here), so both pages stay alive while
        // swiping.
        viewpager.setOffscreenPageLimit(pages.size());
        // setViewPager must follow setAdapter, because the tab strip builds its tabs from the
        // pager's adapter.
        viewpagertab.setViewPager(viewpager);
        ivFunction.setImageResource(R.drawable.joined_btn_search);
        ivFunction.setVisibility(View.GONE);
        ivFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startActivity(mContext, ActivitySearchActivity.class);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Returns the tab titles as string resource ids, in display order.
     */
    public static Integer[] tab2() {
        return new Integer[]{R.string.rise_calculated_method, R.string.calculated_stress_histroy};
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c4));
    }

    /**
     * Shows both numbers as decimal text, so 1200 and 3 give "1200" and "3". It needs the bound
     * views, so it only works after onCreate.
     */
    public void initData(int myCalculated, int myCalculatedRank) {
        tvSl.setText(myCalculated + "");
        tvRank.setText(myCalculatedRank + "");
    }
}
