/*
 * Pager adapter over a list of integer values, handing the context and list to the base pager
 * adapter.
 */
package com.prilevio.tmkj.teeth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prilevio.tmkj.teeth.pager.base.adapter.BasePagerAdapter;

import java.util.List;

public class SplashAdapter extends BasePagerAdapter<Integer> {

    public SplashAdapter(Context ctx, List<Integer> mObjects) {
        super(ctx, mObjects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        return null;
    }
}
