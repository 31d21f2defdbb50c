/*
 * Tests the gold-coin screen. A good brushing is uploaded and the coins are collected, then the
 * shop is reached from the mine tab of the main screen. The test checks the balance shown there,
 * that the record and rules pages open in HtmlActivity with login parameters, and that tapping the
 * balance itself starts nothing.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** Gold-coin balance, records and rules. */
@RunWith(RobolectricTestRunner.class)
public class MineGoldCoinShopActivityTest {

    /**
     * Only the stub backend is started here; this test does not call freshProcess.
     */
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void balanceFromTheMineTabAndItsPages() {
        // login returns the member id, which is used for the upload and in the page query.
        String me = AppTestSupport.login("13900000410");
        AppTestSupport.uploadGoodBrushing(me, null);

        NewMainActivity main = AppTestSupport.collectCoins();
        main.findViewById(R.id.foot_mine).performClick();
        // The balance must reach the "gold_coin" preference before the shop is opened, so the shop
        // shows 1.
        AppTestSupport.await(() -> PreferenceUtils.getPrefInt(main, "gold_coin", 0) == 1);
        AppTestSupport.tap(main.findViewById(R.id.rl_gold_coin_shop));
        // The main screen may have started other activities, so every started intent is drained
        // and the last one for the shop is kept.
        Intent open = null;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(MineGoldCoinShopActivity.class.getName())) open = i;
        }
        MineGoldCoinShopActivity shop = Robolectric.buildActivity(MineGoldCoinShopActivity.class, open).setup().get();
        assertEquals("1", ((TextView) shop.findViewById(R.id.tv_gold)).getText().toString());

        // Both page URLs end in "uid=<id>&token=<token>&", taken from the current login.
        String login = "uid=" + me + "&token=" + ApplicationLoginInfo.getInstance().getToken() + "&";
        AppTestSupport.tap(shop.findViewById(R.id.tv_gold_record));
        Intent record = shadowOf(shop).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("https://shop.example/Public/goldenMall/record.html?" + login, record.getStringExtra("work_url"));
        AppTestSupport.tap(shop.findViewById(R.id.tv_get_gold_rule));
        assertEquals("https://shop.example/Public/goldenMall/rules.html?" + login, shadowOf(shop).getNextStartedActivity().getStringExtra("work_url"));

        // The balance area itself has no destination, so no activity is started.
        AppTestSupport.tap(shop.findViewById(R.id.ll_gold_coin));
        assertNull(shadowOf(shop).getNextStartedActivity());
    }
}
