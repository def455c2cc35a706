/*
 * Shows a two-level list for handling check tasks, with device rows drawn by HandleDeviceProvider
 * and task rows drawn by HandleTaskProvider. getItemType picks the provider for each node by its
 * class, and the device provider is handed to the sticky base adapter as its first-level provider.
 * Each bind also registers the task row's buttons and photos for child clicks, so taps on them
 * reach the adapter's child click listener.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.BaseStickyNodeAdapter;
import com.aldevia.device_manage.base.expand.FirstNodeProvider;
import com.aldevia.device_manage.ui.task.check.handle.adapter.provider.HandleDeviceProvider;
import com.aldevia.device_manage.ui.task.check.handle.adapter.provider.HandleTaskProvider;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

import java.util.List;

public class TaskHandleAdapter extends BaseStickyNodeAdapter {
    private HandleDeviceProvider handleDeviceProvider;
    private HandleTaskProvider handleTaskProvider;

    /**
     * Both providers are kept in fields so that getItemType and getFirstNodeProvider return the
     * very instances that were registered here.
     */
    public TaskHandleAdapter() {
        handleDeviceProvider = new HandleDeviceProvider();
        handleTaskProvider = new HandleTaskProvider();
        addNodeProvider(handleDeviceProvider);
        addNodeProvider(handleTaskProvider);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseNode data) {
        super.convert(helper, data);
        addChildClickViewIds(R.id.iv_more, R.id.tv_normal, R.id.tv_abnormal,
                R.id.iv_photo_1, R.id.iv_photo_2, R.id.iv_photo_3, R.id.iv_add);
    }

    @Override
    public FirstNodeProvider getFirstNodeProvider() {
        return handleDeviceProvider;
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // A negative position, or a node that is neither a device nor a task, yields -1 instead of
        // a provider's view type.
        if (position < 0) {
            return -1;
        }
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof TaskSpaceDevice) {
            return handleDeviceProvider.getItemViewType();
        } else if (baseNode instanceof Task) {
            return handleTaskProvider.getItemViewType();
        }
        return -1;
    }
}
