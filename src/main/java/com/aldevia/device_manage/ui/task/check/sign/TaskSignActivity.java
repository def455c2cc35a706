/*
 * Confirms a batch of tasks with a signature and an evaluation. The task IDs and space name come
 * in through buildIntent. Add-sign starts AddSignActivity for a result, and the returned file path
 * is shown and enables commit. Commit sends the IDs, the evaluation text and the signature as a
 * TaskImage to TaskEnsureViewModel.ensureTasks, and the observed result shows a spinner while
 * loading, a toast on failure, and on success deletes the signature file, posts a refresh event
 * and closes.
 */
package com.aldevia.device_manage.ui.task.check.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivitySignBinding;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.task.model.TaskImage;
import com.aldevia.device_manage.utils.FileUtil;
import com.aldevia.device_manage.utils.ImageLoaderUtil;
import com.aldevia.device_manage.vm.task.TaskEnsureViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskSignActivity extends BaseDataBoundActivity<ActivitySignBinding> implements View
    .OnClickListener
{
    private static final String DATA = " DATA";
    private static final String SPACE_NAME = "SPACE_NAME";
    private static final int ADD_SIGN_REQUEST_CODE = 1001;

    @Override
    protected void initData()
    {
        // The observer is tied to this activity's lifecycle, so results reach it only while the
        // screen is active and it is removed on destroy.
        mViewModel = new ViewModelProvider(this).get(TaskEnsureViewModel.class);
        mViewModel.getEnsureTasksResult().observe(this, new Observer<ApiResponse<String>>()
        {
            @Override
            public void onChanged(ApiResponse<String> response)
            {
                switch (response.state)
                {
                    case SUCCESS:
                        cancelLoading();
                        // The toast count is the number of task IDs sent, for example 3 when three
                        // IDs came in through the intent.
                        showToast(getString(R.string.task_ensure_success, mTaskIdList.size()));
                        if(!TextUtils.isEmpty(mSignPath)){
                            // The cached signature file is deleted only on success, so after a
                            // failure the same file is still there for a retry.
                            FileUtil.delete(new File(mSignPath));
                        }
                        EventBus.getDefault().post(new RefreshDataEvent(4));
                        finish();
                        break;

                    case LOADING:
                        showLoading();
                        break;

                    case FAILED:
                        cancelLoading();
                        showToast(response.message);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    private List<String> mTaskIdList;
    private String mSignPath;

    private TaskEnsureViewModel mViewModel;

    /**
     * The DATA and SPACE_NAME keys used here must match the reads in onDataBindingCreated.
     */
    public static Intent buildIntent(Context context, String spaceName, ArrayList<String>
        taskIdList)
    {
        Intent intent = new Intent(context, TaskSignActivity.class);
        intent.putExtra(DATA, taskIdList);
        intent.putExtra(SPACE_NAME, spaceName);
        return intent;
    }

    @Override
    protected void onDataBindingCreated(ActivitySignBinding binding)
    {
        // Without the DATA extra this is null, because getStringArrayListExtra returns null for a
        // missing key.
        mTaskIdList = getIntent().getStringArrayListExtra(DATA);
        String spaceName = getIntent().getStringExtra(SPACE_NAME);

        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(spaceName);

        binding.tvAddSign.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        binding.etEvaluate.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The counter shows the current length against 150, for example "12/150" after
                // twelve characters; no limit is enforced here.
                getDataBinding().tvEvaluateCount.setText(s.length() + "/150");
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.iv_back)
        {
            finish();
        }
        else if (id == R.id.tv_add_sign)
        {
            // The request code is matched in onActivityResult to pick up the returned signature
            // path.
            startActivityForResult(new Intent(this, AddSignActivity.class), ADD_SIGN_REQUEST_CODE);
        }
        else if (id == R.id.btn_commit)
        {
            // btnCommit is enabled in onActivityResult only after a signature path comes back, and
            // the file name in the TaskImage is taken from that path.
            mViewModel.ensureTasks(mTaskIdList,
                getDataBinding().etEvaluate.getText().toString(),
                new TaskImage(mSignPath, new File(mSignPath).getName()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed AddSignActivity leaves any earlier signature and the button state
        // as they were, while a new result replaces mSignPath.
        if(resultCode == Activity.RESULT_OK && requestCode == ADD_SIGN_REQUEST_CODE && data != null){
            mSignPath = data.getStringExtra("PATH");
            getDataBinding().setIsShowSign(true);
            ImageLoaderUtil.loadImage(mSignPath,getDataBinding().ivSign);
            getDataBinding().btnCommit.setEnabled(true);
        }

    }
}
