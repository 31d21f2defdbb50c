/*
 * Base for the app's fragments. onAttach stores the host activity and the shared HttpManager.
 * onResume and onPause report page start and end to analytics under getFragmentName. onDestroy
 * removes the fragment from the manager's observers. update, onClick and onRefresh are empty
 * defaults for subclasses.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.umeng.analytics.MobclickAgent;

/**
 * 所有Fragment的父类：宿主Activity、网络管理、页面统计，默认的网络回调、点击和下拉刷新。
 */
public abstract class BaseFragment extends Fragment implements Observer, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public Activity mActivity;
    public HttpManager mManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mManager = HttpManager.getInstance();
    }

    public String getFragmentName() {
        // Uses the simple class name, so two fragments of the same class count as one page unless
        // a subclass overrides this.
        return getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getFragmentName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getFragmentName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mManager is set only in onAttach, so this relies on the fragment having been attached
        // before it is destroyed.
        mManager.deleteObserver(this);
    }

    @Override
    public void update(Observable o, BaseResponse response) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 下拉刷新，子类按需重写
     */
    @Override
    public void onRefresh() {
    }
}
