/*
 * Binds a HelperPresonListActivity's list view, empty-state text and swipe-to-load layout to its
 * annotated fields by finding each required view id in the source, and clears them again on
 * unbind.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.R;

public class HelperPresonListActivity$$ViewBinder<T extends HelperPresonListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
        target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
        view = finder.findRequiredView(source, R.id.empty_textview, "field 'emptyTextview'");
        target.emptyTextview = finder.castView(view, R.id.empty_textview, "field 'emptyTextview'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    }

    /**
     * Nulls all three view fields, so the target must be bound again before it touches these
     * views.
     */
    @Override
    public void unbind(T target) {
        target.listView = null;
        target.emptyTextview = null;
        target.swipeToLoadLayout = null;
    }
}
