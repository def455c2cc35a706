// Stand-in for the BannerViewPager library (com.zhpan.bannerview, not served by any registry): a
// banner that pages itself. create(list) makes one page per data item through the adapter; while
// looping (auto play on, two pages or more) it moves to the next page every interval, wrapping
// around, sliding over the scroll duration, with the task posted on the view's handler. A horizontal
// swipe turns the page and holds the loop while the finger is down. The indicator view follows the
// page; one that is not placed in a layout is shown inside the banner with the indicator visibility.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhpan.indicator.DrawableIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    private final FrameLayout pages;
    private final List<T> data = new ArrayList<>();
    private BaseBannerAdapter<T, VH> adapter;
    private DrawableIndicator indicator;
    private int indicatorVisibility = VISIBLE;
    private boolean autoPlay = true;
    private boolean looping;
    private boolean resumeAfterTouch;
    private int interval = 3000;
    private int scrollDuration = 500;
    private int current;
    private float downX;
    private final int touchSlop;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (!looping || data.size() < 2) return;
            goTo((current + 1) % data.size(), true);
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pages = new FrameLayout(context);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        if (indicator != null && indicator.getParent() == this) indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(DrawableIndicator indicator) {
        if (this.indicator != null && this.indicator.getParent() == this) removeView(this.indicator);
        this.indicator = indicator;
        if (indicator.getParent() == null) {
            addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            indicator.setVisibility(indicatorVisibility);
        }
        indicator.setPageSize(data.size());
        indicator.onPageSelected(current);
        return this;
    }

    /** Makes one page per item through the adapter, shows the first one and starts the loop. */
    public void create(List<T> list) {
        stopLoop();
        pages.removeAllViews();
        data.clear();
        if (list != null) data.addAll(list);
        current = 0;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < data.size(); i++) {
            View page = inflater.inflate(adapter.getLayoutId(0), pages, false);
            VH holder = adapter.createViewHolder(page, 0);
            adapter.onBind(holder, data.get(i), i, data.size());
            page.setVisibility(i == 0 ? VISIBLE : INVISIBLE);
            pages.addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (indicator != null) {
            indicator.setPageSize(data.size());
            indicator.onPageSelected(0);
        }
        startLoop();
    }

    public void startLoop() {
        if (!autoPlay || looping || data.size() < 2) return;
        looping = true;
        postDelayed(loopTask, interval);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(loopTask);
    }

    private void goTo(int next, boolean forward) {
        if (next == current || next < 0 || next >= data.size()) return;
        View from = pages.getChildAt(current);
        View to = pages.getChildAt(next);
        current = next;
        from.animate().cancel();
        to.animate().cancel();
        to.setVisibility(VISIBLE);
        int width = getWidth();
        if (width > 0 && scrollDuration > 0) {
            to.setTranslationX(forward ? width : -width);
            to.animate().translationX(0).setDuration(scrollDuration);
            from.animate().translationX(forward ? -width : width).setDuration(scrollDuration).withEndAction(() -> {
                from.setTranslationX(0);
                if (pages.getChildAt(current) != from) from.setVisibility(INVISIBLE);
            });
        } else {
            to.setTranslationX(0);
            from.setVisibility(INVISIBLE);
        }
        if (indicator != null) indicator.onPageSelected(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            resumeAfterTouch = looping;
            stopLoop();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && resumeAfterTouch) {
            resumeAfterTouch = false;
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (action == MotionEvent.ACTION_UP && data.size() > 1) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop) {
                int n = data.size();
                goTo(dx < 0 ? (current + 1) % n : (current + n - 1) % n, dx < 0);
            }
        }
        return true;
    }

    /**
     * Leaving the window stops the loop, and nothing here starts it again on reattaching, whereas
     * the library's banner restarts its loop when it is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
