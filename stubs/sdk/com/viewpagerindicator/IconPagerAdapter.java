/*
 * Stand-in for ViewPagerIndicator's IconPagerAdapter: an adapter that gives an icon per page.
 */
package com.viewpagerindicator;

public interface IconPagerAdapter {

    int getIconResId(int index);

    int getCount();
}
