package com.aldevia.device_manage.base.expand;

import com.chad.library.adapter.base.provider.BaseNodeProvider;

/**
 * The second level of a node list (a task of a device).
 */
public abstract class SecondNodeProvider extends BaseNodeProvider {
    public static final int ITEM_TYPE = 2;

    @Override
    public int getItemViewType() {
        return ITEM_TYPE;
    }
}
