/*
 * Binds MyHelpActivity's list, empty-state text and SwipeToLoadLayout from a layout source, and
 * clears them again. bind finds each id as a required view and casts it into its field; unbind
 * nulls all three fields. The list is taken from the swipe_target id.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.R;

public class MyHelpActivity$$ViewBinder<T extends MyHelpActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
        target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
        view = finder.findRequiredView(source, R.id.empty_textview, "field 'emptyTextview'");
        target.emptyTextview = finder.castView(view, R.id.empty_textview, "field 'emptyTextview'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    }

    @Override public void unbind(T target) {
        target.listView = null;
        target.emptyTextview = null;
        target.swipeToLoadLayout = null;
    }
}
