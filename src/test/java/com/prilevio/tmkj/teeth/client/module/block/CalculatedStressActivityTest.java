/*
 * Checks the computing-power screen for a member with one bound brush: the power figure, the list
 * of ways to raise it, the history list, and the invite flow through copying and sharing the link.
 * The screen holds its lists in fragments, which list finds by type. The invite row opens
 * RegisterInviteActivity. The share result is checked by building a fresh computing-power screen
 * and waiting for the raised figure.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.config.ConfigCalculated;
import com.prilevio.tmkj.teeth.net.bean.GetCalculatedRuleBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Raise computing power and invite friends. */
@RunWith(RobolectricTestRunner.class)
public class CalculatedStressActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Searches the fragments the manager holds for one of the given type and returns its
     * lv_content list. The fragment's view must already exist, or getView returns null. A missing
     * fragment fails the test with an AssertionError.
     */
    private static ListView list(CalculatedStressActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.lv_content);
        }
        throw new AssertionError(page + " not shown");
    }

    @Test
    public void waysHistoryAndInvite() {
        String me = AppTestSupport.login("13900000400");
        AppTestSupport.bindDevice(me, "A1B2C3D4E5A0", "Bathroom");

        CalculatedStressActivity screen = Robolectric.buildActivity(CalculatedStressActivity.class).setup().get();
        TextView power = screen.findViewById(R.id.tv_sl);
        // 20 is the power the single bound brush brings, the same +20 the history row shows below.
        AppTestSupport.await(() -> power.getText().toString().equals("20"));
        ListView ways = list(screen, RiseCalculatedFragment.class);
        assertEquals(3, ways.getAdapter().getCount());
        // The second way is the share-score rule, read from the adapter's item rather than from
        // its row view.
        GetCalculatedRuleBean.CalculatedRuleVoListBean share = (GetCalculatedRuleBean.CalculatedRuleVoListBean) ways.getAdapter().getItem(1);
        assertEquals("分享刷牙成绩", share.getRuleName());
        assertEquals(ConfigCalculated.ACTIONTYPE_SHARE_SCORE, share.getActionType());
        View invite = ways.getAdapter().getView(2, null, ways);
        // The invite row is built through getView to read its rendered texts: 0 of 10 invites,
        // worth 10 each.
        assertEquals("邀请好友注册0/10", ((TextView) invite.findViewById(R.id.tv_detail)).getText().toString());
        assertEquals("+10", ((TextView) invite.findViewById(R.id.tv_count)).getText().toString());
        ListView history = list(screen, CalculatedHistoryFragment.class);
        // The history loads separately, and its one entry is the device binding.
        AppTestSupport.await(() -> history.getAdapter().getCount() == 1);
        View bound = history.getAdapter().getView(0, null, history);
        assertEquals("绑定设备", ((TextView) bound.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+20", ((TextView) bound.findViewById(R.id.tv_count)).getText().toString());

        invite.findViewById(R.id.tv_state).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterInviteActivity.class.getName(), next.getComponent().getClassName());
        RegisterInviteActivity inviteScreen = Robolectric.buildActivity(RegisterInviteActivity.class, next).setup().get();
        AppTestSupport.tap(inviteScreen.findViewById(R.id.tv_copy));
        assertEquals("你已复制网络链接地址！", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) inviteScreen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip text equals the screen's url field, which is the same link the share
        // below must carry.
        assertEquals(inviteScreen.url, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the share board offers five platforms; the shared invitation link counts for computing power
        AppTestSupport.tap(inviteScreen.findViewById(R.id.tv_invite));
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(5, board.getListView().getAdapter().getCount());
        // Item 3 of the five platforms is the one whose success toast the test waits for next.
        shadowOf(board).clickOnItem(3);
        AppTestSupport.await(() -> "WEIXIN 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(inviteScreen.url, ((UMWeb) ShareAction.getLastShare().getMedia()).toUrl());
        // A new screen is built so the power is fetched again after the share. 30 is the earlier
        // 20 plus the 10 the invite rule shows.
        TextView raised = Robolectric.buildActivity(CalculatedStressActivity.class).setup().get().findViewById(R.id.tv_sl);
        AppTestSupport.await(() -> raised.getText().toString().equals("30"));
    }
}
