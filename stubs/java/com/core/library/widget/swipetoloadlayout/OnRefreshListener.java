// Stands in for com.core.library.widget.swipetoloadlayout.OnRefreshListener of an outside library
// that no registry serves.
package com.core.library.widget.swipetoloadlayout;

/**
 * Called when a SwipeToLoadLayout starts refreshing.
 */
public interface OnRefreshListener {
    void onRefresh();
}
