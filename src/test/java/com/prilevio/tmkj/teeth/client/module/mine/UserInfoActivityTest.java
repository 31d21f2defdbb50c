/*
 * Drives the profile screen under Robolectric against the stub backend and checks that each edit
 * reaches both the stored member record and the text on screen. Each test logs in its own phone
 * number, builds UserInfoActivity and waits for the first load before it clicks anything. A child
 * screen is built by hand from the intent the profile screen recorded, and its result is fed back
 * with receiveResult, because Robolectric does not make that round trip itself. Edits made through
 * dialogs go through saveFromDialog, which treats the save-success toast as the sign that the
 * backend write has finished.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.mine.pay.PayPasswordActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Edit my profile (intro through SignActivity, birthday through the picker, sex and hand through their dialogs); the payment password page. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Before
    public void setUp() {
        // Runs before every test. Each test also logs in a different number, so member records
        // never mix between tests.
        Backend.start();
        AppTestSupport.freshProcess();
    }

    @Test
    public void introAndBirthdayAreSaved() {
        AppTestSupport.login("13800138051");
        String memberId = ApplicationLoginInfo.getInstance().getMemberId();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The nickname showing the masked phone number marks that the profile has loaded. Clicking
        // a row before this point would act on a screen that has not been filled yet.
        AppTestSupport.await(() -> ((EditText) info.findViewById(R.id.et_nick_name)).getText().toString().equals("138****8051"));

        info.findViewById(R.id.rl_layout_sign).performClick();
        Intent toSign = shadowOf(info).getNextStartedActivity();
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, toSign).setup().get();
        EditText intro = sign.findViewById(R.id.et_introduce);
        // With the intro left empty, the save is refused with a toast.
        sign.findViewById(R.id.tv_function).performClick();
        assertEquals("请输入您的简介！", ShadowToast.getTextOfLatestToast());
        // This text is 51 characters, one over the limit named in the next toast, so the screen
        // stays open.
        intro.setText("123456789012345678901234567890123456789012345678901");
        sign.findViewById(R.id.tv_function).performClick();
        assertEquals("字数请限制在50以内！", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
        intro.setText("brush twice a day");
        sign.findViewById(R.id.tv_function).performClick();
        // Robolectric does not deliver SignActivity's RESULT_OK and result intent to the caller,
        // so the test hands them to the profile screen itself.
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        shadowOf(info).receiveResult(toSign, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        // The stored intro changing shows that the profile screen sent the returned text to the
        // backend.
        AppTestSupport.await(() -> "brush twice a day".equals(AppTestSupport.member(memberId).getString("intro")));
        assertEquals("brush twice a day", ((TextView) info.findViewById(R.id.tv_user_code)).getText().toString());

        info.findViewById(R.id.rl_layout_born).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 5 is June, and the stored age reads
        // 1985-06-01.
        picker.getDatePicker().updateDate(1985, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(() -> "1985-06-01".equals(AppTestSupport.member(memberId).getString("age")));
        assertEquals("1985-06-01", ((TextView) info.findViewById(R.id.tv_born)).getText().toString());
        // Saving the birthday must leave the intro saved before it untouched.
        assertEquals("brush twice a day", AppTestSupport.member(memberId).getString("intro"));
    }

    @Test
    public void okWithoutATapKeepsThePreselectedSexAndHand() {
        String me = AppTestSupport.login("13800138052");
        // The first opening taps item 1 and saves, which stores sex 1.
        saveFromDialog(open(), R.id.rl_sex, 1);   // the user makes the profile male
        UserInfoActivity info = open();           // and later opens it again: OK without a tap in each dialog
        // Item -1 presses OK with no tap, so the choice the dialog preselected is what gets saved.
        saveFromDialog(info, R.id.rl_sex, -1);
        saveFromDialog(info, R.id.rl_habit, -1);
        assertEquals(1, AppTestSupport.member(me).getIntValue("sex"));
        assertEquals(1, AppTestSupport.member(me).getIntValue("handHeldHabit"));   // a new member is left-handed
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("左手", ((TextView) info.findViewById(R.id.tv_habit)).getText().toString());
    }

    /**
     * Waiting for the habit text means the member's data are on screen, so each dialog opens with
     * the stored value preselected.
     */
    private static UserInfoActivity open() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        AppTestSupport.await(() -> ((TextView) info.findViewById(R.id.tv_habit)).getText().length() > 0);
        return info;
    }

    /** Opens the row's dialog, taps the item (unless -1), presses OK and waits for the save. */
    private static void saveFromDialog(UserInfoActivity info, int row, int item) {
        info.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (item >= 0) {
            shadowOf(dialog.getListView()).performItemClick(item);
        }
        // The toasts are cleared first, so a success toast from an earlier save cannot end the
        // wait below.
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend is read only after this toast, which stands for a finished save.
        AppTestSupport.await(() -> info.getString(R.string.save_information_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payPasswordRowOpensItsPage() {
        AppTestSupport.login("13800138053");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_pay_password).performClick();
        // AppTestSupport.started supplies the PayPasswordActivity intent that the row click
        // started, and the page is built from it the same way the app opens it.
        PayPasswordActivity pay = Robolectric.buildActivity(PayPasswordActivity.class, AppTestSupport.started(info, PayPasswordActivity.class)).setup().get();
        assertEquals(pay.getString(R.string.title_pay_password), ((TextView) pay.findViewById(R.id.tv_title)).getText().toString());
    }
}
