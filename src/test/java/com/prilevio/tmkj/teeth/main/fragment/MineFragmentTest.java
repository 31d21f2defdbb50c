/*
 * Opens the Mine tab rows for feedback, FAQ, insurance and after-sale, and checks the title and
 * address each HtmlActivity is started with. It then builds one HtmlActivity from its intent to
 * confirm its WebView loads that address. open clicks a row, runs the main looper, and takes the
 * HtmlActivity intent the main screen started. The FAQ address depends on a value saved under the
 * "ask" preference, so the test waits for it first.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.Backend;

/** The Mine tab's feedback, FAQ, insurance and after-sale rows open their web pages. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    /**
     * Checks the title extra against the row's string resource, then returns the intent so the
     * caller can check the address.
     */
    private Intent open(NewMainActivity main, int row, int title) {
        main.findViewById(row).performClick();
        // Idling lets any click handling posted to the main looper run before the started intent
        // is read.
        ShadowLooper.idleMainLooper();
        Intent page = AppTestSupport.started(main, HtmlActivity.class);
        assertEquals(main.getString(title), page.getStringExtra(HtmlActivity.WORK_TITLE));
        return page;
    }

    @Test
    public void pageRowsOpenTheirWebPages() {
        AppTestSupport.login("13800138049");
        // The id and token are read after login, and every address below must embed these values.
        String id = ApplicationLoginInfo.getInstance().getMemberId(), token = ApplicationLoginInfo.getInstance().getToken();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // the FAQ address comes from the server's page list (getDump)
        AppTestSupport.await(() -> !PreferenceUtils.getPrefString(main, "ask", "").isEmpty());
        main.findViewById(R.id.foot_mine).performClick();
        ShadowLooper.idleMainLooper();

        String feedback = open(main, R.id.rl_feedback, R.string.feedback).getStringExtra(HtmlActivity.WORK_URL);
        // The feedback address puts the member id before the token and has more parameters after
        // them, so only the prefix is compared.
        assertTrue(feedback, feedback.startsWith("https://brushcare.example/app/personal/feedBack?memberId=" + id + "&token=" + token + "&"));
        Intent faq = open(main, R.id.rl_question, R.string.teeth_question);
        // The FAQ address holds language, uid and token, and is compared in full.
        assertEquals("https://brushcare.example/app/ask.html?language=" + Util.getCurrentLanguage(main) + "&uid=" + id + "&token=" + token,
                faq.getStringExtra(HtmlActivity.WORK_URL));
        assertTrue(open(main, R.id.rl_insurance_service, R.string.insurance_service).getStringExtra(HtmlActivity.WORK_URL)
                .startsWith("https://brushcare.example/app/personal/safe?&memberId=" + id + "&token=" + token));
        // The after-sale address carries only the member id, with no token.
        assertEquals("https://brushcare.example/app/personal/after_sale.html?memberId=" + id,
                open(main, R.id.rl_after_sale, R.string.after_sale).getStringExtra(HtmlActivity.WORK_URL));

        // the page screen loads the address it was given
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, faq).setup().get();
        // The page screen's WebView must have loaded exactly the work_url extra it was started
        // with.
        assertEquals(faq.getStringExtra(HtmlActivity.WORK_URL), shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
