package com.prilevio.tmkj.teeth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilevio.tmkj.teeth.login.LoginActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.Backend;

/** What the tests of the jobs share: a fresh login state, logging in, and waiting for the app's background requests. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * The login singleton outlives a test in Robolectric's sandbox; a started app has it empty. So does
     * ButterKnife's click debouncer, which a click left off when the test ended before the looper ran
     * the post that turns it on again; a started app has it on.
     */
    public static void freshProcess() {
        ApplicationLoginInfo.getInstance().setIsLogin(false);
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in on the login screen with this phone (+86) and the code the backend "sent"; returns the closed screen. */
    public static LoginActivity login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_no)).setText(phone);
        login.findViewById(R.id.tv_get_verification_code).performClick();
        await(() -> Backend.smsCode("86", phone) != null);
        ((EditText) login.findViewById(R.id.et_auth_code)).setText(Backend.smsCode("86", phone));
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        return login;
    }

    /** The member as the backend stand-in holds it now, or null. */
    public static JSONObject member(String memberId) {
        for (Object m : JSON.parseArray(Backend.members())) {
            if (memberId.equals(((JSONObject) m).getString("memberId"))) return (JSONObject) m;
        }
        return null;
    }

    /** The next activity this one started of the given class, skipping others it started before. */
    public static Intent started(Activity from, Class<?> cls) {
        for (Intent i; (i = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** Taps the view of the dialog that shows this text (dialogs whose buttons have no id). */
    public static void clickText(Dialog dialog, String text) {
        View v = find(dialog.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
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
