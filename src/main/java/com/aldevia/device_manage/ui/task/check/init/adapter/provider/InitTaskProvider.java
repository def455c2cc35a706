/*
 * Binds one Task node of an expandable list into the task detail item layout. Task fields go into
 * text views, and the visibility of each part follows the check result code, the check info, the
 * handler name and the task status and term status. Up to three thumbnails of the check result's
 * images are then loaded. Each image with an id but no URL causes a DownloadImageEvent to be
 * posted, and tapping a visible thumbnail opens PictureActivity with that image's load resource.
 */
package com.aldevia.device_manage.ui.task.check.init.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.SecondNodeProvider;
import com.aldevia.device_manage.event.DownloadImageEvent;
import com.aldevia.device_manage.ui.picture.PictureActivity;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskCheckInfo;
import com.aldevia.device_manage.ui.task.model.TaskCheckResult;
import com.aldevia.device_manage.ui.task.model.TaskImage;
import com.aldevia.device_manage.utils.ImageLoaderUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InitTaskProvider extends SecondNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_task_detail_info;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The casts assume every node given to this provider is a Task, and the check result and
        // check info are dereferenced without a null check, so each Task must carry both.
        Task task = (Task) data;
        TaskCheckResult checkResult = task.getCheckResult();
        TaskCheckInfo checkInfo = task.getCheckInfo();

        // Null or empty reason, remark and result values are normalised to "", so the formatted
        // strings and text views never receive null.
        String abnormalReason = "";
        if (!TextUtils.isEmpty(checkResult.getAbnormalReasonName())) {
            abnormalReason = checkResult.getAbnormalReasonName();
        }
        String abnormalRemark = "";
        if (!TextUtils.isEmpty(checkResult.getAbnormalRemark())) {
            abnormalRemark = checkResult.getAbnormalRemark();
        }
        int checkResultCode = checkResult.getCheckResult();
        String result = "";
        if (!TextUtils.isEmpty(checkResult.getResultValue())) {
            result = checkResult.getResultValue();
        }
        // The abnormal label needs result code 2, and the reason line needs code 2 and a non-empty
        // reason; with code 2 and an empty reason, the label shows but the reason line stays
        // hidden. The expired label needs term status 2, and cl_abnormal is hidden for status 1 or
        // 2.
        helper.setText(R.id.tv_task_name, task.getName())
                .setText(R.id.tv_task_type, context.getResources().getString(R.string.task_type, task.getType()))
                .setText(R.id.tv_task_time_limit, context.getResources().getString(R.string.time_limit, task.getTimeLimit()))
                .setText(R.id.tv_task_number, task.getNo())
                .setText(R.id.tv_task_handler, context.getResources().getString(R.string.task_handler, task.getHandlerName()))
                .setText(R.id.tv_task_status, task.getStatusName())
                .setText(R.id.tv_task_abnormal_reason, context.getString(R.string.task_exception_reason, abnormalReason))
                .setText(R.id.tv_task_remark, abnormalRemark)
                .setText(R.id.tv_task_input, result)
                .setGone(R.id.tv_task_input, !checkInfo.isInputType())
                .setGone(R.id.tv_task_handler, TextUtils.isEmpty(task.getHandlerName()))
                .setGone(R.id.tv_task_result_abnormal, checkResultCode != 2)
                .setGone(R.id.tv_task_abnormal_reason, checkResultCode != 2 || TextUtils.isEmpty(abnormalReason))
                .setGone(R.id.tv_task_expired, task.getTermStatus() != 2)
                .setGone(R.id.tv_task_remark, TextUtils.isEmpty(abnormalRemark))
                .setGone(R.id.cl_abnormal, task.getStatus() == 1 || task.getStatus() == 2);
        showImageList(helper, task);
    }

    private void showImageList(BaseViewHolder helper, Task task) {
        // The list is used without a null check; when it is empty, the whole image row is hidden
        // and the thumbnails are not touched.
        List<TaskImage> imageList = task.getCheckResult().getImageList();
        if (imageList.isEmpty()) {
            helper.setGone(R.id.ll_image, true);
            return;
        }
        helper.setVisible(R.id.ll_image, true);
        ImageView imageOne = helper.getView(R.id.iv_photo_1);
        ImageView imageTwo = helper.getView(R.id.iv_photo_2);
        ImageView imageThree = helper.getView(R.id.iv_photo_3);
        // All three thumbnails are reset first because the holder may be rebound; the switch below
        // turns on only the ones this task needs.
        imageOne.setVisibility(View.GONE);
        imageTwo.setVisibility(View.GONE);
        imageThree.setVisibility(View.GONE);
        // An event is posted for every image in the list lacking a URL, including images past the
        // third that are never displayed.
        for (TaskImage image : imageList) {
            if (!TextUtils.isEmpty(image.getId()) && TextUtils.isEmpty(image.getUrl())) {
                EventBus.getDefault().post(new DownloadImageEvent(task, image.getId()));
            }
        }

        // Falls through so that every lower-numbered image is shown as well; past three images
        // the first three are shown
        switch (Math.min(imageList.size(), 3)){
            case 3:
                imageThree.setVisibility(View.VISIBLE);
                setOnImageClickListener(imageThree, imageList.get(2).getLoadResource());
                ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(2).getLoadResource(), null, imageThree);
            case 2:
                imageTwo.setVisibility(View.VISIBLE);
                setOnImageClickListener(imageTwo, imageList.get(1).getLoadResource());
                ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(1).getLoadResource(), null, imageTwo);
            case 1:
                imageOne.setVisibility(View.VISIBLE);
                setOnImageClickListener(imageOne, imageList.get(0).getLoadResource());
                ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(0).getLoadResource(), null, imageOne);
                break;
            default:
                break;
        }
    }

    /**
     * The listener captures the resource string at bind time, and a later bind replaces it.
     */
    private void setOnImageClickListener(ImageView imageView, String image) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InitTaskProvider.this.context.startActivity(
                        PictureActivity.buildIntent(InitTaskProvider.this.context, image)
                );
            }
        });
    }
}
