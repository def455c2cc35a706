/*
 * Binds a check-task node to the detailed task row, showing its check result, abnormal reason and
 * remark, plus up to three result photos. Row visibility follows the task's check result, status
 * and term status, and the checkbox mirrors task.isSelected(). A row tap goes to the inherited
 * dealCheckBoxClick with the holder's current adapter position. For each image that has an id but
 * no URL, a DownloadImageEvent is posted, and a tap on any shown thumbnail opens PictureActivity
 * for that image.
 */
package com.aldevia.device_manage.ui.task.check.inspect.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.SecondCheckableNodeProvider;
import com.aldevia.device_manage.event.DownloadImageEvent;
import com.aldevia.device_manage.ui.picture.PictureActivity;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskImage;
import com.aldevia.device_manage.utils.ImageLoaderUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InspectTaskProvider extends SecondCheckableNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_task_detail_info;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode baseNode) {
        // Only Task nodes may reach this provider, because any other node type would throw
        // ClassCastException here.
        final Task task = (Task) baseNode;
        // Each result string starts as "" and is replaced only when non-empty, so the isEmpty
        // visibility checks below always get a non-null value and a missing value shows as blank
        // text.
        String resultValue = "";
        if (!TextUtils.isEmpty(task.getCheckResult().getResultValue())) {
            resultValue = task.getCheckResult().getResultValue();
        }
        String abnormalReasonName = "";
        if (!TextUtils.isEmpty(task.getCheckResult().getAbnormalReasonName())) {
            abnormalReasonName = task.getCheckResult().getAbnormalReasonName();
        }

        String abnormalRemark = "";
        if (!TextUtils.isEmpty(task.getCheckResult().getAbnormalRemark())) {
            abnormalRemark = task.getCheckResult().getAbnormalRemark();
        }
        // A value of 1 shows the normal label, and 2 shows the abnormal label and the reason if
        // there is one; any other value hides both labels.
        int checkResult = task.getCheckResult().getCheckResult();

        // setGone(view, true) hides the view, so tv_task_input shows only for input-type checks
        // and cl_abnormal hides when the status is 1 or 2; when one view gets two setGone calls,
        // the later one wins.
        helper.setText(R.id.tv_task_name, task.getName())
                .setText(R.id.tv_task_type, context.getResources().getString(R.string.task_type, task.getType()))
                .setText(R.id.tv_task_time_limit, context.getResources().getString(R.string.time_limit, task.getTimeLimit()))
                .setText(R.id.tv_task_number, task.getNo())
                .setText(R.id.tv_task_handler, context.getResources().getString(R.string.task_handler, task.getHandlerName()))
                .setText(R.id.tv_task_abnormal_reason, abnormalReasonName)
                .setText(R.id.tv_task_remark, abnormalRemark)
                .setText(R.id.tv_task_input, task.getCheckResult().getResultValue()!=null? task.getCheckResult().getResultValue() : resultValue)
                .setGone(R.id.tv_task_result_abnormal, false)
                .setGone(R.id.tv_task_input, task.getCheckInfo().isInputType() ? false : true)
                .setGone(R.id.tv_task_status, true)
                .setGone(R.id.cb_task, false)
                .setGone(R.id.tv_task_handler, TextUtils.isEmpty(task.getHandlerName()))
                .setGone(R.id.tv_task_result_normal, checkResult != 1)
                .setGone(R.id.tv_task_result_abnormal, checkResult != 2)
                .setGone(R.id.tv_task_abnormal_reason, checkResult != 2 || TextUtils.isEmpty(abnormalReasonName))
                .setGone(R.id.cl_abnormal, task.getStatus() == 1 || task.getStatus() == 2)
                .setGone(R.id.tv_task_expired, task.getTermStatus() != 2)    // 2-超期
                .setGone(R.id.tv_task_remark, TextUtils.isEmpty(abnormalRemark));
        ((CheckBox) helper.getView(R.id.cb_task)).setChecked(task.isSelected());
        // The listener is set again on every bind because holders are recycled; the position is
        // read at click time, so a row that has moved since binding still reports where it is now.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dealCheckBoxClick(task, helper.getAdapterPosition());
            }
        });
        showImageList(helper, task);
    }

    private void showImageList(BaseViewHolder helper, Task task) {
        List<TaskImage> imageList = task.getCheckResult().getImageList();
        // With no images the whole strip is hidden and the method returns, so no events are posted
        // and no listeners are set.
        if (imageList.isEmpty()) {
            helper.setGone(R.id.ll_image, true);
            return;
        } else {
            helper.setVisible(R.id.ll_image, true);
        }
        ImageView photo1 = helper.getView(R.id.iv_photo_1);
        ImageView photo2 = helper.getView(R.id.iv_photo_2);
        ImageView photo3 = helper.getView(R.id.iv_photo_3);
        // All three thumbnails are reset to GONE first because the holder may be recycled from
        // another task; for example, a task with one image bound after one with three would
        // otherwise keep showing photo2 and photo3.
        photo3.setVisibility(View.GONE);
        photo2.setVisibility(View.GONE);
        photo1.setVisibility(View.GONE);
        // One event is posted per image that still lacks a URL, and posting does not wait for it,
        // so the thumbnails below still load from getLoadResource() in this same pass.
        for (TaskImage image : imageList) {
            if (!TextUtils.isEmpty(image.getId()) && TextUtils.isEmpty(image.getUrl())) {
                EventBus.getDefault().post(new DownloadImageEvent(task, image.getId()));
            }
        }

        // The cases fall through on purpose: a size of 3 fills photo3, photo2 and photo1, while a
        // size of 1 fills only photo1. A size above 3 counts as 3.
        switch (Math.min(imageList.size(), 3)) {
            case 3:
                photo3.setVisibility(View.VISIBLE);
                setOnImageClickListener(photo3, imageList.get(2).getLoadResource());
                ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(2).getLoadResource(), null, photo3);
            case 2:
                photo2.setVisibility(View.VISIBLE);
                setOnImageClickListener(photo2, imageList.get(1).getLoadResource());
                ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(1).getLoadResource(), null, photo2);
            case 1:
                photo1.setVisibility(View.VISIBLE);
                setOnImageClickListener(photo1, imageList.get(0).getLoadResource());
                ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(0).getLoadResource(), null, photo1);
                break;
            default:
                break;
        }
    }

    /**
     * The resource string is captured per thumbnail, so each thumbnail opens its own image in
     * PictureActivity.
     */
    private void setOnImageClickListener(ImageView imageView, final String image) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(PictureActivity.buildIntent(context, image));
            }
        });
    }

}
