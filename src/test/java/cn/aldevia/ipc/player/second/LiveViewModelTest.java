/*
 * Tests LiveViewModel against the test cloud from CloudTestSupport, whose URL is set as the
 * third-party base URL before each test. The first test assigns devices to player slots through
 * the current index and records every emission of the slot-one and slot-two LiveData. It then
 * checks that clearing the players detaches their surfaces and that clearing the ViewModelStore
 * destroys them. The second test checks the favourite LiveData: a null id answers false at once,
 * while lookups of real ids run against Room on the disk executor and arrive later. The ViewModel
 * comes from a private ViewModelStore, so store.clear() runs its cleanup.
 */
package cn.aldevia.ipc.player.second;

import static cn.aldevia.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.TextureView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.cloud.IpcCloud;
import cn.aldevia.ipc.player.second.config.IPCConstantInfo;
import cn.aldevia.ipc.player.second.config.IPCPlayConfig;
import cn.aldevia.ipc.player.second.db.AppDataBaseHelper;
import cn.aldevia.ipc.player.second.db.model.Collect;
import cn.aldevia.ipc.player.second.db.model.PlayerDevice;
import cn.aldevia.ipc.player.second.model.ApiResponse;
import cn.aldevia.ipc.player.second.model.PlayerModel;
import cn.aldevia.ipc.player.second.vm.LiveViewModel;

import com.aldevia.ipc.player.XlinkMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveViewModelTest {
    @Rule
    public CloudTestSupport cloud = new CloudTestSupport();

    /**
     * A private store, so that clear() at the end of the first test calls the ViewModel's
     * onCleared.
     */
    private final ViewModelStore store = new ViewModelStore();
    private LiveViewModel vm;

    @Before
    public void setUp() {
        // The config is initialised and pointed at the test cloud before the ViewModel is created.
        IPCPlayConfig.init(RuntimeEnvironment.getApplication());
        IPCPlayConfig.setThirdPartBaseUrl(cloud.url());
        vm = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(LiveViewModel.class);
    }

    @Test
    public void slotsPlayTheCloudStreamAndClearingStopsThem() {
        // Emissions are kept in order, so each slot's LOADING-then-result sequence can be checked.
        List<ApiResponse<PlayerModel>> one = new ArrayList<>();
        List<ApiResponse<PlayerModel>> two = new ArrayList<>();
        vm.getPlayOne().observeForever(one::add);
        vm.getPlaySecond().observeForever(two::add);

        // The current index picks the slot that the next playLive uses, and the device id is
        // mapped to that slot in IPCConstantInfo at once.
        vm.setCurrentIndex(R.id.ipc_1);
        vm.playLive(new PlayerDevice("1001", "阳光花园大门"));
        assertEquals(R.id.ipc_1, IPCConstantInfo.getPlayer("1001"));
        vm.setCurrentIndex(R.id.ipc_2);
        vm.playLive(new PlayerDevice("1003", "滨江苑电梯厅"));
        // Each slot emits twice, loading and then the outcome; the test cloud serves a live stream
        // for 1001 and answers 1003 as offline.
        waitFor(() -> one.size() == 2 && two.size() == 2, 10);

        assertEquals(ApiResponse.State.LOADING, one.get(0).state);
        assertEquals(ApiResponse.State.SUCCESS, one.get(1).state);
        // A successful play carries a URL of the form <cloud url>live/<device id>.flv?session=...
        assertTrue(one.get(1).data.getUrl().startsWith(cloud.url() + "live/1001.flv?session="));
        assertTrue(vm.getPlayerModel(R.id.ipc_1).isAlive());
        // The failure keeps the cloud's error code and message.
        assertEquals(ApiResponse.State.FAILED, two.get(1).state);
        assertEquals(IpcCloud.DEVICE_OFFLINE, two.get(1).code);
        assertEquals("设备离线", two.get(1).message);

        // an index outside the four slots is recorded but starts nothing
        vm.setCurrentIndex(-1);
        vm.playLive(new PlayerDevice("1002", "阳光花园车库"));
        // Idling the main looper lets any posted emission arrive, so sizes still at 2 show that
        // nothing was emitted for the out-of-range index.
        ShadowLooper.idleMainLooper();
        assertEquals(-1, IPCConstantInfo.getPlayer("1002"));
        assertNull(vm.getCurrentXlinkPlayer());
        assertEquals(2, one.size());
        assertEquals(2, two.size());

        // Each player is given a TextureView first, so clearXlinkPlayer has a surface to release.
        for (XlinkMediaPlayer player : vm.getXlinkPlayerList()) {
            player.bindingSurface(new TextureView(RuntimeEnvironment.getApplication()));
        }
        vm.clearXlinkPlayer();
        for (XlinkMediaPlayer player : vm.getXlinkPlayerList()) {
            assertNull(player.getSurface());
        }

        // Clearing the store runs onCleared, after which every player must be destroyed and the
        // slot-one model no longer alive.
        store.clear();
        for (XlinkMediaPlayer player : vm.getXlinkPlayerList()) {
            assertTrue(player.isDestroyed());
        }
        assertFalse(vm.getPlayerModel(R.id.ipc_1).isAlive());
    }

    @Test
    public void favouriteIsLookedUpInRoomOnTheDiskExecutor() {
        List<Boolean> values = new ArrayList<>();
        vm.getCollection().observeForever(values::add);
        // A null id is answered with false synchronously, so the list already holds one value.
        vm.getPlayerDeviceFavorite(null);
        assertEquals(List.of(false), values);

        Collect collect = new Collect();
        collect.deviceId = "1001";
        // The insert is queued on the same disk executor before the lookup, and the test relies on
        // it running first, so the lookup for 1001 sees the row.
        AppExecutors.getInstance().diskIO().execute(() -> AppDataBaseHelper.getInstance().getAppDataBase().collectionDao().insert(collect));
        vm.getPlayerDeviceFavorite("1001");
        waitFor(() -> values.size() == 2, 10);
        vm.getPlayerDeviceFavorite("1002");
        // 1002 has no row, so the third value is false.
        waitFor(() -> values.size() == 3, 10);
        assertEquals(List.of(false, true, false), values);
    }
}
