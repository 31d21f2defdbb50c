package com.prilevio.tmkj.teeth;

import android.widget.EditText;

import com.prilevio.tmkj.teeth.login.LoginActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.Backend;

/** What the tests of the jobs share: a fresh login state, and waiting for the app's background requests. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The login singleton outlives a test in Robolectric's sandbox; a started app has it empty. */
    public static void freshProcess() {
        ApplicationLoginInfo.getInstance().setIsLogin(false);
        // ButterKnife takes one click until a posted runnable re-enables clicks; a test that ends
        // before its looper ran it would leave every later click ignored.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
