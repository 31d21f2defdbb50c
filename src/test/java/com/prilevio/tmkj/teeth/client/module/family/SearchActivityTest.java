/*
 * Drives the family member search screen under Robolectric, with Backend started before each test.
 * The first test logs in the member to be found, then logs in a second member who does the search.
 * The result row shows a masked phone number, and clicking it starts the profile screen with the
 * found member's id. On that screen the add button changes from the add label to the waiting label
 * once the request is sent. The second test shows that searching with nothing typed only raises a
 * toast.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

/** Search members to add to the family. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void phoneNumberFindsTheMemberWhoOpensToAskToJoin() {
        // login returns the account's member id, which is kept to compare with the profile
        // intent's extra; the next login makes the other account the searcher.
        String bob = AppTestSupport.login("13900000331");
        AppTestSupport.login("13900000330");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("13900000331");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(R.id.lv_search);
        AppTestSupport.await(() -> found.getAdapter().getCount() == 1);
        // The phone text sits in the row's second child, and the masking keeps the first three and
        // last four digits: 13900000331 gives 139****0331.
        TextView row = (TextView) ((android.view.ViewGroup) found.getAdapter().getView(0, null, found)).getChildAt(1);
        assertEquals("139****0331", row.getText().toString());

        found.performItemClick(row, 0, 0);
        Intent open = AppTestSupport.started(search, PersonNewDetailActivity.class);
        assertEquals(bob, open.getStringExtra(PersonNewDetailActivity.PERSON_ID));
        TextView add = Robolectric.buildActivity(PersonNewDetailActivity.class, open).setup().get().findViewById(R.id.tv_add);
        // The add label is awaited before tapping because the profile fills it after loading.
        AppTestSupport.await(() -> add.getText().toString().equals(search.getString(R.string.add_w_family)));
        AppTestSupport.tap(add);
        AppTestSupport.await(() -> add.getText().toString().equals(search.getString(R.string.wait_for_agree)));
    }

    @Test
    public void emptyKeywordIsRefused() {
        AppTestSupport.login("13900000332");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.input_keyword), ShadowToast.getTextOfLatestToast());
    }
}
