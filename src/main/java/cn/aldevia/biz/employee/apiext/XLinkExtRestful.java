/*
 * Wraps the SSO login service in a process-wide facade. init builds a Retrofit proxy of SsoAuth
 * and keeps it in a static field, and the facade's ssoAuth delegates to that proxy. init must run
 * before getInstance.
 */
package cn.aldevia.biz.employee.apiext;

import cn.aldevia.restful.NetworkClientProcessor;
import cn.aldevia.restful.XLinkAuthProvider;
import cn.aldevia.restful.api.app.UserAuthApi;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

public class XLinkExtRestful implements SsoAuth {

    private XLinkExtRestful() {}

    private static XLinkExtRestful sInstance;

    private static SsoAuth sso;
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static XLinkExtRestful getInstance() {
        if (!initialized.get()) {
            throw new NullPointerException("Have you called init method of XGRestful?");
        }
        return sInstance;
    }

    public static void init(String baseUrl, XLinkAuthProvider provider, NetworkClientProcessor networkClientProcessor, boolean debug) {
        if(initialized.compareAndSet(false, true)) {
            sInstance = new XLinkExtRestful();
        }
        // This runs on every init call, so a later call replaces the proxy with one for the new
        // base URL. Passing false selects the SSO interceptor that saves tokens.
        sso = XLinkExtRestfulConstructor.createRetrofit(baseUrl, provider, networkClientProcessor, debug, false).create(SsoAuth.class);
    }



    @Override
    public Call<UserAuthApi.CorpAuthResponse> ssoAuth(SsoAuthRequest appLoginRequest) {
        return sso.ssoAuth(appLoginRequest);
    }
}
