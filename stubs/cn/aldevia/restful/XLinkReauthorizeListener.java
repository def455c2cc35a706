// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// told when the cloud answers that the access token is invalid.
package cn.aldevia.restful;

public interface XLinkReauthorizeListener {
    void onReauthorize();
}
