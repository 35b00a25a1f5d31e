/*
 * Binds WebProgressActivity's webview field to the required view with id advert_detail_webview,
 * failing with the 'webview' description if that view is missing; unbind sets the field back to
 * null.
 */
package com.velritor.fp.activity;

import android.view.View;

import com.velritor.fp.R;

public class WebProgressActivity$$ViewBinder<T extends com.velritor.fp.activity.WebProgressActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advert_detail_webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.advert_detail_webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
