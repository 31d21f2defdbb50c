/*
 * Walks the discovery tab of NewMainActivity. It finds the visible DisFragment, reads its category
 * pages as BlogFragment lists, and opens articles either as web pages or as videos. The helpers
 * poll until the fragment, its adapter's first page and each page's list have loaded, because all
 * of them fill in asynchronously. setUp logs in a member before each test.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlFocusActivity;
import com.prilevio.tmkj.teeth.client.module.dis.BlogFragment;
import com.prilevio.tmkj.teeth.client.module.dis.VideoPlayerActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Read oral-care articles by category on the discovery tab. */
@RunWith(RobolectricTestRunner.class)
public class DisFragmentTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
        AppTestSupport.login("13800138025");
    }

    /**
     * Returns the DisFragment that is not hidden, or null before it is added or while another tab
     * is shown; callers poll until it is non-null.
     */
    private static DisFragment shownDis(NewMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DisFragment && !f.isHidden()) {
                return (DisFragment) f;
            }
        }
        return null;
    }

    private static ListView articles(BlogFragment tab) {
        // A count above 2 means articles have arrived beyond the non-article rows; only then is
        // the list returned.
        AppTestSupport.await(() -> tab.listView != null && tab.listView.getAdapter() != null && tab.listView.getAdapter().getCount() > 2);
        return tab.listView;
    }

    private static String title(ListView list, int row) {
        // Builds the row's view through the adapter and reads its name text. Row 0 is the banner,
        // so articles start at row 1.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void categoryTabsListTheirArticlesAndOpenThem() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.foot_bar_dis).performClick();
        AppTestSupport.await(() -> shownDis(main) != null && shownDis(main).adapter != null && shownDis(main).adapter.getPage(0) != null);
        DisFragment dis = shownDis(main);

        // "selected" holds every article, one short page: the list says it has them all; row 0 is the banner
        ListView selected = articles((BlogFragment) dis.adapter.getPage(0));
        // Six articles plus the two non-article rows.
        assertEquals(6 + 2, selected.getAdapter().getCount());
        assertEquals(main.getString(R.string.loading_all), ShadowToast.getTextOfLatestToast());
        assertEquals("正确刷牙的三个要点", title(selected, 1));

        // "children" loads when it is chosen, with its one article
        dis.viewpager.setCurrentItem(5);
        ListView children = articles((BlogFragment) dis.adapter.getPage(5));
        assertEquals("孩子几岁开始自己刷牙", title(children, 1));
        // Position 1 is the page's first and only article; no row view is passed.
        children.performItemClick(null, 1, 0);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HtmlFocusActivity.class.getName(), page.getComponent().getClassName());
        // The article opens in HtmlFocusActivity, with its address under work_url.
        assertEquals("https://brushcare.example/blog/5.html", page.getStringExtra("work_url"));

        // an article that is a video plays in the video player
        selected.performItemClick(null, 6, 0);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://api.brushcare.example/files/method-1.mp4", video.getStringExtra(VideoPlayerActivity.VIDEO_URL));
    }
}
