/*
 * Tests an activity's ranking screen, opened directly with the extras a joined row of the activity
 * list passes, against a fresh Backend and process. The helpers share the logged-in member's id in
 * me. logIn refreshes it, call turns an HttpManager callback into a blocking wait, and myActivity
 * creates an activity and looks up its id by name among the member's ongoing and ended ones.
 * Switching accounts means logging in again, so any request meant for one member must be made
 * before the next logIn replaces me. The tests cover the own row before sync, leaving, reminding
 * another member, joining from the ranking, and the share card of an ended activity.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.family.PersonNewDetailActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetNewBrushingActivityDetailsBean;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberJoinBrushingActivityListResponse;
import com.prilevio.tmkj.teeth.net.response.GetPushNoticesRecordResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Follow an activity's ranking: my row, leaving a running activity, sharing an ended one, reminding a member. */
@RunWith(RobolectricTestRunner.class)
public class GameNationalRankingActivityTest {

    /**
     * The shared HttpManager; every request here passes through it with the application as
     * context.
     */
    private final HttpManager http = HttpManager.getInstance();
    /**
     * Id of whoever logged in last; lambdas read it when they run, so code that must keep an
     * earlier member copies it to a local first.
     */
    private String me;

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    private void logIn(String phone) {
        AppTestSupport.login(phone);
        me = ApplicationLoginInfo.getInstance().getMemberId();
    }

    /** Sends one request through the app's HttpManager and waits for its answer. */
    private BaseResponse call(Consumer<Observer> request) {
        AtomicReference<BaseResponse> answer = new AtomicReference<>();
        // Only the response is kept, and its success is never checked here, so callers cast it to
        // the response type they expect.
        request.accept((o, response) -> answer.set(response));
        AppTestSupport.await(() -> answer.get() != null);
        return answer.get();
    }

