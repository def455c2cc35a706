/*
 * Binds a task row in the handling list and writes edits back into the task's check result.
 * convert fills texts, visibility and enabled states from the task, its check info and its check
 * result, then sets up the input box and the photo strip. When the input box loses focus, its
 * value is stored as result 1 (normal), 2 (abnormal) or 0 (cleared), and an EventBus event
 * carrying the task and its adapter position is posted. Photos that have an id but no URL trigger
 * a download event.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter.provider;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.SecondNodeProvider;
import com.aldevia.device_manage.event.DownloadImageEvent;
import com.aldevia.device_manage.event.InputValueAbnormalEvent;
import com.aldevia.device_manage.event.InputValueClearEvent;
import com.aldevia.device_manage.event.InputValueNormalEvent;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskCheckInfo;
import com.aldevia.device_manage.ui.task.model.TaskCheckResult;
import com.aldevia.device_manage.ui.task.model.TaskImage;
import com.aldevia.device_manage.utils.ImageLoaderUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HandleTaskProvider extends SecondNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_handle_task;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        Task task = (Task) baseNode;
        TaskCheckResult checkResult = task.getCheckResult();
        TaskCheckInfo checkInfo = task.getCheckInfo();
        // Null or empty reason, remark and value all become "", so the texts below are blank
        // rather than null and the visibility checks see a single empty form.
        String abnormalReasonName = "";
        if (!TextUtils.isEmpty(checkResult.getAbnormalReasonName())) {
            abnormalReasonName = checkResult.getAbnormalReasonName();
        }
        String abnormalRemark = "";
        if (!TextUtils.isEmpty(checkResult.getAbnormalRemark())) {
            abnormalRemark = checkResult.getAbnormalRemark();
        }
        int result = checkResult.getCheckResult();
        String resultValue = "";
        if (!TextUtils.isEmpty(checkResult.getResultValue())) {
            resultValue = checkResult.getResultValue();
        }
        // Upload status 1 marks a task waiting for upload. Such a row is read-only, because every
        // input and photo view below is disabled for it.
        boolean toUpload = task.getUploadStatus() == 1;
        // The status label reads "to upload" when toUpload and "expired" otherwise, and it is
        // hidden unless toUpload or the term status is 2. For example, upload status 0 with term
        // status 2 shows "expired", while term status 1 shows nothing. Value type 1 shows the
        // normal and abnormal buttons and hides the input box; any other type does the reverse.
        // The reason and remark appear only for result 2 and only when not empty.
        helper.setText(R.id.tv_task_name, task.getName())
                .setText(R.id.tv_task_type, context.getResources().getString(R.string.task_type, task.getType()))
                .setText(R.id.tv_task_time_limit, context.getResources().getString(R.string.time_limit, task.getTimeLimit()))
                .setText(R.id.tv_task_number, task.getNo())
                .setText(R.id.tv_task_abnormal_reason, abnormalReasonName)
                .setText(R.id.tv_task_remark, abnormalRemark)
                .setText(R.id.et_input, resultValue)
                .setText(R.id.tv_normal, checkInfo.getResultRight())
                .setText(R.id.tv_abnormal, checkInfo.getResultError())
                .setText(R.id.tv_task_status, toUpload ? R.string.task_to_upload : R.string.task_expired)
                .setGone(R.id.tv_task_status, !toUpload && task.getTermStatus() != 2)
                .setGone(R.id.tv_abnormal, checkInfo.getValueType() != 1)
                .setGone(R.id.tv_normal, checkInfo.getValueType() != 1)
                .setGone(R.id.tv_task_abnormal_reason, result != 2 || TextUtils.isEmpty(abnormalReasonName))
                .setGone(R.id.et_input, checkInfo.getValueType() == 1)
                .setGone(R.id.tv_task_remark, result != 2 || TextUtils.isEmpty(abnormalRemark))
                .setEnabled(R.id.iv_more, !toUpload)
                .setEnabled(R.id.tv_normal, !toUpload)
                .setEnabled(R.id.tv_abnormal, !toUpload)
                .setEnabled(R.id.et_input, !toUpload)
                .setEnabled(R.id.iv_photo_1, !toUpload)
                .setEnabled(R.id.iv_photo_2, !toUpload)
                .setEnabled(R.id.iv_photo_3, !toUpload);
        TextView normal = helper.getView(R.id.tv_normal);
        TextView abnormal = helper.getView(R.id.tv_abnormal);
        // Result 1 or 2 selects the matching button; any other result selects neither.
        normal.setSelected(result == 1);
        abnormal.setSelected(result == 2);
        //初始化输入框
        initEditText(helper, task);
        //设置图片
        showImageList(helper, task);
        // Touching the row tries to pull focus to it, so an input box that had focus loses it and
        // its listener saves the typed value. Returning false lets the touch go on to other
        // handlers.
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                helper.itemView.requestFocus();
                return false;
            }
        });

    }

    /**
     * This must run after convert has put the stored value into the box, since the first text
     * colour is derived from that text.
     */
    private void initEditText(BaseViewHolder helper, Task task) {
        EditText editText = helper.getView(R.id.et_input);
        TaskCheckInfo checkInfo = task.getCheckInfo();
        // Value type 2 takes signed decimals of at most 8 characters, and the text turns red when
        // checkInfo judges the value abnormal.
        if (checkInfo.getValueType() == 2) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            boolean abnormal = false;
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                abnormal = checkInfo.isAbnormal(Double.parseDouble(editText.getText().toString()));
            }
            editText.setTextColor(abnormal ? context.getResources().getColor(R.color.text_color_red) : context.getResources().getColor(R.color.main_text_color));
            // The listener is replaced on every bind, so a recycled box reports to the task it now
            // shows. The position is read at the moment focus is lost.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String s = editText.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            setInputClear(task, helper.getAdapterPosition());
                            return;
                        }
                        double value;
                        try {
                            value = Double.parseDouble(s);
                        } catch (NumberFormatException e) {
                            // A lone sign or decimal point is no number: it clears the value.
                            setInputClear(task, helper.getAdapterPosition());
                            return;
                        }
                        // For example, typing 12.5 parses to 12.5. If checkInfo.isAbnormal(12.5)
                        // is true, the text turns red and result 2 is stored; otherwise the text
                        // uses the normal colour and result 1 is stored.
                        if (checkInfo.isAbnormal(value)) {
                            editText.setTextColor(context.getResources().getColor(R.color.text_color_red));
                            setInputAbnormal(task, s, helper.getAdapterPosition());
                        } else {
                            editText.setTextColor(context.getResources().getColor(R.color.main_text_color));
                            setInputNormal(task, s, helper.getAdapterPosition());
                        }
                    }
                }
            });
        } else {
            // Any other value type takes free text of at most 16 characters. It is never judged
            // abnormal, so a non-empty value is always stored as normal.
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            editText.setTextColor(context.getResources().getColor(R.color.main_text_color));
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            setInputClear(task, helper.getAdapterPosition());
                        } else {
                            setInputNormal(task, editText.getText().toString(), helper.getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    /**
     * Stores result 2 with the typed value and posts the abnormal event; the caller has already
     * set the red colour.
     */
    private void setInputAbnormal(Task task, String value, int position) {
        TaskCheckResult result = task.getCheckResult();
        result.setCheckResult(2);
        result.setResultValue(value);
        task.setCheckResult(result);
        EventBus.getDefault().post(new InputValueAbnormalEvent(task, position));
    }

    private void setInputNormal(Task task, String value, int position) {
        TaskCheckResult result = task.getCheckResult();
        result.setCheckResult(1);
        result.setResultValue(value);
        task.setCheckResult(result);
        // Rebinding the row lets convert recompute the button selection and hide the reason and
        // remark, which show only for result 2.
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(position);
        }
        EventBus.getDefault().post(new InputValueNormalEvent(task, position));
    }

    private void setInputClear(Task task, int position) {
        TaskCheckResult result = task.getCheckResult();
        // Result 0 and an empty value leave the task with no result; the row is then rebound and
        // the clear event is posted.
        result.setCheckResult(0);
        result.setResultValue("");
        task.setCheckResult(result);
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(position);
        }
        EventBus.getDefault().post(new InputValueClearEvent(task, position));
    }

    private void showImageList(BaseViewHolder helper, final Task task) {
        // With no images, the whole photo area is hidden and nothing below runs.
        if (task.getCheckResult().getImageList().isEmpty()) {
            helper.setGone(R.id.ll_image, true);
        } else {
            helper.setVisible(R.id.ll_image, true);
            List<TaskImage> imageList = task.getCheckResult().getImageList();
            ImageView add = helper.getView(R.id.iv_add);
            ImageView photo_1 = helper.getView(R.id.iv_photo_1);
            ImageView photo_2 = helper.getView(R.id.iv_photo_2);
            ImageView photo_3 = helper.getView(R.id.iv_photo_3);
            // All three photo views are hidden first, so a recycled row does not keep photos from
            // a task it showed before.
            photo_1.setVisibility(View.GONE);
            photo_2.setVisibility(View.GONE);
            photo_3.setVisibility(View.GONE);

            // Each image with an id but no URL posts a download event, and it does so again on
            // every bind until it gets a URL.
            for (TaskImage image : imageList) {
                if (!TextUtils.isEmpty(image.getId()) && TextUtils.isEmpty(image.getUrl())) {
                    EventBus.getDefault().post(new DownloadImageEvent(task, image.getId()));
                }
            }

            // cases fall through so every photo up to the list size is shown
            switch (Math.min(imageList.size(), 3)) {
                // Example: with 2 images, photos 2 and 1 are shown. A size above 3 shows the first
                // three.
                case 3:
                    photo_3.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(2).getLoadResource(), null, photo_3);
                case 2:
                    photo_2.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(1).getLoadResource(), null, photo_2);
                case 1:
                    photo_1.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadCenterCropCornerImage(imageList.get(0).getLoadResource(), null, photo_1);
                    break;
                default:
                    break;
            }
            // The add button shows only when there are fewer than three images and the task is not
            // waiting for upload. For example, 2 images with upload status 0 show it, while 3
            // images hide it.
            add.setVisibility(imageList.size() < 3 && task.getUploadStatus() != 1 ? View.VISIBLE : View.GONE);
        }

    }
}
