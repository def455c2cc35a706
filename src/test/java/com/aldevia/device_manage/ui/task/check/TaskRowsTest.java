/*
 * Tests the rows of the task check lists, built from one JSON fixture of a device with three
 * tasks. The first test logs in against the test cloud and feeds the fixture to TaskHandleAdapter
 * in a RecyclerView on an activity. It checks the bound rows and types values into the numeric
 * input while Events records what goes over EventBus. It then follows the device row's links into
 * the maintenance history and fault guide screens, which load from the test cloud. The second test
 * binds InitTaskProvider, ReceiveTaskProvider and InspectTaskProvider directly to the first task
 * to check their display rules and photo clicks. The row, text and bind helpers keep the view
 * lookups short.
 */
package com.aldevia.device_manage.ui.task.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.cloud.CloudTestSupport;

import com.aldevia.device_manage.DeviceManagerConfigTest;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.event.DownloadImageEvent;
import com.aldevia.device_manage.event.InputValueAbnormalEvent;
import com.aldevia.device_manage.event.InputValueClearEvent;
import com.aldevia.device_manage.event.InputValueNormalEvent;
import com.aldevia.device_manage.network.utils.GsonUtils;
import com.aldevia.device_manage.ui.knowledge.QuestionInfoActivity;
import com.aldevia.device_manage.ui.ledger.MaintainHistoryActivity;
import com.aldevia.device_manage.ui.picture.PictureActivity;
import com.aldevia.device_manage.ui.task.check.handle.adapter.TaskHandleAdapter;
import com.aldevia.device_manage.ui.task.check.init.adapter.provider.InitTaskProvider;
import com.aldevia.device_manage.ui.task.check.inspect.adapter.provider.InspectTaskProvider;
import com.aldevia.device_manage.ui.task.check.receive.adapter.provider.ReceiveTaskProvider;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tall screen qualifier lets all four rows, the device and its three tasks, be laid out at
 * once, so findViewHolderForAdapterPosition finds each of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TaskRowsTest {
    @Rule
    public CloudTestSupport cloud = new CloudTestSupport();

    /**
     * One device d1 with three tasks: a has valueType 1 with right/error labels, termStatus 2 and
     * an abnormal result with a reason and two images, one given by path and one by id; b has
     * valueType 3 and uploadStatus 1; c has valueType 2 with the range 0.2 to 0.6.
     */
    private static final String DEVICES = "[{\"id\":\"d1\",\"name\":\"1号客梯\",\"no\":\"D-1001\",\"typeId\":\"dt_elevator\",\"tasks\":["
            + "{\"id\":\"a\",\"name\":\"运行检查\",\"type\":\"巡检\",\"timeLimit\":\"12-20\",\"no\":\"T-01\",\"termStatus\":2,"
            + "\"checkInfo\":{\"valueType\":1,\"resultRight\":\"正常\",\"resultError\":\"异常\"},"
            + "\"checkResult\":{\"checkResult\":2,\"abnormalReasonName\":\"异响\",\"imageList\":[{\"path\":\"/p/1.jpg\"},{\"id\":\"img9\"}]}},"
            + "{\"id\":\"b\",\"name\":\"照明检查\",\"no\":\"T-02\",\"uploadStatus\":1,\"checkInfo\":{\"valueType\":3}},"
            + "{\"id\":\"c\",\"name\":\"出水压力\",\"no\":\"T-03\",\"checkInfo\":{\"valueType\":2,\"minValue\":0.2,\"maxValue\":0.6}}]}]";

    /**
     * Records one line per event, in order; it is registered only inside a try block and
     * unregistered in finally, so events from other tests never reach it.
     */
    public static class Events {
        public final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(DownloadImageEvent event) {
            posted.add(event.imageId);
        }

        @Subscribe
        public void on(InputValueNormalEvent event) {
            // Normal and abnormal events log the task's result value with the row position.
            posted.add("normal " + event.task.getCheckResult().getResultValue() + " @" + event.position);
        }

        @Subscribe
        public void on(InputValueAbnormalEvent event) {
            posted.add("abnormal " + event.task.getCheckResult().getResultValue() + " @" + event.position);
        }

        @Subscribe
        public void on(InputValueClearEvent event) {
            // A clear event logs the check result code instead, since the value is gone.
            posted.add("clear " + event.task.getCheckResult().getCheckResult() + " @" + event.position);
        }
    }

    @Test
    public void handleRowsBindTasksPostInputEventsAndOpenTheDeviceScreens() {
        // Login comes first because the history and guide screens opened later load from the
        // cloud.
        DeviceManagerConfigTest.login(cloud, "m1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson builds TaskSpaceDevice objects whose tasks become child nodes, so the adapter shows
        // the device at position 0 and tasks a, b and c at 1 to 3.
        List<BaseNode> devices = GsonUtils.getGson().fromJson(DEVICES, new TypeToken<List<TaskSpaceDevice>>() { }.getType());
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        TaskHandleAdapter adapter = new TaskHandleAdapter();
        list.setAdapter(adapter);
        host.setContentView(list);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            adapter.setList(devices);
            ShadowLooper.idleMainLooper();
            // Binding task a posts a download event only for img9, the image given by id; the
            // image given by path posts nothing.
            assertEquals(List.of("img9"), events.posted);

            View device = row(list, 0);
            assertEquals("1号客梯", text(device, R.id.tv_device_name));
            View a = row(list, 1);
            // Task a: termStatus 2 shows 已超期 and checkResult 2 selects the abnormal label. The
            // input hides, the reason shows, and two photos show together with the add button.
            assertEquals("类型：巡检", text(a, R.id.tv_task_type));
            assertEquals("已超期", text(a, R.id.tv_task_status));
            assertEquals("异常", text(a, R.id.tv_abnormal));
            assertTrue(a.findViewById(R.id.tv_abnormal).isSelected());
            assertFalse(a.findViewById(R.id.tv_normal).isSelected());
            assertEquals(View.GONE, a.findViewById(R.id.et_input).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.tv_task_abnormal_reason).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.iv_photo_2).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.iv_photo_3).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.iv_add).getVisibility());
            View b = row(list, 2);
            // Task b: uploadStatus 1 shows 待上传; the input shows but is disabled, and the image
            // strip hides.
            assertEquals("待上传", text(b, R.id.tv_task_status));
            assertEquals(View.VISIBLE, b.findViewById(R.id.et_input).getVisibility());
            assertFalse(b.findViewById(R.id.et_input).isEnabled());
            assertEquals(View.GONE, b.findViewById(R.id.ll_image).getVisibility());
            // Task c has no status fields, so its status view hides.
            assertEquals(View.GONE, row(list, 3).findViewById(R.id.tv_task_status).getVisibility());

            events.posted.clear();
            // Each value is typed into task c's input and focus loss is fired by hand. With the
            // range 0.2 to 0.6, 0.9 posts abnormal, "-" is not a number and posts clear with code
            // 0, 0.4 posts normal, and empty text posts clear again.
            for (String value : new String[]{"0.9", "-", "0.4", ""}) {
                EditText input = row(list, 3).findViewById(R.id.et_input);
                input.setText(value);
                input.getOnFocusChangeListener().onFocusChange(input, false);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(List.of("abnormal 0.9 @3", "clear 0 @3", "normal 0.4 @3", "clear 0 @3"), events.posted);
        } finally {
            EventBus.getDefault().unregister(events);
        }

        // The history link starts an activity; its intent is fed to a Robolectric-built
        // MaintainHistoryActivity, whose list loads two records from the cloud.
        row(list, 0).findViewById(R.id.tv_maintain_history).performClick();
        Intent history = shadowOf(host).getNextStartedActivity();
        RecyclerView records = Robolectric.buildActivity(MaintainHistoryActivity.class, history).setup().get()
                .findViewById(R.id.rv_list);
        CloudTestSupport.waitFor(() -> records.getAdapter().getItemCount() == 2, 10);
        // Idled so the loaded records are laid out before the first child is read.
        ShadowLooper.idleMainLooper();
        assertEquals("更换轿厢照明灯管", text(records.getChildAt(0), R.id.tv_record_content));

        // The fault guide screen titles itself with the device type's name and loads two
        // questions.
        row(list, 0).findViewById(R.id.tv_error_guide).performClick();
        QuestionInfoActivity guide = Robolectric.buildActivity(QuestionInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView questions = guide.findViewById(R.id.rv_list);
        CloudTestSupport.waitFor(() -> questions.getAdapter().getItemCount() == 2, 10);
        assertEquals("电梯 · 故障指引", text(guide.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void initReceiveAndInspectRowsBindTheirRulesAndOpenPhotos() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The same fixture parsed again; the first child node of the device is task a.
        List<TaskSpaceDevice> devices = GsonUtils.getGson().fromJson(DEVICES, new TypeToken<List<TaskSpaceDevice>>() { }.getType());
        Task a = (Task) devices.get(0).getChildNode().get(0);

        // Init row: the reason is prefixed, the abnormal-result and expired markers show, and the
        // handler and input views hide; clicking the first photo opens PictureActivity with its
        // path in the IMAGE extra.
        View init = bind(new InitTaskProvider(), host, a);
        assertEquals("异常原因：异响", text(init, R.id.tv_task_abnormal_reason));
        assertEquals(View.VISIBLE, init.findViewById(R.id.tv_task_result_abnormal).getVisibility());
        assertEquals(View.VISIBLE, init.findViewById(R.id.tv_task_expired).getVisibility());
        assertEquals(View.GONE, init.findViewById(R.id.tv_task_handler).getVisibility());
        assertEquals(View.GONE, init.findViewById(R.id.tv_task_input).getVisibility());
        init.findViewById(R.id.iv_photo_1).performClick();
        Intent picture = shadowOf(host).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("/p/1.jpg", picture.getStringExtra("IMAGE"));

        // Receive row: shows the time limit, and clicking the row marks the task selected.
        View receive = bind(new ReceiveTaskProvider(), host, a);
        assertEquals("完成时限：12-20", text(receive, R.id.tv_task_time_limit));
        receive.performClick();
        assertTrue(a.isSelected());

        // Inspect row: the checkbox shows, only the abnormal result label shows and the status
        // hides; the second photo, the one given by id, also opens PictureActivity.
        View inspect = bind(new InspectTaskProvider(), host, a);
        assertEquals(View.VISIBLE, inspect.findViewById(R.id.cb_task).getVisibility());
        assertEquals(View.GONE, inspect.findViewById(R.id.tv_task_result_normal).getVisibility());
        assertEquals(View.VISIBLE, inspect.findViewById(R.id.tv_task_result_abnormal).getVisibility());
        assertEquals(View.GONE, inspect.findViewById(R.id.tv_task_status).getVisibility());
        inspect.findViewById(R.id.iv_photo_2).performClick();
        assertEquals(PictureActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Binds without an adapter or RecyclerView: the host is the provider's context and a throwaway
     * FrameLayout is the parent of the new holder.
     */
    private static View bind(BaseItemProvider<BaseNode> provider, Activity host, Task task) {
        provider.setContext(host);
        BaseViewHolder holder = provider.onCreateViewHolder(new android.widget.FrameLayout(host), provider.getItemViewType());
        provider.convert(holder, task);
        return holder.itemView;
    }

    private static View row(RecyclerView list, int position) {
        // Throws if the position has no view holder, which the tall screen qualifier prevents for
        // these four rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
