/*
 * Resets the IPC module's flags and URL, points the user manager at the test cloud, and calls
 * MyApp.initRestful. It then expects the module to hold the app as context, all three flags on,
 * and the app's cloud as its URL, from which organizations load. A URL set without a trailing
 * slash reads back with one.
 */
package cn.aldevia.ipc.player.second;

import static cn.aldevia.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.aldevia.biz.employee.MyApp;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.ipc.player.second.config.IPCPlayConfig;
import cn.aldevia.ipc.player.second.db.model.Organization;
import cn.aldevia.ipc.player.second.model.ApiResponse;
import cn.aldevia.ipc.player.second.repo.OrganizationsRepository;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IPCPlayConfigTest {
    @Rule
    public CloudTestSupport cloud = new CloudTestSupport();

    @Test
    public void initRestfulConfiguresTheModule() {
        // Every flag is set false and the URL null first, so the true values and URL checked below
        // can only come from initRestful.
        IPCPlayConfig.setIsYunControl(false);
        IPCPlayConfig.setVideoLinkVersionDomainModel(false);
        IPCPlayConfig.setEventPlayer(false);
        IPCPlayConfig.setThirdPartBaseUrl(null);
        XLinkAgent.getInstance().getUserManager().setBaseUrl(cloud.url(), cloud.url() + "h5");
        MyApp.getInstance().initRestful();

        assertSame(MyApp.getInstance(), IPCPlayConfig.getContext());
        assertTrue(IPCPlayConfig.isYunControl());
        assertTrue(IPCPlayConfig.isVideoLinkVersionDomainModel());
        assertTrue(IPCPlayConfig.isEventPlayer());
        // no IPC URL set: the module reaches the app's cloud
        assertEquals(cloud.url(), IPCPlayConfig.getThirdPartBaseUrl());
        List<ApiResponse<List<Organization>>> states = new ArrayList<>();
        OrganizationsRepository.getInstance().getOrganization(1).observeForever(states::add);
        // Two states are expected, one before the request returns and then the loaded list of
        // three organizations.
        waitFor(() -> states.size() == 2, 10);
        assertEquals(3, states.get(1).data.size());

        IPCPlayConfig.setThirdPartBaseUrl("http://127.0.0.1:1");
        assertEquals("http://127.0.0.1:1/", IPCPlayConfig.getThirdPartBaseUrl());
    }
}
