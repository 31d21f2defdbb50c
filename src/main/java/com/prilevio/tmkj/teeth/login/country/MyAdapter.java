/*
 * Backs the country ListView. Each row shows the country's Chinese or English name and, when its
 * initial differs from the previous row's, a letter header. The isChina flag picks both the shown
 * name and the initial source, pinyin or English name, matching how CountryActivity ordered the
 * list. A click on the name passes that row's getNum() value to the registered OnCountrySelect.
 * Rows are recycled, with their child views cached in a ViewHolder kept as the view's tag.
 */
package com.prilevio.tmkj.teeth.login.country;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;

import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {


    /**
     * Held by reference from the activity, so the adapter always reads the caller's current list
     * contents.
     */
    private final ArrayList<CountryBean> countries;
    private final Context context;
    public OnCountrySelect mOnCountrySelect;
    /**
     * Chooses pinyin initials and Chinese names when true, English-name initials and English names
     * when false.
     */
    private boolean isChina;

    public MyAdapter(ArrayList<CountryBean> countries, Context context, boolean isChina) {

        this.countries = countries;
        this.context = context;
        this.isChina = isChina;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        if (convertView == null) {
            view = View.inflate(context, R.layout.country_item, null);
        } else {
            view = convertView;
        }
        // The holder is stored as the view's tag, so findViewById runs only once per inflated row
        // and is skipped for recycled views.
        holder = ViewHolder.getHolder(view);

        //判断是否要显示索引条目
        CountryBean countryBean = countries.get(position);


        String currentLetter;
        if (isChina) {
            currentLetter = countryBean.getPinyin().charAt(0) + "";
        } else {
            currentLetter = countryBean.getEnName().charAt(0) + "";
        }

        String preLetter = null;

        String indexStr = null;
        // Example with initials A, A, B: position 0 shows "A", position 1 shows nothing, and
        // position 2 shows "B". The first row always gets a header.
        if (position == 0) {
            indexStr = currentLetter;

        } else {

            if (isChina) {
                preLetter = countries.get(position - 1).getPinyin().charAt(0) + "";
            } else {
                preLetter = countries.get(position - 1).getEnName().charAt(0) + "";
            }
            if (!TextUtils.equals(currentLetter, preLetter)) {
                indexStr = currentLetter;
            }
        }


        // Visibility is set on every bind because a recycled row may still show a header from its
        // previous item.
        holder.tv_index.setVisibility(indexStr == null ? View.GONE : View.VISIBLE);
        holder.tv_index.setText(indexStr);
        holder.tv_name.setText(isChina ? countryBean.getCnName() : countryBean.getEnName());

        // A fresh listener is set on each bind so a recycled row reports its current position.
        // Only the name view reacts to clicks, not the header.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks made before a listener is registered are ignored.
                if(mOnCountrySelect!=null){
                    mOnCountrySelect.select(countries.get(position).getNum());
                }
            }
        });

        return view;
    }


    public OnCountrySelect getOnCountrySelect() {
        return mOnCountrySelect;
    }

    public void setOnCountrySelect(OnCountrySelect mOnCountrySelect) {
        this.mOnCountrySelect = mOnCountrySelect;
    }

    public static interface OnCountrySelect{
        void select(String country);
    }


    static class ViewHolder {

        public TextView tv_index;
        public TextView tv_name;

        public static ViewHolder getHolder(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.tv_index = (TextView) view.findViewById(R.id.tv_index);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                view.setTag(holder);
            }
            return holder;
        }
    }
}
