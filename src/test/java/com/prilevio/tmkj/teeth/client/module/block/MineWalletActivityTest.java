/*
 * Checks the coin wallet: its total, today's pool, paging of the history list, and the mall link.
 * The first test uploads eleven brushings and collects them so the history spans two pages, then
 * adds one more for a brush so today's pool has a row. scrollToEnd fakes a fling to the last row,
 * and settle gives any request half a second before the row count is read.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Open the coin wallet; the mall from it. */
@RunWith(RobolectricTestRunner.class)
public class MineWalletActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void totalTodaysPoolAndSecondPage() {
        String me = AppTestSupport.login("13900000380");
        String brush = AppTestSupport.bindDevice(me, "A1B2C3D4E580", "Bathroom");
        // Eleven records with no brush are one more than a first page of ten, so a second page of
        // one follows.
        for (int i = 0; i < 11; i++) {
            AppTestSupport.uploadGoodBrushing(me, null);
        }
        AppTestSupport.collectCoins();
        // This brushing is uploaded after collectCoins, so it shows in today's pool (+1.20) and
        // not in the 13.20 total.
        AppTestSupport.uploadGoodBrushing(me, brush);

        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        TextView total = wallet.findViewById(R.id.tv_wallet_total);
        AppTestSupport.await(() -> total.getText().length() > 0);
        assertEquals("13.20", total.getText().toString());   // 11 collected coins of 1.20 (computing power 20)
        ListView today = wallet.findViewById(R.id.lv_content);
        View pool = today.getAdapter().getView(0, null, today);
        assertEquals("Bathroom的矿池", ((TextView) pool.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+1.20", ((TextView) pool.findViewById(R.id.tv_count)).getText().toString());

        ListView history = wallet.findViewById(R.id.lv_history);
        assertEquals(10, rows(history));
        scrollToEnd(history);
        // The second page holds the one remaining record. Being shorter than a page, it brings the
        // all-loaded toast checked next.
        AppTestSupport.await(() -> rows(history) == 11);
        assertEquals(wallet.getString(R.string.loading_all), ShadowToast.getTextOfLatestToast());
        scrollToEnd(history);   // the last page was short: nothing more is asked for
        settle();
        assertEquals(11, rows(history));
    }

    @Test
    public void shortFirstPageEndsPaging() {
        String me = AppTestSupport.login("13900000381");
        AppTestSupport.uploadGoodBrushing(me, null);
        AppTestSupport.collectCoins();
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        // With a single record the first page is already short, so the all-loaded toast comes with
        // the first load.
        AppTestSupport.await(() -> wallet.getString(R.string.loading_all).equals(ShadowToast.getTextOfLatestToast()));
        // One collected coin with no brush adds 1.00, against 1.20 per coin in the other test,
        // where a bound brush gives power 20.
        assertEquals("1.00", ((TextView) wallet.findViewById(R.id.tv_wallet_total)).getText().toString());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.view_empty).getVisibility());   // no brush, no pool of today
        ListView history = wallet.findViewById(R.id.lv_history);
        scrollToEnd(history);
        settle();
        assertEquals(1, rows(history));

        // the mall opens signed in with the member's token
        AppTestSupport.tap(wallet.findViewById(R.id.tv_state));
        // The mall URL is rebuilt from the login's member id and token, so it matches whatever
        // token the login produced.
        assertEquals("https://dev-home.shop.example/mallv3?memberId=" + me + "&token=" + ApplicationLoginInfo.getInstance().getToken(),
                AppTestSupport.started(wallet, HtmlActivity.class).getStringExtra("work_url"));
    }

    /** Gives a request the screen might have sent half a second to come back. */
    private static void settle() {
        // The deadline is wall-clock time, and await keeps polling until it has passed.
        long end = System.currentTimeMillis() + 500;
        AppTestSupport.await(() -> System.currentTimeMillis() > end);
    }

    private static int rows(ListView list) {
        // The loading footer counts in the adapter, so it is subtracted to give the data rows. For
        // example, an adapter count of 11 with one footer gives 10.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** The user flings the list to its last row and it comes to rest there. */
    private static void scrollToEnd(ListView list) {
        // Selecting the last position stands in for the fling. The idle scroll state is then sent
        // straight to the list's scroll listener, which is where the screen reacts to reaching the
        // end.
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
