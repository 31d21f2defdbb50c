package com.prilevio.tmkj.teeth;

import android.widget.EditText;

import com.prilevio.tmkj.teeth.login.LoginActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    /** Logs in through the login screen with the phone and the SMS code the backend sent; returns the member id. */
    public static String login(String phone) {
        freshProcess();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_no)).setText(phone);
        login.findViewById(R.id.tv_get_verification_code).performClick();
        await(() -> Backend.smsCode("86", phone) != null);
        ((EditText) login.findViewById(R.id.et_auth_code)).setText(Backend.smsCode("86", phone));
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        return ApplicationLoginInfo.getInstance().getMemberId();
    }

    /** Sends one of the app's requests (HttpManager) and waits for its reply. */
    public static BaseResponse call(Consumer<Observer> request) {
        BaseResponse[] reply = new BaseResponse[1];
        boolean[] done = new boolean[1];
        request.accept((o, r) -> {
            reply[0] = r;
            done[0] = true;
        });
        await(() -> done[0]);
        return reply[0];
    }

    /** Uploads one brushing that reached every tooth surface (a qualified one), as a synced brush does. */
    public static void uploadGoodBrushing(String memberId) {
        StringBuilder data = new StringBuilder("[{\"brushTeethDuration\":120");
        for (String surface : ("innerLeftUp innerLeftDown innerCenterUp innerCenterDown innerRightUp innerRightDown outLeftUp outLeftDown"
                + " outCenterUp outCenterDown outRightUp outRightDown upLeft upRight downLeft downRight").split(" ")) {
            data.append(",\"").append(surface).append("XBrushCount\":30");
        }
        String json = data.append("}]").toString();
        BaseResponse reply = call(o -> HttpManager.getInstance().uploadBrushTeethRecord(RuntimeEnvironment.getApplication(), memberId, json, o));
        if (reply == null || reply.getResultCode() != 200) {
            throw new AssertionError("brushing upload refused");
        }
    }
}
