/*
 * Renders the leaf entries of the workbench node list. Each entry shows a title and an icon that
 * Glide loads, then tints with a single color.
 */
package cn.aldevia.biz.employee.workbench.provider;

import android.widget.ImageView;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.workbench.entry.SecondLevelNode;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SecondLevelNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_level_2;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        SecondLevelNode entity = (SecondLevelNode) baseNode;
        baseViewHolder.setText(R.id.tv_icon, entity.getTitle());
        // The same equipment drawable fills in while the icon loads and whenever loading fails, so
        // every row shows some icon.
        Glide.with(getContext()).load(entity.getIcon()).placeholder(R.drawable.icon_equipment_n).error(R.drawable.icon_equipment_n).fitCenter().into((ImageView) baseViewHolder.getView(R.id.iv_icon));
        ((ImageView) baseViewHolder.getView(R.id.iv_icon)).setColorFilter(getContext().getResources().getColor(R.color.xlink_default_color));
    }
}
