/*
 * Tests the family detail screen against Backend: its member list and name, renaming, the points
 * tab and leaving. The first test builds a two-member family in three steps. One member asks the
 * other to join, the other accepts from the message list, and then a brushing is uploaded for the
 * accepting member, which leaves the family with a name, two members and one points entry. The
 * second test shows that a member alone in a family cannot leave. withText finds a dialog button
 * by its label.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Manage my family (members, points, rename, leave). */
@RunWith(RobolectricTestRunner.class)
public class FamilyDetailActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void renameSeePointsAndLeave() {
        // The first login returns this member's id, needed for the brushing upload; the second
        // login makes the other account the one that sends the request.
        String bob = AppTestSupport.login("13900000321");
        AppTestSupport.login("13900000320");
        AppTestSupport.askToJoin("13900000321");
        AppTestSupport.login("13900000321");
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView requests = messages.findViewById(R.id.lv_msg);
        // getChildCount counts laid-out rows, so this waits for the request row to be drawn; the
        // live child is then tapped, so its label change is what the screen shows.
        AppTestSupport.await(() -> requests.getChildCount() == 1);
        TextView accept = requests.getChildAt(0).findViewById(R.id.tv_complete);
        AppTestSupport.tap(accept);
        // The accepted label marks the join as done on the backend, which the family detail loaded
        // below depends on.
        AppTestSupport.await(() -> accept.getText().toString().equals(messages.getString(R.string.accepted)));
        AppTestSupport.uploadGoodBrushing(bob, null);

        FamilyDetailActivity family = Robolectric.buildActivity(FamilyDetailActivity.class).setup().get();
        ListView members = family.findViewById(R.id.lv_family_person);
        AppTestSupport.await(() -> members.getAdapter().getCount() == 2);
        TextView name = family.findViewById(R.id.tv_name);
        // Before renaming, the name is the viewer's masked phone followed by a fixed suffix.
        assertEquals("139****0321的家庭", name.getText().toString());

        family.findViewById(R.id.iv_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("Smiths");
        edit.findViewById(R.id.btn_sure).performClick();
        AppTestSupport.await(() -> name.getText().toString().equals("Smiths"));

        ((RadioGroup) family.findViewById(R.id.rg_family)).check(R.id.rb_score);
        ListView points = family.findViewById(R.id.lv_score_his);
        AppTestSupport.await(() -> points.getAdapter().getCount() == 1);
        View day = points.getAdapter().getView(0, null, points);
        ListView entries = day.findViewById(R.id.lv_score_item);
        View entry = entries.getAdapter().getView(0, null, entries);
        // The single uploaded brushing shows as one entry worth +2.
        assertEquals("+2", ((TextView) entry.findViewById(R.id.tv_score_medal)).getText().toString());

        ((RadioGroup) family.findViewById(R.id.rg_family)).check(R.id.rb_consult);
        family.findViewById(R.id.tv_function).performClick();
        // The confirm button is found by its text anywhere in the dialog's decor view.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), family.getString(R.string.continue_exit)).performClick();
        AppTestSupport.await(family::isFinishing);
        assertEquals(family.getString(R.string.exit_family_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aloneInTheFamilyCannotLeave() {
        AppTestSupport.login("13900000322");
        FamilyDetailActivity family = Robolectric.buildActivity(FamilyDetailActivity.class).setup().get();
        ListView members = family.findViewById(R.id.lv_family_person);
        AppTestSupport.await(() -> members.getAdapter().getCount() == 1);
        // For a lone member the leave button is INVISIBLE yet still takes clicks: a click raises a
        // warning toast and shows no dialog.
        assertEquals(View.INVISIBLE, family.findViewById(R.id.tv_function).getVisibility());
        family.findViewById(R.id.tv_function).performClick();
        assertEquals(family.getString(R.string.exit_family_warning), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Depth-first search for the first TextView, Buttons included since they extend TextView,
     * whose text equals the given string exactly; null when nothing matches.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
