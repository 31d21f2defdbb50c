/*
 * Exercises the activity search screen, where setting a room number is enough to start a search
 * after a pause. Before each test, Backend starts, the process is made fresh and one member logs
 * in. The main test joins the found activity from its row, which finishes the screen. It then
 * builds a new screen to see the join reflected, opens the detail page from the row and leaves
 * there. A third search shows the join offer again. Joined state lives on the backend, so each
 * newly built screen reads it anew.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Find an activity by its room number, join it from the result row, leave it from its detail page. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySearchActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
        AppTestSupport.login("13800138029");
    }

    /** Types the room number, waits out the 1 s pause the screen waits for, and returns the first result row. */
    private View search(ActivitySearchActivity screen, String room) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(room);
        ListView list = (ListView) screen.findViewById(R.id.lv_search);
        // Results arrive asynchronously after the pause, so this polls until the adapter holds a
        // row, then inflates row 0 through getView rather than reading the list's children.
        AppTestSupport.await(() -> list.getAdapter().getCount() > 0);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void roomNumberFindsActivityToJoinAndLeave() {
        ActivitySearchActivity screen = Robolectric.buildActivity(ActivitySearchActivity.class).setup().get();
        View row = search(screen, "100001");
        assertEquals("21天刷牙挑战", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("进行中", ((TextView) row.findViewById(R.id.tv_game_state)).getText().toString());
        // This block's visibility is the signal used across all three searches: VISIBLE before
        // joining, GONE once joined, VISIBLE again after leaving.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rll_join_game).getVisibility());

        row.findViewById(R.id.tv_join_activity).performClick();
        AppTestSupport.clickInDialog(screen.getString(R.string.continue_join));
        // The screen finishes only after confirming, so waiting for isFinishing also waits out the
        // join request.
        AppTestSupport.await(screen::isFinishing);

        // found again, the activity reads as joined; its detail page offers to leave it
        ActivitySearchActivity again = Robolectric.buildActivity(ActivitySearchActivity.class).setup().get();
        assertEquals(View.GONE, search(again, "100001").findViewById(R.id.rll_join_game).getVisibility());
        ListView list = (ListView) again.findViewById(R.id.lv_search);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The item click starts the detail page; its intent is taken from the shadow and used to
        // build that activity directly.
        Intent detailIntent = shadowOf(again).getNextStartedActivity();
        GameDetailHtmlActivity detail = Robolectric.buildActivity(GameDetailHtmlActivity.class, detailIntent).setup().get();
        detail.tvFunction.performClick();
        AppTestSupport.clickInDialog(detail.getString(R.string.continue_exit));
        AppTestSupport.await(detail::isFinishing);

        ActivitySearchActivity third = Robolectric.buildActivity(ActivitySearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, search(third, "100001").findViewById(R.id.rll_join_game).getVisibility());
    }

    @Test
    public void searchKeyOnEmptyFieldAsksForKeyword() {
        ActivitySearchActivity screen = Robolectric.buildActivity(ActivitySearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(screen.getString(R.string.input_keyword), ShadowToast.getTextOfLatestToast());
    }
}
