/*
 * Renders each upcoming item from the item_upcoming layout, with its name as the title and its
 * icon loaded asynchronously by Glide into the icon view.
 */
package cn.aldevia.biz.employee.upcoming.adapter;

import android.widget.ImageView;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.upcoming.entry.UpcomingData;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UpcomingAdapter extends BaseQuickAdapter<UpcomingData, BaseViewHolder> {
    public UpcomingAdapter(){
        super(R.layout.item_upcoming);
    }
    @Override
    protected void convert(BaseViewHolder helper, UpcomingData item) {
        helper.setText(R.id.tv_title, item.getName());
        // The same drawable is used while loading and when loading fails, so a missing or broken
        // icon still shows a picture.
        Glide.with(getContext())
                .load(item.getIcon())
                .placeholder(R.drawable.icon_equipment_n)
                .error(R.drawable.icon_equipment_n)
                .fitCenter()
                .into((ImageView) helper.getView(R.id.iv_icon));
    }
}
