/*
 * Binds the list view (id swipe_target) and the swipe-to-load layout around it into the activity's
 * fields. Binding fails if either id is missing. unbind nulls both fields so the activity drops
 * its view references.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.R;

public class PoorActivity$$ViewBinder<T extends com.velritor.fp.activity.PoorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.swipeToLoadLayout = null;
  }
}
