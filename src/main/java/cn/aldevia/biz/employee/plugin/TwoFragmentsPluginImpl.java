/*
 * Builds a two-tab layout: an H5 container page followed by the mine fragment. The page URL is
 * derived from the homePage given to the constructor. Tab labels and icons follow the same two
 * positions, so index 0 is always the H5 page and index 1 is always mine.
 */
package cn.aldevia.biz.employee.plugin;

import androidx.fragment.app.Fragment;

import cn.aldevia.biz.employee.MyApp;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.h5.E3H5ContainerFragment;
import cn.aldevia.biz.employee.h5.H5UrlUtil;
import cn.aldevia.biz.employee.mine.view.MineFragment;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.restful.api.app.PluginApi.NewPlugin;
import cn.aldevia.restful.api.app.PluginApi.Plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 2个Fragment的组合插件实现
 */
public class TwoFragmentsPluginImpl implements IFragmentsPlugin {

    private final String homePage;

    public TwoFragmentsPluginImpl(String homePage) {
        this.homePage = homePage;
    }

    @Override
    public List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The default page is the H5 base URL plus the built-in video home path. A non-null
        // homePage replaces it: an absolute link starting with "http" (which includes "https") is
        // used as is, and anything else is appended to the base URL. For example, "/a/b" gives
        // base + "/a/b", and "" gives the bare base URL.
        String url = XLinkDataRepo.getInstance().getH5BaseUrl() + H5UrlUtil.getUrl("/estate-h5-apps/#/native-app/video-home-page");
        if (homePage != null) {
            if (homePage.startsWith("http")) {
                url = homePage;
            } else {
                url = XLinkDataRepo.getInstance().getH5BaseUrl() + homePage;
            }
        }
        // 首页
        fragments.add(E3H5ContainerFragment.newInstance(url));
        // 我的
        fragments.add(MineFragment.newInstance());
        return fragments;
    }

    @Override
    public String[] tabText(Plugin plugin) {
        // The first label is the plugin's name, or a fixed fallback when no plugin is given. It
        // stays paired by index with the H5 fragment created above.
        return new String[] {
                plugin != null ? plugin.name : "示例应用",
                MyApp.getInstance().getString(R.string.tab_mine)
        };
    }

    @Override
    public String[] tabText(NewPlugin plugin) {
        return new String[] {
                plugin != null ? plugin.name : "示例应用",
                MyApp.getInstance().getString(R.string.tab_mine)
        };
    }

    @Override
    public int[] tabIcons() {
        return new int[] {
                R.drawable.selector_tab_main_workbench,
                R.drawable.selector_tab_main_mine,
        };
    }
}
