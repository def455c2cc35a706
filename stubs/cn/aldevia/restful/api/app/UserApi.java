// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// member information.
package cn.aldevia.restful.api.app;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserApi {

    @GET("v2/corp/member/{member_id}")
    Call<CorpMemberInfoResponse> getCorpMemberInfo(@Path("member_id") String memberId);

    /** Travels as an intent extra. */
    class CorpMemberInfoResponse implements Serializable {
        public String name;
        public String phone;
        public String email;
    }
}
