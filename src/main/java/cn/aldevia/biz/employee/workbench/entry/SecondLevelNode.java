/*
 * A leaf entry in the workbench list, holding a title, an icon URL or name string, a route and,
 * optionally, a plugin module. The presenter's new-plugin path uses the three-argument constructor
 * and the old path uses the four-argument one. A null child list marks the node as a leaf.
 */
package cn.aldevia.biz.employee.workbench.entry;

import cn.aldevia.biz.employee.plugin.XLPluginRoute;
import cn.aldevia.restful.api.app.PluginApi;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class SecondLevelNode extends BaseNode {
    private String mTitle;
    private String mIcon;
    private XLPluginRoute mRouteConfig;
    private PluginApi.Plugin.Config.Module mModule;

    /**
     * With this constructor, mModule stays null, so getModule returns null for these entries.
     */
    public SecondLevelNode(String title, String icon, XLPluginRoute routeConfig) {
        mTitle = title;
        mIcon = icon;
        mRouteConfig = routeConfig;
    }

    public SecondLevelNode(String title, String icon, PluginApi.Plugin.Config.Module module, XLPluginRoute routeConfig) {
        mTitle = title;
        mIcon = icon;
        mModule = module;
        mRouteConfig = routeConfig;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getIcon() {
        return mIcon;
    }

    public XLPluginRoute getRouteConfig() {
        return mRouteConfig;
    }

    public PluginApi.Plugin.Config.Module getModule() {
        return mModule;
    }

    /**
     * Returning null rather than an empty list tells the node tree this entry has no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
