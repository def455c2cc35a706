// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// login (plain and captcha-gated with an RSA-wrapped AES key), corporation lookup, reset mail
// and password change.
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.api.BaseApiResponse;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserAuthApi {

    String PATH_CORP_AUTH = "v2/corp_auth";
    String PATH_CORP_AUTH_ENCRYPTED = "v2/corp_auth/encrypted";

    @POST(PATH_CORP_AUTH)
    Call<CorpAuthResponse> corpAuth(@Body CorpAuthRequest request);

    @GET("v2/corp_auth/captcha")
    Call<GetCaptchaCorpAuthResponse> getCaptchaCorpAuth();

    @GET("v2/corp_auth/rsa")
    Call<GetRsaResponse> gerRsa(@Query("app_id") String appId);

    @POST(PATH_CORP_AUTH_ENCRYPTED)
    Call<CorpAuthResponse> corpAuthByCaptcha(@Body CorpAuthByCaptchaRequest request);

    @POST("v2/corp_virtual")
    Call<BaseApiResponse.CollectionResponse<CorpVirtualResponse>> getCorpVirtual(@Body CorpVirtualRequest request);

    @POST("v2/user/password/reset_mail")
    Call<String> getEmailVerify(@Body GetEmailVerifyRequest request);

    @PUT("v2/user/password")
    Call<String> modifyPsw(@Header("Access-Token") String accessToken, @Body ModifyPswRequest request);

    class CorpAuthRequest {
        public String account;
        public String password;
        public int terminal;
        public Integer version;
        public String corp_id;
    }

    /** Sent as JSON inside CorpAuthByCaptchaRequest.encrypt_data. */
    class CorpAuthForCaptchaRequest extends CorpAuthRequest {
        public String captcha_code;
        public String session_id;
    }

    class CorpAuthByCaptchaRequest {
        public String nonce;
        public String signature;
        public String signature_id;
        public String encrypt_data;
    }

    class CorpAuthResponse {
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("refresh_token")
        public String refreshToken;
        @SerializedName("member_id")
        public String memberId;
        @SerializedName("corp_id")
        public String corpId;
    }

    class GetCaptchaCorpAuthResponse {
        public String captcha_url;
        @SerializedName("session_id")
        public String sessionId;
    }

    class GetRsaResponse {
        @SerializedName("public_key")
        public String publicKey;
        @SerializedName("signature_id")
        public String signatureId;
    }

    /** type 1 looks up by email, 2 by phone. */
    class CorpVirtualRequest {
        public int type;
        public String email;
        public String phone;
    }

    class CorpVirtualResponse {
        public String id;
        public String name;

        /** The picker lists corporations by this text. */
        @Override
        public String toString() {
            return name;
        }
    }

    class GetEmailVerifyRequest {
        public String email;
        public String corp_id;
    }

    class ModifyPswRequest {
        @SerializedName("old_password")
        public String oldPsw;
        @SerializedName("new_password")
        public String newPsw;
    }
}
