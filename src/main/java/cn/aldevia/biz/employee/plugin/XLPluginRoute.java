/*
 * Route target deserialized by Gson: RouterName maps to path, Parameters to a parameter map.
 */
package cn.aldevia.biz.employee.plugin;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class XLPluginRoute {
    @SerializedName("RouterName")
    public String path;
    @SerializedName("Parameters")
    public Map<String, Object> parameters;
}
