/*
 * Shows the user's medals in tabbed pages, each page a grid, with an owned/total count. onCreate
 * sets up the tabs and a pager whose three map slots start as null. It then requests the
 * achievements with this activity as the listener. When a successful ShownAchievementResponse
 * arrives in update(), the three category lists are put into the shared map under keys 0 to 2, and
 * a new pager adapter is installed so the pages are rebuilt from it. Tapping a medal in a grid
 * opens a detail popup through PopHelper, unless a popup is already showing.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.client.module.mine.adapter.MedalGridAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.ShowAchievementBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.ShownAchievementResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.widget.dachshundtablayout.DachshundTabLayout;
import com.prilevio.tmkj.teeth.widget.pop.MedalPopup;
import com.prilevio.tmkj.teeth.widget.pop.PopHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class MineMedalActivity extends TitleBarActivity {
    @Bind(R.id.tv_accomplish)
    TextView tvAccomplish;
    @Bind(R.id.tv_complete_count)
    TextView tvCompleteCount;
    @Bind(R.id.tab_layout)
    DachshundTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles come from R.array.medal_array; the array's length sets the page count. Any
     * position beyond key 2 gets no list and shows an empty grid.
     */
    private String[] DOG_BREEDS;

    MedalPopup medalPopup;


    /**
     * Each successful response appends to these lists, which are never cleared; only
     * tempMmiVoBeanList is cleared before it is refilled.
     */
    List<ShowAchievementBean.RestMmiVoBean> restMmiVoBeanList = new ArrayList<>();
    List<ShowAchievementBean.RestMmiVoBean> tempMmiVoBeanList = new ArrayList<>();
    List<ShowAchievementBean.RestMmiVoBean> familyMmiVoBeanList = new ArrayList<>();
    List<ShowAchievementBean.RestMmiVoBean> brushMmiVoBeanList = new ArrayList<>();
    /**
     * The map is keyed by page position: 0 holds brush medals, 1 rest medals and 2 family medals.
     * The same map instance is given to each PagerAdapter built here.
     */
    private HashMap<Integer, List<ShowAchievementBean.RestMmiVoBean>> map = new LinkedHashMap<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_achievement);
        ButterKnife.bind(this);
        tabLayout.setupWithViewPager(viewPager);
        /*******************************************基类设置**********************************************/
        ivBack.setColorFilter(Color.WHITE);
        // Hides the base title bar's title text on this screen.
        tvTitle.setVisibility(View.GONE);
        /*********************************************成就**********************************************/
        DOG_BREEDS = getResources().getStringArray(R.array.medal_array);
        // Null placeholders give three pages with empty grids until data arrives; PageFragment
        // treats a null list the same as an empty one.
        map.put(0, null);
        map.put(1, null);
        map.put(2, null);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), map));

        // The tab listener only logs the selected position; switching pages is handled by the
        // pager link set up above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("tab position:", tab.getPosition() + "");
                Log.d("tab position:", tab.getPosition() + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The activity is passed in as the listener; update() below handles the
        // ShownAchievementResponse that comes back.
        mManager.getShownAchievement(this, ApplicationLoginInfo.getInstance().getMemberId(),this);

    }

    @TargetApi(19)
    private static void transparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The empty override replaces the base class's status bar setup for this screen.
     */
    @Override
    protected void setStatusBar() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void update(Observable o, BaseResponse response) {
        // Only result code 200 counts as success; a null response or any other code goes to the
        // error message helper.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof ShownAchievementResponse) {
                ShownAchievementResponse mShownAchievementResponse = ((ShownAchievementResponse) response);
                // The count label shows owned over total; for example, 5 owned of 20 reads "5/20".
                tvCompleteCount.setText(((ShownAchievementResponse) response).getData().getOwnerSize() + "/" + ((ShownAchievementResponse) response).getData().getAllSize());
                brushMmiVoBeanList.addAll(mShownAchievementResponse.getData().getBrushMmiVo());
                restMmiVoBeanList.addAll(mShownAchievementResponse.getData().getRestMmiVo());
                familyMmiVoBeanList.addAll(mShownAchievementResponse.getData().getFamilyMmiVo());

                tempMmiVoBeanList.clear();

                // The map gets the response's own lists, not the accumulated fields above, so the
                // pages show only this response's medals.
                map.put(0, mShownAchievementResponse.getData().getBrushMmiVo());
                map.put(1, mShownAchievementResponse.getData().getRestMmiVo());
                map.put(2, mShownAchievementResponse.getData().getFamilyMmiVo());

                // A new adapter is installed instead of notifying the old one, because pages that
                // already exist would not re-read their arguments; the new adapter builds fresh
                // PageFragments from the updated map.
                viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), map));

                tempMmiVoBeanList.addAll(brushMmiVoBeanList);
                List<ShowAchievementBean.AllMmiBean> mdBeanList = new ArrayList<>();
                mdBeanList.addAll(mShownAchievementResponse.getData().getAllMmi());
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    @Override
    public boolean isSupportShare() {
        return true;
    }



    /**
     * Pages are built from the map by position, while the page count and titles come from
     * DOG_BREEDS, not from the map's size.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        private HashMap<Integer, List<ShowAchievementBean.RestMmiVoBean>> map = new LinkedHashMap<>();

        /**
         * With this constructor, the map stays empty, so every page gets a null list and shows an
         * empty grid.
         */
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }


        /**
         * The map is stored by reference, so later puts into the activity's map are seen by this
         * adapter too.
         */
        public PagerAdapter(FragmentManager fm, HashMap<Integer, List<ShowAchievementBean.RestMmiVoBean>> map) {
            super(fm);
            this.map = map;
        }

        @Override
        public Fragment getItem(int position) {
            // getInstance is an instance method, so a throwaway PageFragment is created just to
            // make the real one; a position with no map entry passes null.
            return new PageFragment().getInstance(map.get(position));
        }

        @Override
        public int getCount() {
            return DOG_BREEDS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return DOG_BREEDS[position];
        }
    }

    /**
     * It is static, so the system can recreate it without an activity instance; it gets its data
     * only through its arguments Bundle.
     */
    public static class PageFragment extends Fragment {

        public static String KEY = "data";

        GridView gvMedal;
        MedalGridAdapter mMedalGridAdapter;
        List<ShowAchievementBean.RestMmiVoBean> voBeanList = new ArrayList<>();

        public PageFragment getInstance(List<ShowAchievementBean.RestMmiVoBean> datas) {
            PageFragment mPf = new PageFragment();
            Bundle b = new Bundle();
            // The list passed in must be an ArrayList at runtime for this cast, and its elements
            // are stored as Parcelables; null is stored as is.
            b.putParcelableArrayList(KEY, (ArrayList) datas);
            mPf.setArguments(b);
            return mPf;
        }



        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fg_medal, container, false);
        }


        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            gvMedal = (GridView) view.findViewById(R.id.gv_medal);
            // The adapter keeps voBeanList itself, so adding to that list and then calling
            // notifyDataSetChanged refreshes the grid.
            mMedalGridAdapter = new MedalGridAdapter(getActivity(), voBeanList);
            gvMedal.setAdapter(mMedalGridAdapter);
            List<ShowAchievementBean.RestMmiVoBean> mmiVoBeanList = getArguments().getParcelableArrayList(KEY);
            // A null or empty argument list leaves the grid empty.
            if (mmiVoBeanList != null && !mmiVoBeanList.isEmpty()) {
                voBeanList.addAll(mmiVoBeanList);
            }
            mMedalGridAdapter.notifyDataSetChanged();
            gvMedal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // PopHelper is fetched as a shared instance, and its popping flag stops a
                    // second popup from opening while one is on screen.
                    if (!PopHelper.getInstance(getActivity()).getIsPoping()) {
                        // The status picks the image: 0 takes the normal image and any other value
                        // the grey one. The status is also passed to the popup.
                        PopHelper.getInstance(getActivity()).initMp(getActivity(),
                                voBeanList.get(position).getName(),
                                voBeanList.get(position).getIntro(),
                                (voBeanList.get(position).getStatus() == 0 ? voBeanList.get(position).getImg() : voBeanList.get(position).getGreyImg()),
                                voBeanList.get(position).getCreateTime(),
                                voBeanList.get(position).getStatus()//0:亮图,1:暗图
                        );
                        PopHelper.getInstance(getActivity()).showMp(view);
                    }
                }
            });
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

        }
    }

}
