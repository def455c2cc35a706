/*
 * Spot-check evaluation screen for a set of tasks: the user marks the tasks qualified or not,
 * writes an evaluation, attaches up to three photos and submits. buildIntent packs the task ids,
 * onDataBindingCreated reads them and wires the listeners, and initData creates the view model and
 * observes the submit result. For photos, takePhoto checks permissions, creates a cache file and
 * starts the camera; onActivityResult then calls dealCapture, which watermarks the file and puts
 * it into mImageList at mCurrentImagePosition. That position and mTakePhotoImage are the state
 * shared between starting a capture and receiving it. Submitting is enabled only when the
 * evaluation text and at least one photo are present.
 */
package com.aldevia.device_manage.ui.task.check.inspect;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.databinding.ActivityTaskInspectEvaluateBinding;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.interfaces.OnResponseCallback;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.picture.PictureActivity;
import com.aldevia.device_manage.ui.task.model.TaskImage;
import com.aldevia.device_manage.utils.FileUtil;
import com.aldevia.device_manage.utils.ImageLoaderUtil;
import com.aldevia.device_manage.utils.ImagePickHelper;
import com.aldevia.device_manage.vm.task.TaskInspectViewModel;
import com.aldevia.device_manage.widgets.BottomMenuDialog;
import com.aldevia.device_manage.widgets.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 抽查任务
 */
public class TaskInspectEvaluateActivity extends BaseDataBoundActivity<ActivityTaskInspectEvaluateBinding> implements View.OnClickListener {

    private TaskInspectViewModel mViewModel;
    /**
     * The file the camera writes into; takePhoto replaces it and dealCapture reads it, so only the
     * most recent capture is tracked.
     */
    private File mTakePhotoImage;
    /**
     * The slot the next capture fills: a value equal to the list size appends, and a smaller value
     * replaces.
     */
    private int mCurrentImagePosition = 0;
    /**
     * Photos in display order; this list drives the thumbnails, the submit button state and the
     * upload.
     */
    private List<TaskImage> mImageList = new ArrayList<>();
    private String mSpaceId;
    /**
     * Task ids to inspect; the success toast also uses its size.
     */
    private List<String> mIdList;

    /**
     * The extra keys must match exactly the ones read in onDataBindingCreated, including the
     * leading space in the list key.
     */
    public static Intent buildIntent(Context context, String spaceId, ArrayList<String> taskIdList) {
        Intent intent = new Intent(context, TaskInspectEvaluateActivity.class);
        intent.putExtra("SPACE_ID", spaceId);
        intent.putStringArrayListExtra(" TASK_ID_LIST", taskIdList);
        return intent;
    }

