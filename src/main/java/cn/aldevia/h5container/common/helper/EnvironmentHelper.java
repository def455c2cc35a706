package cn.aldevia.h5container.common.helper;

/**
 * The H5 base URL of the current environment, without a trailing slash.
 */
public class EnvironmentHelper {
    private static final EnvironmentHelper INSTANCE = new EnvironmentHelper();
    private String mBaseUrl = "";

    public static EnvironmentHelper getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        String url = baseUrl == null ? "" : baseUrl;
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        mBaseUrl = url;
    }
}
