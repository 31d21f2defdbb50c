package com.prilevio.tmkj.teeth.client.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** Job 28: browse the official, my and doctor brushing activities. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
        AppTestSupport.login("13800138028");
    }

    @Test
    public void officialTabGroupsActivitiesAndOpensDetailOfOneNotJoined() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        View office = game.getSupportFragmentManager().getFragments().get(0).getView();
        ListView list = (ListView) office.findViewById(R.id.lv_content);
        AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        // seed: "21天刷牙挑战" runs in December 2026, "十一月刷牙月赛" ended in November
        View ongoing = list.getAdapter().getView(0, null, list);
        assertEquals("进行中", ((TextView) ongoing.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup rows = (ViewGroup) ongoing.findViewById(R.id.llv_activity);
        assertEquals("21天刷牙挑战", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_activity_title)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(game).getNextStartedActivity();
        assertEquals(HtmlShareActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("work_url").contains("activityId=a1"));
    }
}
