/*
 * Validates an email, sends a reset-password verification request for it and reports the outcome
 * to the attached view. A separate lookup asks which corporations match an account. When more than
 * one matches, the list is stored and the view is told to offer a choice. The view then reads the
 * list with getCorpInfoList and hands back the chosen entry with setCorpVirtualInfo. After that,
 * each later resetPsw call carries that entry's id as corp_id. Every callback first checks that a
 * view is still attached, so a closed screen gets no updates.
 */
package cn.aldevia.biz.employee.auth.presenter;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.contract.AuthContract;
import cn.aldevia.biz.employee.auth.view.SendEmailResetPswActivity;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.common.utils.ErrorTransformer;
import cn.aldevia.biz.employee.common.utils.Validations;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.BaseApiResponse;
import cn.aldevia.restful.api.app.UserAuthApi;

import java.util.List;

/**
 * <p>发送邮箱重置密码</p>
 */
public class SendEmailResetPswPresenter  extends BaseActivityPresenter<SendEmailResetPswActivity>
        implements AuthContract.SendEmailResetPswPresenter {

    /**
     * The corporation chosen by the view. It is null until setCorpVirtualInfo is called, and a new
     * lookup does not clear it, so an earlier choice keeps being sent.
     */
    private UserAuthApi.CorpVirtualResponse corpVirtualInfo;
    /**
     * Replaced only by a lookup whose count is above 1. It stays null until the first such
     * success.
     */
    private List<UserAuthApi.CorpVirtualResponse> corpInfoList;
    /**
     * Starts as null, so the first lookup always goes out, since value.equals(null) is false.
     */
    private String lastQueriedAccount;

    public SendEmailResetPswPresenter(SendEmailResetPswActivity view) {
        super(view);
    }

    @Override
    public void resetPsw(String email) {
        // With no view attached, nothing is validated or sent.
        if(getView() == null){
            return;
        }

        // A malformed email puts the message under the account field and returns before any
        // request, so no loading indicator is shown.
        if(!Validations.validateEmail(email)){
            getView().showErrorMsg(ConstantCode.FROM_ACCOUNT, getString(R.string.please_input_valid_email));
            return;
        }

        UserAuthApi.GetEmailVerifyRequest request = new UserAuthApi.GetEmailVerifyRequest();
        request.email = email;
        // corp_id is left unset when no corporation has been chosen.
        if (corpVirtualInfo != null) {
            request.corp_id = corpVirtualInfo.id;
        }
        // Loading is shown before the request is queued, and each of the three callbacks dismisses
        // it.
        getView().showLoading();
        XLinkRestful.getApplicationApi().getEmailVerify(request)
                .enqueue(new XLinkCallback<String>() {
                    @Override
                    public void onHttpError(Throwable t) {
                        if (getView() != null) {
                            getView().dismissLoading();
                            // A transport failure gets a fixed network-error text, tagged
                            // FROM_OTHER rather than as an account error.
                            getView().showErrorMsg(ConstantCode.FROM_OTHER, getString(R.string.net_error));
                        }
                    }
                    @Override
                    public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                        if (getView() != null) {
                            dismissLoading();
                            // An error returned by the server is turned into display text by
                            // ErrorTransformer.
                            getView().showErrorMsg(ConstantCode.FROM_OTHER, ErrorTransformer.getErrorMsg(error));
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getView() != null) {
                            dismissLoading();
                            getView().success();
                        }
                    }
                });
    }

    /**
     * Skips the request when value equals the last one sent. lastQueriedAccount is stored before the
     * response arrives, so a failed lookup is not retried for the same value. A null value throws
     * here.
     */
    public void getCorpVirtualRequest(String value, int type) {
        if (value.equals(lastQueriedAccount)) {
            return;
        }
        UserAuthApi.CorpVirtualRequest request = new UserAuthApi.CorpVirtualRequest();
        request.type = type;
        // type 1 means the value is an email address, otherwise a phone number
        if (type == 1) {
            request.email = value;
        } else {
            request.phone = value;
        }
        lastQueriedAccount = value;
        XLinkRestful.getApplicationApi().getCorpVirtual(request)
                .enqueue(new XLinkCallback<BaseApiResponse.CollectionResponse<UserAuthApi.CorpVirtualResponse>>() {
                    @Override
                    public void onHttpError(Throwable t) {
                        // Transport and API failures are handled like the one-or-none case: the
                        // choice is hidden and corpInfoList keeps its earlier value.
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
                    public void onSuccess(BaseApiResponse.CollectionResponse<UserAuthApi.CorpVirtualResponse> response) {
                        // Only a list with more than one corporation counts as success. One match
                        // or none goes to errorCorpVirtual, so no choice is offered, and an
                        // earlier corpInfoList stays as it was. A closed screen hears nothing.
                        if (getView() == null) {
                            return;
                        }
                        if(response != null && response.count > 1 && response.list != null){
                            corpInfoList = response.list;
                            getView().successCorpVirtual();
                        }else{
                            getView().errorCorpVirtual();
                        }
                    }
                });
    }

    /**
     * May be null. After a lookup that returned a count of 3 with a list, this returns that
     * three-entry list until a later lookup with a count above 1 replaces it.
     */
    public List<UserAuthApi.CorpVirtualResponse> getCorpInfoList() {
        return corpInfoList;
    }

    /**
     * The reference is stored as given. Passing null makes the next resetPsw send no corp_id.
     */
    public void setCorpVirtualInfo(UserAuthApi.CorpVirtualResponse corpVirtualInfo) {
        this.corpVirtualInfo = corpVirtualInfo;
    }
}
