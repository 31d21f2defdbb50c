/*
 * Drives LoginActivity through a phone login, a refusal of an empty phone number, and the three
 * third-party sign-in icons. The phone test reads the SMS code back from Backend after the code
 * button is clicked and types it in. It then drains every activity the login screen started,
 * checking their order and the token and member id saved in preferences. setUp starts Backend and
 * calls freshProcess before each test.
 */
package com.prilevio.tmkj.teeth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Log in with a phone number and the SMS code the backend sent; sign-in with WeChat/QQ/Weibo. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    @Test
    public void phoneAndSentCodeLogInToMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_no)).setText("13800138000");
        login.findViewById(R.id.tv_get_verification_code).performClick();
        // The code is sent asynchronously, so it is awaited before being typed.
        AppTestSupport.await(() -> Backend.smsCode("86", "13800138000") != null);

        ((EditText) login.findViewById(R.id.et_auth_code)).setText(Backend.smsCode("86", "13800138000"));
        login.findViewById(R.id.btn_login).performClick();
        // Finishing marks the end of the login flow; the started activities are read only after
        // it.
        AppTestSupport.await(() -> login.isFinishing());

        // a new member lands on the main screen with the profile screen on top of it
        List<String> started = new ArrayList<>();
        // Each call pops one recorded intent and returns null when none are left, so the loop
        // collects all of them in start order.
        for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        // RegisterActivity is expected to be recorded before NewMainActivity.
        assertEquals(Arrays.asList(RegisterActivity.class.getName(), NewMainActivity.class.getName()), started);
        assertFalse(PreferenceUtils.getPrefString(login, PreferenceUtilConstants.SP_TOKEN, "").isEmpty());
        assertFalse(PreferenceUtils.getPrefString(login, PreferenceUtilConstants.SP_MEMBER_ID, "").isEmpty());
    }

    @Test
    public void emptyPhoneIsRefusedWithoutARequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No phone number was typed, so the click must stop at the empty check: the toast is the
        // empty-number message and nothing is started.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.phone_number_not_be_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void thirdPartySignInFailureIsShownWithoutARequest() {
        // the sign-in SDKs are not rebuilt: their stand-in answers every profile request with an error
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The member list is snapshotted so the final comparison shows that none of the sign-in
        // attempts created or changed a member.
        String members = Backend.members();
        for (int icon : new int[]{R.id.iv_we_chat_login, R.id.iv_qq_login, R.id.iv_weibo_login}) {
            // Clearing the toasts before each click makes sure the toast read next came from this
            // icon and not from an earlier one.
            ShadowToast.reset();
            login.findViewById(icon).performClick();
            assertEquals("Authorize fail", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(members, Backend.members());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
