/*
 * Supplies fragments plus matching tab labels and icon ids; both implementations return all three
 * in the same index order.
 */
package cn.aldevia.biz.employee.plugin;

import androidx.fragment.app.Fragment;

import cn.aldevia.restful.api.app.PluginApi.NewPlugin;
import cn.aldevia.restful.api.app.PluginApi.Plugin;

import java.util.List;

public interface IFragmentsPlugin {

    List<Fragment> createFragments();

    String[] tabText(NewPlugin plugin);

    @Deprecated
    String[] tabText(Plugin plugin);

    int[] tabIcons();

}
