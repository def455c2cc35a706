/*
 * Keeps one observable result for confirming tasks. ensureTasks sets it to loading, then sends the
 * task ids, the evaluation text and the signature image as multipart parts through
 * XLinkApiManager.call. The callback replaces the result with the returned count or with the error
 * message.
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

import java.util.List;

/**
 * Confirms handled tasks on the cloud with an evaluation and the confirmer's signature. The
 * result's data is the number of tasks the cloud confirmed.
 */
public class TaskEnsureViewModel extends ViewModel {
    /**
     * Every ensureTasks call shares this field, so an observer sees the states of the latest
     * requests in the order they are set.
     */
    private final MutableLiveData<ApiResponse<String>> mEnsureTasksResult = new MutableLiveData<>();

    public LiveData<ApiResponse<String>> getEnsureTasksResult() {
        return mEnsureTasksResult;
    }

    public void ensureTasks(List<String> taskIds, String evaluation, TaskImage sign) {
        // This uses setValue, not postValue, so this method must be called on the main thread.
        mEnsureTasksResult.setValue(ApiResponse.loading());
        XLinkApiManager.call(XLinkApiManager.getInstance().getApi().ensureTasks(XLinkApiManager.idParts(taskIds),
                XLinkApiManager.textPart(evaluation), XLinkApiManager.imagePart("sign", sign)),
                new OnResponseCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        mEnsureTasksResult.setValue(ApiResponse.success(XLinkApiManager.text(result, "count")));
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        // The code is dropped, and observers get only the message.
                        mEnsureTasksResult.setValue(ApiResponse.failed(error));
                    }
                });
    }
}
