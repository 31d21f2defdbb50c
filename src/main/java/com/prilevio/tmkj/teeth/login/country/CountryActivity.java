/*
 * Lets the user pick a country from a list parsed out of a bundled JSON asset. The chosen entry's
 * number goes back to the caller as the "code" extra with RESULT_OK. onCreate fills countries,
 * sorts it only when the current language is "cn", and hands the same list and flag to MyAdapter.
 * As a result, the adapter's letter headers and the side-bar lookup here both use pinyin initials
 * in Chinese and English-name initials otherwise. showLetter and mHandler drive a centred letter
 * overlay that hides itself one second after the latest letter.
 */
package com.prilevio.tmkj.teeth.login.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.wavesidebar.WaveSideBar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

public class CountryActivity extends TitleBarActivity {


    private TextView tv_index_center;
    /**
     * Shared by every showLetter call so that a pending hide from an earlier letter can be
     * cancelled before a new one is posted.
     */
    private Handler mHandler = new Handler();
    /**
     * Reassigned by json(), so the adapter and the side-bar listener must take it only after
     * json() has run.
     */
    ArrayList<CountryBean> countries;
    MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_select);
        tv_index_center = (TextView) findViewById(R.id.tv_index_center);
        final ListView lv_content = (ListView) findViewById(R.id.lv_content);

        // json() only replaces this list when parsing succeeds, so on any asset or parse failure
        // the screen shows an empty list.
        countries = new ArrayList<>();
        json();


        // Computed once here and passed to the adapter. Without sorting, the list keeps asset
        // order, and the adapter shows a header wherever neighbouring initials differ, so a letter
        // can head more than one group.
        boolean result = TextUtils.equals("cn", Util.getCurrentLanguage(mContext));
        if (result) {
            Collections.sort(countries);
        }

        myAdapter = new MyAdapter(countries, this, result);

        // Hands back the clicked entry's getNum() value under "code" and closes this screen.
        myAdapter.setOnCountrySelect(new MyAdapter.OnCountrySelect() {
            @Override
            public void select(String country) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("code", country);
                intent.putExtras(b);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        lv_content.setAdapter(myAdapter);


        WaveSideBar mFancyIndexer = (WaveSideBar) findViewById(R.id.bar);
        mFancyIndexer.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                Log.i("letter: ", letter);
                try {
                    // The scan stops at the first match, so the list jumps to the top of that
                    // letter's group. A letter with no entry leaves the list where it is. The
                    // language is read again on each touch rather than reusing result.
                    for (int i = 0; i < countries.size(); i++) {
                        CountryBean countryBean = countries.get(i);
                        String itemLetter;
                        if (TextUtils.equals("cn", Util.getCurrentLanguage(mContext))) {
                            // charAt(0) throws on an empty or null initial source. The catch below
                            // swallows that and ends the lookup for this letter.
                            itemLetter = countryBean.getPinyin().charAt(0) + "";
                        } else {
                            itemLetter = countryBean.getEnName().charAt(0) + "";
                        }
                        if (TextUtils.equals(itemLetter, letter)) {//定位成功
                            lv_content.setSelection(i);
                            return;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void json() {

        try {
            String json = getFromAssets("wordAreaCode.json");
            // parseArray returns a List, so it is copied into an ArrayList to fit the field and
            // the adapter constructor.
            countries = new ArrayList<>(JSONArray.parseArray(json, CountryBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void showLetter(String letter) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(letter);

        // Passing null clears every pending callback, so quick letter changes keep the overlay up
        // until one second after the last one.
        mHandler.removeCallbacksAndMessages(null);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_index_center.setVisibility(View.GONE);
            }
        }, 1000);

    }

    /**
     * Joins the asset's lines with no separator, dropping the line breaks, which only affects
     * whitespace between JSON tokens. Any read failure yields "".
     */
    public String getFromAssets(String fileName) {
        String Result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";

            while ((line = bufReader.readLine()) != null)
                Result += line;
        } catch (Exception e) {
            e.printStackTrace();
            Result = "";
        }
        return Result;
    }


}
