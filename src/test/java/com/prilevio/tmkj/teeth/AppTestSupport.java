package com.prilevio.tmkj.teeth;

import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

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
}
