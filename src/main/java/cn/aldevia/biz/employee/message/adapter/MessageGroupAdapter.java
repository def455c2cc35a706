package cn.aldevia.biz.employee.message.adapter;

import androidx.annotation.NonNull;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.message.entity.MessageGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageGroupAdapter extends BaseQuickAdapter<MessageGroup, BaseViewHolder> {
    public MessageGroupAdapter() {
        super(R.layout.item_message_group);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageGroup item) {
        helper.setText(R.id.tv_name, item.getName())
                .setImageResource(R.id.iv_icon, item.getIconRes())
                .setVisible(R.id.tv_unread_count, item.getUnreadCount() > 0)
                .setText(R.id.tv_unread_count, String.valueOf(getUnreadCount(item.getUnreadCount())));
    }

    private int getUnreadCount(int unreadCount) {
        return unreadCount > 99 ? 99 : unreadCount;
    }
}
