// Stands in for com.core.library.widget.swipetoloadlayout.OnLoadMoreListener of an outside library
// that no registry serves.
package com.core.library.widget.swipetoloadlayout;

/**
 * Called when a SwipeToLoadLayout starts loading more.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
