/*
 * Groups the view and presenter interfaces of two screens: the password change, where the
 * presenter validates and the view gets success or a typed error, and the user-info lookup.
 */
package cn.aldevia.biz.employee.mine.contact;

import cn.aldevia.restful.api.app.UserApi;

public interface MineContract {

    interface ModifyPswPresenter{
        void modifyPsw(String oldPsw, String newPsw, String confirmPsw);
    }

    interface ModifyPswView{
        void modifySuccess();
        void showErrorMsg(int type, String err);
    }

    interface UserInfoPresenter{
        void getUserInfo();
    }

    interface UserInfoView{
        void showUserInfo(UserApi.CorpMemberInfoResponse response);
        void showErrorMsg(String err);
    }

}
