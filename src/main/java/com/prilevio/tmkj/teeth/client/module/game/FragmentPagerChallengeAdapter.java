/*
 * Tab pager adapter that adds nothing to FragmentPagerItemAdapter; the pages and their order come
 * from the FragmentPagerItems passed in.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.support.v4.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 标签页适配器：已创建的页可用getPage(position)取回。
 */
public class FragmentPagerChallengeAdapter extends FragmentPagerItemAdapter {

    public FragmentPagerChallengeAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
