package com.aldevia.device_manage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.interfaces.OnResponseCallback;
import com.aldevia.device_manage.saas.http.XLinkApiManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Single;

public class ImageLoaderUtil {
    private ImageLoaderUtil() {
    }

    /** Loads a file path or url into the view. */
    public static void loadImage(String resource, ImageView view) {
        Glide.with(view).load(resource).into(view);
    }

    /** Loads a file path or url, cropped to the view and with rounded corners. */
    public static void loadCenterCropCornerImage(String resource, Drawable placeholder, ImageView view) {
        int radius = view.getResources().getDimensionPixelSize(R.dimen.dm_image_corner);
        Glide.with(view).load(resource).placeholder(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }

    /**
     * Draws the text into the bottom left of the photo and writes it back to the same file as a
     * JPEG, off the main thread; reports the file's path on the main thread. An empty text leaves
     * the photo as it is.
     */
    public static void addWaterMark(Context context, File file, String text, OnResponseCallback<String> callback) {
        XLinkApiManager.call(Single.fromCallable(() -> {
            if (TextUtils.isEmpty(text)) {
                return file.getAbsolutePath();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException(context.getString(R.string.dm_photo_unreadable));
            }
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(Math.max(12f, bitmap.getWidth() / 24f));
            paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
            float margin = paint.getTextSize() / 2;
            canvas.drawText(text, margin, bitmap.getHeight() - margin - paint.descent(), paint);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            bitmap.recycle();
            return file.getAbsolutePath();
        }), callback);
    }
}
