/*
 * Declares a Retrofit endpoint that POSTs a JSON username and password to the SSO app-login path
 * and decodes the reply as a corporate auth response.
 */
package cn.aldevia.biz.employee.apiext;

import cn.aldevia.restful.api.app.UserAuthApi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SsoAuth {
    @Headers({"Content-Type: application/json"})
    @POST("/v2/sso/appLogin")
    Call<UserAuthApi.CorpAuthResponse> ssoAuth(@Body SsoAuthRequest request);


    /**
     * Gson serializes this object under its public field names, username and password.
     */
    class SsoAuthRequest {
        public String username;
        public String password;

        public SsoAuthRequest(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }
}
