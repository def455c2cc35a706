/*
 * Binds a device row in the task handling list. It shows the device name and wires two text
 * buttons: one opens the fault guide for the device's type id, and the other opens the maintenance
 * history for the device number. These rows form the first level of the list.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.FirstNodeProvider;
import com.aldevia.device_manage.ui.knowledge.QuestionInfoActivity;
import com.aldevia.device_manage.ui.ledger.MaintainHistoryActivity;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

public class HandleDeviceProvider extends FirstNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_handle_room_device;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        super.convert(helper, baseNode);
        // The cast holds because TaskHandleAdapter routes only TaskSpaceDevice nodes to this
        // provider. The listeners are set again on every bind, so a recycled row always opens
        // pages for the device it now shows.
        TaskSpaceDevice device = (TaskSpaceDevice) baseNode;
        helper.setText(R.id.tv_device_name, device.getName());
        //故障指引
        helper.getView(R.id.tv_error_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleErrorGuideClick(device.getTypeId());
            }
        });
        //维保历史
        helper.getView(R.id.tv_maintain_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMaintainHistoryClick(device.getNo());
            }
        });
    }

    /**
     * 查看维保历史
     */
    public void handleMaintainHistoryClick(String deviceNo) {
        context.startActivity(MaintainHistoryActivity.buildIntent(context, deviceNo));
    }

    /**
     * 故障指引
     */
    public void handleErrorGuideClick(String typeId) {
        context.startActivity(QuestionInfoActivity.buildIntent(context, 1, typeId));
    }
}
