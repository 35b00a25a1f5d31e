/*
 * Connects ReportDetailActivity's eight view fields to views found in source, casting each to its
 * field type and failing if an id is absent. No listeners are attached, and unbind clears every
 * field that bind set.
 */
package com.velritor.fp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velritor.fp.R;

/**
 * The type parameter lets target be any subclass of the activity.
 */
public class ReportDetailActivity$$ViewBinder<T extends com.velritor.fp.activity.ReportDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.updatetime, "field 'updatetime'");
    target.updatetime = finder.castView(view, R.id.updatetime, "field 'updatetime'");
    view = finder.findRequiredView(source, R.id.cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.hepperObject, "field 'hepperObject'");
    target.hepperObject = finder.castView(view, R.id.hepperObject, "field 'hepperObject'");
    view = finder.findRequiredView(source, R.id.currJob, "field 'currJob'");
    target.currJob = finder.castView(view, R.id.currJob, "field 'currJob'");
    view = finder.findRequiredView(source, R.id.nextweekplan, "field 'nextweekplan'");
    target.nextweekplan = finder.castView(view, R.id.nextweekplan, "field 'nextweekplan'");
    view = finder.findRequiredView(source, R.id.needResource, "field 'needResource'");
    target.needResource = finder.castView(view, R.id.needResource, "field 'needResource'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    // The grid is cast to CustomGridView, so a layout with another view type under this id fails
    // here.
    view = finder.findRequiredView(source, R.id.gv_evaluation_pictures, "field 'gvEvaluationPictures'");
    target.gvEvaluationPictures = finder.castView(view, R.id.gv_evaluation_pictures, "field 'gvEvaluationPictures'");
  }

  /**
   * Nulls the fields so the activity no longer references its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.updatetime = null;
    target.cycle = null;
    target.hepperObject = null;
    target.currJob = null;
    target.nextweekplan = null;
    target.needResource = null;
    target.area = null;
    target.gvEvaluationPictures = null;
  }
}
