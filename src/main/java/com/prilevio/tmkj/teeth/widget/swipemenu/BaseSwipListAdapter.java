/*
 * BaseAdapter whose getSwipEnableByPosition returns true for every position unless a subclass
 * overrides it.
 */
package com.prilevio.tmkj.teeth.widget.swipemenu;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

	public boolean getSwipEnableByPosition(int position) {
		return true;
	}
}
