package cn.aldevia.biz.employee.message.contract;

import cn.aldevia.biz.employee.message.entity.MessageGroup;
import cn.aldevia.restful.api.app.MessageApi;

import java.util.List;

public interface MessageContract {

    interface MessageCenterView {
        void showErrorMsg(int requestCode, String errMsg);

        void refreshSuccess(List<MessageGroup> list);
    }

    interface MessageCenterPresenter {
        void refreshMessageGroupList();
    }

    interface MessageView {

        void showErrorMsg(int requestCode, String errMsg);

        void refreshSuccess(List<MessageApi.Message> list);

        void readSuccess(int position);
    }

    interface MessagePresenter {

        void refreshMessageList(String messageCode, int offset, int limit);

        void readMessage(String messageId, int position);

        void readAllMessage();
    }
}
