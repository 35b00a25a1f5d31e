// Stands in for com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout of an outside library
// that no registry serves: pull to refresh and pull up to load more around a scrolling view.
package com.core.library.widget.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the scrolling view with the id swipe_target. setRefreshing(true) and
 * setLoadingMore(true) enter that state and call the listener; so does a pull down on the target
 * at its top, or a pull up on it at its end, longer than a trigger distance. setRefreshing(false)
 * and setLoadingMore(false) end the state. Only one of the two states is held at a time, and
 * load-more does nothing once setLoadMoreEnabled(false) has switched it off.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private static final int TRIGGER_DIP = 64;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadMoreEnabled = true;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DIP * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /**
     * true starts a refresh and calls onRefresh, unless a refresh or a load-more is running;
     * false ends the refresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            this.refreshing = false;
            return;
        }
        if (this.refreshing || loadingMore) {
            return;
        }
        this.refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * true starts loading more and calls onLoadMore, unless load-more is off or a refresh or a
     * load-more is running; false ends it.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (!loadingMore) {
            this.loadingMore = false;
            return;
        }
        if (!loadMoreEnabled || this.loadingMore || refreshing) {
            return;
        }
        this.loadingMore = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * The child with the id swipe_target, else the first child.
     */
    private View target() {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        View target = id == 0 ? null : findViewById(id);
        return target != null ? target : getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev.getY() - downY);
                break;
        }
        return dragging;
    }

    /**
     * A pull starts when the finger has moved past the touch slop towards an end the target
     * cannot scroll past.
     */
    private void checkDrag(float dy) {
        if (dragging || refreshing || loadingMore || Math.abs(dy) <= touchSlop) {
            return;
        }
        View target = target();
        dragging = target != null && (dy > 0 ? !target.canScrollVertically(-1)
                : loadMoreEnabled && !target.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = target();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev.getY() - downY);
                if (dragging && target != null) {
                    // The target follows the finger at half speed while it is pulled.
                    target.setTranslationY((ev.getY() - downY) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = (ev.getY() - downY) / 2;
                if (target != null) {
                    target.setTranslationY(0);
                }
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pulled >= triggerDistance) {
                        setRefreshing(true);
                    } else if (-pulled >= triggerDistance) {
                        setLoadingMore(true);
                    }
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
