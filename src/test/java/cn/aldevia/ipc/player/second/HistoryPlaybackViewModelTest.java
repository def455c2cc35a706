/*
 * Checks the history playback view model against the IPC endpoints of the test cloud, with a plain
 * Application so the app's own start-up does not run. A day's timeline request for device k1001
 * must post hour blocks holding the first ten events, with hours that have no events left out. A
 * further parts request posts e11 and e12 as a flat list and nothing on the timeline LiveData. A
 * request for k1002 fails with the wrong-device-key code.
 */
package cn.aldevia.ipc.player.second;

import static cn.aldevia.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.cloud.IpcCloud;
import cn.aldevia.ipc.player.second.config.IPCPlayConfig;
import cn.aldevia.ipc.player.second.model.ApiResponse;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoEvents;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoPart;
import cn.aldevia.ipc.player.second.vm.HistoryPlaybackViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryPlaybackViewModelTest {
    @Rule
    public CloudTestSupport cloud = new CloudTestSupport();

    @Test
    public void timelineGivesTheFirstPageByHourAndMorePagesComeApart() {
        // The module needs its context and the cloud's URL before the view model makes any
        // request.
        IPCPlayConfig.init(RuntimeEnvironment.getApplication());
        IPCPlayConfig.setThirdPartBaseUrl(cloud.url());
        HistoryPlaybackViewModel vm = new HistoryPlaybackViewModel();
        List<ApiResponse<List<HistoryPlaybackVideoEvents>>> shafts = new ArrayList<>();
        List<ApiResponse<List<HistoryPlaybackVideoPart>>> parts = new ArrayList<>();
        // observeForever has no lifecycle, so every state posted is recorded; the waits below look
        // at the latest one.
        vm.getVideoEventsTimerShaftViewModel().observeForever(shafts::add);
        vm.getVideoPartViewModel().observeForever(parts::add);
        Date start = new Date(IpcCloud.millis("2026-12-01 00:00:00"));
        Date end = new Date(IpcCloud.millis("2026-12-01 23:59:59"));

        vm.requestTimerShaftData("k1001", 1001, start, end);
        waitFor(() -> !shafts.isEmpty() && shafts.get(shafts.size() - 1).state == ApiResponse.State.SUCCESS, 10);
        List<String> labels = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (HistoryPlaybackVideoEvents block : shafts.get(shafts.size() - 1).data) {
            labels.add(block.getTimerShaft());
            block.getVideoPartList().forEach(p -> ids.add(p.getEventId()));
        }
        // No blocks exist for 12:00 or 15:00, so hours without events are skipped.
        assertEquals(List.of("08:00", "09:00", "10:00", "11:00", "13:00", "14:00", "16:00"), labels);
        assertEquals(List.of("e01", "e02", "e03", "e04", "e05", "e06", "e07", "e08", "e09", "e10"), ids);
        // Block 1 is the 09:00 block, and e03 is its first event, from 09:03:20 to 09:04:00 with a
        // picture but no video.
        HistoryPlaybackVideoPart e03 = shafts.get(shafts.size() - 1).data.get(1).getVideoPartList().get(0);
        assertEquals(IpcCloud.millis("2026-12-01 09:03:20"), e03.getStartTime());
        assertEquals(IpcCloud.millis("2026-12-01 09:04:00"), e03.getEndTime());
        assertTrue(e03.isExistPic());
        assertFalse(e03.isExistVideo());

        // Saved so the test can check that the parts request posts nothing on the timeline
        // LiveData.
        int timelineStates = shafts.size();
        vm.requestViewModelData("k1001", 1001, start, end, 10, 10);
        waitFor(() -> !parts.isEmpty() && parts.get(parts.size() - 1).state == ApiResponse.State.SUCCESS, 10);
        List<HistoryPlaybackVideoPart> more = parts.get(parts.size() - 1).data;
        assertEquals(2, more.size());
        assertEquals("e11", more.get(0).getEventId());
        assertEquals("e12", more.get(1).getEventId());
        assertEquals(timelineStates, shafts.size());

        // Device k1002 is refused by the cloud, and its error code reaches the parts LiveData in a
        // FAILED state.
        vm.requestViewModelData("k1002", 1001, start, end, 10, 0);
        waitFor(() -> parts.get(parts.size() - 1).state == ApiResponse.State.FAILED, 10);
        assertEquals(IpcCloud.DEVICE_KEY_WRONG, parts.get(parts.size() - 1).code);
    }
}
