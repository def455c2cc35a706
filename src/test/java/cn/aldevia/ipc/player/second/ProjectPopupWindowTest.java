/*
 * Tests the project picker popup and the current-project rule of ProjectViewModel. The first test
 * shows the popup on a real activity with the config pointed at the test cloud, and organizations
 * and projects load into two RecyclerViews. Clicking an organization reloads the projects behind a
 * loading indicator, and reset brings back the first organization's projects. Confirm hands the
 * chosen project and organization to the callback and dismisses the popup. The second test checks
 * getCurrentProject against projects saved per task type. The content field is shared with the
 * layout and texts helpers, which only work once the popup is shown.
 */
package cn.aldevia.ipc.player.second;

import static cn.aldevia.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.ipc.player.second.config.IPCPlayConfig;
import cn.aldevia.ipc.player.second.db.model.Organization;
import cn.aldevia.ipc.player.second.db.model.Project;
import cn.aldevia.ipc.player.second.multicast.widget.ProjectPopupWindow;
import cn.aldevia.ipc.player.second.vm.ProjectViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectPopupWindowTest {
    @Rule
    public CloudTestSupport cloud = new CloudTestSupport();

    private View content;

    @Test
    public void popupChoosesAProjectOfAnOrganization() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IPCPlayConfig.init(activity);
        IPCPlayConfig.setThirdPartBaseUrl(cloud.url());
        ProjectViewModel vm = new ViewModelProvider(activity).get(ProjectViewModel.class);
        // The callback writes the project and the organization here, so the test can read them
        // after confirm.
        Object[] chosen = new Object[2];
        ProjectPopupWindow popup = new ProjectPopupWindow(activity, (p, o) -> {
            chosen[0] = p;
            chosen[1] = o;
        }, vm);
        // The content view is taken after showing, and the view lookups below use it.
        popup.showAsDropDown(activity.getWindow().getDecorView());
        content = popup.getContentView();
        RecyclerView organizations = content.findViewById(R.id.rv_ogr);
        RecyclerView projects = content.findViewById(R.id.rv_pro);
        View empty = content.findViewById(R.id.tv_empty);
        View loading = content.findViewById(R.id.pb_loading);

        // top-level organizations; the first one's projects: its children's and its own
        waitFor(() -> projects.getAdapter().getItemCount() == 3, 10);
        assertEquals(List.of("示例物业集团", "示例园区", "新建园区"), texts(organizations));
        assertEquals(List.of("阳光花园", "滨江苑", "集团总部"), texts(projects));
        assertEquals(View.GONE, empty.getVisibility());

        // Laid out again so the third organization row exists as a child before it is clicked.
        layout();
        // The third organization has no projects in the test cloud: loading shows at once, then
        // the list empties and the empty view shows.
        organizations.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(() -> loading.getVisibility() == View.GONE, 10);
        assertEquals(0, projects.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Reset reloads the first organization's three projects and hides the empty view again.
        content.findViewById(R.id.btn_reset).performClick();
        waitFor(() -> projects.getAdapter().getItemCount() == 3, 10);
        assertEquals(View.GONE, empty.getVisibility());
        layout();
        // Child 1 is 滨江苑; confirm passes it along with the organization whose id is o1, then
        // closes the popup.
        projects.getChildAt(1).performClick();
        content.findViewById(R.id.btn_confirm).performClick();
        assertEquals("滨江苑", ((Project) chosen[0]).getName());
        assertEquals("o1", ((Organization) chosen[1]).id);
        assertFalse(popup.isShowing());
    }

    @Test
    public void currentProjectIsTheSavedOneOfTheTaskType() {
        // The activity is only created, not set up, which is enough context for this test.
        IPCPlayConfig.init(Robolectric.buildActivity(AppCompatActivity.class).get());
        ProjectViewModel vm = new ProjectViewModel();
        // An empty list gives null.
        assertNull(vm.getCurrentProject(new ArrayList<>(), 3));
        List<Project> list = List.of(project("p1"), project("p2"));
        // With nothing saved for type 3, the first entry is returned but not marked selected.
        assertSame(list.get(0), vm.getCurrentProject(list, 3));
        assertFalse(list.get(0).isSelected());

        // Saved projects are kept per task type, so type 3 now finds p2 and marks it selected
        // while type 0 still returns p1.
        Project.saveCurrentProject(project("p1"), 0);
        Project.saveCurrentProject(project("p2"), 3);
        assertSame(list.get(1), vm.getCurrentProject(list, 3));
        assertTrue(list.get(1).isSelected());
        assertEquals("p1", Project.getCurrentTaskProject(0).getId());
        // A saved id that is not in the list falls back to the first entry.
        Project.saveCurrentProject(project("gone"), 4);
        assertSame(list.get(0), vm.getCurrentProject(list, 4));
    }

    private static Project project(String id) {
        Project project = new Project();
        project.setId(id);
        return project;
    }

    private void layout() {
        // Exact 1080x1920 measure specs followed by layout make the RecyclerViews create their
        // child views without a window layout pass.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
    }

    private List<String> texts(RecyclerView list) {
        layout();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Organization rows are TextViews themselves; project rows hold the name in tv_name.
            TextView text = item instanceof TextView ? (TextView) item : item.findViewById(R.id.tv_name);
            texts.add(text.getText().toString());
        }
        return texts;
    }
}
