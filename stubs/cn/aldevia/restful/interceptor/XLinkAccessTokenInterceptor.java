// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// sends the access token with each request, stores the session from a successful login answer,
// and reports a "token invalid" answer to the re-authorization listener.
package cn.aldevia.restful.interceptor;

import cn.aldevia.restful.XLinkAuthProvider;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.app.UserAuthApi;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class XLinkAccessTokenInterceptor implements Interceptor {

    private static final String HEADER = "Access-Token";
    private static final long MAX_PEEK = 1 << 20;

    private final XLinkAuthProvider provider;

    public XLinkAccessTokenInterceptor(XLinkAuthProvider provider) {
        this.provider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = provider.getAccessToken();
        if (token != null && request.header(HEADER) == null) {
            request = request.newBuilder().header(HEADER, token).build();
        }
        Response response = chain.proceed(request);
        String path = request.url().encodedPath();
        if (response.isSuccessful() && (path.endsWith("/" + UserAuthApi.PATH_CORP_AUTH) || path.endsWith("/" + UserAuthApi.PATH_CORP_AUTH_ENCRYPTED))) {
            UserAuthApi.CorpAuthResponse login = new Gson().fromJson(response.peekBody(MAX_PEEK).string(), UserAuthApi.CorpAuthResponse.class);
            provider.setAccessToken(login.accessToken);
            provider.setRefreshToken(login.refreshToken);
            provider.setMemberId(login.memberId);
            provider.setCorpId(login.corpId);
        } else if (!response.isSuccessful()
                && XLinkRestfulError.parse(response.code(), response.peekBody(MAX_PEEK).string()).code == XLinkRestfulError.TOKEN_INVALID) {
            XLinkRestful.onTokenInvalid(request.header(HEADER));
        }
        return response;
    }
}
