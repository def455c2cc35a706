/*
 * Makes sure the camera permission is granted, then hosts the SDK's CaptureFragment and finishes
 * with what it reads. initView starts capture at once if the permission is held and asks for it
 * otherwise. A grant starts capture, and a denial shows an error toast and closes. Both analysis
 * outcomes end in finishWith, which sets RESULT_OK either way, so callers read RESULT_TYPE to tell
 * success from failure.
 */
package cn.aldevia.biz.employee.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.sdk.qrcode.CaptureFragment;
import cn.aldevia.sdk.qrcode.CodeUtils;

/**
 * Scans one code with the camera and returns it: RESULT_OK with the text under
 * {@link CodeUtils#RESULT_STRING} ("result_string"), or an empty text when the picture held no code.
 */
public class ScanActivity extends AbsBaseActivity {
    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void initView() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCapture();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as delivered when the request is cancelled, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCapture();
        } else {
            showToast(getString(R.string.error_camera_permission));
            finish();
        }
    }

    private void startCapture() {
        CaptureFragment capture = new CaptureFragment();
        capture.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                // The decoded bitmap is dropped; only the text goes back.
                finishWith(CodeUtils.RESULT_SUCCESS, result);
            }

            @Override
            public void onAnalyzeFailed() {
                finishWith(CodeUtils.RESULT_FAILED, "");
            }
        });
        // replace rather than add, so a second startCapture still leaves a single capture fragment
        // in fl_capture.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_capture, capture).commit();
    }

    private void finishWith(int type, String text) {
        setResult(RESULT_OK, new Intent()
                .putExtra(CodeUtils.RESULT_TYPE, type)
                .putExtra(CodeUtils.RESULT_STRING, text));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected BaseActivityPresenter createPresenter() {
        return null;
    }
}
