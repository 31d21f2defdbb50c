/*
 * Shows articles in a tab strip over a view pager, with one page per topic title from tab3.
 * onCreate binds the views and builds the pages in tab order, all using BlogFragment. On each page
 * change it asks the selected page's fragment to load data for that page's index.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class ArticleListActivity extends TitleBarActivity {

    /**
     * Tab titles as string resource ids. Their order sets both the page order and the position
     * later passed to BlogFragment.initData.
     */
    public static Integer[] tab3() {
        return new Integer[]{
                R.string.selected,
                R.string.dental_care,
                R.string.oral_commonsense,
                R.string.common_diseases,
                R.string.children_mouth
        };
    }
    @Bind(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    FragmentPagerItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dis_article_layout);
        ButterKnife.bind(this);

        FragmentPagerItems pages = new FragmentPagerItems(this);
        for (int titleResId : ArticleListActivity.tab3()) {
            // No arguments are attached, so the pages differ only by the position they later
            // receive in initData.
            pages.add(FragmentPagerItem.of(getString(titleResId), BlogFragment.class));
        }
        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        viewpager.setAdapter(adapter);
        // A limit of 5 on each side covers all five tabs, so pages stay created once they have
        // been instantiated.
        viewpager.setOffscreenPageLimit(5);
        viewpagertab.setViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // getPage can return null when the fragment at that position has not been
                // instantiated yet; no load is triggered then.
                if(adapter.getPage(position)!=null){
                    ((BlogFragment)adapter.getPage(position)).initData(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


}
