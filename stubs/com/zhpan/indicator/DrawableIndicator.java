// Stand-in for the ViewPagerIndicator library (com.zhpan.indicator, not served by any registry): a row
// of one drawable per page, the selected page drawn with the checked drawable at the checked size,
// the others with the normal drawable at the normal size, separated by the gap. A BannerViewPager
// drives it through setPageSize and onPageSelected.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one drawable per page in a row, the page at currentPosition with the checked drawable and
 * size and the rest with the normal ones, each centred vertically and spaced by the gap; the
 * setters request a new layout and redraw, while a page change only redraws.
 */
public class DrawableIndicator extends View {
    private Drawable normalDrawable;
    private Drawable checkedDrawable;
    private int gap;
    private int normalWidth, normalHeight, checkedWidth, checkedHeight;
    private int pageSize;
    private int currentPosition;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableIndicator setIndicatorDrawable(int normalRes, int checkedRes) {
        normalDrawable = getContext().getDrawable(normalRes);
        checkedDrawable = getContext().getDrawable(checkedRes);
        return update();
    }

    public DrawableIndicator setIndicatorGap(int gap) {
        this.gap = gap;
        return update();
    }

    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        this.normalWidth = normalWidth;
        this.normalHeight = normalHeight;
        this.checkedWidth = checkedWidth;
        this.checkedHeight = checkedHeight;
        return update();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (currentPosition >= pageSize) currentPosition = 0;
        update();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    private DrawableIndicator update() {
        requestLayout();
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = pageSize == 0 ? 0 : (pageSize - 1) * (normalWidth + gap) + checkedWidth;
        int h = pageSize == 0 ? 0 : Math.max(normalHeight, checkedHeight);
        setMeasuredDimension(
                resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (normalDrawable == null) return;
        int x = getPaddingLeft();
        int centreY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            int w = checked ? checkedWidth : normalWidth;
            int h = checked ? checkedHeight : normalHeight;
            Drawable d = checked ? checkedDrawable : normalDrawable;
            d.setBounds(x, centreY - h / 2, x + w, centreY - h / 2 + h);
            d.draw(canvas);
            x += w + gap;
        }
    }
}
