package com.prilevio.tmkj.teeth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.activity.AppStartActivity;
import com.prilevio.tmkj.teeth.login.LoginActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.Backend;

/**
 * A new user's walk from the start on a 360x740 dp phone, by touches at the controls' places: sign-in, the tabs, and each row and
 * button of the tabs. On every screen and dialog reached, each control that shows has room, lies on the screen (or in a scrolling
 * view), shows something and takes a touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    /**
     * Faults from every screen and dialog are gathered here, so one run reports all of them
     * together in the final assertion instead of stopping at the first.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlNearTheStartHasRoomOnTheScreenAndTakesATouch() {
        Backend.start();
        AppTestSupport.freshProcess();
        Activity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // Idling the main looper for two seconds lets the start screen's delayed work run, so the
        // login screen has been requested by the time the next started intent is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LoginActivity login = (LoginActivity) open(shadowOf(start).getNextStartedActivity());

        touch(login, login.findViewById(R.id.tv_country_code));
        // The country code touch must start a screen; it is built and checked by open, then
        // finished, leaving the login screen in front again.
        open(shadowOf(login).getNextStartedActivity()).finish();
        ((EditText) login.findViewById(R.id.et_phone_no)).setText("13800138000");
        touch(login, login.findViewById(R.id.tv_get_verification_code));
        // The code is read from the backend once it has recorded one for this number, and only
        // then typed in.
        AppTestSupport.await(() -> Backend.smsCode("86", "13800138000") != null);
        ((EditText) login.findViewById(R.id.et_auth_code)).setText(Backend.smsCode("86", "13800138000"));
        touch(login, login.findViewById(R.id.btn_login));
        // Finishing the login screen is taken as the sign that sign-in worked; only after that is
        // the main screen looked up.
        AppTestSupport.await(login::isFinishing);
        Activity main = open(AppTestSupport.started(login, NewMainActivity.class));

        for (int tab : new int[]{R.id.foot_bar_coin, R.id.foot_bar_state, R.id.foot_bar_dis, R.id.foot_bar_shop, R.id.foot_mine}) {
            touch(main, main.findViewById(tab));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            check(main.getWindow().getDecorView(), main.getLocalClassName() + " tab " + main.getResources().getResourceEntryName(tab));
            // each control of the tab's page, in turn: the screen or dialog it opens
            List<View> controls = new ArrayList<>();
            // Only the tab page's container is searched, so the footer tabs themselves are never
            // touched as page controls.
            collect(main.findViewById(R.id.fragment_container), controls);
            for (View control : controls) {
                // Shown-ness is tested at touch time because earlier touches may have changed the
                // page; text fields and lists are skipped, since collect never looks inside lists.
                if (!control.isShown() || control instanceof EditText || control instanceof AbsListView) continue;
                // Clearing the recorded dialogs means getLatestDialog can only return one opened
                // by this touch.
                ShadowDialog.reset();
                touch(main, control);
                Intent next = shadowOf(main).getNextStartedActivity();
                // Intents for other packages, such as a browser or dialer, are taken off the queue
                // but not opened, because open could not load their classes.
                if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(main.getPackageName())) {
                    open(next).finish();
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    check(dialog.getWindow().getDecorView(), "dialog from " + name(control));
                    dialog.dismiss();
                }
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private Activity open(Intent intent) {
        Class<? extends Activity> cls;
        try {
            // The class is loaded from the intent's component name; a missing class fails the test
            // as an AssertionError.
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // setup takes the screen through create, start and resume, and the one second of idling
        // lets posted layout and loading work settle before the check.
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        check(screen.getWindow().getDecorView(), cls.getSimpleName());
        return screen;
    }

    /** A finger on the middle of the view, where the window shows it. */
    private void touch(Activity screen, View view) {
        // Asking parents to bring the whole rectangle on screen first scrolls any scrolling
        // parent, so the middle point below lies inside the window.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a view at (40, 300) in the window that is 100 by 48 px, the touch lands at (90,
        // 324).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, which makes a tap, and idling
        // afterwards runs whatever the click posted.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View v, List<View> into) {
        // A view that is not VISIBLE is dropped along with its whole subtree, so nothing under an
        // invisible or gone parent is gathered.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.isClickable()) into.add(v);
        // Children of lists and web views are not gathered, though a clickable list or web view
        // itself still is.
        if (v instanceof ViewGroup && !(v instanceof AbsListView) && !(v instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }

    private void check(View root, String where) {
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        for (View c : controls) {
            if (!c.isShown()) continue;
            String fault = null;
            int[] at = new int[2];
            c.getLocationInWindow(at);
            // Only the first fault that matches is recorded for a control, in this order.
            if (c.getWidth() == 0 || c.getHeight() == 0) {
                fault = "0 px";
            } else if (c instanceof ImageView && ((ImageView) c).getDrawable() == null && c.getBackground() == null) {
                fault = "shows nothing";
            } else if (!scrolls(c) && (at[0] < 0 || at[1] < 0 || at[0] + c.getWidth() > root.getWidth() || at[1] + c.getHeight() > root.getHeight())) {
                fault = "off the screen";
            } else if (!scrolls(c) && !within(c, hit(root, at[0] + c.getWidth() / 2, at[1] + c.getHeight() / 2))) {
                fault = "covered";
            }
            if (fault != null) faults.add(where + ": " + name(c) + " " + fault);
        }
    }

    /** The view a touch at this point goes to: the top-most clickable one, as a view group hands it on. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Bounds are half-open, so a point on the right or bottom edge belongs to the next view.
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup && !(v instanceof WebView)) {
            ViewGroup g = (ViewGroup) v;
            // Children are tried from last to first because later children are drawn above earlier
            // ones.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View h = hit(g.getChildAt(i), x, y);
                if (h != null) return h;
            }
        }
        // A view that is not clickable and has no clickable child under the point yields null, so
        // the search goes on with the children below it.
        return v.isClickable() ? v : null;
    }

    private static boolean within(View control, View hit) {
        // The walk goes up from the hit view through View parents; a null hit gives false and so
        // counts as covered.
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == control) return true;
        }
        return false;
    }

    private static boolean scrolls(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            // Library scrolling views are matched by class name, so any class whose name contains
            // these words counts.
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p.getClass().getName().contains("RecyclerView") || p.getClass().getName().contains("ViewPager")
                    || p.getClass().getName().contains("NestedScrollView")) return true;
        }
        return false;
    }

    private static String name(View v) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        try {
            return v.getClass().getSimpleName() + " " + v.getResources().getResourceEntryName(v.getId()) + text;
        } catch (RuntimeException noId) {
            return v.getClass().getSimpleName() + text;
        }
    }
}
