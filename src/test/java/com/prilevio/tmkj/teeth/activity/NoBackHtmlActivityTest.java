/*
 * Follows the mine tab's address row from the main screen into NoBackHtmlActivity, then checks its
 * title, the URL it loads and that back finishes it. Login happens in setUp against the stub
 * backend. The expected URL is rebuilt from the current language and the login singleton's member
 * id and token, so it tracks whatever the login produced.
 */
package com.prilevio.tmkj.teeth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.Backend;

/** Mine -> my address opens the member's delivery-address page; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class NoBackHtmlActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.login("13800138048");
    }

    @Test
    public void mineAddressOpensTheAddressPage() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.foot_mine).performClick();
        // Idling lets the mine tab finish showing before its rows are clicked.
        ShadowLooper.idleMainLooper();
        // Clearing drops anything the main screen started on its own, so the next started activity
        // is the one the address row opens.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rl_mine_address).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NoBackHtmlActivity.class.getName(), intent.getComponent().getClassName());

        NoBackHtmlActivity page = Robolectric.buildActivity(NoBackHtmlActivity.class, intent).setup().get();
        assertEquals(page.getString(R.string.address_manager), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://brushcare.example/app/Personal/ads.html?language=" + Util.getCurrentLanguage(page) + "&memberId=" + ApplicationLoginInfo.getInstance().getMemberId()
                + "&token=" + ApplicationLoginInfo.getInstance().getToken() + "&sign=888&",
                shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());

        // onBackPressed is called directly, and the finishing state is read at once without
        // running the looper.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
