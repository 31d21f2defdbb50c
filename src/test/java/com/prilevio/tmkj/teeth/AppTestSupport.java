package com.prilevio.tmkj.teeth;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.login.LoginActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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

    /** Logs in through the login screen with the code the backend "sent"; a new phone number makes a new member. */
    public static void logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_no)).setText(phone);
        login.findViewById(R.id.tv_get_verification_code).performClick();
        await(() -> Backend.smsCode("86", phone) != null);
        ((EditText) login.findViewById(R.id.et_auth_code)).setText(Backend.smsCode("86", phone));
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        // the screens login opens are not the test's
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
    }

    /** Whether the dialog shown last is still showing, with a view showing exactly this text. */
    public static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /** Sends one request through the app's HttpManager (for a test's starting state) and waits for the answer. */
    public static BaseResponse request(Consumer<Observer> send) {
        AtomicReference<BaseResponse> answer = new AtomicReference<>();
        send.accept((o, r) -> answer.set(r));
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** Taps the button (any view showing exactly this text) of the dialog shown last. */
    public static void clickInDialog(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no \"" + text + "\" in the last dialog");
        }
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the doctors' own app sends: a doctor's answer to a consultation ("msgId") or a message in a treatment plan ("dentalMethodId"). */
    public static void doctorReply(String doctorId, String idName, String id, String content) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.brushcare.example/api/doctor/reply").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("doctorId=" + doctorId + "&" + idName + "=" + id + "&content=" + content).getBytes(StandardCharsets.UTF_8));
            }
            String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!reply.contains("\"success\"")) {
                throw new AssertionError(reply);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
