/*
 * Holds one entry of the upcoming list: an icon, a display name, an optional plugin module and the
 * route it opens. The module is set only by the four-argument constructor and stays null
 * otherwise.
 */
package cn.aldevia.biz.employee.upcoming.entry;

import android.text.TextUtils;

import cn.aldevia.biz.employee.plugin.XLPluginRoute;
import cn.aldevia.restful.api.app.PluginApi;

public class UpcomingData {
    private String icon;
    private String name;
    private PluginApi.Plugin.Config.Module module;
    private XLPluginRoute routeConfig;

    public UpcomingData(String icon, String name, XLPluginRoute routeConfig) {
        this.icon = icon;
        this.name = name;
        this.routeConfig = routeConfig;
    }

    public UpcomingData(String icon, String name, PluginApi.Plugin.Config.Module module, XLPluginRoute routeConfig) {
        this.icon = icon;
        this.name = name;
        this.module = module;
        this.routeConfig = routeConfig;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PluginApi.Plugin.Config.Module getModule() {
        return module;
    }

    public XLPluginRoute getRouteConfig() {
        return routeConfig;
    }

    public void setRouteConfig(XLPluginRoute routeConfig) {
        this.routeConfig = routeConfig;
    }

    /**
     * Identity rests only on the name, so two entries with the same name but a different icon,
     * module or route are equal. TextUtils.equals also treats two null names as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof UpcomingData){
            UpcomingData upcomingData = (UpcomingData) obj;
            return TextUtils.equals(name,upcomingData.name);
        }
        return false;
    }

    /**
     * This agrees with equals for non-null names, but it requires a non-null name, since
     * name.hashCode() is called directly.
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
