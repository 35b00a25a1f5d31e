/*
 * Binds SettingFeedbackActivity's feedback and phone EditText fields from the layout on bind, and
 * nulls them on unbind. No click listeners are set here; the activity gets title clicks through
 * the listener it passes to BaseStyleTitle.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.velritor.fp.R;

public class SettingFeedbackActivity$$ViewBinder<T extends SettingFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_editview, "field 'feedbackEditview'");
    target.feedbackEditview = finder.castView(view, R.id.feedback_editview, "field 'feedbackEditview'");
    view = finder.findRequiredView(source, R.id.phone_editview, "field 'phoneEditview'");
    target.phoneEditview = finder.castView(view, R.id.phone_editview, "field 'phoneEditview'");
  }

  @Override
  public void unbind(T target) {
    target.feedbackEditview = null;
    target.phoneEditview = null;
  }
}
