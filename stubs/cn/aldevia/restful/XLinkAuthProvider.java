// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// where the session lives.
package cn.aldevia.restful;

public interface XLinkAuthProvider {
    String getAccessToken();

    void setAccessToken(String accessToken);

    void setRefreshToken(String refreshToken);

    void setMemberId(String memberId);

    void setCorpId(String corpId);
}
