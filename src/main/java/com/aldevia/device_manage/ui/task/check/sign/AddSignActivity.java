/*
 * Lets the user draw a signature and returns it as an image file. The eraser clears the drawing,
 * and back finishes with no result data. Complete first asks for WRITE_EXTERNAL_STORAGE; once it
 * is granted, saveBitmap writes the drawing to a timestamped jpg in the app cache directory,
 * returns the path under "PATH" with RESULT_OK and closes. A denial opens a dialog that can lead
 * to the app's system settings page.
 */
package com.aldevia.device_manage.ui.task.check.sign;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityAddSignBinding;
import com.aldevia.device_manage.utils.FileUtil;
import com.aldevia.device_manage.widgets.CustomDialog;

import java.io.IOException;

public class AddSignActivity extends BaseDataBoundActivity<ActivityAddSignBinding> implements View.OnClickListener
{
    /**
     * This request code ties requestPermissions to the check in onRequestPermissionsResult, so
     * both must use the same value.
     */
    private static final int CODE_STORAGE_PER = 16;

    @Override
    protected void initData() {

    }

    @Override
    protected void onDataBindingCreated(ActivityAddSignBinding binding)
    {
        binding.titleBar.tvTitle.setText(R.string.task_electronic_sign);

        binding.titleBar.ivBack.setOnClickListener(this);

        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText(R.string.complete);
        binding.titleBar.tvRight.setOnClickListener(this);

        binding.ivEraser.setOnClickListener(this);
    }

    /**
     * Saving waits for WRITE_EXTERNAL_STORAGE. On API 23 and above the answer arrives in
     * onRequestPermissionsResult; below 23 it was granted at install, so the save runs at once.
     */
    private void requestStoragePermission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            requestPermissions(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CODE_STORAGE_PER);
        }
        else
        {
            saveBitmap();
        }
    }

    /**
     * Cancel only closes the dialog, and the second button opens this app's details page in system
     * settings so the user can grant storage access by hand.
     */
    private void showPermissionDeniedDialog() {
        new CustomDialog.Builder(this)
            .messageRes(R.string.error_need_file_permission)
            .button1Res(R.string.cancel)
            .button2Res(R.string.go_to_open)
            .button1ClickListener(null)
            .button2ClickListener(new CocoaDialogAction.OnClickListener()
            {
                @Override
                public void onClick(CocoaDialog dialog) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            })
            .build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == CODE_STORAGE_PER)
        {
            // An empty grantResults array, as when the request is interrupted, counts as a denial
            // and shows the dialog.
            if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                saveBitmap();
            }
            else
            {
                showPermissionDeniedDialog();
            }
        }
    }

    public void saveBitmap()
    {
        // The millisecond timestamp in the name keeps successive saves from overwriting one
        // another.
        String path = FileUtil.getAppCacheDir(this) + "/" + System.currentTimeMillis() + ".jpg";

        try
        {
            getDataBinding().viewSign.save(path);
            Intent intent = new Intent();
            // The "PATH" key must match the one TaskSignActivity reads in onActivityResult.
            intent.putExtra("PATH", path);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // On failure the screen stays open with the drawing intact, so the user can tap
            // Complete again.
            showToast("保存签名失败" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.iv_back)
        {
            finish();
        }
        else if (id == R.id.tv_right)
        {
            requestStoragePermission();
        }
        else if (id == R.id.iv_eraser)
        {
            getDataBinding().viewSign.clear();
        }
    }
}
