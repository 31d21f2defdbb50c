/*
 * Helpers that drive the app's screens in Robolectric as a user would, and that read or seed state
 * directly on Backend. Work started on background request threads is waited for with await, which
 * alternates running the paused main looper with short real sleeps until a condition holds.
 * freshProcess resets process-wide singletons and must run before a test builds any screen; login
 * and bluetoothReady call it themselves, so calling them later in a test wipes any state the test
 * set earlier. Failures are reported as AssertionError throughout.
 */
package com.prilevio.tmkj.teeth;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.client.module.family.PersonNewDetailActivity;
import com.prilevio.tmkj.teeth.client.module.family.SearchActivity;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.login.LoginActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.ConnectedDevicesListResponse;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.Backend;

/** What the tests of the jobs share: a fresh login state, and waiting for the app's background requests. */
public final class AppTestSupport {
    /**
     * Static helpers only; never instantiated.
     */
    private AppTestSupport() {
    }

    /** The login singleton outlives a test in Robolectric's sandbox; a started app has it empty. */
    public static void freshProcess() {
        ApplicationLoginInfo.getInstance().setIsLogin(false);
        // and the BLE manager, which holds a Bluetooth helper bound to the last test's application
        BleBaseManager.instance = null;
        // so does ButterKnife's click debounce, whose re-arming post is dropped with the last test's looper
        try {
            // The private static field is reached by name. If it is absent, getDeclaredField
            // throws and every test fails at setup with the AssertionError below.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static; true lets the next click through.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh process on a phone where the Bluetooth screens' permissions are granted and location is on. */
    public static LocationManager bluetoothReady() {
        freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        // Grants the runtime permissions on the shadow application, so the screens' permission
        // checks pass without a request dialog.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Turns the GPS provider on, so screens that check whether location is enabled see it as
        // on.
        Shadows.shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return location;
    }

    /** Taps a view as a user does: the click, then the main looper runs what it posted (ButterKnife's debounce re-arms there). */
    public static void tap(View view) {
        // performClick runs the listener at once. Idling then runs what was posted for now,
        // including ButterKnife's re-arm, so a second tap immediately after is not swallowed.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The member as the backend stand-in holds it now, or null. */
    public static JSONObject member(String memberId) {
        // Backend.members() is parsed again on each call, so the result reflects Backend's current
        // state; the first member with a matching id wins.
        for (Object m : JSON.parseArray(Backend.members())) {
            if (memberId.equals(((JSONObject) m).getString("memberId"))) return (JSONObject) m;
        }
        return null;
    }

    /** The next activity this one started of the given class, skipping others it started before. */
    public static Intent started(Activity from, Class<?> cls) {
        // Intents are taken off the queue in start order, and the ones of other classes are
        // consumed, so a later call can no longer find them.
        for (Intent i; (i = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** Taps the view of the dialog that shows this text (dialogs whose buttons have no id). */
    public static void clickText(Dialog dialog, String text) {
        View v = find(dialog.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        // The main looper is idled after the click so the dialog's posted work runs before the
        // caller continues.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        // Depth-first search; the first TextView that is shown and whose characters equal the text
        // exactly wins. contentEquals compares characters, so styled text also matches.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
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
        // The deadline is wall-clock time, because the condition usually waits on real threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            // Each round advances the paused looper's clock by 50 ms while only about 20 ms of
            // real time passes, so delayed posts fire sooner than on a device. At most about 500
            // rounds fit in the 10 s.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the login screen with the phone and the SMS code the backend sent; returns the member id. */
    public static String login(String phone) {
        freshProcess();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_no)).setText(phone);
        // Backend records the code it sends under country code "86" and the phone number; the wait
        // ends once that code exists.
        login.findViewById(R.id.tv_get_verification_code).performClick();
        await(() -> Backend.smsCode("86", phone) != null);
        ((EditText) login.findViewById(R.id.et_auth_code)).setText(Backend.smsCode("86", phone));
        // A refused login leaves the screen open, so the isFinishing wait fails after 10 s.
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        // the screens login opens are not the test's
        while (Shadows.shadowOf(login).getNextStartedActivity() != null) {
        }
        // The member id comes from the login singleton that the successful login filled in.
        return ApplicationLoginInfo.getInstance().getMemberId();
    }

    /** The logged-in member asks to join the family of the member with this phone, as a user does: search, open, add. */
    public static void askToJoin(String phone) {
        // The search is sent as the member who is already logged in, so login must have run before
        // this.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText(phone);
        // Fires the keyboard's search action, which is what starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(R.id.lv_search);
        // Exactly one result is expected; zero or several results time out after 10 s.
        await(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        // The detail screen is built from the intent the search screen started, so it receives the
        // chosen member.
        TextView add = Robolectric.buildActivity(PersonNewDetailActivity.class, started(search, PersonNewDetailActivity.class)).setup().get()
                .findViewById(R.id.tv_add);
        // The add_w_family label shows that the detail screen has loaded; the later wait_for_agree
        // label shows that Backend took the request.
        await(() -> add.getText().toString().equals(search.getString(R.string.add_w_family)));
        tap(add);
        await(() -> add.getText().toString().equals(search.getString(R.string.wait_for_agree)));
    }

    /** Sends one of the app's requests (HttpManager) and waits for its reply. */
    public static BaseResponse call(Consumer<Observer> request) {
        // One-element arrays, because a lambda can capture only effectively final locals; the
        // callback writes through them.
        BaseResponse[] reply = new BaseResponse[1];
        boolean[] done = new boolean[1];
        // Only the response argument of the Observer callback is kept.
        request.accept((o, r) -> {
            reply[0] = r;
            done[0] = true;
        });
        // The done flag is separate from reply, so a null reply still ends the wait.
        await(() -> done[0]);
        return reply[0];
    }

    /** Uploads one brushing that reached every tooth surface (a qualified one), as a synced brush does; deviceId may be null. */
    public static void uploadGoodBrushing(String memberId, String deviceId) {
        // Builds the record by hand, e.g.
        // [{"brushTeethDuration":120,"deviceId":"D1","innerLeftUpXBrushCount":30,...}], with the
        // deviceId field left out when deviceId is null.
        StringBuilder data = new StringBuilder("[{\"brushTeethDuration\":120");
        if (deviceId != null) {
            data.append(",\"deviceId\":\"").append(deviceId).append('"');
        }
        // Sixteen surface names, each given the count 30, so that every surface counts as brushed.
        for (String surface : ("innerLeftUp innerLeftDown innerCenterUp innerCenterDown innerRightUp innerRightDown outLeftUp outLeftDown"
                + " outCenterUp outCenterDown outRightUp outRightDown upLeft upRight downLeft downRight").split(" ")) {
            data.append(",\"").append(surface).append("XBrushCount\":30");
        }
        String json = data.append("}]").toString();
        ok(call(o -> HttpManager.getInstance().uploadBrushTeethRecord(RuntimeEnvironment.getApplication(), memberId, json, o)));
    }

    /** Binds a brush (12-character MAC) to the member with a note, as adding a device does; returns the device id the server gave it. */
    public static String bindDevice(String memberId, String mac, String note) {
        Application app = RuntimeEnvironment.getApplication();
        // Binds the device, then reads the member's device list to learn the id the server
        // assigned.
        ok(call(o -> HttpManager.getInstance().bindMember(app, memberId, mac, note, "1", null, o)));
        ConnectedDevicesListResponse list = (ConnectedDevicesListResponse) call(o -> HttpManager.getInstance().connectedDevicesList(app, memberId, o));
        for (ConnectedDevicesList d : list.getData()) {
            // The first device whose note matches wins, so notes must differ between a member's
            // devices within one test.
            if (note.equals(d.getDeviceNote())) return d.getDeviceId();
        }
        throw new AssertionError("device not bound");
    }

    /** Opens the main screen on its coin tab and taps its coin bubbles one by one, each when the last has gone and the total has counted up. */
    public static NewMainActivity collectCoins() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ViewGroup bubbles = main.findViewById(R.id.wv_water);
        // Bubbles appear only after the main screen's requests return, so the loop waits for the
        // first one.
        await(() -> bubbles.getChildCount() > 0);
        while (bubbles.getChildCount() > 0) {
            // The count is captured before each tap, so the wait below checks that this tap
            // removed a bubble; a tap that removes none times out after 10 s.
            int left = bubbles.getChildCount();
            tap(bubbles.getChildAt(0));
            await(() -> bubbles.getChildCount() < left);
            // Two seconds of looper time let the work posted after a tap finish before the next
            // bubble is tapped.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        return main;
    }

    private static void ok(BaseResponse reply) {
        // Only result code 200 counts as accepted; a null reply fails too, with a null message.
        if (reply == null || reply.getResultCode() != 200) {
            throw new AssertionError("request refused: " + (reply == null ? null : reply.getMsg()));
        }
    }
    /** Whether the dialog shown last is still showing, with a view showing exactly this text. */
    public static boolean dialogShows(String text) {
        // The latest dialog stays recorded after it is dismissed, hence the isShowing check.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /** Taps the view showing exactly this text in the dialog shown last (the main looper is not run). */
    public static void clickInDialog(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no \"" + text + "\" in the last dialog");
        }
        // The main looper is not run, so work posted by the click happens only on the caller's
        // next idle or await.
        button.performClick();
    }

    /** What the doctors' own app sends: a doctor's answer to a consultation ("msgId") or a message in a treatment plan ("dentalMethodId"). */
    public static void doctorReply(String doctorId, String idName, String id, String content) {
        try {
            // setDoOutput makes this a POST of form fields to Backend's doctor-reply endpoint.
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.brushcare.example/api/doctor/reply").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("doctorId=" + doctorId + "&" + idName + "=" + id + "&content=" + content).getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException on an HTTP error status, which becomes an
            // AssertionError. Success means only that the reply text contains "success" in quotes.
            String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!reply.contains("\"success\"")) {
                throw new AssertionError(reply);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
