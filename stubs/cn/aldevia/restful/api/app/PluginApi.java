// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// the corporation's plugins: the old list by query, and the new plugins with their resources.
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.api.CommonQuery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PluginApi {

    @GET("v2/plugins/new")
    Call<PluginListResponse<NewPlugin>> getNewPlugin(@Query("terminal") Integer terminal);

    @GET("v2/plugins/resources/corp")
    Call<PluginListResponse<PluginResources>> getNewResourcesCorp(@Query("terminal") Integer terminal, @Query("plugin_id") String pluginId);

    @POST("v2/plugins")
    Call<PluginListResponse<Plugin>> getPluginList(@Body CommonQuery.Request request);

    class PluginListResponse<T> {
        public List<T> plugins;
    }

    class Plugin {
        public String id;
        public String name;
        public String plugin;
        public int order;
        public Config config;

        public static class Config {
            public App app;
            public List<Module> modules;

            public static class App {
                @SerializedName("home_page")
                public String homePage;
            }

            public static class Module {
                public String id;
                public String name;
                public String icon;
                public int order;
                /** 0 when the module may be opened; otherwise exceptionTips says why not. */
                public int available;
                @SerializedName("exception_tips")
                public String exceptionTips;
                public Route route;

                public static class Route {
                    public String path;
                    public String url;
                    /** JSON text of the route's parameters. */
                    public String parameter;
                }
            }
        }
    }

    class NewPlugin {
        @SerializedName("plugin_id")
        public String pluginId;
        public String name;
        public String plugin;
        @SerializedName("personalized_link")
        public String personalizedLink;
    }

    class PluginResources {
        public String id;
        public String name;
        public String plugin;
        @SerializedName("plugin_id")
        public String pluginId;
        public Data data;

        public static class Data {
            public String icon;
            public String route;
            /** JSON text of the route's parameters. */
            public String parameter;
        }
    }
}
