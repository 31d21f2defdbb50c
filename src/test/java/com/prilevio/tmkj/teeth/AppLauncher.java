/*
 * Runs one start of the app inside Robolectric, with native graphics so that drawing the window
 * produces real pixels. Only one hop from the start screen is followed, so a screen that forwards
 * again is the one reported and drawn.
 */
package com.prilevio.tmkj.teeth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.activity.AppStartActivity;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.Backend;

/**
 * Starts the backend stand-in, launches the launcher activity as the host does, follows where it leads, and prints that screen's class
 * and visible texts, with a picture of it in target/screen.png. Not matched by Surefire's includes: RunApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Backend must be running before the start screen is set up, because anything it requests
        // during creation goes there.
        Backend.start();
        Activity screen = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // Runs main-looper work posted with delays of up to two seconds. A screen that starts the
        // next one later than that leaves next null, and the start screen is reported instead.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Takes the first activity the start screen launched off the shadow's queue; any later
        // ones are ignored.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            // The class comes from the intent's component, so this works only for explicit
            // intents.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The same intent is passed in, so the next screen sees the extras it was started
            // with.
            screen = Robolectric.buildActivity(cls, next).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        System.out.println("Screen: " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // Exact 1080×1920 specs fix the size before drawing instead of relying on the window's own
        // layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // ARGB_8888 uses 4 bytes per pixel: 1080 × 1920 × 4 = 8,294,400 bytes in memory.
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws and the run fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    private static void printTexts(View v) {
        // A GONE or INVISIBLE view hides its whole subtree, so none of its children are printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as Button are included; empty texts are skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i));
            }
        }
    }
}
