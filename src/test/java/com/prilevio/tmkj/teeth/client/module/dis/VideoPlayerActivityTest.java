/*
 * Covers VideoPlayerActivity from two entries. One route goes through the main screen: open the
 * discovery tab, switch its pager to the video page and read the first tag's videos. Tapping the
 * first of those yields the player intent. The player must show the video's title and editor, list
 * the one other video as recommended, and load that video in place when it is tapped. With no
 * active network, the play button instead shows a toast and the tip view. The helper shown finds
 * the fragment actually on screen.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.main.fragment.DisFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Watch brushing videos from the discovery page's video tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
        // Every test runs logged in on a fresh process with the stub backend.
        AppTestSupport.login("13800138026");
    }

    /**
     * Fragments stay in the manager while hidden, so only one that is not hidden and has a view
     * counts. The result is null until such a fragment exists, and the awaits below poll on that.
     */
    private static <T extends Fragment> T shown(NewMainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden() && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Discovery page, video tab: taps the first video of the first tag and returns the intent it starts. */
    private Intent firstVideoFromTab() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.foot_bar_dis).performClick();
        AppTestSupport.await(() -> shown(main, DisFragment.class) != null && shown(main, VideoListFragment.class) != null);
        ((ViewPager) shown(main, DisFragment.class).getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        ListView tags = shown(main, VideoListFragment.class).lvVideo;
        // Tags load from the backend, so the adapter is empty at first.
        AppTestSupport.await(() -> tags.getAdapter().getCount() > 0);

        // Asking the adapter for row 0 with no recycled view inflates the tag row directly,
        // without waiting for the ListView to lay it out.
        View tag = tags.getAdapter().getView(0, null, tags);
        // first tag "刷牙方法": its two videos
        ViewGroup videos = (ViewGroup) tag.findViewById(R.id.llv_video);
        assertEquals(2, videos.getChildCount());
        assertEquals("巴氏刷牙法", ((TextView) videos.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        videos.getChildAt(0).performClick();
        // The tap's intent is returned unbuilt, so the caller decides how to start the player.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void videoFromTabShowsDetailsAndRecommendedVideoOpens() {
        Intent intent = firstVideoFromTab();
        // v1 is the id of the first video under the first tag.
        assertEquals("v1", intent.getStringExtra(VideoPlayerActivity.VIDEO_ID));

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        AppTestSupport.await(() -> player.tvVideoTitle.getText().length() > 0);
        assertEquals("巴氏刷牙法", player.tvVideoTitle.getText().toString());
        assertEquals("张医生", player.tvEditor.getText().toString());
        // recommended: the other video with the same tag
        ListView recommended = player.lvVideo;
        // Only the other video carrying the same tag is recommended, so the count is 1.
        assertEquals(1, recommended.getAdapter().getCount());
        recommended.performItemClick(null, 0, 0);
        // Tapping a recommendation refreshes this same player, so the title is awaited on the
        // existing activity.
        AppTestSupport.await(() -> player.tvVideoTitle.getText().toString().equals("圆弧刷牙法"));
        assertEquals("李医生", player.tvEditor.getText().toString());
    }

    @Test
    public void playWithoutNetworkSaysSo() {
        // Built straight from an intent with id v3, skipping the tab route.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra(VideoPlayerActivity.VIDEO_ID, "v3");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        AppTestSupport.await(() -> player.tvVideoTitle.getText().length() > 0);
        ConnectivityManager cm = (ConnectivityManager) player.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed only after the details have loaded, so just the play click meets
        // the missing connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        player.tvPlay.performClick();
        assertEquals(player.getString(R.string.network_is_not_available), ShadowToast.getTextOfLatestToast());
        // Alongside the toast, llTip is shown.
        assertEquals(View.VISIBLE, player.llTip.getVisibility());
    }
}
