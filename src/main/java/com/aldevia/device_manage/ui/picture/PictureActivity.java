/*
 * Full-screen viewer for one image, launched through buildIntent with a file path or url that
 * ImageLoaderUtil hands to Glide; tapping the image finishes the activity.
 */
package com.aldevia.device_manage.ui.picture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.utils.ImageLoaderUtil;

/**
 * Shows one image, a file path or a url, on the whole screen; a tap closes it.
 */
public class PictureActivity extends AppCompatActivity {
    private static final String IMAGE = "IMAGE";

    public static Intent buildIntent(Context context, String image) {
        return new Intent(context, PictureActivity.class).putExtra(IMAGE, image);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dm_activity_picture);
        ImageView picture = findViewById(R.id.iv_picture);
        // The loader accepts either a local path or a url, so the extra needs no conversion.
        ImageLoaderUtil.loadImage(getIntent().getStringExtra(IMAGE), picture);
        picture.setOnClickListener(v -> finish());
    }
}
