/*
 * Validates a password change and sends it to the server for the ActivityModifyPsw view. Inputs
 * are checked in order (old, new, confirmation, then new against confirmation), and only the first
 * failure is reported, with a type code telling the view which field to mark. Once all checks
 * pass, loading is shown, and each outcome dismisses it before reporting.
 */
package cn.aldevia.biz.employee.mine.presenter;

import android.text.TextUtils;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.common.utils.ErrorTransformer;
import cn.aldevia.biz.employee.common.utils.Validations;
import cn.aldevia.biz.employee.mine.contact.MineContract;
import cn.aldevia.biz.employee.mine.view.ActivityModifyPsw;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.app.UserAuthApi;

public class ModifyPswPresenter extends BaseActivityPresenter<ActivityModifyPsw> implements MineContract.ModifyPswPresenter{
    public ModifyPswPresenter(ActivityModifyPsw view) {
        super(view);
    }

    // Error types: 0 old password, 1 new password, 2 confirmation, 4 other, 5 passwords differ
    @Override
    public void modifyPsw(String oldPsw,String newPsw,String confirmPsw){
        // A detached view stops the call before any check or request.
        if(getView() == null){
            return;
        }

        if(!Validations.matchesPassword(oldPsw)){
            getView().showErrorMsg(0,getView().getResources().getString(R.string.password_invalid));
            return;
        }
        if(!Validations.matchesPassword(newPsw)){
            getView().showErrorMsg(ConstantCode.FROM_PSW,getView().getResources().getString(R.string.password_invalid));
            return;
        }
        // Each failed check returns, so an invalid old password combined with mismatched new ones
        // reports only the old-password error.
        if(!Validations.matchesPassword(confirmPsw)){
            getView().showErrorMsg(ConstantCode.FROM_PSW_CONFIRM,getView().getResources().getString(R.string.password_invalid));
            return;
        }
        // TextUtils.equals also handles null, and this runs only after all three inputs passed the
        // format check.
        if(!TextUtils.equals(newPsw,confirmPsw)){
            getView().showErrorMsg(ConstantCode.FROM_INPUT_NOT_SAME,getString(R.string.password_not_same));
            return;
        }

        // The confirmation is not sent; only the old and new passwords go into the request.
        UserAuthApi.ModifyPswRequest request = new UserAuthApi.ModifyPswRequest();
        request.oldPsw = oldPsw;
        request.newPsw = newPsw;

        getView().showLoading();

        // Callbacks arrive later, when the view may be gone, so each one re-checks getView()
        // before touching it.
        XLinkRestful.getApplicationApi().modifyPsw(XLinkAgent.getInstance().getUserManager().getToken(), request).enqueue(new XLinkCallback<String>() {
            @Override
            public void onHttpError(Throwable throwable) {
                if(getView() != null) {
                    getView().dismissLoading();
                    // Network failures and server errors both use FROM_OTHER, which the view shows
                    // as a toast rather than on a field.
                    getView().showErrorMsg(ConstantCode.FROM_OTHER,getString(R.string.net_error));
                }
            }

            @Override
            public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                if(getView() != null) {
                    getView().dismissLoading();
                    getView().showErrorMsg(ConstantCode.FROM_OTHER,ErrorTransformer.getErrorMsg(error));
                }
            }

            @Override
            public void onSuccess(String modifyPswResponse) {
                if(getView() != null) {
                    getView().dismissLoading();
                    getView().modifySuccess();
                }
            }
        });
    }
}
