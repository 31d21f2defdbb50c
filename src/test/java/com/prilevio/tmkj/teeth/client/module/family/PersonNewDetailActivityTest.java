/*
 * Robolectric tests of the member profile page against a stub backend started before each test.
 * open builds PersonNewDetailActivity for a member id and waits until the name has loaded. The
 * tests then drive the like and family buttons, switch the signed-in member with
 * AppTestSupport.login, and reopen pages to see the state the backend kept.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.config.AddEnum;
import com.prilevio.tmkj.teeth.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** View another member's profile, like them, ask to join / accept their family. */
@RunWith(RobolectricTestRunner.class)
public class PersonNewDetailActivityTest {

    @Before
    public void setUp() {
        // Starts the stub backend that the activities under test talk to.
        Backend.start();
    }

    private static PersonNewDetailActivity open(String memberId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonNewDetailActivity.class).putExtra(PersonNewDetailActivity.PERSON_ID, memberId);
        PersonNewDetailActivity person = Robolectric.buildActivity(PersonNewDetailActivity.class, i).setup().get();
        TextView name = person.findViewById(R.id.tv_name);
        // The name is filled once the profile has loaded, so waiting for it means the page has its
        // data before any assertion.
        AppTestSupport.await(() -> name.getText().length() > 0);
        return person;
    }

    @Test
    public void likeAskToJoinAndAccept() {
        // login returns the member id. The second login leaves Ann signed in, so the page opened
        // next is Bob's profile seen by Ann.
        String bob = AppTestSupport.login("13900000341");
        String ann = AppTestSupport.login("13900000340");
        PersonNewDetailActivity person = open(bob);
        // The phone number shows with its middle four digits masked: 13900000341 becomes
        // 139****0341.
        assertEquals("139****0341", ((TextView) person.findViewById(R.id.tv_name)).getText().toString());
        TextView add = person.findViewById(R.id.tv_add);
        // Before any request, the button offers to add Bob to a family.
        assertEquals(person.getString(R.string.add_w_family), add.getText().toString());

        TextView like = person.findViewById(R.id.tv_zan);
        like.performClick();
        AppTestSupport.await(() -> like.getText().toString().equals("1"));
        like.performClick();   // a second like sends nothing
        AppTestSupport.await(like::isClickable);
        // The wait above ends once the button is clickable again, so this check reads the count
        // after the second tap has been handled.
        assertEquals("1", like.getText().toString());

        add.performClick();
        AppTestSupport.await(() -> add.getText().toString().equals(person.getString(R.string.wait_for_agree)));
        // After the request the label switches to wait_for_agree and the button is disabled.
        assertFalse(add.isEnabled());

        // Bob sees Ann's request on her profile and accepts it
        AppTestSupport.login("13900000341");
        PersonNewDetailActivity annPage = open(ann);
        TextView accept = annPage.findViewById(R.id.tv_add);
        // Ann's pending request turns Bob's view of her page into an accept button.
        assertEquals(annPage.getString(R.string.accept_family), accept.getText().toString());
        accept.performClick();
        AppTestSupport.await(() -> "已同意".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Reopening Ann's page fetches fresh state, so its label must now equal AddEnum's name for
        // value 1 in the app's current language.
        assertEquals(AddEnum.getName(1, Util.getCurrentLanguage(annPage)), ((TextView) open(ann).findViewById(R.id.tv_add)).getText().toString());
    }

    @Test
    public void ownProfileHasNoAddButton() {
        String me = AppTestSupport.login("13900000342");
        PersonNewDetailActivity person = open(me);
        // On a member's own page the add button is removed from layout (GONE), not only disabled.
        assertEquals(View.GONE, person.findViewById(R.id.tv_add).getVisibility());
    }

    @Test
    public void shakeScreenInformationShowsTheProfile() {
        AppTestSupport.login("13900000343");
        ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        shake.findViewById(R.id.tv_information).performClick();
        // started() takes the Intent the shake screen fired for PersonActivity, so the test builds
        // exactly the activity it asked for.
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class, AppTestSupport.started(shake, PersonActivity.class)).setup().get();
        TextView name = person.findViewById(R.id.tv_name);
        AppTestSupport.await(() -> name.getText().length() > 0);
        // The profile name is masked the same way, 13900000343 becoming 139****0343.
        assertEquals("139****0343", name.getText().toString());
    }
}
