/*
 * Pager adapter that shows one GIF resource per page from a list of drawable resource ids, with a
 * caption text visible only on the first page.
 */
package com.prilevio.tmkj.teeth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.pager.base.adapter.BasePagerAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 展示功能介绍适配
 */
public class ShowPageAdapter extends BasePagerAdapter<Integer> {

    public ShowPageAdapter(Context ctx, List<Integer> mObjects) {
        super(ctx, mObjects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // A new page view is inflated on every call; the convertView passed in is not reused.
        convertView = LayoutInflater.from(ctx).inflate(R.layout.gif_layout,container,false);
        GifImageView mGif = (GifImageView)convertView.findViewById(R.id.gif);
        TextView mTv = (TextView)convertView.findViewById(R.id.textView);
        mGif.setImageResource(getAll().get(position));
        mTv.setVisibility(position==0?View.VISIBLE:View.GONE);
        return convertView;
    }
}
