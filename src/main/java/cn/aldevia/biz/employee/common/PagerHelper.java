package cn.aldevia.biz.employee.common;

/**
 * Offset and limit of a paged list: starts at offset 0 and moves on by one page of 20 at a time.
 */
public class PagerHelper {
    private static final int LIMIT = 20;

    private int mOffset;

    public int getOffset() {
        return mOffset;
    }

    public int getLimit() {
        return LIMIT;
    }

    public boolean isFirstPage() {
        return mOffset == 0;
    }

    public void nextPage() {
        mOffset += LIMIT;
    }

    public void reset() {
        mOffset = 0;
    }
}
