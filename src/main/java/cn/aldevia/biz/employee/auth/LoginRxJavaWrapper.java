/*
 * Turns login-related REST calls into RxJava Observables, each wrapping one enqueued callback. A
 * success emits a single item, and API or HTTP errors become onError. Password login builds the
 * corp auth request. On success it spreads the tokens and ids into several user managers,
 * remembers the corp id for the next login and starts a background phone-number fetch. SSO login,
 * push registration and plugin loading follow the same pattern. No Observable here calls
 * onComplete, so subscribers see at most one item.
 */
package cn.aldevia.biz.employee.auth;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.apiext.SsoAuth;
import cn.aldevia.biz.employee.apiext.XLinkExtRestful;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.common.utils.MapUtil;
import cn.aldevia.biz.employee.plugin.ThreeFragmentsPluginImpl;
import cn.aldevia.biz.employee.plugin.TwoFragmentsPluginImpl;
import cn.aldevia.biz.employee.plugin.XLinkPluginManager;
import cn.aldevia.h5container.common.manager.UserManager;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.app.MessageApi;
import cn.aldevia.restful.api.app.PluginApi;
import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.restful.api.app.UserAuthApi;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.saas.http.XLinkApiManager;
import com.aldevia.device_manage.ui.login.bean.UserInfo;

import io.reactivex.Observable;

public class LoginRxJavaWrapper {

    private LoginRxJavaWrapper() {
        // hide.
    }

    public static LoginRxJavaWrapper getInstance() {
        return Singleton.sInstance;
    }

    /**
     * Sends terminal 1. Depending on build flags, it also sends version 1 and the corp id saved by
     * the last successful login. A null response emits nothing and never errors, so the subscriber
     * is left waiting.
     */
    public Observable<UserAuthApi.CorpAuthResponse> login(String account, String password) {
        return Observable.create(emitter -> {
            UserAuthApi.CorpAuthRequest requestBodyV2 = new UserAuthApi.CorpAuthRequest();
            requestBodyV2.account = account;
            requestBodyV2.password = password;
            requestBodyV2.terminal = 1;
            if (BuildConfig.IS_NEW_PLUGIN) {
                requestBodyV2.version = 1;
            }
            if (BuildConfig.IS_SELECT_CORP) {
                String keyCorpId = XLinkAgent.getInstance().getUserManager().getKeyCorpId();//查看上一次登录CorpId
                if (keyCorpId != null) {
                    requestBodyV2.corp_id = keyCorpId;
                }
            }
            // The call is enqueued asynchronously and the emitter is only driven from the
            // callbacks. Disposing the Observable does not cancel this call.
            XLinkRestful.getApplicationApi().corpAuth(requestBodyV2).enqueue(new XLinkCallback<UserAuthApi.CorpAuthResponse>() {
                @Override
                public void onSuccess(UserAuthApi.CorpAuthResponse response) {
                    if (response != null) {
                        XLinkAgent.getInstance().getUserManager().updateUserInfo(response.memberId, account, password,
                                response.accessToken, response.refreshToken, response.corpId);

                        // The response is converted to a map for the H5 container's user manager.
                        UserManager.getInstance().updateAccountInfo(MapUtil.objectToMap(response));

                        // The device-management module's user manager gets the access token here,
                        // and next a UserInfo holding only the member id.
                        com.aldevia.device_manage.saas.manager.UserManager.getInstance().setAccessToken(response.accessToken);

                        UserInfo userInfo = new UserInfo();
                        userInfo.setId(response.memberId);
                        UserInfo.saveCurrentUserInfo(userInfo);

                        // Both the device-management corp id and the corp id remembered for the
                        // next login are read from XLinkDataRepo, not from response.corpId.
                        XLinkApiManager.corpID = XLinkDataRepo.getInstance().getCorpId();
                        XLinkAgent.getInstance().getUserManager().setKeyCorpId(XLinkApiManager.corpID);
                        DeviceManagerConfig.getUserInfo();
                        // The phone-number result arrives later and its failures are ignored, so
                        // the login emission never waits on it.
                        getUserInfo(response.memberId);

                        // Emitted last, after every store above is updated, so subscribers can
                        // read the managers right away.
                        emitter.onNext(response);
                    }
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    // API errors carry the server's error object, and HTTP errors carry the
                    // transport failure.
                    emitter.onError(error);
                }

                @Override
                public void onHttpError(Throwable t) {
                    emitter.onError(t);
                }
            });
        });
    }

    /**
     * Posts the username and password to the SSO endpoint through XLinkExtRestful. If init has not
     * run, getInstance throws inside the emitter, and RxJava turns that into onError. Unlike
     * password login, only XLinkAgent's user manager is updated here.
     */
    public Observable<UserAuthApi.CorpAuthResponse> ssoLogin(String account, String password) {
        return Observable.create(emitter -> {
            SsoAuth.SsoAuthRequest appLoginRequest = new SsoAuth.SsoAuthRequest(account, password);
            XLinkExtRestful.getInstance().ssoAuth(appLoginRequest).enqueue(new XLinkCallback<UserAuthApi.CorpAuthResponse>() {
                @Override
                public void onSuccess(UserAuthApi.CorpAuthResponse response) {
                    if (response != null) {
                        XLinkAgent.getInstance().getUserManager().updateUserInfo(response.memberId, account, password,
                                response.accessToken, response.refreshToken, response.corpId);
                        emitter.onNext(response);
                    }
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    emitter.onError(error);
                }

                @Override
                public void onHttpError(Throwable t) {
                    emitter.onError(t);
                }
            });
        });
    }

