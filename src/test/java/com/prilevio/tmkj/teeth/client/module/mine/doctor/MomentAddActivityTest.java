/*
 * Checks asking the oral consultant a question with photos. open logs in, makes d1 the consultant
 * and opens the question screen with msgId "0", then waits for the points line as the sign that
 * loading is done. tapAddPhoto clicks the grid's plus tile and delivers the storage permission
 * answer by hand. pickPhotos then builds the photo picker from the intent the screen started,
 * answers the picker's gallery request with content uris backed by in-memory bytes, and passes the
 * picker's result back to the screen. A send with photos finishes the screen and opens the new
 * thread; a denied permission or a missing photo file sends nothing.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import stubs.backend.Backend;

/** Consult the oral consultant with a question and photos. */
@RunWith(RobolectricTestRunner.class)
public class MomentAddActivityTest {

    /**
     * The storage permission that the plus tile's request is answered for.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    /** The question screen as the doctor's page opens it, for a member whose consultant is the doctor. */
    private static MomentAddActivity open(String phone) {
        AppTestSupport.login(phone);
        AppTestSupport.call(o -> HttpManager.getInstance().exchangeOralConsultant(RuntimeEnvironment.getApplication(),
                ApplicationLoginInfo.getInstance().getMemberId(), "d1", o));
        MomentAddActivity screen = Robolectric.buildActivity(MomentAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MomentAddActivity.class).putExtra("doctorId", "d1").putExtra("msgId", "0")).setup().get();
        TextView points = screen.findViewById(R.id.tv_score_medal);
        // The points line is filled only after loading, so it marks the screen as ready.
        AppTestSupport.await(() -> points.getText().length() > 0);
        return screen;
    }

    /** Taps the plus tile of the photo grid and answers the storage permission prompt. */
    private static void tapAddPhoto(MomentAddActivity screen, int answer) {
        BGASortableNinePhotoLayout photos = screen.findViewById(R.id.snpl_moment_add_photos);
        // The last child of the photo grid is the plus tile.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        // On a grant, the permission is also given to the application, so later permission checks
        // match the answer.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        // Robolectric shows no permission prompt, so the callback is called directly with request
        // code 1 and the chosen answer.
        screen.onRequestPermissionsResult(1, STORAGE, new int[]{answer});
    }

    /** Picks photos with these contents from the system gallery through the photo picker; returns the files the picker made. */
    private static List<String> pickPhotos(MomentAddActivity screen, String... contents) {
        tapAddPhoto(screen, PackageManager.PERMISSION_GRANTED);
        // The intent is kept so the picker's result can later be routed back to the screen under
        // it.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick.intent).setup().get();
        ClipData clip = null;
        for (int i = 0; i < contents.length; i++) {
            // Each content gets its own media uri, numbered from 1, and reading that uri through
            // the shadow resolver yields the content's UTF-8 bytes.
            Uri image = Uri.parse("content://media/external/images/media/" + (i + 1));
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(contents[i].getBytes(StandardCharsets.UTF_8)));
            // The first uri creates the ClipData and the rest are added as items, so two contents
            // make one two-item selection.
            if (clip == null) {
                clip = ClipData.newRawUri("", image);
            } else {
                clip.addItem(new ClipData.Item(image));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Answering the gallery request that the picker started lets the picker set its own
        // result.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The returned paths are read from the picker's result intent, so a caller can act on
        // those files.
        return BGAPhotoPickerActivity.getSelectedImages(shadowOf(picker).getResultIntent());
    }

    @Test
    public void questionWithTwoPhotosIsSentAndShownAsAThread() {
        MomentAddActivity screen = open("13800000211");
        // The question costs 0 points and the new member has 0.
        assertEquals("本次提问需0积分，您当前有0积分", ((TextView) screen.findViewById(R.id.tv_score_medal)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_moment)).setText("gum bleeds");

        pickPhotos(screen, "photo one", "photo two");
        screen.findViewById(R.id.tv_function).performClick();
        // A successful send finishes the question screen.
        AppTestSupport.await(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The thread is built from the intent the question screen started after sending.
        DoctorQuestionDetailActivity thread = Robolectric.buildActivity(DoctorQuestionDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView questions = thread.findViewById(R.id.lv_question);
        AppTestSupport.await(() -> questions.getAdapter().getCount() == 1);
        View row = questions.getAdapter().getView(0, null, questions);
        assertEquals("gum bleeds", ((TextView) row.findViewById(R.id.tv_ask)).getText().toString());
        // The question row's grid holds both photos.
        assertEquals(2, ((GridView) row.findViewById(R.id.gv_photo)).getAdapter().getCount());
        assertEquals("张医生", ((TextView) thread.findViewById(R.id.tv_name)).getText().toString());
        // An unanswered question shows the waiting-for-reply state.
        assertEquals(thread.getString(R.string.question_leave_time), ((TextView) thread.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void deniedPermissionOrFailedUploadSendsNothing() {
        MomentAddActivity screen = open("13800000212");
        // Denied: no permission is granted, and only the callback runs.
        tapAddPhoto(screen, PackageManager.PERMISSION_DENIED);
        ShadowLooper.idleMainLooper();
        assertEquals("您拒绝了「图片选择」所需要的相关权限!", ShadowToast.getTextOfLatestToast());
        // the permission prompt is the last screen asked for: no picker
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        // a picked photo gone before sending uploads nothing: the question is not sent
        ((EditText) screen.findViewById(R.id.et_moment)).setText("gum bleeds");
        // Deleting the file the picker produced leaves nothing to upload. delete returning true
        // confirms the file existed.
        assertTrue(new File(pickPhotos(screen, "photo one").get(0)).delete());
        screen.findViewById(R.id.tv_function).performClick();
        // The upload-failure toast shows, and the screen stays open with the question unsent.
        AppTestSupport.await(() -> ShadowToast.showedToast(screen.getString(R.string.upload_image_fail)));
        assertFalse(screen.isFinishing());
        // no question thread opened: the gallery is the last screen started
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
