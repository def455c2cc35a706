package cn.aldevia.biz.employee.message.presenter;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.message.contract.MessageContract;
import cn.aldevia.biz.employee.message.entity.MessageGroup;
import cn.aldevia.biz.employee.message.view.MessageCenterActivity;
import cn.aldevia.restful.ApiObserver;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.BaseApiResponse;
import cn.aldevia.restful.api.app.MessageApi;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterPresenter extends BaseActivityPresenter<MessageCenterActivity>
        implements MessageContract.MessageCenterPresenter {
    public MessageCenterPresenter(MessageCenterActivity view) {
        super(view);
    }

    @Override
    public void refreshMessageGroupList() {
        List<MessageGroup> list = new ArrayList<>();
        XLinkRestful.getApplicationApi().getUnReadNumByMsgName(
                XLinkRestfulEnum.MsgApplication.DEVICE_OPTION.getValue()
        ).flatMap(new Function<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>, ObservableSource<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>>>() {
            @Override
            public ObservableSource<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>> apply(BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>> response) throws Exception {
                if (response != null && response.data != null) {
                    list.add(new MessageGroup(
                            getString(R.string.wisdom_maintenance),
                            R.drawable.icon_equipment_n,
                            response.data.count,
                            XLinkRestfulEnum.MsgApplication.DEVICE_OPTION.getValue()
                    ));
                }
                return XLinkRestful.getApplicationApi().getUnReadNumByMsgName(
                        XLinkRestfulEnum.MsgApplication.VIDEO_SECURITY.getValue()
                );
            }
        }).flatMap(new Function<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>, ObservableSource<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>>>() {
            @Override
            public ObservableSource<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>> apply(BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>> response) throws Exception {
                if (response != null && response.data != null) {
                    list.add(new MessageGroup(
                            getString(R.string.wisdom_video),
                            R.drawable.icon_equipment_n,
                            response.data.count,
                            XLinkRestfulEnum.MsgApplication.VIDEO_SECURITY.getValue()
                    ));
                }
                return XLinkRestful.getApplicationApi().getUnReadNumByMsgName(
                        XLinkRestfulEnum.MsgApplication.SMART_THROUGH.getValue()
                );
            }
        }).flatMap(new Function<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>, ObservableSource<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>>>() {
            @Override
            public ObservableSource<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>> apply(BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>> response) throws Exception {
                if (response != null && response.data != null) {
                    list.add(new MessageGroup(
                            getString(R.string.wisdom_car),
                            R.drawable.icon_equipment_n,
                            response.data.count,
                            XLinkRestfulEnum.MsgApplication.SMART_THROUGH.getValue()
                    ));
                }
                return XLinkRestful.getApplicationApi().getUnReadNumByMsgName(
                        XLinkRestfulEnum.MsgApplication.SMART_PARKING.getValue()
                );
            }
        }).map(new Function<BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>>, List<MessageGroup>>() {
            @Override
            public List<MessageGroup> apply(BaseApiResponse<BaseApiResponse.CollectionResponse<MessageApi.Message>> response) throws Exception {
                if (response != null && response.data != null) {
                    list.add(new MessageGroup(
                            getString(R.string.wisdom_pedestrian),
                            R.drawable.icon_equipment_n,
                            response.data.count,
                            XLinkRestfulEnum.MsgApplication.SMART_PARKING.getValue()
                    ));
                }
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<MessageGroup>>() {
                    @Override
                    public void onSuccess(List<MessageGroup> data) {
                        if (getView() != null) {
                            getView().refreshSuccess(list);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (getView() != null) {
                            getView().showErrorMsg(1, throwable.getMessage());
                        }
                    }
                });

    }
}