    /**
     * Registers this device's push id with pushType 3 for the given member, using notifyType BOTH
     * and openType APPLICATION on the app's notification channel. The emitted string is a fixed
     * message, and the reply body is discarded.
     */
    public Observable<String> registerAliPush(String memberId) {
        return Observable.create(emitter -> {
            MessageApi.RegisterPushRequest registerAliPushRequest = new MessageApi.RegisterPushRequest();
            MessageApi.PushConfig pushConfig = new MessageApi.PushConfig();
            MessageApi.AliPush aliPush = new MessageApi.AliPush();
            registerAliPushRequest.pushType = 3;
            registerAliPushRequest.appId = BuildConfig.APP_ID;
            // Read from the cloud push service when the Observable is subscribed, not when it is
            // built.
            registerAliPushRequest.deviceToken = PushServiceFactory.getCloudPushService().getDeviceId();
            aliPush.noticed = true;
            aliPush.channel = ConstantCode.NOTIFICATION_CHANNEL;
            aliPush.notifyType = XLinkRestfulEnum.PushMessageNotifyType.BOTH;
            aliPush.openType = XLinkRestfulEnum.PushMessageOpenType.APPLICATION;
            pushConfig.aliPush = aliPush;
            registerAliPushRequest.config = pushConfig;

            XLinkRestful.getApplicationApi().postUserRegisterPush(memberId, registerAliPushRequest).enqueue(new XLinkCallback<String>() {
                @Override
                public void onSuccess(String body) {
                    emitter.onNext("register aliPush success");
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    emitter.onError(error);
                }

                @Override
                public void onHttpError(Throwable t) {
                    emitter.onError(t);
                }
            });
        });
    }

    /**
     * Loads the new-style plugin list and then picks the home layout. When the manager reports a
     * single plugin, that plugin's personalizedLink feeds a two-fragment layout. Otherwise the
     * three-fragment layout is used.
     */
    public Observable<String> getNewPlugins() {
        return Observable.create(emitter -> {
            XLinkPluginManager.getInstance().getNewPluginList(true, new XLinkCallback<Void>() {
                @Override
                public void onSuccess(Void body) {
                    if (XLinkPluginManager.getInstance().oneNewPluginOnly()) {
                        // get(0) relies on the check above having reported exactly one plugin.
                        PluginApi.NewPlugin plugin = XLinkPluginManager.getInstance().getNewPlugins().get(0);
                        XLinkPluginManager.getInstance().setFragmentPlugin(new TwoFragmentsPluginImpl(plugin.personalizedLink));
                    } else {
                        XLinkPluginManager.getInstance().setFragmentPlugin(new ThreeFragmentsPluginImpl());
                    }
                    emitter.onNext("get plugins success");
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    emitter.onError(error);
                }

                @Override
                public void onHttpError(Throwable t) {
                    emitter.onError(t);
                }
            });
        });
    }

    @Deprecated
    public Observable<String> getPlugins() {
        return Observable.create(emitter -> {
            XLinkPluginManager.getInstance().getPluginList(true, new XLinkCallback<Void>() {
                @Override
                public void onSuccess(Void body) {
                    if (XLinkPluginManager.getInstance().onePluginOnly()) {
                        PluginApi.Plugin plugin = XLinkPluginManager.getInstance().getPlugins().get(0);
                        XLinkPluginManager.getInstance().setFragmentPlugin(new TwoFragmentsPluginImpl(plugin.config.app.homePage));
                    } else {
                        XLinkPluginManager.getInstance().setFragmentPlugin(new ThreeFragmentsPluginImpl());
                    }
                    emitter.onNext("get plugins success");
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    emitter.onError(error);
                }

                @Override
                public void onHttpError(Throwable t) {
                    emitter.onError(t);
                }
            });
        });
    }

    /**
     * Stores only the phone number, and only on a non-null success. API and HTTP errors are
     * dropped silently.
     */
    private void getUserInfo(String memberId) {
        XLinkRestful.getApplicationApi().getCorpMemberInfo(memberId).enqueue(new XLinkCallback<UserApi.CorpMemberInfoResponse>() {
            @Override
            public void onSuccess(UserApi.CorpMemberInfoResponse body) {
                if (body != null) {
                    XLinkAgent.getInstance().getUserManager().setPhoneNum(body.phone);
                }
            }

            @Override
            public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
            }

            @Override
            public void onHttpError(Throwable t) {
            }
        });
    }

    /**
     * Holder class: the instance is created when getInstance first touches it, and class
     * initialization makes that creation thread-safe.
     */
    static class Singleton {
        static final LoginRxJavaWrapper sInstance = new LoginRxJavaWrapper();
    }
}
