/*
 * Tests the medal screen in a Chinese locale, set through the zh qualifier. After one good
 * brushing, one of seven medals counts as earned. The test opens that medal's popup card, checks
 * that a second tap opens no other card, and shares the medal. Sharing must record a "shareMedel"
 * behavior at the backend and show a success toast.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** View and share my medals (sharing is offered in Chinese). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class MineMedalActivityTest {

    /**
     * Only the stub backend is started before the test.
     */
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void earnedMedalPopupAndShare() {
        String me = AppTestSupport.login("13900000420");
        AppTestSupport.uploadGoodBrushing(me, null);

        MineMedalActivity medals = Robolectric.buildActivity(MineMedalActivity.class).setup().get();
        TextView count = medals.findViewById(R.id.tv_complete_count);
        // "1/7" shows once the upload has been counted: one of seven medals earned.
        AppTestSupport.await(() -> count.getText().toString().equals("1/7"));
        // A one-element array lets the lambda hand out the grid it finds; the wait polls until the
        // three-medal page is laid out.
        GridView[] brush = new GridView[1];
        AppTestSupport.await(() -> (brush[0] = grid(medals, 3)) != null);

        brush[0].performItemClick(brush[0].getAdapter().getView(0, null, brush[0]), 0, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // laid out, drop-in animation done
        // The card is read from the latest popup window the application shows; its title and
        // completion label prove the medal is earned.
        PopupWindow popup = shadowOf(medals.getApplication()).getLatestPopupWindow();
        View card = popup.getContentView();
        assertEquals("初次刷牙", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(medals.getString(R.string.get_complete), ((TextView) card.findViewById(R.id.rtv_complete)).getText().toString());

        // a second medal is not opened while this one shows
        brush[0].performItemClick(brush[0].getAdapter().getView(1, null, brush[0]), 1, 1);
        // The same popup is still the latest, so the second tap opened no new window.
        assertSame(popup, shadowOf(medals.getApplication()).getLatestPopupWindow());

        card.findViewById(R.id.iv_share).performClick();
        // The share board is a list dialog; item 0 is the platform whose name "SINA" heads the
        // success toast.
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(board).clickOnItem(0);
        AppTestSupport.await(() -> AppTestSupport.member(me).getJSONArray("behaviors").contains("shareMedel"));
        assertEquals("SINA" + medals.getString(R.string.share_suc), ShadowToast.getTextOfLatestToast());
    }

    /** The medal grid of the page showing the given number of medals, once it is laid out. */
    private static GridView grid(MineMedalActivity medals, int size) {
        // Fragments without a view are skipped. The first grid with an adapter of exactly the
        // requested size is returned; null makes the caller's await poll again.
        for (Fragment f : medals.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            GridView g = v == null ? null : v.findViewById(R.id.gv_medal);
            if (g != null && g.getAdapter() != null && g.getAdapter().getCount() == size) return g;
        }
        return null;
    }
}
