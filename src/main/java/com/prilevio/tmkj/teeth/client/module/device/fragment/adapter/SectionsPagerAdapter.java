/*
 * Gives a ViewPager a fixed list of fragments, and gives a page indicator a matching list of
 * titles and an array of icons. The page count comes only from the fragment list. Titles and icons
 * are optional constructor arguments, so getPageTitle needs the title list and getIconResId needs
 * the icon array to have been passed in. The lists are stored as passed, so later changes to them
 * change what the pager reports.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;

import java.util.List;

public class SectionsPagerAdapter<T extends Fragment> extends FragmentPagerAdapter implements IconPagerAdapter {

    private List<T> mFragments;
    private List<String> mTitles;
    Integer[] iconInt;

    public SectionsPagerAdapter(FragmentManager fm, List<T> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    public SectionsPagerAdapter(FragmentManager fm, List<T> mFragments, List<String> mTitles) {
        this(fm, mFragments);
        this.mTitles = mTitles;
    }

    public SectionsPagerAdapter(FragmentManager fm, List<T> mFragments, List<String> mTitles,
                                Integer[] iconInt) {
        this(fm, mFragments, mTitles);
        this.iconInt = iconInt;
    }

    @Override
    public int getIconResId(int index) {
        // The index wraps with modulo; for example index 5 with 3 icons returns iconInt[2].
        return iconInt[index % iconInt.length];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return mTitles.get(position);
    }

}
