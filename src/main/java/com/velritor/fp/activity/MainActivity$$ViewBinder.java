/*
 * Looks up the required view with id mainTabBar in the source, casts it and stores it in the
 * target activity's mainTabBar field on bind, and sets that field back to null on unbind.
 */
package com.velritor.fp.activity;

import android.view.View;

import com.velritor.fp.R;

public class MainActivity$$ViewBinder<T extends com.velritor.fp.activity.MainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainTabBar, "field 'mainTabBar'");
    target.mainTabBar = finder.castView(view, R.id.mainTabBar, "field 'mainTabBar'");
  }

  @Override public void unbind(T target) {
    target.mainTabBar = null;
  }
}
