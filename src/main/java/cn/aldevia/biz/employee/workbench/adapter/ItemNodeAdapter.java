/*
 * Hands a two-level node list to BaseNodeAdapter. FirstLevelNode rows go to a full-span provider
 * and every other node goes to the second-level provider.
 */
package cn.aldevia.biz.employee.workbench.adapter;

import androidx.annotation.NonNull;

import cn.aldevia.biz.employee.workbench.entry.FirstLevelNode;
import cn.aldevia.biz.employee.workbench.provider.FirstLevelNodeProvider;
import cn.aldevia.biz.employee.workbench.provider.SecondLevelNodeProvider;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Workbench list: a group row over the whole width, then its entries in the grid.
 */
public class ItemNodeAdapter extends BaseNodeAdapter {

    public ItemNodeAdapter() {
        super(null);
        addFullSpanNodeProvider(new FirstLevelNodeProvider());
        addNodeProvider(new SecondLevelNodeProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        // Returns 0 for FirstLevelNode and 1 for any other node. These numbers pick the provider,
        // so they must match the item types the two providers declare.
        return data.get(position) instanceof FirstLevelNode ? 0 : 1;
    }
}