    /** Opens the ranking the way a joined row of the activity list does. */
    private GameNationalRankingActivity open(String activityId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameNationalRankingActivity.class)
                .putExtra("rank_name", name).putExtra("activity_id", activityId).putExtra("state", 0)
                .putExtra("startBrush", 0).putExtra("is_join", 1).putExtra("share_type", 1);
        GameNationalRankingActivity ranking = Robolectric.buildActivity(GameNationalRankingActivity.class, intent).setup().get();
        // The count label is awaited as the sign that the details have loaded before any field is
        // read.
        AppTestSupport.await(() -> ranking.tvCount.getText().length() > 0);
        return ranking;
    }

    /** Creates an activity as GameCreateActivity does (its creator is its first member) and returns its id. */
    private String myActivity(String name, String start, String end) {
        // The creation's answer is not read; the id comes from the member's list fetched next.
        call(o -> http.createBrushingActivity(RuntimeEnvironment.getApplication(), me, name, null, start, end, o));
        GetMemberJoinBrushingActivityListResponse mine = (GetMemberJoinBrushingActivityListResponse)
                call(o -> http.getMemberJoinBrushingActivityList(RuntimeEnvironment.getApplication(), me, 1, ActivityBaseFragment.MINE_ACTIVITY, o));
        List<GetNewMemberJoinBrushingActivityListBean> all = new ArrayList<>(mine.getData().getBrushingActivityIngVoList());
        // Ended activities are searched too, because one whose end is already past lands in the
        // ended list, as in the two ended-activity tests.
        all.addAll(mine.getData().getBrushingActivityEndVoList());
        for (GetNewMemberJoinBrushingActivityListBean a : all) {
            if (a.getName().equals(name)) {
                return a.getActivityId();
            }
        }
        // Names match exactly and the first match wins, so a name reused by one member would
        // return the earlier activity.
        throw new AssertionError(name + " not among my activities");
    }

    @Test
    public void runningActivityShowsMyRowAndLetsMeLeave() {
        logIn("13800138031");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Start 60000 ms (one minute) ago and end 3 × 86400000 ms (three days) ahead, so the
        // activity is running when opened.
        String id = myActivity("Morning team", f.format(new Date(System.currentTimeMillis() - 60000)), f.format(new Date(System.currentTimeMillis() + 3 * 86400000L)));
        GameNationalRankingActivity ranking = open(id, "Morning team");
        assertEquals("Morning team", ranking.tvTitle.getText().toString());
        // The creator is the only member, so the count reads one in brackets.
        assertEquals("(1)", ranking.tvCount.getText().toString());
        // not synced yet: no rank, "unsynced" in place of the score
        assertEquals("我", ranking.tvName.getText().toString());
        assertEquals("--", ranking.tvRank.getText().toString());
        assertEquals(ranking.getString(R.string.unsync), ranking.tvScoreUnit.getText().toString());
        assertEquals(View.VISIBLE, ranking.llRankOwn.getVisibility());

        ranking.tvFunction.performClick();
        AppTestSupport.clickInDialog(ranking.getString(R.string.continue_exit));
        AppTestSupport.await(ranking::isFinishing);
        assertTrue(ShadowToast.showedToast("已退出活动"));
        // the activity no longer counts me
        GetMemberJoinBrushingActivityListResponse mine = (GetMemberJoinBrushingActivityListResponse)
                call(o -> http.getMemberJoinBrushingActivityList(RuntimeEnvironment.getApplication(), me, 1, ActivityBaseFragment.MINE_ACTIVITY, o));
        // Only the ongoing list is searched, the list that would still hold a running activity had
        // leaving failed.
        for (GetNewMemberJoinBrushingActivityListBean a : mine.getData().getBrushingActivityIngVoList()) {
            assertNotEquals(id, a.getActivityId());
        }
    }

    @Test
    public void remindAnotherMemberToSyncAndOpenTheirProfile() {
        logIn("13800138531");
        // Kept before the next logIn replaces me, so ann still holds the creator's id for the
        // notice check at the end.
        String ann = me;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String id = myActivity("Evening team", f.format(new Date(System.currentTimeMillis() - 60000)), f.format(new Date(System.currentTimeMillis() + 86400000L)));
        logIn("13800138631");
        String bob = me;
        // bob is a local copy, so the lambda sends the second member's id whatever me holds by
        // then.
        call(o -> http.joinBrushingActivity(RuntimeEnvironment.getApplication(), bob, id, o));

        logIn("13800138531");
        GameNationalRankingActivity ranking = open(id, "Evening team");
        // both unsynced: my row first, then Bob's
        assertEquals(bob, ((GetNewBrushingActivityDetailsBean.MyRankVoBean) ranking.lvRank.getAdapter().getItem(1)).getMemberId());
        // The remind link is hidden on the viewer's own row and shown on the other member's.
        assertEquals(View.GONE, ranking.lvRank.getAdapter().getView(0, null, ranking.lvRank).findViewById(R.id.tv_sy).getVisibility());
        View his = ranking.lvRank.getAdapter().getView(1, null, ranking.lvRank);
        View remind = his.findViewById(R.id.tv_sy);
        assertEquals(View.VISIBLE, remind.getVisibility());
        AppTestSupport.tap(remind);
        // After the reminder is sent the link becomes INVISIBLE, which keeps its space in the row,
        // rather than GONE.
        AppTestSupport.await(() -> remind.getVisibility() == View.INVISIBLE);
        AppTestSupport.tap(his.findViewById(R.id.iv_user));
        assertEquals(bob, AppTestSupport.started(ranking, PersonNewDetailActivity.class).getStringExtra(PersonNewDetailActivity.PERSON_ID));

        // Bob's messages hold Ann's reminder
        logIn("13800138631");
        GetPushNoticesRecordResponse notices = (GetPushNoticesRecordResponse) call(o -> http.getPushNoticesRecord(RuntimeEnvironment.getApplication(), bob, "", o));
        assertEquals(ann, notices.getData().get(0).getSendMemberId());
    }

    @Test
    public void memberNotInActivityJoinsFromRanking() {
        logIn("13800138131");
        // someone is in already (the button acts only on an activity with members)
        call(o -> http.joinBrushingActivity(RuntimeEnvironment.getApplication(), me, "a1", o));
        logIn("13800138331");
        GameNationalRankingActivity ranking = open("a1", "21天刷牙挑战");
        // dragView stays hidden for a member who is not in the activity.
        assertEquals(View.GONE, ranking.dragView.getVisibility());

        ranking.tvFunction.performClick();
        AppTestSupport.clickInDialog(ranking.getString(R.string.continue_join));
        // Both conditions are awaited together: the own row shows, with the own-name label from
        // the first test, only once the join has gone through.
        AppTestSupport.await(() -> ranking.llRankOwn.getVisibility() == View.VISIBLE && "我".contentEquals(ranking.tvName.getText()));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endedActivityWithoutMyScoreCannotBeShared() {
        logIn("13800138431");
        // an activity I created that ended before I brushed once
        String ended = myActivity("Last week", "2026-11-01 08:00:00", "2026-11-08 08:00:00");

        GameNationalRankingActivity ranking = open(ended, "Last week");
        ranking.tvFunction.performClick();
        // Without a score of the member's own, the function button only raises this toast and
        // shows no card.
        assertEquals(ranking.getString(R.string.can_not_share), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endedActivityWithMyScoreOffersRankCardToShare() {
        logIn("13800138231");
        // one good brushing inside the activity's week, as the brush would upload it
        StringBuilder record = new StringBuilder("[{\"brushTeethTime\":\"2026-11-03 08:00:00\",\"brushTeethDuration\":120");
        for (String surface : new String[]{"innerLeftUp", "innerLeftDown", "innerCenterUp", "innerCenterDown", "innerRightUp", "innerRightDown",
                "outLeftUp", "outLeftDown", "outCenterUp", "outCenterDown", "outRightUp", "outRightDown", "upLeft", "upRight", "downLeft", "downRight"}) {
            // Each pass appends one field, for example ,"innerLeftUpCount":40.
            record.append(",\"").append(surface).append("Count\":40");
        }
        call(o -> http.uploadBrushTeethRecord(RuntimeEnvironment.getApplication(), me, record + "}]", o));
        String ended = myActivity("Brushed week", "2026-11-01 08:00:00", "2026-11-08 08:00:00");

        GameNationalRankingActivity ranking = open(ended, "Brushed week");
        // As the only member with a score, the creator ranks 1.
        assertEquals("1", ranking.tvRank.getText().toString());
        ranking.tvFunction.performClick();
        // The card is a PopupWindow, reached through the application shadow's latest popup.
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(card.isShowing());
        // a shared card closes and the share is reported to the server
        card.getContentView().findViewById(R.id.wechat).performClick();
        // The report is seen on the backend's member record, whose behaviors array gains
        // shareCard.
        AppTestSupport.await(() -> AppTestSupport.member(me).getJSONArray("behaviors").contains("shareCard"));
        // The toast joins the platform name and the success text with nothing between them.
        assertEquals("WEIXIN" + ranking.getString(R.string.share_suc), ShadowToast.getTextOfLatestToast());
        assertFalse(card.isShowing());
    }
}
