/*
 * List adapter that shows each reminder string in a plain TextView and reuses convertView when one
 * is given.
 */
package com.prilevio.tmkj.teeth.client.module.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;

import java.util.List;

/**
 * 刷牙提醒列表：每行一条提醒文字。
 */
public class WarningAdapter extends ArrayAdapter<String> {

    public WarningAdapter(Context ctx, List<String> mObjects) {
        super(ctx, mObjects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view must be a TextView built here, because it is cast without a check.
        TextView tv = convertView == null ? new TextView(ctx) : (TextView) convertView;
        tv.setText(getItem(position));
        return tv;
    }
}
