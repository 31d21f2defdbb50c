/*
 * Drives the main activity under Robolectric against the Backend server. setUp starts the server
 * and logs a member in. The test then switches to the Shop tab, finds the ShopFragment and checks
 * that its web view loaded the mall URL carrying that member's id and token. It then starts a
 * pull-to-refresh and steps the clock and the main looper one frame at a time until the header
 * stops refreshing, showing that the refresh ends on a timer, not on a page-load callback.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.backend.Backend;

/** The Shop tab opens the mall page for the member; a pull reloads it. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    @Before
    public void setUp() {
        // Runs before each test; start returns at once when the server is already up in this JVM.
        Backend.start();
        AppTestSupport.login("13800138047");
    }

    @Test
    public void shopTabOpensTheMallAndPullReloads() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.foot_bar_shop).performClick();
        // Fragment transactions commit asynchronously, so the Shop fragment only exists after
        // queued main-thread work has run.
        ShadowLooper.idleMainLooper();
        // get() throws NoSuchElementException, failing the test, if the tab switch added no
        // ShopFragment.
        ShopFragment shop = (ShopFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopFragment).findFirst().get();
        WebView wv = shop.getView().findViewById(R.id.wv);
        // The expected URL is built from the current login info, so it follows whatever member id
        // and token the login produced.
        assertEquals("https://mall.example/mallv3?memberId=" + ApplicationLoginInfo.getInstance().getMemberId()
                + "&token=" + ApplicationLoginInfo.getInstance().getToken(), shadowOf(wv).getLastLoadedUrl());

        // a pull reloads the page; the refresh ends after 3 s although the page never reports it loaded
        PtrFrameLayout ptr = shop.getView().findViewById(R.id.rotate_header_web_view_frame);
        // Both checks below run before the looper is stepped, so the fragment's refresh handler
        // must set pullRefresh and call reload synchronously.
        ptr.autoRefresh(true);
        assertTrue(shop.pullRefresh);
        assertEquals(1, shadowOf(wv).getReloadInvocations());
        long start = SystemClock.uptimeMillis();
        // 16 ms is about one frame at 60 Hz; passing the 3000 ms check takes at least 188 steps
        // (188 × 16 = 3008).
        while (ptr.isRefreshing()) {
            // the header's scroll animation posts itself every frame: run the looper a frame at a time
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
    }
}
