/*
 * Turns a member-info response into three label/value rows (name, phone and email, in that order);
 * a null response throws NullPointerException.
 */
package cn.aldevia.biz.employee.mine.converter;

import cn.aldevia.biz.employee.mine.entry.UserInfoItem;
import cn.aldevia.restful.api.app.UserApi;

import java.util.ArrayList;
import java.util.List;

public class UserInfoConverter {
    public static List<UserInfoItem> getUserInfoItem(UserApi.CorpMemberInfoResponse response){
        List<UserInfoItem> list = new ArrayList<>();
        list.add(new UserInfoItem("姓名",response.name));
        list.add(new UserInfoItem("手机",response.phone));
        list.add(new UserInfoItem("邮箱",response.email));

        return list;
    }
}
