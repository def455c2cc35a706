// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// the one Retrofit interface that XLinkRestful.getApplicationApi() gives, with every call.
package cn.aldevia.restful.api.app;

public interface ApplicationApi extends UserAuthApi, UserApi, MessageApi, PluginApi {
}
