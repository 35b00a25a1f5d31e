/*
 * Binds WriteActivity's commonEditview field to the required view with id common_editview, failing
 * with the field's description if that view is absent; unbind sets the field back to null.
 */
package com.velritor.fp.activity;

import android.view.View;

import com.velritor.fp.R;

public class WriteActivity$$ViewBinder<T extends com.velritor.fp.activity.WriteActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_editview, "field 'commonEditview'");
    target.commonEditview = finder.castView(view, R.id.common_editview, "field 'commonEditview'");
  }

  @Override public void unbind(T target) {
    target.commonEditview = null;
  }
}
