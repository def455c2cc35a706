/*
 * Records finger strokes in one Path, which onDraw paints over a white fill. onTouchEvent extends
 * the path and marks the pad signed, and clear resets both. save refuses a pad that is unsigned or
 * not yet measured, then renders the view into a bitmap and writes it as JPEG.
 */
package com.aldevia.device_manage.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.aldevia.device_manage.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A pad the finger writes on: draws its path in black on white; save writes the pad as a JPEG.
 */
public class SignatureView extends View {
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This becomes true on the first move or lift, so a single tap (down then up) also counts as
     * signed.
     */
    private boolean mSigned;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke is three density-independent pixels wide, for example 6 px on a density 2
        // screen.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(event.getX(), event.getY());
                // Returning true on down is what makes the view receive the following move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                mPath.lineTo(event.getX(), event.getY());
                mSigned = true;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // JPEG keeps no alpha, so the pad paints its own white background for the saved file.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
    }

    public void clear() {
        mPath.reset();
        mSigned = false;
        invalidate();
    }

    /** Writes the pad to path as a JPEG; an empty pad is not saved. */
    public void save(String path) throws IOException {
        if (!mSigned || getWidth() == 0 || getHeight() == 0) {
            throw new IOException(getContext().getString(R.string.dm_sign_empty));
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality is 90. A failed compress throws with the path as the message; the stream is
            // closed by try-with-resources, and the bitmap is recycled either way.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException(path);
            }
        } finally {
            bitmap.recycle();
        }
    }
}
