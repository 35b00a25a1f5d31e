/*
 * Fills the four view fields of a PublishHelpActivity from its layout. bind looks up each view by
 * id in source and assigns it to the matching field, and unbind sets the same four fields back to
 * null.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.library.widget.CustomGridView;
import com.velritor.fp.R;

public class PublishHelpActivity$$ViewBinder<T extends com.velritor.fp.activity.PublishHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, using the quoted field
    // description in the message. castView then converts the view to the field's declared type, so
    // a layout whose ids point to other widget kinds fails here rather than later.
    view = finder.findRequiredView(source, R.id.title_editview, "field 'titleEditview'");
    target.titleEditview = finder.castView(view, R.id.title_editview, "field 'titleEditview'");
    view = finder.findRequiredView(source, R.id.content_editview, "field 'contentEditview'");
    target.contentEditview = finder.castView(view, R.id.content_editview, "field 'contentEditview'");
    view = finder.findRequiredView(source, R.id.choose_person_tView, "field 'choosePersonTView'");
    target.choosePersonTView = finder.castView(view, R.id.choose_person_tView, "field 'choosePersonTView'");
    view = finder.findRequiredView(source, R.id.gv_evaluation_pictures, "field 'gvEvaluationPictures'");
    target.gvEvaluationPictures = finder.castView(view, R.id.gv_evaluation_pictures, "field 'gvEvaluationPictures'");
  }

  /**
   * Only the fields set in bind are cleared, so the target no longer holds these views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.titleEditview = null;
    target.contentEditview = null;
    target.choosePersonTView = null;
    target.gvEvaluationPictures = null;
  }
}
