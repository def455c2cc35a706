/*
 * RecyclerView decoration created through Builder. getItemOffsets reserves a strip under each item
 * except the last, and onDraw paints that strip in the chosen color across the list's width,
 * inside its horizontal padding. The strip is one density-independent pixel, rounded to whole
 * pixels and at least 1.
 */
package cn.aldevia.ipc.player.second.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one pixel under every item but the last.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;

    private HorizontalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.color);
        // One dp in pixels: density 2.75 rounds to 3 and 0.75 rounds to 1, and the max keeps
        // densities below 0.5 from giving 0.
        mSize = Math.max(1, Math.round(builder.context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last adapter item gets no offset. A view that is being removed reports position -1,
        // which is below the count minus one, so it keeps its strip.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? mSize : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Works on attached child views, not adapter positions, so the last child on screen gets
        // no line.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mSize, mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Used when color() is not called.
         */
        private int color = Color.LTGRAY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
