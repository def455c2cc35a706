// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// the session (tokens, member id, corp id) and the H5 base URL, kept in SharedPreferences so
// that they survive a restart.
package cn.aldevia.restful;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class XLinkDataRepo implements XLinkAuthProvider {

    private static final XLinkDataRepo INSTANCE = new XLinkDataRepo();
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String MEMBER_ID = "member_id";
    private static final String CORP_ID = "corp_id";
    private static final String H5_BASE_URL = "h5_base_url";

    private SharedPreferences prefs;
    private final Map<String, String> values = new HashMap<>();

    private XLinkDataRepo() {
    }

    public static XLinkDataRepo getInstance() {
        return INSTANCE;
    }

    /** Loads what the last run stored; called by XLinkRestful.init. */
    synchronized void attach(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("xlink_restful", Context.MODE_PRIVATE);
        values.clear();
        for (String key : new String[]{ACCESS_TOKEN, REFRESH_TOKEN, MEMBER_ID, CORP_ID, H5_BASE_URL}) {
            values.put(key, prefs.getString(key, null));
        }
    }

    private synchronized String get(String key) {
        return values.get(key);
    }

    private synchronized void set(String key, String value) {
        values.put(key, value);
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    @Override
    public String getAccessToken() {
        return get(ACCESS_TOKEN);
    }

    @Override
    public void setAccessToken(String accessToken) {
        set(ACCESS_TOKEN, accessToken);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        set(REFRESH_TOKEN, refreshToken);
    }

    public String getMemberId() {
        return get(MEMBER_ID);
    }

    @Override
    public void setMemberId(String memberId) {
        set(MEMBER_ID, memberId);
    }

    public String getCorpId() {
        return get(CORP_ID);
    }

    @Override
    public void setCorpId(String corpId) {
        set(CORP_ID, corpId);
    }

    public String getH5BaseUrl() {
        return get(H5_BASE_URL);
    }

    void setH5BaseUrl(String url) {
        set(H5_BASE_URL, url);
    }

    /** Forgets the session; the H5 base URL stays. */
    public void clear() {
        for (String key : new String[]{ACCESS_TOKEN, REFRESH_TOKEN, MEMBER_ID, CORP_ID}) {
            set(key, null);
        }
    }
}