    @Override
    protected void onDataBindingCreated(ActivityTaskInspectEvaluateBinding binding) {
        mSpaceId = getIntent().getStringExtra("SPACE_ID");
        mIdList = getIntent().getStringArrayListExtra(" TASK_ID_LIST");
        binding.titleBar.tvTitle.setText(R.string.task_inspect_task);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is refreshed on each edit, so 12 characters show as "12/150", and
                // the submit state is then rechecked.
                getDataBinding().tvEvaluateCount.setText(s.length() + "/150");
                setCommitEnableStatus();
            }
        });
        binding.ivAdd.setOnClickListener(this);
        binding.btnNextStep.setOnClickListener(this);
        // This initial call disables the button, because both the text and the photo list start
        // empty.
        setCommitEnableStatus();
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(TaskInspectViewModel.class);

        // LOADING shows the progress indicator, and both SUCCESS and FAILED cancel it.
        mViewModel.getInspectTasksResult().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> response) {
                switch (response.state) {
                    case SUCCESS:
                        cancelLoading();
                        // The toast starts with the number of submitted task ids, followed by a
                        // fixed suffix.
                        showToast(mIdList.size() + "\u6761\u4efb\u52a1\u5df2\u62bd\u67e5");
                        // The refresh event is posted before finish so other screens can react to
                        // the submission.
                        EventBus.getDefault().post(new RefreshDataEvent(-1));
                        finish();
                        break;
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(response.message);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_add) {
            // Passing the current size makes the new capture append instead of replacing a photo.
            takePhoto(mImageList.size());
        } else if (id == R.id.btn_next_step) {
            // A checked rbQualified sends true; any other choice sends false.
            boolean checkResult = getDataBinding().rbQualified.isChecked();
            String evaluate = getDataBinding().etEvaluate.getText().toString();
            // The result arrives through the observer set up in initData.
            mViewModel.inspectTasks(mIdList, checkResult, evaluate, mImageList);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 16) {
            // Indexes 0 and 1 follow the storage, camera order used in requestCapturePermission.
            // An interrupted request delivers no results and counts as a denial.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                takePhoto(mCurrentImagePosition);
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the camera capture started by ImagePickHelper
        if (resultCode == RESULT_OK && requestCode == ImagePickHelper.REQUEST_CAPTURE) {
            dealCapture();
        }
    }

    private void setCommitEnableStatus() {
        boolean enable = getDataBinding().etEvaluate.getText().length() > 0 && !mImageList.isEmpty();
        getDataBinding().btnNextStep.setEnabled(enable);
    }

    private void showImageList() {
        // All thumbnails are rebuilt from scratch, so after a removal each click listener captures
        // the new index of its photo.
        getDataBinding().llImage.removeAllViews();
        for (int i = 0; i < mImageList.size(); i++) {
            final int imagePosition = i;
            TaskImage image = mImageList.get(i);
            ImageView imageView = new ImageView(this);
            // The width equals the row height, so each thumbnail is square at the height of the
            // row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getDataBinding().llImage.getHeight(), ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the second and later thumbnails get a start margin; the child count here counts
            // the thumbnails already added.
            if (getDataBinding().llImage.getChildCount() > 0) {
                params.setMarginStart((int) getResources().getDimension(R.dimen.size_6));
            }
            imageView.setLayoutParams(params);

            ImageLoaderUtil.loadCenterCropCornerImage(image.getLoadResource(), null, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDealPhotoDialog(imagePosition);
                }
            });
            getDataBinding().llImage.addView(imageView);
        }
        // Hiding the add button at three thumbnails is what caps the number of photos at three.
        getDataBinding().ivAdd.setVisibility(getDataBinding().llImage.getChildCount() >= 3 ? View.GONE : View.VISIBLE);
        setCommitEnableStatus();
    }

    private void takePhoto(int position) {
        // The position is stored before the permission check, so onRequestPermissionsResult can
        // retry the same slot after permission is granted.
        this.mCurrentImagePosition = position;
        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkPermission(Manifest.permission.CAMERA)) {
            // A new file named by the current time in milliseconds is created for each capture.
            mTakePhotoImage = FileUtil.createFile(System.currentTimeMillis() + ".jpg", FileUtil.getAppCacheDir(this));
            Uri outputUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outputUri = FileProvider.getUriForFile(this,
                        DeviceManagerConfig.getInstance().getPackageName() + ".deviceProvider", mTakePhotoImage);
            } else {
                outputUri = Uri.fromFile(mTakePhotoImage);
            }
            ImagePickHelper.startCapture(this, outputUri);
        } else {
            requestCapturePermission();
        }
    }

    private void dealCapture() {
        if (mTakePhotoImage != null) {
            showLoading();
            String waterMark = "";
            UserInfo userInfo = UserInfo.getCurrentUserInfo();
            // The watermark is the name, the first role's name and the phone, separated by two
            // spaces; without a user or roles it stays empty.
            if (userInfo != null && userInfo.getRoles() != null && !userInfo.getRoles().isEmpty()) {
                waterMark = userInfo.getName() + "  " + userInfo.getRoles().get(0).getName() + "  " + userInfo.getPhone();
            }
            ImageLoaderUtil.addWaterMark(this, mTakePhotoImage, waterMark,
                    new OnResponseCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            cancelLoading();
                            TaskImage image = new TaskImage(mTakePhotoImage.getAbsolutePath(),
                                    mTakePhotoImage.getName());
                            TaskImage oldImage = null;
                            // If the slot exists, the photo there is replaced and remembered,
                            // otherwise the capture is appended; with two photos, a retake of slot
                            // 1 replaces it, while adding uses slot 2 and appends.
                            if (mImageList.size() > mCurrentImagePosition) {
                                oldImage = mImageList.get(mCurrentImagePosition);
                                mImageList.set(mCurrentImagePosition, image);
                            } else {
                                mImageList.add(image);
                            }
                            showImageList();
                            // The replaced photo's file is deleted only after the list and views
                            // already point at the new photo.
                            if (oldImage != null) {
                                FileUtil.delete(new File(oldImage.getPath()));
                            }
                        }

                        @Override
                        public void onFailed(int code, String error) {
                            // On failure, mImageList and the thumbnails are left unchanged.
                            cancelLoading();
                        }
                    });
        }
    }

    /**
     * Offers to view, retake or remove the photo at the given position.
     */
    private void showDealPhotoDialog(int photoPosition) {
        // The item order must match the case indexes 0, 1 and 2 below.
        String[] items = new String[]{getString(R.string.task_check_original_photo),
                getString(R.string.task_take_photo_again), getString(R.string.task_remove_photo)};
        BottomMenuDialog dealPhotoDialog = new BottomMenuDialog(this, items);
        dealPhotoDialog.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                switch (position) {
                    case 0:
                        startActivity(PictureActivity.buildIntent(TaskInspectEvaluateActivity.this,
                                mImageList.get(photoPosition).getLoadResource()));
                        break;
                    case 1:
                        // Retaking reuses the same index, so dealCapture replaces the photo
                        // instead of appending.
                        takePhoto(photoPosition);
                        break;
                    case 2:
                        // Removing a photo shifts the later ones down; the rebuild gives their
                        // listeners the new indices before the file is deleted.
                        TaskImage removeImage = mImageList.remove(photoPosition);
                        showImageList();
                        FileUtil.delete(new File(removeImage.getPath()));
                        break;
                }
                dealPhotoDialog.dismiss();
            }
        });
        dealPhotoDialog.show();
    }

    /**
     * Requests the storage and camera permissions needed for taking photos.
     */
    private void requestCapturePermission() {

        // Runtime permission requests exist only from Android M, so on older versions the settings
        // dialog is shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, 16);
        } else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * Dialog pointing the user to the app settings when the camera permission is missing.
     */
    private void showPermissionDeniedDialog() {
        new CustomDialog.Builder(this)
                .messageRes(R.string.error_need_camera_permission)
                .button1Res(R.string.cancel)
                .button2Res(R.string.go_to_open)
                .button1ClickListener(null)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // Opens this app's details page in system settings so the user can grant
                        // permissions there.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).build().show();
    }
}
