/*
 * Checks the main screen's tabs for two logged-in members whose plugins differ. The first member's
 * tab labels follow the tab_main array, with to-do, workbench and mine pages and matching selector
 * icons. Selecting each page sets the title and shows only the toolbar options that page uses. The
 * second member gets a video security tab plus mine, and that first page is an H5 container
 * loading the video home route under the H5 base URL.
 */
package cn.aldevia.biz.employee.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.h5.E3H5ContainerFragment;
import cn.aldevia.biz.employee.mine.view.MineFragment;
import cn.aldevia.biz.employee.upcoming.view.UpComingFragment;
import cn.aldevia.biz.employee.workbench.view.WorkBenchFragment;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends MainTestBase {

    /**
     * Reads labels from each tab's custom view, because the tabs are built from a custom layout
     * holding tv_tab.
     */
    private String[] tabTexts() {
        TabLayout tabs = main.findViewById(R.id.tb_section);
        String[] texts = new String[tabs.getTabCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab)).getText().toString();
        }
        return texts;
    }

    private int tabIcon(int position) {
        TabLayout tabs = main.findViewById(R.id.tb_section);
        ImageView icon = tabs.getTabAt(position).getCustomView().findViewById(R.id.iv_tab);
        // Robolectric's shadow records the drawable resource the icon was created from, so the
        // selector can be compared by id.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pagesFollowThePluginsAndTheTitleAndIconsTheSelectedPage() {
        openMain();
        ViewPager2 pager = main.findViewById(R.id.vp_main);
        // Swiping between pages is turned off.
        assertFalse(pager.isUserInputEnabled());
        assertArrayEquals(main.getResources().getStringArray(R.array.tab_main), tabTexts());
        assertEquals(R.drawable.selector_tab_main_todo, tabIcon(0));
        assertEquals(R.drawable.selector_tab_main_workbench, tabIcon(1));
        assertEquals(R.drawable.selector_tab_main_mine, tabIcon(2));
        assertEquals(main.getString(R.string.tab_workbench), select(1));
        assertEquals(true, page(1) instanceof WorkBenchFragment);
        // The workbench page shows the first two toolbar options and hides the third; the mine
        // page below shows only the third.
        assertEquals(true, shown(R.id.iv_option_1) && shown(R.id.iv_option_2) && !shown(R.id.iv_option_3));
        assertEquals(main.getString(R.string.tab_mine), select(2));
        assertEquals(true, page(2) instanceof MineFragment);
        assertEquals(true, !shown(R.id.iv_option_1) && !shown(R.id.iv_option_2) && shown(R.id.iv_option_3));
        assertEquals(main.getString(R.string.tab_todo), select(0));
        assertEquals(true, page(0) instanceof UpComingFragment);

        // Logging in as another member in corporation c1002 rebuilds the main screen with that
        // member's plugin tabs.
        openMain("m2002", "wangwu@example.com", "c1002");
        assertArrayEquals(new String[]{"视频安防", main.getString(R.string.tab_mine)}, tabTexts());
        assertEquals(main.getString(R.string.tab_mine), select(1));
        assertEquals("视频安防", select(0));
        WebView web = page(0).requireView().findViewById(R.id.web_view);
        assertEquals(true, page(0) instanceof E3H5ContainerFragment);
        assertEquals(h5BaseUrl() + "/estate-h5-apps/#/native-app/video-home-page", shadowOf(web).getLastLoadedUrl());
    }
}
