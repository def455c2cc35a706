package cn.aldevia.biz.employee.mine;

import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.api.app.UserAuthApi;

import java.io.IOException;

/** Logs a member of the stand-in cloud in. */
public final class CloudSession {

    private CloudSession() {
    }

    /** As the login screen stores it: the SDK keeps the session, the user manager the account. */
    public static void login(String account, String password) throws IOException {
        UserAuthApi.CorpAuthRequest request = new UserAuthApi.CorpAuthRequest();
        request.account = account;
        request.password = password;
        request.terminal = 1;
        UserAuthApi.CorpAuthResponse r = XLinkRestful.getApplicationApi().corpAuth(request).execute().body();
        XLinkAgent.getInstance().getUserManager().updateUserInfo(r.memberId, account, password, r.accessToken, r.refreshToken, r.corpId);
    }
}
