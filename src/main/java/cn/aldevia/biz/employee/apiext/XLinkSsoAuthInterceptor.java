/*
 * Watches responses on the SSO client. After a successful app-login call, it parses the JSON reply
 * and copies the access token, refresh token, corp id and member id into the shared auth provider.
 * Every other response passes through unchanged.
 */
package cn.aldevia.biz.employee.apiext;

import cn.aldevia.restful.Logger;
import cn.aldevia.restful.XLinkAuthProvider;
import cn.aldevia.restful.api.app.UserAuthApi;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class XLinkSsoAuthInterceptor implements Interceptor {

    private static final String TAG = "XLinkAuthInterceptor";

    private XLinkAuthProvider mProvider;

    public XLinkSsoAuthInterceptor(XLinkAuthProvider provider) {
        mProvider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);


        String path = request.url().uri().getRawPath();
        ResponseBody responseBody = response.body();
        // Only a successful reply with a body on exactly this raw path is parsed. Errors and other
        // paths are returned untouched.
        if ("/v2/sso/appLogin".equals(path) && response.isSuccessful() && responseBody != null) {
            //  login
            Logger.d(TAG, "Login success, save tokens.");
            // 解析json
            BufferedSource source = responseBody.source();
            // Buffers the whole body and reads a clone of that buffer, so the bytes stay in place
            // for Retrofit to decode the same response afterwards.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            MediaType contentType = responseBody.contentType();
            // Uses the Content-Type charset when one is given, and falls back to UTF-8.
            Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
            String bodyString = buffer.clone().readString(charset);
            Gson gson = new Gson();
            UserAuthApi.CorpAuthResponse entity = gson.fromJson(bodyString, UserAuthApi.CorpAuthResponse.class);
            mProvider.setAccessToken(entity.accessToken);
            mProvider.setRefreshToken(entity.refreshToken);
            mProvider.setCorpId(entity.corpId);
            mProvider.setMemberId(entity.memberId);
        }
        return response;
    }
}
