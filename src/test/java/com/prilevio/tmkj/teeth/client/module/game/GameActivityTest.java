/*
 * Robolectric tests of the brushing-activity screen against a seeded stub backend, each signed in
 * with its own phone number. The official tab is fragment 0 and the doctor tab fragment 2 of
 * GameActivity. The tests wait for each list's adapter to fill, render rows through the adapter,
 * click them, and read the Intent Robolectric records to learn which screen would open.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlShareActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/** Browse the official, my and doctor brushing activities. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        // Runs after the backend starts, so each test begins from AppTestSupport's fresh process
        // state.
        AppTestSupport.freshProcess();
    }

    @Test
    public void officialTabGroupsActivitiesAndOpensDetailOfOneNotJoined() {
        AppTestSupport.login("13800138028");
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Fragment 0 is the official tab; its list fills asynchronously, hence the wait on the
        // adapter count.
        View office = game.getSupportFragmentManager().getFragments().get(0).getView();
        ListView list = (ListView) office.findViewById(R.id.lv_content);
        AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        // seed: "21天刷牙挑战" runs in December 2026, "十一月刷牙月赛" ended in November
        View ongoing = list.getAdapter().getView(0, null, list);
        // The first group header reads 进行中, because the seeded challenge falls in that group.
        assertEquals("进行中", ((TextView) ongoing.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup rows = (ViewGroup) ongoing.findViewById(R.id.llv_activity);
        assertEquals("21天刷牙挑战", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_activity_title)).getText().toString());

        // This member has not joined a1, so the click opens the activity page in HtmlShareActivity
        // rather than a ranking.
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(game).getNextStartedActivity();
        assertEquals(HtmlShareActivity.class.getName(), detail.getComponent().getClassName());
        // work_url carries the activity id as a query parameter and must be an https address.
        assertTrue(detail.getStringExtra("work_url").contains("activityId=a1"));
        assertTrue(detail.getStringExtra("work_url").startsWith("https://"));
    }

    @Test
    public void joinedActivityOpensItsRankingAndEmptyDoctorTabShowsNoList() {
        AppTestSupport.login("13800138128");
        AtomicReference<BaseResponse> joined = new AtomicReference<>();
        // Joins a1 through HttpManager before the screen exists, so the list loads with the member
        // already enrolled; game() supplies the application Context.
        HttpManager.getInstance().joinBrushingActivity(game(), ApplicationLoginInfo.getInstance().getMemberId(), "a1", (o, r) -> joined.set(r));
        // Waits for the callback so the join is complete before GameActivity asks for its lists.
        AppTestSupport.await(() -> joined.get() != null);

        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ListView list = (ListView) game.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_content);
        AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ((ViewGroup) list.getAdapter().getView(0, null, list).findViewById(R.id.llv_activity)).getChildAt(0).performClick();
        Intent ranking = shadowOf(game).getNextStartedActivity();
        // A joined activity opens GameNationalRankingActivity instead of the detail page, with the
        // id passed in the activity_id extra.
        assertEquals(GameNationalRankingActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals("a1", ranking.getStringExtra("activity_id"));

        // no doctor, so no doctor activities: the list gives way to the empty view
        ((ViewPager) game.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Read after switching the pager to page 2; with no doctor, this list must end up hidden.
        ListView doctor = (ListView) game.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.lv_content);
        // GONE means the empty view has replaced the list, which only happens once the load has
        // come back empty.
        AppTestSupport.await(() -> doctor.getVisibility() == View.GONE);
    }

    @Test
    public void giftIconListsThePrizesWon() {
        // seed: this member took part in "十一月刷牙月赛" (ended, with a prize) and came first
        AppTestSupport.login("13800138928");
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Tapping the gift icon starts GiftActivity, whose Intent started() then picks up.
        AppTestSupport.tap(game.findViewById(R.id.iv_activity_gift));
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class, AppTestSupport.started(game, GiftActivity.class)).setup().get();
        ListView list = gifts.findViewById(R.id.lv_project);
        // Waits for the single footer, which appears once the prize list has loaded.
        AppTestSupport.await(() -> list.getFooterViewsCount() == 1);
        // A ListView with a footer returns an adapter whose count includes that footer, so 2 is
        // the one seeded prize row plus the footer.
        assertEquals(2, list.getAdapter().getCount());
        View prize = list.getAdapter().getView(0, null, list);
        assertEquals("刷头一盒", ((TextView) prize.findViewById(R.id.tv_title)).getText().toString());
        // Row 0 names the prize in its title and the activity it came from in its content.
        assertEquals("十一月刷牙月赛", ((TextView) prize.findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * Gives the application Context for the HttpManager join, which runs before any activity is
     * built.
     */
    private static android.content.Context game() {
        return RuntimeEnvironment.getApplication();
    }
}
