/*
 * Reproduces the steps the app takes after a login against the test cloud, in a static helper that
 * the task tests also call. The test then checks the user info filled in from the cloud and that
 * logout clears both the user and the token.
 */
package com.aldevia.device_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import cn.aldevia.cloud.CloudTestSupport;

import com.aldevia.device_manage.saas.manager.UserManager;
import com.aldevia.device_manage.ui.login.bean.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerConfigTest {
    @Rule
    public CloudTestSupport cloud = new CloudTestSupport();

    /** What the app does after a login: token, member id, then getUserInfo. */
    public static void login(CloudTestSupport cloud, String memberId) {
        Application app = RuntimeEnvironment.getApplication();
        // The API host is pointed at the test cloud before the token is set; the first element of
        // the issued token pair becomes the access token.
        DeviceManagerConfig.registerAPIHost(app, cloud.url());
        UserManager.getInstance().setAccessToken(cloud.server.issueTokens(memberId)[0]);
        UserInfo userInfo = new UserInfo();
        userInfo.setId(memberId);
        // Only the id is saved locally; getUserInfo fills in the rest asynchronously, so the wait
        // polls until the name is no longer null.
        UserInfo.saveCurrentUserInfo(userInfo);
        DeviceManagerConfig.getUserInfo();
        CloudTestSupport.waitFor(() -> UserInfo.getCurrentUserInfo().getName() != null, 10);
    }

    @Test
    public void userInfoFromTheCloudAfterLoginClearedByLogout() {
        login(cloud, "m1001");

        UserInfo user = UserInfo.getCurrentUserInfo();
        assertEquals("m1001", user.getId());
        assertEquals("张三", user.getName());
        assertEquals("13800000001", user.getPhone());
        // The test cloud returns two roles for m1001, the first named 工程主管.
        assertEquals(2, user.getRoles().size());
        assertEquals("工程主管", user.getRoles().get(0).getName());

        DeviceManagerConfig.onLogout();
        assertNull(UserInfo.getCurrentUserInfo());
        assertNull(UserManager.getInstance().getAccessToken());
    }
}
