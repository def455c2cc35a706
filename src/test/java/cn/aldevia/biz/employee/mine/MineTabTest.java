/*
 * Logs in as a seeded member and hosts MineFragment in a bare AppCompatActivity before each test,
 * waiting until the nickname shows that the member has loaded. The tests check the phone number,
 * the build-dependent path entry, and a server error toast after switching to a member of another
 * corp. They also cover the profile screen's three rows, an empty profile for a null member, and
 * the clear-cache action, which must remove a cookie, two WebView databases and a nested cache
 * folder at once.
 */
package cn.aldevia.biz.employee.mine;

import static cn.aldevia.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.AppTestBase;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.mine.view.ActivityUserInfo;
import cn.aldevia.biz.employee.mine.view.MineFragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTestBase {
    private AppCompatActivity host;
    private View mine;

    /**
     * commitNow adds the fragment synchronously, so its views exist for findViewById right after.
     */
    @Before
    public void openMineTab() throws Exception {
        cloudLogin("zhangsan@example.com");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        mine = host.findViewById(R.id.refresh);
        // The nickname is filled only after the member request returns, so it serves as the signal
        // that loading is done.
        waitFor(() -> "张三".equals(text(mine, R.id.tv_nick_name)), 10);
    }

    @Test
    public void loadsMemberShowsPathEntryByBuildAndToastsServerError() {
        assertEquals("13800000001", text(mine, R.id.tv_phone));
        // The environment path entry is shown only in builds with IS_BASE_URL set and is gone
        // otherwise.
        assertEquals(BuildConfig.IS_BASE_URL ? View.VISIBLE : View.GONE, mine.findViewById(R.id.tv_path).getVisibility());

        userManager.setUserId("m2002"); // a member of another corp
        ((MineFragment) host.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // onRefresh is called on the fragment directly; the toast text is the error message the
        // cloud sends for that member.
        waitFor(() -> "成员不存在".equals(ShadowToast.getTextOfLatestToast()), 10);
    }

    @Test
    public void nameOpensProfileWithThreeRowsAndNoMemberGivesEmptyList() {
        click(mine.findViewById(R.id.tv_nick_name));
        Intent intent = shadowOf(host).getNextStartedActivity();
        RecyclerView rows = Robolectric.buildActivity(ActivityUserInfo.class, intent).setup().get().findViewById(R.id.rv_user_info);
        // Lets the profile list bind its rows before they are read.
        idle();
        String[][] expected = {{"姓名", "张三"}, {"手机", "13800000001"}, {"邮箱", "zhangsan@example.com"}};
        assertEquals(3, rows.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(expected[i][0], text(row, R.id.tv_title));
            assertEquals(expected[i][1], text(row, R.id.tv_content));
        }

        // A null member builds a profile screen with no rows.
        Intent none = ActivityUserInfo.buildIntent(host, null);
        rows = Robolectric.buildActivity(ActivityUserInfo.class, none).setup().get().findViewById(R.id.rv_user_info);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void clearCacheRemovesCookiesWebViewDatabasesAndCacheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up each kind of data the clean action must remove: a cookie, two database files,
        // and a cache folder holding a nested file, so the folder can only go if deletion is
        // recursive.
        CookieManager.getInstance().setCookie("http://h5.test", "session=1");
        app.openOrCreateDatabase("webview.db", 0, null).close();
        app.openOrCreateDatabase("webviewCache.db", 0, null).close();
        File folder = new File(app.getCacheDir(), "webviewCache");
        new File(folder, "pages").mkdirs();
        new File(folder, "pages/index.html").createNewFile();

        // The assertions follow the click with no waiting, so clearing must complete synchronously
        // inside the click.
        click(mine.findViewById(R.id.tv_clean));

        assertNull(CookieManager.getInstance().getCookie("http://h5.test"));
        assertFalse(app.getDatabasePath("webview.db").exists());
        assertFalse(app.getDatabasePath("webviewCache.db").exists());
        assertFalse(folder.exists());
        assertEquals("清理完毕", ShadowToast.getTextOfLatestToast());
    }
}
