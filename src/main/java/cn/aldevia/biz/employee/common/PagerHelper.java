package cn.aldevia.biz.employee.common;

/**
 * Offset and limit of a paged list: starts at offset 0 and moves on by one page at a time.
 */
public class PagerHelper {
    private static final int DEFAULT_LIMIT = 20;

    private final int mLimit;
    private int mOffset;

    public PagerHelper() {
        this(DEFAULT_LIMIT);
    }

    public PagerHelper(int limit) {
        mLimit = limit;
    }

    public int getOffset() {
        return mOffset;
    }

    public int getLimit() {
        return mLimit;
    }

    public boolean isFirstPage() {
        return mOffset == 0;
    }

    public void nextPage() {
        mOffset += mLimit;
    }

    public void reset() {
        mOffset = 0;
    }
}
