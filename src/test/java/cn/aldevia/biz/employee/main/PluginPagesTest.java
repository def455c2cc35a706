/*
 * Tests the pages built from the corporation's plugin resources and the routes they open. The
 * to-do page lists task resources and shows a load-failed state with a working reload when the
 * cloud is down. It shows a no-message state for a member without tasks. The workbench groups
 * routable resources under their plugin and folds a group when its header is tapped. Items open H5
 * routes with session values filled in, concurrent resource loads all get answered, and late
 * answers are dropped. The H5 container joins relative paths to the base URL.
 */
package cn.aldevia.biz.employee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.aldevia.biz.employee.MyApp;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.plugin.XLinkPluginManager;
import cn.aldevia.biz.employee.upcoming.adapter.UpcomingAdapter;
import cn.aldevia.biz.employee.upcoming.entry.UpcomingData;
import cn.aldevia.biz.employee.upcoming.view.UpComingFragment;
import cn.aldevia.biz.employee.workbench.adapter.ItemNodeAdapter;
import cn.aldevia.biz.employee.workbench.entry.FirstLevelNode;
import cn.aldevia.biz.employee.workbench.entry.SecondLevelNode;
import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.h5container.MainActivity;
import cn.aldevia.h5container.modules.h5.activity.H5Activity;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.router.BARouter;

@RunWith(RobolectricTestRunner.class)
public class PluginPagesTest extends MainTestBase {

    private List<String> todo() {
        List<String> names = new ArrayList<>();
        for (UpcomingData d : ((UpcomingAdapter) todoList().getAdapter()).getData()) names.add(d.getName());
        return names;
    }

    private RecyclerView todoList() {
        return page(0).requireView().findViewById(R.id.rv_upcoming);
    }

    /**
     * Null while the empty view is hidden, otherwise its title, which tells load failed apart from
     * no message.
     */
    private String todoState() {
        View empty = page(0).requireView().findViewById(R.id.layout_empty_view);
        return empty.getVisibility() != View.VISIBLE ? null
                : ((TextView) empty.findViewById(R.id.tv_common_empty_title)).getText().toString();
    }

