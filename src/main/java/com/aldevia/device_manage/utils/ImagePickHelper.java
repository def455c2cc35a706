package com.aldevia.device_manage.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class ImagePickHelper {
    /** Request code of the camera capture; the result arrives in the activity's onActivityResult. */
    public static final int REQUEST_CAPTURE = 1;

    private ImagePickHelper() {
    }

    /**
     * Asks the camera app to take a photo and write it to output, which it may write through the
     * granted uri permission.
     */
    public static void startCapture(Activity activity, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }
}
