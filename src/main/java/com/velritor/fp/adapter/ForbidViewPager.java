/*
 * A ViewPager whose scrolling can be switched off: while isLock is true, every scrollTo call is
 * dropped and the pager keeps its current offset. It starts unlocked, and setLock toggles the flag
 * at any time.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 可禁止滑动的ViewPager
 * 默认可以滑动
 */
public class ForbidViewPager extends ViewPager {

    /**
     * Read on each scrollTo, so a change takes effect from the next scroll.
     */
    private boolean isLock = false;

    public ForbidViewPager(Context context) {
        super(context);
    }

    public ForbidViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (!isLock) {
            super.scrollTo(x, y);
        }
    }
}
