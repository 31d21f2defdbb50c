/*
 * Declares an empty abstract PagerAdapter base, so subclasses must provide all of PagerAdapter's
 * abstract methods.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment.adapter;

import android.support.v4.view.PagerAdapter;

abstract public class RefreshAdapter extends PagerAdapter {

}