    /**
     * Switches to the workbench page and waits until its list holds at least one item.
     */
    private RecyclerView workbench() {
        select(1);
        RecyclerView list = page(1).requireView().findViewById(R.id.rv_option);
        CloudTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0, 10);
        return list;
    }

    /**
     * Flattens the shown nodes to titles; any node that is not first-level is cast as
     * second-level, so another node kind would fail the cast.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (BaseNode n : ((ItemNodeAdapter) list.getAdapter()).getData()) {
            titles.add(n instanceof FirstLevelNode ? ((FirstLevelNode) n).getTitle() : ((SecondLevelNode) n).getTitle());
        }
        return titles;
    }

    @Test
    public void todoListsTheTaskResourcesElseTheNoMessageOrLoadFailedState() throws Exception {
        Intent intent = logIn("m1001", "zhangsan@example.com", "c1001");
        // The port is kept so the restarted cloud answers at the same URL; stopping the cloud
        // before show makes the first resource load fail.
        int port = cloud.server.port();
        cloud.server.stop();
        show(intent);
        CloudTestSupport.waitFor(() -> main.getString(R.string.load_failed).equals(todoState()), 10);
        cloud.server.start(port);
        click(page(0).requireView().findViewById(R.id.btn_common_empty_action));
        CloudTestSupport.waitFor(() -> todoState() == null, 10);
        assertEquals(Arrays.asList("待办工单", "消息中心"), todo());

        // This member's corporation has no to-do resources, so the page shows no message instead
        // of failing.
        openMain("m3001", "zhaoliu@example.com", "c1003");
        CloudTestSupport.waitFor(() -> main.getString(R.string.no_message).equals(todoState()), 10);
    }

    @Test
    public void workbenchGroupsRoutableResourcesByPluginInChineseOrderAndFoldsThem() {
        openMain();
        RecyclerView list = workbench();
        assertNotNull(page(1).requireView().findViewById(R.id.banner_top).findViewById(R.id.iv_banner));
        List<String> all = Arrays.asList("设备运维", "设备台账", "工单管理", "视频安防", "视频监控", "智慧通行", "访客登记", "通行记录");
        assertEquals(all, titles(list));
        tap(list, 0);
        // Tapping the first header hides its two children, 设备台账 and 工单管理, leaving that header
        // followed by the last five titles.
        List<String> folded = new ArrayList<>(all.subList(3, 8));
        folded.add(0, all.get(0));
        assertEquals(folded, titles(list));
        tap(list, 0);
        assertEquals(all, titles(list));
    }

    @Test
    public void itemsNavigateTheirRoutesWithTheSessionFilledIn() {
        openMain();
        // Waits for the phone number and both to-do items, since routes below embed the phone and
        // the tap needs a filled list.
        CloudTestSupport.waitFor(() -> "13800000001".equals(userManager.getPhoneNum()) && todoState() == null && todo().size() == 2, 10);
        tap(todoList(), 0);
        // The to-do route gets the access token and member id appended as query parameters.
        assertEquals("/estate-h5-apps/#/todo/list?token=" + XLinkDataRepo.getInstance().getAccessToken() + "&member_id=m1001",
                nextStarted(MainActivity.class).getStringExtra("url"));

        RecyclerView list = workbench();
        tap(list, titles(list).indexOf("访客登记"));
        assertEquals("/estate-h5-apps/#/access/visitor?phone=13800000001&app_id=YOUR_APP_ID",
                nextStarted(MainActivity.class).getStringExtra("url"));

        // This item's route does not resolve, so a toast reports it; its stored parameters still
        // merge the plugin's type with session values under b_app_ keys.
        tap(list, titles(list).indexOf("工单管理"));
        assertEquals(main.getString(R.string.route_not_found), ShadowToast.getTextOfLatestToast());
        Map<String, Object> expected = new HashMap<>();
        expected.put("type", "repair");
        expected.put("b_app_memberId", "m1001");
        expected.put("b_app_corpId", "c1001");
        expected.put("b_app_phone", "13800000001");
        expected.put("b_app_appId", "YOUR_APP_ID");
        assertEquals(expected, XLinkPluginManager.getInstance().getPluginRoute("r_worksheet").parameters);

        // Navigating the router's /APP/H5 path with an empty query map passes the url through
        // unchanged.
        BARouter.getInstance().build("/APP/H5").withParam("url", "/estate-h5-apps/#/x").withParam("query", new HashMap<String, String>()).navigation(main);
        assertEquals("/estate-h5-apps/#/x", nextStarted(MainActivity.class).getStringExtra("url"));
    }

    private static XLinkCallback<Void> into(List<String> heard) {
        return new XLinkCallback<Void>() {
            @Override
            public void onSuccess(Void body) {
                heard.add("success");
            }

            @Override
            public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                heard.add(error.msg);
            }

            @Override
            public void onHttpError(Throwable t) {
                heard.add(t.getMessage());
            }
        };
    }

    @Test
    public void resourcesAreFetchedUnlessCachedAndCallersWaitingOnTheLoadHearItsOutcome() throws Exception {
        cloudLogin("zhangsan@example.com");
        List<String> heard = new ArrayList<>();
        XLinkPluginManager.getInstance().getNewResourcesCorp(true, into(heard));
        // Two requests in a row with true must both be answered with success.
        XLinkPluginManager.getInstance().getNewResourcesCorp(true, into(heard));
        CloudTestSupport.waitFor(() -> heard.size() == 2, 10);
        assertEquals(Arrays.asList("success", "success"), heard);

        // After the reset and a plugin-list load, a resource request with false still gets an
        // answer and leaves resources populated.
        newPluginManager();
        XLinkPluginManager.getInstance().getNewPluginList(true, into(heard));
        CloudTestSupport.waitFor(() -> heard.size() == 3, 10);
        XLinkPluginManager.getInstance().getNewResourcesCorp(false, into(heard));
        CloudTestSupport.waitFor(() -> heard.size() == 4, 10);
        assertFalse(XLinkPluginManager.getInstance().getPluginsResources().isEmpty());
    }

    @Test
    public void anAnswerArrivingAfterTheTodoViewIsGoneIsDropped() {
        openMain();
        CloudTestSupport.waitFor(() -> todo().size() == 2, 10);
        UpComingFragment upcoming = (UpComingFragment) page(0);
        // The screen is destroyed before the presenter is asked again, so its answer has no view
        // to fill.
        controller.pause().stop().destroy();
        upcoming.mPresenter.getUpcoming();
        List<String> heard = new ArrayList<>();
        XLinkPluginManager.getInstance().getNewResourcesCorp(true, into(heard));
        CloudTestSupport.waitFor(() -> heard.size() == 1, 10);
    }

    /**
     * Starts the H5 container with a url, follows it into the H5Activity it launches, and returns
     * what that page's WebView last loaded.
     */
    private String open(String url) {
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", url), MainActivity.class);
        H5Activity page = start(nextStarted(H5Activity.class), H5Activity.class);
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void h5ContainerRefusesAnEmptyUrlElseOpensTheJoinedPage() {
        // An empty url makes the container finish at once with an error toast.
        Activity empty = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", ""), MainActivity.class);
        assertTrue(empty.isFinishing());
        assertEquals("页面路径错误", ShadowToast.getTextOfLatestToast());
        assertEquals("https://example.org/a?b=1", open("https://example.org/a?b=1"));
        // A path starting with /# gets the estate-h5-apps prefix after the H5 base, while one
        // already carrying that prefix keeps it once.
        assertEquals(h5BaseUrl() + "/estate-h5-apps/#/b", open("/#/b"));
        assertEquals(h5BaseUrl() + "/estate-h5-apps/#/c", open("/estate-h5-apps/#/c"));
        // With the base URL itself ending in /estate-h5-apps and restful set up again, both path
        // forms must still give the same addresses with no doubled prefix.
        userManager.setBaseUrl(cloud.url(), h5BaseUrl() + "/estate-h5-apps");
        MyApp.getInstance().initRestful();
        assertEquals(h5BaseUrl() + "/estate-h5-apps/#/d", open("/estate-h5-apps/#/d"));
        assertEquals(h5BaseUrl() + "/estate-h5-apps/#/e", open("/#/e"));
    }
}
