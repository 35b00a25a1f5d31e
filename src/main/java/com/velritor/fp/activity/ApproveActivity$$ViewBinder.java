/*
 * Connects ApproveActivity's four view fields to the views in its layout and clears them again.
 * bind looks up each id with findRequiredView, which fails with an error naming the field if the
 * view is absent, and then castView converts the view to the field's type. unbind sets all four
 * fields to null so the activity no longer holds the views.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.R;

public class ApproveActivity$$ViewBinder<T extends ApproveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is found by the swipe_target id, not by an id matching its field name.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'approveListView'");
    target.approveListView = finder.castView(view, R.id.swipe_target, "field 'approveListView'");
    view = finder.findRequiredView(source, R.id.empty_textview, "field 'emptyTextview'");
    target.emptyTextview = finder.castView(view, R.id.empty_textview, "field 'emptyTextview'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.go_write_approve_btn, "field 'approveBtn'");
    target.approveBtn = finder.castView(view, R.id.go_write_approve_btn, "field 'approveBtn'");
  }

  @Override public void unbind(T target) {
    target.approveListView = null;
    target.emptyTextview = null;
    target.swipeToLoadLayout = null;
    target.approveBtn = null;
  }
}
