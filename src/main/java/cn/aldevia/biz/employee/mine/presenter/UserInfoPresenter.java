/*
 * Fetches the current member's info for MineFragment and hands back either the response or an
 * error message through the view. The loading dialog is shown before the request and dismissed in
 * every callback, and each callback first checks that the view is still attached.
 */
package cn.aldevia.biz.employee.mine.presenter;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.presenter.BasePresenter;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.mine.contact.MineContract;
import cn.aldevia.biz.employee.mine.view.MineFragment;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.app.UserApi;

public class UserInfoPresenter extends BasePresenter<MineFragment> implements MineContract.UserInfoPresenter{

    public UserInfoPresenter(MineFragment view) {
        super(view);
    }

    @Override
    public void getUserInfo(){
        // The request is still sent when the view is already gone; only the dialog is skipped.
        if(getView() != null) {
            getView().showLoadingDialog();
        }
        // The lookup key is the stored user id.
        XLinkRestful.getApplicationApi().getCorpMemberInfo(XLinkAgent.getInstance().getUserManager().getUserId()).enqueue(new XLinkCallback<UserApi.CorpMemberInfoResponse>() {
            @Override
            public void onHttpError(Throwable throwable) {
                if(getView() != null) {
                    getView().dismissLoadingDialog();
                    getView().showErrorMsg(getView().getString(R.string.net_error));
                }
            }

            @Override
            public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                if(getView() != null) {
                    getView().dismissLoadingDialog();
                    // The server's message is shown as received, without ErrorTransformer.
                    getView().showErrorMsg(error.msg);
                }
            }

            @Override
            public void onSuccess(UserApi.CorpMemberInfoResponse corpMemberInfoResponse) {
                if(getView() != null) {
                    getView().dismissLoadingDialog();
                    getView().showUserInfo(corpMemberInfoResponse);
                }
            }
        });
    }
}
