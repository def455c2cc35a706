/*
 * Builds a three-tab layout: to-do, workbench and mine fragments, with one icon each in that same
 * order. Tab labels come from the tab_main string array, and the plugin argument is ignored in
 * both tabText overloads.
 */
package cn.aldevia.biz.employee.plugin;

import androidx.fragment.app.Fragment;

import cn.aldevia.biz.employee.MyApp;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.mine.view.MineFragment;
import cn.aldevia.biz.employee.upcoming.view.UpComingFragment;
import cn.aldevia.biz.employee.workbench.view.WorkBenchFragment;
import cn.aldevia.restful.api.app.PluginApi.NewPlugin;
import cn.aldevia.restful.api.app.PluginApi.Plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 3个Fragment的组合插件实现
 */
public class ThreeFragmentsPluginImpl implements IFragmentsPlugin {

    @Override
    public List<Fragment> createFragments() {
        // Each call creates new fragment instances. The order here must stay in step with
        // tabIcons, entry for entry.
        List<Fragment> fragments = new ArrayList<>();
        // 待办
        fragments.add(UpComingFragment.newInstance());
        // 工作台
        fragments.add(WorkBenchFragment.newInstance());
        // 我的
        fragments.add(MineFragment.newInstance());
        return fragments;
    }

    @Override
    public String[] tabText(Plugin plugin) {
        // The label set does not depend on which plugin is passed, so a null plugin gives the same
        // result.
        return MyApp.getInstance().getResources().getStringArray(R.array.tab_main);
    }

    @Override
    public String[] tabText(NewPlugin plugin) {
        return MyApp.getInstance().getResources().getStringArray(R.array.tab_main);
    }

    @Override
    public int[] tabIcons() {
        return new int[] {
                R.drawable.selector_tab_main_todo,
                R.drawable.selector_tab_main_workbench,
                R.drawable.selector_tab_main_mine,
        };
    }
}
