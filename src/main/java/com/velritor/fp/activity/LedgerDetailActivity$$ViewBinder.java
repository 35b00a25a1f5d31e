/*
 * Looks up seven views in the ledger detail layout by resource id, casts each to its field type
 * and stores it on the target activity; unbind clears the same seven fields. bind must run before
 * any code reads these fields, and after unbind every such read gets null.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.library.widget.CustomGridView;
import com.velritor.fp.R;

public class LedgerDetailActivity$$ViewBinder<T extends LedgerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so a layout missing one of these ids
   * stops binding at that view; the description string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.updatetime, "field 'updatetime'");
    target.updatetime = finder.castView(view, R.id.updatetime, "field 'updatetime'");
    view = finder.findRequiredView(source, R.id.cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.hepperObject, "field 'hepperObject'");
    target.hepperObject = finder.castView(view, R.id.hepperObject, "field 'hepperObject'");
    view = finder.findRequiredView(source, R.id.outAccount, "field 'outAccount'");
    target.outAccount = finder.castView(view, R.id.outAccount, "field 'outAccount'");
    view = finder.findRequiredView(source, R.id.acoutDesc, "field 'acoutDesc'");
    target.acoutDesc = finder.castView(view, R.id.acoutDesc, "field 'acoutDesc'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.gv_evaluation_pictures, "field 'gvEvaluationPictures'");
    target.gvEvaluationPictures = finder.castView(view, R.id.gv_evaluation_pictures, "field 'gvEvaluationPictures'");
  }

  /**
   * Only the field references are cleared; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.updatetime = null;
    target.cycle = null;
    target.hepperObject = null;
    target.outAccount = null;
    target.acoutDesc = null;
    target.area = null;
    target.gvEvaluationPictures = null;
  }
}
