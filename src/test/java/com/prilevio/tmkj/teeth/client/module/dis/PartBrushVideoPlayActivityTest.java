/*
 * Tests the "videoPage" JavaScript bridge of HtmlActivity by calling its postMessage the way a
 * page script would. Setup logs in, opens a course page and drains the activities the login
 * started. After that, the only started activity a test can see is one the bridge caused. A known
 * video id opens PartBrushVideoPlayActivity with its title and three steps. The message
 * "undefined" shows a toast and starts nothing.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** A web page asks, through the videoPage bridge, for a brushing-part video. */
@RunWith(RobolectricTestRunner.class)
public class PartBrushVideoPlayActivityTest {

    /**
     * Shared by both tests; created fresh in setUp for each one.
     */
    private HtmlActivity page;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AppTestSupport.freshProcess();
        AppTestSupport.login("13800138027");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra(HtmlActivity.WORK_URL, "https://brushcare.example/app/course.html").putExtra("work_title", "course");
        page = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue; without this, the tests would first read a screen the login opened.
        while (shadowOf(page).getNextStartedActivity() != null) {
            // the screens the login started
        }
    }

    /** What the page's script does: videoPage.postMessage(message). */
    private void postFromPage(String message) throws Exception {
        // getJavascriptInterface returns the object registered under "videoPage" on the page's web
        // view.
        Object bridge = shadowOf(page.wv).getJavascriptInterface("videoPage");
        java.lang.reflect.Method post = bridge.getClass().getMethod("postMessage", String.class);
        // getMethod finds public methods only, but a public method of a non-public class still
        // cannot be invoked reflectively without setAccessible.
        post.setAccessible(true);
        post.invoke(bridge, message);
    }

    @Test
    public void pageRequestOpensVideoWithItsSteps() throws Exception {
        postFromPage("v1");
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(PartBrushVideoPlayActivity.class.getName(), intent.getComponent().getClassName());

        PartBrushVideoPlayActivity video = Robolectric.buildActivity(PartBrushVideoPlayActivity.class, intent).setup().get();
        // The title is filled once the video details load, so an empty title means they have not
        // arrived yet.
        AppTestSupport.await(() -> video.tvVideoTitle.getText().length() > 0);
        assertEquals("巴氏刷牙法", video.tvVideoTitle.getText().toString());
        // The step count label and the number of step views in llContent agree: 3 and 3.
        assertEquals("3", video.tvCountContent.getText().toString());
        assertEquals(3, video.llContent.getChildCount());
    }

    @Test
    public void pageWithoutVideoSaysThereIsNone() throws Exception {
        postFromPage("undefined");
        assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
        // Besides the toast, no activity was queued.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
