/*
 * Keeps one observable result for a spot check. inspectTasks sets it to loading and turns every
 * photo into a multipart part. It sends them with the task ids, the verdict and the evaluation
 * through XLinkApiManager.call. The callback replaces the result with the returned count or with
 * the error message.
 */
package com.aldevia.device_manage.vm.task;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.interfaces.OnResponseCallback;
import com.aldevia.device_manage.saas.http.XLinkApiManager;
import com.aldevia.device_manage.ui.task.model.TaskImage;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Spot-checks tasks on the cloud: qualified or not, an evaluation and photos. The result's data is
 * the number of tasks the cloud recorded.
 */
public class TaskInspectViewModel extends ViewModel {
    private final MutableLiveData<ApiResponse<String>> mInspectTasksResult = new MutableLiveData<>();

    public LiveData<ApiResponse<String>> getInspectTasksResult() {
        return mInspectTasksResult;
    }

    public void inspectTasks(List<String> taskIds, boolean qualified, String evaluation, List<TaskImage> images) {
        mInspectTasksResult.setValue(ApiResponse.loading());
        // An empty images list sends no image parts, and a null list throws NullPointerException
        // in the loop.
        List<MultipartBody.Part> imageParts = new ArrayList<>();
        for (TaskImage image : images) {
            // Every photo gets a part with the same name "image", so the cloud receives them as
            // repeated fields in list order.
            imageParts.add(XLinkApiManager.imagePart("image", image));
        }
        // The verdict travels as the text "true" or "false" from String.valueOf.
        XLinkApiManager.call(XLinkApiManager.getInstance().getApi().inspectTasks(XLinkApiManager.idParts(taskIds),
                XLinkApiManager.textPart(String.valueOf(qualified)), XLinkApiManager.textPart(evaluation), imageParts),
                new OnResponseCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        mInspectTasksResult.setValue(ApiResponse.success(XLinkApiManager.text(result, "count")));
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        mInspectTasksResult.setValue(ApiResponse.failed(error));
                    }
                });
    }
}
