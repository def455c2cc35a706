/*
 * Checks the generated data-binding classes of the module's layouts under Robolectric. The first
 * test walks the fields of R.layout by reflection, inflates each matching layout through
 * DataBindingUtil and expects a binding class named after the layout. The second test drives the
 * player tile's boolean variables through a sequence of states, flushing bindings after each
 * change. After each change it checks which of four child views are visible and which drawable the
 * status view shows. Both tests share one inflater and one FrameLayout parent built from the
 * Robolectric application.
 */
package cn.aldevia.ipc.player.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.ipc.databinding.XlinkIpcPlayerBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IpcBindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    /**
     * The parent only supplies layout params in the first test, where attach is false; the second
     * test attaches the tile to it.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void everyModuleLayoutInflatesToItsBinding() throws Exception {
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // Only layouts whose names start with xlink_ipc_ are checked, and xlink_ipc_project is
            // left out; each remaining one must give a non-null binding, and the layout name is
            // the failure message.
            if (!name.startsWith("xlink_ipc_") || name.equals("xlink_ipc_project")) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), parent, false);
            assertNotNull(name, binding);
            // Evaluates the binding expressions once with the default variable values, so a layout
            // whose expressions fail on defaults fails here.
            binding.executePendingBindings();
            StringBuilder expected = new StringBuilder();
            // Example: xlink_ipc_player splits into xlink, ipc and player and becomes
            // XlinkIpcPlayer, so the expected simple name is XlinkIpcPlayerBindingImpl; a name
            // with two underscores in a row gives an empty part, and charAt(0) throws on it.
            for (String part : name.split("_")) {
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(expected + "BindingImpl", binding.getClass().getSimpleName());
            count++;
        }
        // Pins the number of matching layouts, so adding or removing an xlink_ipc_ layout means
        // changing this count.
        assertEquals(26, count);
    }

    @Test
    public void playerTileFollowsItsStates() {
        XlinkIpcPlayerBinding tile = DataBindingUtil.inflate(inflater, com.aldevia.ipc.R.layout.xlink_ipc_player, parent, true);
        tile.executePendingBindings();
        // With every variable at its false default, none of the four views is visible.
        assertVisible(tile, false, false, false, false);

        // Status alone shows only the status view, with the add bitmap as its top drawable.
        tile.setIsStatus(true);
        tile.executePendingBindings();
        assertVisible(tile, false, false, true, false);
        assertEquals(R.drawable.xlink_ipc_bitmap_add, statusIcon(tile));

        // Loading wins over the status flag, which is still set: the status view hides and the
        // button shows with an animation attached.
        tile.setIsLoading(true);
        tile.executePendingBindings();
        assertVisible(tile, false, true, false, false);
        assertNotNull(tile.ivBtn.getAnimation());

        // Pause without loading shows the image and the button.
        tile.setIsLoading(false);
        tile.setIsPause(true);
        tile.executePendingBindings();
        assertVisible(tile, true, true, false, false);

        // Status is still set from earlier; with error and select added, image, status and
        // selection views show, the button hides, and the status icon switches to the refresh
        // drawable.
        tile.setIsPause(false);
        tile.setIsError(true);
        tile.setIsSelect(true);
        tile.executePendingBindings();
        assertVisible(tile, true, false, true, true);
        assertEquals(R.drawable.xlink_ipc_video_refresh, statusIcon(tile));
    }

    /**
     * Each flag is compared with VISIBLE only, so GONE and INVISIBLE both count as hidden.
     */
    private static void assertVisible(XlinkIpcPlayerBinding tile, boolean image, boolean button, boolean status, boolean selected) {
        assertEquals(image, tile.image.getVisibility() == View.VISIBLE);
        assertEquals(button, tile.ivBtn.getVisibility() == View.VISIBLE);
        assertEquals(status, tile.ivStatus.getVisibility() == View.VISIBLE);
        assertEquals(selected, tile.ivPlayPause.getVisibility() == View.VISIBLE);
    }

    private static int statusIcon(XlinkIpcPlayerBinding tile) {
        // Index 1 is the top drawable in the left, top, right, bottom order; Robolectric's shadow
        // reports the resource id it was created from.
        return shadowOf(tile.ivStatus.getCompoundDrawables()[1]).getCreatedFromResId();
    }
}
