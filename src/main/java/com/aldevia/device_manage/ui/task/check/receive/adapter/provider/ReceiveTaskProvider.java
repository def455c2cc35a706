/*
 * Binds a Task node into the basic task row with its name, type, time limit and number, sets the
 * checkbox from task.isSelected(), and sends a row tap to the inherited dealCheckBoxClick.
 */
package com.aldevia.device_manage.ui.task.check.receive.adapter.provider;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.SecondCheckableNodeProvider;
import com.aldevia.device_manage.ui.task.model.Task;

public class ReceiveTaskProvider  extends SecondCheckableNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_task_basic_info;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder baseViewHolder, BaseNode baseNode) {
        final Task task = (Task) baseNode;
        baseViewHolder.setText(R.id.tv_task_name, task.getName())
                .setText(R.id.tv_task_type, context.getResources().getString(R.string.task_type, task.getType()))
                .setText(R.id.tv_task_time_limit, context.getResources().getString(R.string.task_time_limit, task.getTimeLimit()))
                .setText(R.id.tv_task_number, task.getNo());

        ((CheckBox) baseViewHolder.getView(R.id.cb_task)).setChecked(task.isSelected());
        // The position is read at click time rather than at bind time, so it stays right after
        // items move.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dealCheckBoxClick(task, baseViewHolder.getAdapterPosition());
            }
        });
    }

}
