/*
 * BaseQuickAdapter calls convert for each item_user_info row it shows or rebinds, putting the
 * item's title and content into the two text views. A null content shows as empty text.
 */
package cn.aldevia.biz.employee.mine.adapter;

import androidx.annotation.NonNull;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.mine.entry.UserInfoItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UserInfoAdapter extends BaseQuickAdapter<UserInfoItem, BaseViewHolder> {

    public UserInfoAdapter() {
        super(R.layout.item_user_info);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserInfoItem item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent());
    }
}
