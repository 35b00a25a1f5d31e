/*
 * Binds the content field to the EditText with id editview and clears it in unbind; binding fails
 * when the source has no editview.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.velritor.fp.R;

public class PersonItemActivity$$ViewBinder<T extends PersonItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editview, "field 'content'");
    target.content = finder.castView(view, R.id.editview, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.content = null;
  }
}
