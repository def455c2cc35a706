// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// lets the app adjust the HTTP client before it is built.
package cn.aldevia.restful;

import okhttp3.OkHttpClient;

public interface NetworkClientProcessor {
    void processorClient(OkHttpClient.Builder builder);
}
