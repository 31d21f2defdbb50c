/*
 * Sends one HttpManager call at a time through a helper that blocks until the Observer receives a
 * response, and checks three outcomes. A good SMS-code request succeeds. A login the server
 * refuses still has errorCode 200 but a non-200 resultCode and a message. With the server stopped,
 * the call gives errorCode 0 and the app's net_error text. The server is restarted in finally so
 * that later tests find it running.
 */
package com.prilevio.tmkj.teeth.net.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GenerateResponse;
import com.prilevio.tmkj.teeth.net.response.LoginResponse;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/** One call through HttpManager to its Observer: success, a failure the server answers, an unreachable server. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The request lambda gets an Observer that stores the response it is handed; await then polls
     * until that slot is filled.
     */
    private BaseResponse call(java.util.function.Consumer<Observer> request) {
        AtomicReference<BaseResponse> got = new AtomicReference<>();
        // The Observer's first argument is ignored; only the response is kept.
        request.accept((o, r) -> got.set(r));
        AppTestSupport.await(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void successFailureAndUnreachableServer() {
        Backend.start();
        BaseResponse ok = call(o -> HttpManager.getInstance().generate(app, "86", "13700000001", o));
        assertTrue(ok instanceof GenerateResponse);
        assertEquals(200, ok.errorCode);
        assertEquals(200, ok.getResultCode());

        // The wrong code "0000" makes the server answer with a failure, which arrives as a normal
        // response, not a transport error.
        BaseResponse refused = call(o -> HttpManager.getInstance().login(app, "86", "13700000001", 0, "0000", o));
        assertTrue(refused instanceof LoginResponse);
        assertEquals(200, refused.errorCode);
        assertNotEquals(200, refused.getResultCode());
        assertFalse(refused.getMsg().isEmpty());

        // The stop must come after the two calls above, because the next call depends on the
        // server being unreachable.
        Backend.stop();
        try {
            BaseResponse down = call(o -> HttpManager.getInstance().generate(app, "86", "13700000001", o));
            assertEquals(0, down.errorCode);
            assertEquals(app.getString(R.string.net_error), down.getMsg());
        } finally {
            Backend.start();
        }
    }
}
