/*
 * Fetches the whole message list on an I/O thread and delivers the answer on the Android main
 * thread to the main activity. The activity learns only whether the list has entries or, on
 * failure, the error text.
 */
package cn.aldevia.biz.employee.main.presenter;

import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.main.contract.MainContract;
import cn.aldevia.biz.employee.main.view.MainActivity;
import cn.aldevia.restful.ApiObserver;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.api.BaseApiResponse;
import cn.aldevia.restful.api.app.MessageApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends BaseActivityPresenter<MainActivity> implements MainContract.MainPresenter {
    public MainPresenter(MainActivity view) {
        super(view);
    }

    @Override
    public void GetAllMsg() {
        XLinkRestful.getApplicationApi().getAllMessageListWithoutPaging().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>>() {
                    @Override
                    public void onSuccess(BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>> data) {
                        // The activity may be gone by the time the response arrives, so each
                        // callback checks the view first. A null payload leaves the message icon
                        // unchanged.
                        if (getView() != null && data.data != null) {
                            // Only emptiness matters here: one or more messages gives true.
                            getView().hasMessage(!data.data.list.isEmpty());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (getView() != null) {
                            getView().showErrorMsg(e.getMessage());
                        }
                    }
                });
    }
}
