package com.aldevia.device_manage.base.expand;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The first level of a node list (a device): a tap expands or collapses its children, and the
 * row is activated while expanded.
 */
public abstract class FirstNodeProvider extends BaseNodeProvider {
    public static final int ITEM_TYPE = 1;

    @Override
    public int getItemViewType() {
        return ITEM_TYPE;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode node) {
        helper.itemView.setActivated(node instanceof BaseExpandNode && ((BaseExpandNode) node).isExpanded());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
