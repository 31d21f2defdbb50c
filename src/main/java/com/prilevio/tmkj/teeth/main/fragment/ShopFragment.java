/*
 * Shows the shop's web page inside a pull-to-refresh frame, loading a URL built from the logged-in
 * member id and token. A pull reloads the page. The refresh indicator ends when loadFinish is
 * called or after three seconds, whichever comes first. The fragment registers with EventBus when
 * its view is created and unregisters when the view is destroyed.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.BaseHtmlFragment;
import com.prilevio.tmkj.teeth.event.core.GameStateChangeEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ShopFragment extends BaseHtmlFragment {
    @Bind(R.id.wv)
    WebView wv;

    @Bind(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Set to true when a pull-to-refresh begins.
     */
    public boolean pullRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fg_shop, container, false);
        // Fills fields inherited from BaseHtmlFragment before ButterKnife binds this class's own
        // views.
        llErrorLayout = view.findViewById(R.id.ll_error_layout);
        pbHtml = (ProgressBar) view.findViewById(R.id.pb_html);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void loadFinish() {
        // Stops the pull indicator before the base class handles the finished load.
        mPtrFrame.refreshComplete();
        super.loadFinish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWeb(wv);
        StringBuffer url = new StringBuffer("https://mall.example/mallv3");
        url.append("?");
        url.append("memberId=" + ApplicationLoginInfo.getInstance().getMemberId());
        url.append("&token=" + ApplicationLoginInfo.getInstance().getToken());
        wv.loadUrl(url.toString());

        // Horizontal drags inside the page do not start a pull.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the WebView rather than the content argument, so a pull is allowed only
                // when the page is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, wv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                pullRefresh = true;//下拉刷新

                wv.reload();
                // Fallback that ends the indicator after 3000 ms if loadFinish has not. The null
                // check covers the case where unbind has already cleared mPtrFrame.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPtrFrame != null) {
                            mPtrFrame.refreshComplete();
                        }
                    }
                }, 3000);
            }
        });

    }

    /**
     * EventBus 2 rejects registering a subscriber that has no onEvent method, so this empty
     * handler lets the register call in onCreateView succeed and receives GameStateChangeEvent
     * without acting on it.
     */
    public void onEventMainThread(final GameStateChangeEvent event) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with the registration in onCreateView, so events no longer reach a fragment
        // without a view.
        EventBus.getDefault().unregister(this);

    }

}
