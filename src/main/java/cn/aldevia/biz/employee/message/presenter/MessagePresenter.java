package cn.aldevia.biz.employee.message.presenter;

import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.message.contract.MessageContract;
import cn.aldevia.biz.employee.message.view.MessageActivity;
import cn.aldevia.restful.ApiObserver;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.BaseApiResponse;
import cn.aldevia.restful.api.app.MessageApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter extends BaseActivityPresenter<MessageActivity> implements MessageContract.MessagePresenter {
    public static final int FROM_MSG_LIST = 1;
    public static final int FROM_MSG_READ = 2;

    public MessagePresenter(MessageActivity view) {
        super(view);
    }

    @Override
    public void refreshMessageList(String application, int offset, int limit) {
        XLinkRestful.getApplicationApi().getAllMessageList(
                application,
                offset,
                limit
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>>() {
                    @Override
                    public void onSuccess(BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>> response) {
                        if (getView() != null && response.data != null) {
                            getView().refreshSuccess(response.data.list);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (getView() != null) {
                            getView().showErrorMsg(FROM_MSG_LIST, throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void readMessage(String messageId, int position) {
        XLinkRestful.getApplicationApi().setMsgRead(messageId)
                .enqueue(new XLinkCallback<BaseApiResponse<Object>>() {
                    @Override
                    public void onHttpError(Throwable throwable) {
                    }

                    @Override
                    public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                        if (getView() != null) {
                            getView().showErrorMsg(FROM_MSG_READ, error.msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseApiResponse<Object> objectBaseApiResponse) {
                        if (getView() != null) {
                            getView().readSuccess(position);
                        }
                    }
                });

    }


    @Override
    public void readAllMessage() {
        new Thread(() -> {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            getView().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().readSuccess(0);
                }
            });
        }).start();

    }
}
