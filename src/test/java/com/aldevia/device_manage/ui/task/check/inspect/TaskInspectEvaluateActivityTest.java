/*
 * Drives TaskInspectEvaluateActivity through a spot check of tasks tk4 and tk5 against the test
 * cloud. After login and granted permissions, capture plays the camera app, and the test checks
 * the watermark, then the view, retake and delete entries of the photo menu. It submits a blank
 * evaluation, which the cloud rejects, then a real one. It checks the toast, the refresh event and
 * the inspection the cloud stored for each task. Native graphics mode makes the bitmap encoding,
 * decoding and pixel reads work on real pixels. The activity and b fields are shared with the
 * capture and photoMenu helpers.
 */
package com.aldevia.device_manage.ui.task.check.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.cloud.DeviceManageCloud;

import com.aldevia.device_manage.DeviceManagerConfigTest;
import com.aldevia.device_manage.databinding.ActivityTaskInspectEvaluateBinding;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.ui.picture.PictureActivity;
import com.aldevia.device_manage.ui.task.check.sign.TaskSignActivityTest;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskInspectEvaluateActivityTest {
    @Rule
    public CloudTestSupport cloud = new CloudTestSupport();

    private TaskInspectEvaluateActivity activity;
    private ActivityTaskInspectEvaluateBinding b;

    @Test
    public void watermarkedPhotosAndEvaluationSpotCheckTheTasks() throws Exception {
        DeviceManagerConfigTest.login(cloud, "m1001");
        // Camera and storage permissions are granted before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The intent carries s1 and both task ids; the end of the test checks that the cloud
        // stored an inspection for each task.
        activity = Robolectric.buildActivity(TaskInspectEvaluateActivity.class, TaskInspectEvaluateActivity.buildIntent(
                RuntimeEnvironment.getApplication(), "s1", new ArrayList<>(List.of("tk4", "tk5")))).setup().get();
        b = activity.getDataBinding();
        // an interrupted permission request delivers no results: the settings dialog shows
        activity.onRequestPermissionsResult(16, new String[0], new int[0]);
        // Closes that dialog with its 取消 entry before any photo is taken.
        TaskSignActivityTest.click(ShadowDialog.getLatestDialog(), "取消");

        File first = capture(b.ivAdd);
        // Photos are written to the cache dir; next step stays disabled after the first photo
        // while the evaluation is still empty.
        assertEquals(activity.getCacheDir(), first.getParentFile());
        assertWatermarked(first);
        assertFalse(b.btnNextStep.isEnabled());
        File second = capture(b.ivAdd);
        File third = capture(b.ivAdd);
        // Three photos fill the strip and the add button hides; deleting one later brings it back.
        assertEquals(3, b.llImage.getChildCount());
        assertEquals(View.GONE, b.ivAdd.getVisibility());

        photoMenu(0, "查看原图");
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(first.getPath(), picture.getStringExtra("IMAGE"));

        // Retake starts the camera from the menu, so capture gets no trigger; the old file is
        // deleted, the new one exists and the count stays at three.
        photoMenu(1, "重新拍摄");
        File retaken = capture(null);
        assertEquals(3, b.llImage.getChildCount());
        assertFalse(second.exists());
        assertTrue(retaken.exists());
        photoMenu(2, "删除照片");
        assertFalse(third.exists());
        assertEquals(2, b.llImage.getChildCount());
        assertEquals(View.VISIBLE, b.ivAdd.getVisibility());

        // the cloud wants a real evaluation: its message shows
        b.etEvaluate.setText("   ");
        // Any text enables next step, even spaces; the cloud rejects this evaluation, its message
        // is toasted and the activity stays open.
        assertTrue(b.btnNextStep.isEnabled());
        b.btnNextStep.performClick();
        CloudTestSupport.waitFor(() -> "evaluation required".equals(ShadowToast.getTextOfLatestToast()), 10);
        assertFalse(activity.isFinishing());

        TaskSignActivityTest.Events events = new TaskSignActivityTest.Events();
        EventBus.getDefault().register(events);
        try {
            b.etEvaluate.setText("复查合格");
            b.btnNextStep.performClick();
            CloudTestSupport.waitFor(activity::isFinishing, 10);
            // On success the toast counts the two tasks, one refresh event with -1 is posted and
            // the activity finishes.
            assertEquals("2条任务已抽查", ShadowToast.getTextOfLatestToast());
            assertEquals(List.of(-1), events.refreshed);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        for (String id : new String[]{"tk4", "tk5"}) {
            // For each task the cloud stored a qualified inspection with the evaluation text and
            // two photos.
            JsonObject inspection = cloud.server.module(DeviceManageCloud.class).task(id).getAsJsonObject("inspection");
            assertTrue(inspection.get("qualified").getAsBoolean());
            assertEquals("复查合格", inspection.get("evaluation").getAsString());
            assertEquals(2, inspection.get("photos").getAsInt());
        }
    }

    /** Plays the camera app: writes a dark photo to the output it was given and returns. */
    private File capture(View trigger) throws Exception {
        // Null when the camera intent was already started, as with the retake entry.
        if (trigger != null) {
            trigger.performClick();
        }
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 480x360 dark fill is written as JPEG at quality 95 to the output URI the activity
        // passed.
        Bitmap photo = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(20, 40, 90));
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        int before = b.llImage.getChildCount();
        // After the result the activity processes the photo behind a loading dialog; the wait ends
        // once the strip has children and no dialog is showing.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        CloudTestSupport.waitFor(() -> b.llImage.getChildCount() > 0 && !isLoading(), 10);
        assertTrue(b.llImage.getChildCount() >= before);
        // Rebuilt from the cache dir and the URI's last segment, which matches the file only while
        // photos are kept in the cache dir, as the first capture checks.
        return new File(activity.getCacheDir(), output.getLastPathSegment());
    }

    private boolean isLoading() {
        // Any showing latest dialog counts as loading.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    private void photoMenu(int photo, String entry) {
        // Clicking a photo opens its menu dialog; the looper is idled before and after picking the
        // entry so the dialog and its action run.
        b.llImage.getChildAt(photo).performClick();
        ShadowLooper.idleMainLooper();
        TaskSignActivityTest.click(ShadowDialog.getLatestDialog(), entry);
        ShadowLooper.idleMainLooper();
    }

    /** Light text in the bottom band of the dark photo, none at the top. */
    private static void assertWatermarked(File file) throws Exception {
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(file)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        assertEquals(480, bitmap.getWidth());
        // The width must stay 480; the bottom 40 rows need more than 50 pixels with red above 200
        // (the background's red is 20), and the top 40 rows none.
        assertTrue(lightPixels(bitmap, bitmap.getHeight() - 40, bitmap.getHeight()) > 50);
        assertEquals(0, lightPixels(bitmap, 0, 40));
    }

    private static int lightPixels(Bitmap bitmap, int fromY, int toY) {
        int count = 0;
        for (int y = fromY; y < toY; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.red(bitmap.getPixel(x, y)) > 200) {
                    count++;
                }
            }
        }
        return count;
    }
}
