/*
 * Drives the login screen: it validates the account and password, then chains asynchronous calls
 * for a captcha, an RSA public key and an encrypted captcha login. On success it stores tokens in
 * three user managers, fetches member details, registers for push and loads plugins, and only the
 * plugin load calls the view's success(). A separate lookup, getCorpVirtualRequest, fills
 * corpInfoList when an account belongs to more than one corp, and the corp the view picks through
 * setCorpVirtualInfo is sent as corp_id on the next captcha login. Error callbacks check getView()
 * for null before touching the screen, since it may close while a request is pending. ssoLogin is
 * a shorter path with no captcha or encryption.
 */
package cn.aldevia.biz.employee.auth.presenter;

import android.text.TextUtils;

import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;
import cn.hutool.crypto.symmetric.AES;
import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.apiext.SsoAuth;
import cn.aldevia.biz.employee.apiext.XLinkExtRestful;
import cn.aldevia.biz.employee.auth.contract.AuthContract;
import cn.aldevia.biz.employee.auth.util.RandomUtils;
import cn.aldevia.biz.employee.auth.view.CaptchaCorpAuthDialog;
import cn.aldevia.biz.employee.auth.view.LoginActivity;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.common.manager.UserManager;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.common.utils.ErrorTransformer;
import cn.aldevia.biz.employee.common.utils.MapUtil;
import cn.aldevia.biz.employee.common.utils.Validations;
import cn.aldevia.biz.employee.plugin.ThreeFragmentsPluginImpl;
import cn.aldevia.biz.employee.plugin.TwoFragmentsPluginImpl;
import cn.aldevia.biz.employee.plugin.XLinkPluginManager;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.BaseApiResponse;
import cn.aldevia.restful.api.app.MessageApi;
import cn.aldevia.restful.api.app.PluginApi;
import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.restful.api.app.UserAuthApi;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.saas.http.XLinkApiManager;
import com.aldevia.device_manage.ui.login.bean.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class LoginPresenter extends BaseActivityPresenter<LoginActivity> implements AuthContract.LoginPresenter {

    /**
     * Taken from XLinkAgent once, in the constructor; getSharedAccount and getSharedPsw read from
     * it.
     */
    private UserManager mUserManager;
    /**
     * Filled by a corp lookup and handed to the view through getCorpInfoList so the user can pick
     * one corp.
     */
    private List<UserAuthApi.CorpVirtualResponse> corpInfoList;
    /**
     * Corp chosen by the view; when non-null its id is put into corp_id of the captcha login
     * request, otherwise corp_id is not set.
     */
    private UserAuthApi.CorpVirtualResponse corpVirtualInfo;
    private String lastQueriedAccount;

    public LoginPresenter(LoginActivity view) {
        super(view);
        mUserManager = XLinkAgent.getInstance().getUserManager();
    }

    @Override
    public void login(String account, String psw) {


        // Without a view there is nowhere to show errors or the captcha dialog, so the call does
        // nothing.
        if (getView() == null) {
            return;
        }

        // Checks run in order and stop at the first failure: an invalid email is reported against
        // FROM_ACCOUNT even if the password is also bad, and only a valid account gets its
        // password checked.
        if (!Validations.validateEmail(account)) {
            getView().showErrorMsg(ConstantCode.FROM_ACCOUNT,getView().getResources().getString(R.string.please_input_valid_email));
        } else if (!Validations.matchesPassword(psw)) {
            getView().showErrorMsg(ConstantCode.FROM_PSW,getView().getResources().getString(R.string.password_invalid));
        } else {
            // The spinner shown here is hidden on each failure path below, and again when the
            // captcha response arrives, before the dialog opens.
            getView().showLoginLoading();
            // Step one: fetch a captcha; its URL is shown in the dialog and its sessionId is sent
            // back in the login request together with the typed code.
            XLinkRestful.getApplicationApi().getCaptchaCorpAuth().enqueue(new XLinkCallback<UserAuthApi.GetCaptchaCorpAuthResponse>() {
                @Override
                public void onHttpError(Throwable t) {
                    // Transport failures show the generic net_error text, while API errors are
                    // turned into a message by ErrorTransformer.
                    if (getView() != null) {
                        getView().hideLoginLoading();
                        getView().showErrorMsg(ConstantCode.FROM_OTHER, getString(R.string.net_error));
                    }
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    if (getView() != null) {
                        getView().hideLoginLoading();
                        getView().showErrorMsg(ConstantCode.FROM_OTHER, ErrorTransformer.getErrorMsg(error));
                    }
                }

                @Override
                public void onSuccess(UserAuthApi.GetCaptchaCorpAuthResponse data) {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideLoginLoading();
                    // A null captcha response only hides the spinner; no dialog opens and the user
                    // stays on the form.
                    if (data != null) {
                        // The dialog's confirm button drives the rest of the login, and an error
                        // in either later step dismisses the dialog.
                        new CaptchaCorpAuthDialog(getContext(), data.captcha_url) {

                            @Override
                            public void onSuccessBtn(String code) {
                                // Empty input and input shorter than 6 characters are rejected
                                // locally with a toast while the dialog stays open, so no key or
                                // login request is made; a 5-character code, for example, never
                                // reaches the server.
                                if (TextUtils.isEmpty(code)) {
                                    getView().showToast("请输入图形验证码");
                                    return;
                                } else if (code.length() < 6) {
                                    getView().showToast("验证码错误");
                                    return;
                                }
                                getView().showLoginLoading();
                                // Step two: fetch an RSA public key for this app id; the key
                                // encrypts the AES key below and its signatureId goes with the
                                // request.
                                XLinkRestful.getApplicationApi().gerRsa(BuildConfig.APP_ID).enqueue(new XLinkCallback<UserAuthApi.GetRsaResponse>() {
                                    @Override
                                    public void onHttpError(Throwable t) {
                                        // Dismissing the dialog here sends the user back to the
                                        // form, and the next login() call fetches a new captcha.
                                        if (getView() != null) {
                                            getView().hideLoginLoading();
                                            getView().showErrorMsg(ConstantCode.FROM_OTHER, getString(R.string.net_error));
                                            dismiss();
                                        }
                                    }

                                    @Override
                                    public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                                        if (getView() != null) {
                                            getView().hideLoginLoading();
                                            getView().showErrorMsg(ConstantCode.FROM_OTHER, ErrorTransformer.getErrorMsg(error));
                                            dismiss();
                                        }

                                    }

                                    @Override
                                    public void onSuccess(UserAuthApi.GetRsaResponse rsaResponse) {
                                        if (rsaResponse != null) {

                                            // This inner request holds the account and raw
                                            // password; it is sent only inside encrypt_data after
                                            // AES encryption.
                                            UserAuthApi.CorpAuthForCaptchaRequest corpAuthForCaptchaRequest = new UserAuthApi.CorpAuthForCaptchaRequest();

                                            corpAuthForCaptchaRequest.account = account;
                                            corpAuthForCaptchaRequest.password = psw;
                                            corpAuthForCaptchaRequest.terminal = 1;
                                            // version 1 is added only in new-plugin builds;
                                            // otherwise the field keeps its default.
                                            if (BuildConfig.IS_NEW_PLUGIN) {
                                                //高版本
                                                corpAuthForCaptchaRequest.version = 1;
                                            }

                                            // The corp id comes from the view's earlier choice; if
                                            // the user never picked one, the request carries no
                                            // corp.
                                            if (corpVirtualInfo != null) {
                                                corpAuthForCaptchaRequest.corp_id = corpVirtualInfo.id;
                                            }

                                            corpAuthForCaptchaRequest.captcha_code = code;
                                            corpAuthForCaptchaRequest.session_id = data.sessionId;

                                            // A new 8-character nonce and 16-character AES key are
                                            // made on each attempt, so a key is never shared
                                            // between two logins.
                                            String nonce = RandomUtils.getRandomString(8);
                                            String aesKey = RandomUtils.getRandomString(16);

                                            RSA rsa = new RSA(null, rsaResponse.publicKey);
                                            // Key and nonce are joined with '&', giving 16 + 1 + 8
                                            // = 25 characters, which are encrypted with the
                                            // fetched public key and sent as signature.
                                            String srcData = aesKey + "&" + nonce;
                                            String signature = rsa.encryptBase64(srcData, KeyType.PublicKey);
                                            Gson gson = new Gson();
                                            // Gson serializes the whole request, and because Gson
                                            // skips null fields by default, a corp_id left null
                                            // does not appear in the JSON.
                                            String requestJson = gson.toJson(corpAuthForCaptchaRequest);

                                            // The AES key is the UTF-8 bytes of the same aesKey
                                            // placed before the '&' in the signature, so the
                                            // ciphertext and the signature must come from one key.
                                            AES aes = new AES(aesKey.getBytes(StandardCharsets.UTF_8));
                                            String encryptedRequest = aes.encryptBase64(requestJson);
                                            // The outer request carries only the nonce, the
                                            // encrypted key, the key's signatureId and the AES
                                            // ciphertext; the account and password travel only
                                            // inside encrypt_data.
                                            UserAuthApi.CorpAuthByCaptchaRequest corpAuthByCaptchaRequest = new UserAuthApi.CorpAuthByCaptchaRequest();
                                            corpAuthByCaptchaRequest.nonce = nonce;
                                            corpAuthByCaptchaRequest.signature = signature;
                                            corpAuthByCaptchaRequest.signature_id = rsaResponse.signatureId;
                                            corpAuthByCaptchaRequest.encrypt_data = encryptedRequest;

                                            // Step three: the login itself, whose errors dismiss
                                            // the dialog before hiding the spinner.
                                            XLinkRestful.getApplicationApi().corpAuthByCaptcha(corpAuthByCaptchaRequest).enqueue(new XLinkCallback<UserAuthApi.CorpAuthResponse>() {
                                                @Override
                                                public void onHttpError(Throwable t) {
                                                    if (getView() != null) {
                                                        dismiss();
                                                        getView().hideLoginLoading();
                                                        getView().showErrorMsg(ConstantCode.FROM_OTHER, getString(R.string.net_error));
                                                    }
                                                }

                                                @Override
                                                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                                                    if (getView() != null) {
                                                        dismiss();
                                                        getView().hideLoginLoading();
                                                        getView().showErrorMsg(ConstantCode.FROM_OTHER, ErrorTransformer.getErrorMsg(error));
                                                    }
                                                }

                                                @Override
                                                public void onSuccess(UserAuthApi.CorpAuthResponse corpAuthResponse) {
                                                    // A non-null body updates the app user manager, the
                                                    // H5 container's manager (given the whole response
                                                    // as a map) and the device-management manager's
                                                    // access token.
                                                    if (corpAuthResponse != null) {
                                                        XLinkAgent.getInstance().getUserManager().updateUserInfo(corpAuthResponse.memberId, account, psw,
                                                                corpAuthResponse.accessToken, corpAuthResponse.refreshToken, corpAuthResponse.corpId);
                                                        cn.aldevia.h5container.common.manager.UserManager.getInstance().updateAccountInfo(MapUtil.objectToMap(corpAuthResponse));
                                                        com.aldevia.device_manage.saas.manager.UserManager.getInstance().setAccessToken(corpAuthResponse.accessToken);
                                                        //初始化user信息
                                                        UserInfo userInfo = new UserInfo();
                                                        // Only the member id is set on the new UserInfo
                                                        // before it is saved as the current user.
                                                        userInfo.setId(corpAuthResponse.memberId);
                                                        UserInfo.saveCurrentUserInfo(userInfo);
                                                        XLinkApiManager.corpID = XLinkDataRepo.getInstance().getCorpId();
                                                        DeviceManagerConfig.getUserInfo();
                                                        // getUserInfo and registerPush run alongside
                                                        // getPlugins, and the view's success() does not wait
                                                        // for either of them.
                                                        getUserInfo(corpAuthResponse.memberId);
                                                        registerPush(corpAuthResponse.memberId);
                                                    }
                                                    // getPlugins is what finally calls success(), and it
                                                    // runs whether or not the body was null.
                                                    getPlugins();
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }.show();
                    }
                }
            });


        }

    }

    /**
     * Logs in through the SSO endpoint with no local validation, captcha or encryption; the
     * account and password go straight into SsoAuthRequest. On success it updates the app and H5
     * container managers and registers push, but unlike the captcha path it does not set the
     * device-management token, save UserInfo, copy the corp id into XLinkApiManager or fetch
     * member details, and it too ends in getPlugins.
     */
    public void ssoLogin(String account, String psw) {
        XLinkExtRestful.getInstance().ssoAuth(new SsoAuth.SsoAuthRequest(account, psw)).enqueue(new XLinkCallback<UserAuthApi.CorpAuthResponse>() {
            @Override
            public void onHttpError(Throwable t) {
                if (getView() != null) {
                    getView().hideLoginLoading();
                    getView().showErrorMsg(ConstantCode.FROM_OTHER, getString(R.string.net_error));
                }
            }

            @Override
            public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                if (getView() != null) {
                    getView().hideLoginLoading();
                    getView().showErrorMsg(ConstantCode.FROM_OTHER, ErrorTransformer.getErrorMsg(error));
                }
            }

            @Override
            public void onSuccess(UserAuthApi.CorpAuthResponse corpAuthResponse) {
                if (corpAuthResponse != null) {
                    XLinkAgent.getInstance().getUserManager().updateUserInfo(corpAuthResponse.memberId, account, psw,
                            corpAuthResponse.accessToken, corpAuthResponse.refreshToken, corpAuthResponse.corpId);
                    registerPush(corpAuthResponse.memberId);
                    cn.aldevia.h5container.common.manager.UserManager.getInstance().updateAccountInfo(MapUtil.objectToMap(corpAuthResponse));
                    //初始化user信息
                    DeviceManagerConfig.getUserInfo();
                }
                getPlugins();
            }
        });
    }

    /**
     * Registers this device for push under the member id, using the push SDK's device id as the
     * token and the app's notification channel, with notifyType BOTH and openType APPLICATION.
     * Each outcome only hides the spinner, so a push failure never shows an error or blocks the
     * login.
     */
    private void registerPush(String id) {
        MessageApi.RegisterPushRequest request = new MessageApi.RegisterPushRequest();
        MessageApi.PushConfig config = new MessageApi.PushConfig();
        MessageApi.AliPush aliPush = new MessageApi.AliPush();
        request.pushType = 3;
        request.appId = BuildConfig.APP_ID;
        request.deviceToken = PushServiceFactory.getCloudPushService().getDeviceId();
        aliPush.noticed = true;
        aliPush.channel = ConstantCode.NOTIFICATION_CHANNEL;
        aliPush.notifyType = XLinkRestfulEnum.PushMessageNotifyType.BOTH;
        aliPush.openType = XLinkRestfulEnum.PushMessageOpenType.APPLICATION;
        config.aliPush = aliPush;
        request.config = config;

        XLinkRestful.getApplicationApi().postUserRegisterPush(id, request).enqueue(new XLinkCallback<String>() {
            @Override
            public void onHttpError(Throwable t) {
                if (getView() != null) {
                    getView().hideLoginLoading();
                }
            }

            @Override
            public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                if (getView() != null) {
                    getView().hideLoginLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().hideLoginLoading();
                }
            }
        });
    }

    /**
     * Loads the plugin list through the new or old API, as IS_NEW_PLUGIN selects, and sets the
     * fragment layout: a single plugin gives a two-fragment layout built with that plugin's link,
     * otherwise a three-fragment layout. Only its success path calls the view's success(); its
     * errors show the raw exception or API message instead of the net_error text.
     */
    private void getPlugins() {
        //获取plugin
        if (BuildConfig.IS_NEW_PLUGIN) {
            //高版本
            XLinkPluginManager.getInstance().getNewPluginList(true, new XLinkCallback<Void>() {
                @Override
                public void onHttpError(Throwable t) {
                    if (getView() != null) {
                        getView().hideLoginLoading();
                        getView().showErrorMsg(ConstantCode.FROM_OTHER, t.getMessage());
                    }
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    if (getView() != null) {
                        getView().hideLoginLoading();
                        getView().showErrorMsg(ConstantCode.FROM_OTHER, error.msg);
                    }
                }

                @Override
                public void onSuccess(Void data) {
                    // The layout is set before the view null check, so it is stored even if the
                    // screen has closed.
                    if (XLinkPluginManager.getInstance().oneNewPluginOnly()) {
                        // get(0) relies on oneNewPluginOnly() being true only when the list has an
                        // entry.
                        PluginApi.NewPlugin plugin = XLinkPluginManager.getInstance().getNewPlugins().get(0);
                        //只存在一个plugin的情况下
                        XLinkPluginManager.getInstance().setFragmentPlugin(new TwoFragmentsPluginImpl(plugin.personalizedLink));
                    } else {
                        //三个 fragments
                        XLinkPluginManager.getInstance().setFragmentPlugin(new ThreeFragmentsPluginImpl());
                    }
                    if (getView() != null) {
                        getView().hideLoginLoading();
                        getView().success();
                    }
                }
            });
        } else {
            //低版本
            XLinkPluginManager.getInstance().getPluginList(true, new XLinkCallback<Void>() {
                @Override
                public void onHttpError(Throwable t) {
                    if (getView() != null) {
                        getView().hideLoginLoading();
                        getView().showErrorMsg(ConstantCode.FROM_OTHER, t.getMessage());
                    }
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    if (getView() != null) {
                        getView().hideLoginLoading();
                        getView().showErrorMsg(ConstantCode.FROM_OTHER, error.msg);
                    }
                }

                @Override
                public void onSuccess(Void data) {
                    if (XLinkPluginManager.getInstance().onePluginOnly()) {
                        // Old-API plugins give their link through config.app.homePage rather than
                        // personalizedLink.
                        PluginApi.Plugin plugin = XLinkPluginManager.getInstance().getPlugins().get(0);
                        //只存在一个plugin的情况下
                        XLinkPluginManager.getInstance().setFragmentPlugin(new TwoFragmentsPluginImpl(plugin.config.app.homePage));
                    } else {
                        //三个 fragments
                        XLinkPluginManager.getInstance().setFragmentPlugin(new ThreeFragmentsPluginImpl());
                    }
                    if (getView() != null) {
                        getView().hideLoginLoading();
                        getView().success();
                    }
                }
            });
        }

    }

    /**
     * Fetches the member record only to store its phone number; both error callbacks are empty, so
     * a failure leaves the phone unset and nothing is shown.
     */
    private void getUserInfo(String id) {
        XLinkRestful.getApplicationApi().getCorpMemberInfo(id).enqueue(new XLinkCallback<UserApi.CorpMemberInfoResponse>() {
            @Override
            public void onSuccess(UserApi.CorpMemberInfoResponse response) {
                if (response != null) {
                    XLinkAgent.getInstance().getUserManager().setPhoneNum(response.phone);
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

    @Override
    public String getSharedAccount() {
        return mUserManager.getAccount();
    }

    @Override
    public String getSharedPsw() {
        return mUserManager.getPassword();
    }


    /**
     * Looks up the corps for an email or phone. A value equal to the last one queried returns
     * early. lastQueriedAccount is set before the call, so a failed lookup is not retried for the same
     * value.
     */
    public void getCorpVirtualRequest(String account) {
        // account must not be null, since equals is called on it.
        if (account.equals(lastQueriedAccount)) {
            return;
        }
        UserAuthApi.CorpVirtualRequest request = new UserAuthApi.CorpVirtualRequest();

        // Email is tried first (type 1), then phone (type 2); a value that matches neither is
        // still sent, with type, email and phone left at their defaults.
        if (Validations.validateEmail(account)) {
            request.type = 1;
            request.email = account;
        } else if (Validations.matchesPhoneNumber(account)) {
            request.type = 2;
            request.phone = account;
        }

        lastQueriedAccount = account;

        // Both error callbacks report errorCorpVirtual, the same as a lookup that finds at most
        // one corp.
        XLinkRestful.getApplicationApi().getCorpVirtual(request).enqueue(new XLinkCallback<BaseApiResponse.CollectionResponse<UserAuthApi.CorpVirtualResponse>>() {
            @Override
            public void onHttpError(Throwable t) {
                if (getView() != null) {
                    getView().errorCorpVirtual();
                }
            }

            @Override
            public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                if (getView() != null) {
                    getView().errorCorpVirtual();
                }
            }

            @Override
            public void onSuccess(BaseApiResponse.CollectionResponse<UserAuthApi.CorpVirtualResponse> collectionResponse) {
                // Only more than one corp counts as success. Zero or one goes to errorCorpVirtual,
                // and corpInfoList keeps its previous value. A closed screen hears nothing.
                if (getView() == null) {
                    return;
                }
                // For example, count 3 with a list stores the list and calls successCorpVirtual,
                // while count 2 with a null list, or count 1, calls errorCorpVirtual.
                if (collectionResponse != null && collectionResponse.count > 1 && collectionResponse.list != null) {
                    corpInfoList = collectionResponse.list;
                    getView().successCorpVirtual();
                } else {
                    getView().errorCorpVirtual();
                }
            }
        });
    }

    public List<UserAuthApi.CorpVirtualResponse> getCorpInfoList() {
        return corpInfoList;
    }

    /**
     * Passing null clears the choice, so the next captcha login sends no corp_id.
     */
    public void setCorpVirtualInfo(UserAuthApi.CorpVirtualResponse corpVirtualInfo) {
        this.corpVirtualInfo = corpVirtualInfo;
    }
}
