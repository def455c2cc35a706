// Stand-in for the maker's QR scanner SDK (cn.aldevia.sdk.qrcode, not served by any registry): the
// camera capture screen that a scanning activity adds and hears through CodeUtils.AnalyzeCallback.
// The camera is a device, so this one "sees" a picture file: the path stored in the
// SharedPreferences file "qrcode_camera" under key "frame_path" (see setCameraFrame). Each time the
// fragment resumes, with the CAMERA permission granted, it takes that file as its frame, shows it in
// the viewfinder and decodes it with ZXing: a code gives onAnalyzeSuccess(frame, text), a picture
// without one onAnalyzeFailed(). With no permission, or no file at that path, the camera shows
// nothing and no answer comes.
package cn.aldevia.sdk.qrcode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;

public class CaptureFragment extends Fragment {
    private static final String PREFS = "qrcode_camera";
    private static final String KEY_FRAME_PATH = "frame_path";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private ImageView viewfinder;
    private final Runnable captureTask = this::capture;

    /** Names the picture file the camera sees (null: the camera sees nothing). */
    public static void setCameraFrame(Context context, String path) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_FRAME_PATH, path).apply();
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        viewfinder = new ImageView(context);
        viewfinder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Math.max(2, ZXingLibrary.viewfinderSize(context) / 100), Color.GREEN);
        viewfinder.setBackground(border);
        int side = ZXingLibrary.viewfinderSize(context);
        root.addView(viewfinder, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        requireView().post(captureTask);
    }

    @Override
    public void onPause() {
        requireView().removeCallbacks(captureTask);
        super.onPause();
    }

    private void capture() {
        Context context = getContext();
        if (!isResumed() || context == null
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String path = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_FRAME_PATH, null);
        if (path == null || !new File(path).isFile()) return;
        Bitmap frame = CodeUtils.loadBitmap(path);
        viewfinder.setImageBitmap(frame);
        String text = frame == null ? null : CodeUtils.decode(frame);
        if (analyzeCallback == null) return;
        if (text == null) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(frame, text);
        }
    }
}
