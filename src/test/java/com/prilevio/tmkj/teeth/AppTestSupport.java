package com.prilevio.tmkj.teeth;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.login.LoginActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.Backend;

/** What the tests of the jobs share: a fresh login state, and waiting for the app's background requests. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The login singleton outlives a test in Robolectric's sandbox; a started app has it empty. */
    public static void freshProcess() {
        ApplicationLoginInfo.getInstance().setIsLogin(false);
    }

    /** Logs in through the login screen with the SMS code the backend sent to this phone (area code 86). */
    public static void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_no)).setText(phone);
        login.findViewById(R.id.tv_get_verification_code).performClick();
        await(() -> Backend.smsCode("86", phone) != null);
        ((EditText) login.findViewById(R.id.et_auth_code)).setText(Backend.smsCode("86", phone));
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        // the screens login started are not the test's business
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
    }

    /** Clicks the view showing this text in the latest dialog (the app's ColorDialog buttons have no ids). */
    public static void clickInLatestDialog(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the latest dialog");
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (requests run on AsyncTask threads), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
