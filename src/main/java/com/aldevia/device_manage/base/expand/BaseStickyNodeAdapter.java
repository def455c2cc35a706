/*
 * Draws a copy of the current section's first-level row over the top of the list. The decoration
 * is added when the adapter attaches and removed when it detaches. On each draw it takes the
 * topmost visible child and walks back through the data to that child's first-level row. It binds
 * that row into a single reused holder made by the subclass's FirstNodeProvider, then shifts it up
 * as the next first-level row comes near. RecyclerView positions are reduced by
 * getHeaderLayoutCount so that they index getData().
 */
package com.aldevia.device_manage.base.expand;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A node list whose first-level row stays pinned at the top while its children scroll under it;
 * the next first-level row pushes it out.
 */
public abstract class BaseStickyNodeAdapter extends BaseNodeAdapter {
    /**
     * One instance is kept so that removeItemDecoration finds the same object that was added.
     */
    private final StickyHeaderDecoration mStickyHeader = new StickyHeaderDecoration();

    public abstract FirstNodeProvider getFirstNodeProvider();

    /** The data position of the first-level row whose section holds position, or -1. */
    private int getStickyHeaderPosition(int position) {
        // The start is clamped to the last index, so a position past the data cannot overrun it. A
        // negative position, such as a header-layout row, skips the loop and gives -1. Example
        // with types [1,2,2,1,2] and position 2: i=2 is type 2, i=1 is type 2, i=0 is type 1, so
        // the result is 0.
        for (int i = Math.min(position, getData().size() - 1); i >= 0; i--) {
            if (getItemType(getData(), i) == getFirstNodeProvider().getItemViewType()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(mStickyHeader);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(mStickyHeader);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
        private BaseViewHolder mHeader;

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Child 0 is the topmost laid-out child. There is none when the list is empty, and
            // then nothing is pinned.
            View first = parent.getChildAt(0);
            if (first == null) {
                return;
            }
            // A header-layout row, or NO_POSITION (-1), minus the header count stays negative.
            // getStickyHeaderPosition then returns -1 and nothing is drawn.
            int headerPosition = getStickyHeaderPosition(parent.getChildAdapterPosition(first) - getHeaderLayoutCount());
            if (headerPosition < 0) {
                return;
            }
            FirstNodeProvider provider = getFirstNodeProvider();
            // Created lazily, once, and rebound with the current section's node on every draw.
            if (mHeader == null) {
                mHeader = provider.onCreateViewHolder(parent, provider.getItemViewType());
            }
            provider.convert(mHeader, getData().get(headerPosition));
            View header = mHeader.itemView;
            // The header is never attached to the list, so it gets its own measure pass: the
            // list's exact width, with unbounded height. It is then laid out at the origin before
            // it is drawn.
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            // the next first-level row pushes the pinned one up
            float offset = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child) - getHeaderLayoutCount();
                if (position >= 0 && position < getData().size()
                        && getItemType(getData(), position) == provider.getItemViewType()) {
                    // Example: header height 60, next first-level row top at 40, so offset =
                    // min(0, -20) = -20 and the header is drawn 20px higher. With that row's top
                    // at 100, min(0, 40) = 0 and the header is not moved.
                    offset = Math.min(0, child.getTop() - header.getHeight());
                    break;
                }
            }
            // save and restore keep the translation from affecting anything drawn on this canvas
            // afterwards.
            canvas.save();
            canvas.translate(0, offset);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
