package cn.aldevia.biz.employee.message.adapter;

import androidx.annotation.NonNull;

import cn.aldevia.biz.employee.R;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.app.MessageApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.utils.DateUtil;

public class MessageAdapter extends BaseQuickAdapter<MessageApi.Message, BaseViewHolder> implements LoadMoreModule {
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageApi.Message item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_date, DateUtil.formatDate(
                        item.createTime,
                        DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z,
                        DateUtil.dateFormatYMDHMofChinese
                ))
                .setVisible(R.id.v_unread, item.status == XLinkRestfulEnum.ReadStatus.UN_READ);
    }
}
