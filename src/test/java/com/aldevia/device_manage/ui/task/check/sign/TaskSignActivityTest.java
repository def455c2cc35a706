/*
 * Drives one batch sign-off end to end under Robolectric. The sign screen starts the signature pad
 * for a result. The pad asks for storage permission before it saves. The saved file's path goes
 * back to the sign screen. Committing then sends the evaluation and the signature for both task
 * ids to the fake cloud that the CloudTestSupport rule supplies. The test logs in first, checks
 * that the cloud's refusal keeps the signature file, and then checks a successful commit on the
 * server's task records and through a RefreshDataEvent collected from the default EventBus.
 */
package com.aldevia.device_manage.ui.task.check.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.cloud.DeviceManageCloud;

import com.aldevia.device_manage.DeviceManagerConfigTest;
import com.aldevia.device_manage.databinding.ActivityAddSignBinding;
import com.aldevia.device_manage.databinding.ActivitySignBinding;
import com.aldevia.device_manage.event.RefreshDataEvent;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskSignActivityTest {
    @Rule
    public CloudTestSupport cloud = new CloudTestSupport();

    /**
     * Registered on the default EventBus only around the successful commit, and unregistered in
     * finally so no later test receives events into it; it keeps each event's type in arrival
     * order.
     */
    public static class Events {
        public final List<Integer> refreshed = new ArrayList<>();

        @Subscribe
        public void on(RefreshDataEvent event) {
            refreshed.add(event.type);
        }
    }

    @Test
    public void signatureSavedShownAndSentWithTheEvaluation() throws Exception {
        DeviceManagerConfigTest.login(cloud, "m1001");
        // Two task ids go in, which is why the success toast later reads "2条任务已确认"; setup() takes
        // the activity through create, start and resume before any view is read.
        TaskSignActivity sign = Robolectric.buildActivity(TaskSignActivity.class, TaskSignActivity.buildIntent(
                RuntimeEnvironment.getApplication(), "A栋大堂", new ArrayList<>(List.of("tk1", "tk2")))).setup().get();
        ActivitySignBinding b = sign.getDataBinding();
        assertEquals("A栋大堂", b.titleBar.tvTitle.getText().toString());
        // Commit stays disabled until a signature comes back from the pad.
        assertFalse(b.btnCommit.isEnabled());

        b.tvAddSign.performClick();
        // Robolectric only records the started intent and does not launch the pad, so the pad is
        // built by hand from that same intent.
        Intent padIntent = shadowOf(sign).getNextStartedActivityForResult().intent;
        AddSignActivity pad = Robolectric.buildActivity(AddSignActivity.class, padIntent).setup().get();
        ActivityAddSignBinding p = pad.getDataBinding();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // denied: the dialog offers the app's settings page
        p.titleBar.tvRight.performClick();
        // Robolectric shows no system permission prompt, so each answer is fed straight into the
        // pad's callback with the same request code.
        pad.onRequestPermissionsResult(16, storage, new int[]{PackageManager.PERMISSION_DENIED});
        click(ShadowDialog.getLatestDialog(), "去开启");
        Intent settings = shadowOf(pad).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:cn.aldevia.biz.employee", settings.getData().toString());

        // erased: nothing to save, the pad stays open
        draw(p.viewSign);
        // The eraser clears the stroke just drawn, so the save that the grant below triggers finds
        // no signature.
        p.ivEraser.performClick();
        // Grants the permission to the shadow application as well, so any permission check the pad
        // makes agrees with the granted callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        pad.onRequestPermissionsResult(16, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("保存签名失败请先签名", ShadowToast.getTextOfLatestToast());
        assertFalse(pad.isFinishing());
        draw(p.viewSign);
        // With a fresh stroke on the pad, the same grant now saves and finishes with RESULT_OK.
        pad.onRequestPermissionsResult(16, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        File file = new File(shadowOf(pad).getResultIntent().getStringExtra("PATH"));
        assertEquals(pad.getCacheDir(), file.getParentFile());
        try (FileInputStream in = new FileInputStream(file)) {
            // Java evaluates the two reads left to right, so the first byte lands high. 0xFF then
            // 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xffd8, (in.read() << 8) | in.read());
        }
        assertTrue(pad.isFinishing());

        // Hands the pad's result intent back as if the pad had returned. idleMainLooper then runs
        // the work posted on the main looper before the image and button are checked.
        shadowOf(sign).receiveResult(padIntent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, b.ivSign.getVisibility());
        assertTrue(b.btnCommit.isEnabled());

        // the cloud refuses: its message shows and the signature stays
        b.etEvaluate.setText("好".repeat(151));
        assertEquals("151/150", b.tvEvaluateCount.getText().toString());
        b.btnCommit.performClick();
        // The commit finishes off the test thread, so the test polls for the cloud's message
        // instead of asserting right away.
        CloudTestSupport.waitFor(() -> "evaluation longer than 150".equals(ShadowToast.getTextOfLatestToast()), 10);
        // After a refused commit the file stays, so a retry can send the same signature.
        assertTrue(file.exists());
        assertFalse(sign.isFinishing());

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            b.etEvaluate.setText("运行正常");
            assertEquals("4/150", b.tvEvaluateCount.getText().toString());
            // The size is read before the commit because a successful commit deletes the file; it
            // is compared with each task's sign_bytes on the server.
            long signBytes = file.length();
            b.btnCommit.performClick();
            CloudTestSupport.waitFor(sign::isFinishing, 10);
            assertEquals("2条任务已确认", ShadowToast.getTextOfLatestToast());
            assertFalse(file.exists());
            // Exactly one refresh, of type 4, for the whole batch, not one per task.
            assertEquals(List.of(4), events.refreshed);
            DeviceManageCloud tasks = cloud.server.module(DeviceManageCloud.class);
            for (String id : new String[]{"tk1", "tk2"}) {
                assertEquals(2, tasks.task(id).get("status").getAsInt());
                assertEquals("运行正常", tasks.task(id).get("evaluation").getAsString());
                assertEquals(signBytes, tasks.task(id).get("sign_bytes").getAsLong());
            }
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * Sends one stroke as down, move and up at event times one millisecond apart from a shared
     * down time, with no meta state, straight through dispatchTouchEvent.
     */
    private static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        float[][] points = {{20, 20}, {120, 90}, {200, 60}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < points.length; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], points[i][0], points[i][1], 0));
        }
    }

    /** Clicks the dialog's view that shows the text. */
    public static void click(Dialog dialog, String text) {
        // find returns null when no view shows the text, so a missing label fails the test here
        // with a NullPointerException.
        View view = find(dialog.getWindow().getDecorView(), text);
        view.performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares characters with any CharSequence, so styled text matches too. The
        // walk is depth first in child order and returns the first match, which includes a Button,
        // since Button extends TextView.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
