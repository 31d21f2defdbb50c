/*
 * Drives the feedback web page from the settings screen through two load errors, a reload and the
 * page's own close message. The test logs in, clicks the feedback row, and builds HtmlActivity
 * from the intent the settings screen started. It then calls the WebViewClient and the registered
 * JavaScript interface directly, because Robolectric's WebView loads nothing. The same error
 * object and error layout are reused across the three steps.
 */
package com.prilevio.tmkj.teeth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubs.backend.Backend;

/** The feedback web page (from the settings): load error and retry, and the page closing itself when sent. */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    @Test
    public void feedbackPageRetriesAfterAnErrorAndClosesWhenSent() throws Exception {
        AppTestSupport.login("13800138149");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_set_feedback).performClick();
        Intent toPage = AppTestSupport.started(setting, HtmlActivity.class);
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, toPage).setup().get();
        WebView wv = page.findViewById(R.id.wv);
        ShadowWebView web = shadowOf(wv);
        // Only the prefix up to the language parameter is checked, so the test does not fix the
        // value that follows it.
        assertTrue(web.getLastLoadedUrl().startsWith("http://feedback-host.example/app/personal/feedBack?language="));

        // One error object serves both the subresource failure and the main-frame failure. Only
        // the request passed with it differs.
        WebResourceError notResolved = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
        View error = page.findViewById(R.id.ll_error_layout);

        // an image of the page fails while the page itself loads: the page stays in view
        web.getWebViewClient().onReceivedError(wv, (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (p, m, a) -> m.getName().equals("isForMainFrame") ? false : m.getName().equals("getUrl") ? Uri.parse("http://feedback-host.example/logo.png") : null), notResolved);
        // onPageFinished follows the subresource error, and the looper runs half a second so that
        // any delayed update of the page state has happened before the error layout is read.
        web.getWebViewClient().onPageFinished(wv, web.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, error.getVisibility());

        // the page fails to load: the error layout shows, and a tap on it reloads
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (p, m, a) -> m.getName().equals("isForMainFrame") ? true : m.getName().equals("getUrl") ? Uri.parse(web.getLastLoadedUrl()) : null);
        // The proxy answers isForMainFrame with true, getUrl with the last loaded URL, and every
        // other method with null, so the client sees a failure of the page itself.
        web.getWebViewClient().onReceivedError(wv, request, notResolved);
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        // The count is exactly one, so a single tap on the error layout triggers a single reload.
        assertEquals(1, web.getReloadInvocations());

        // the page's script reports the feedback sent: the screen closes
        Object bridge = web.getJavascriptInterface("feedBack_return");
        // postMessage is looked up by reflection because the test does not know the bridge's
        // class. setAccessible also covers a bridge class that is not public.
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        // Any JSON body, even an empty object, is enough for the page to finish.
        post.invoke(bridge, "{}");
        assertTrue(page.isFinishing());
    }
}
