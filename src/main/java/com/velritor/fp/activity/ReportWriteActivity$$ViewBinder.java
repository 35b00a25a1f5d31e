/*
 * Connects `ReportWriteActivity`'s annotated fields and click handler to views in its layout
 * through Butter Knife. `bind` looks up each of the ten views by resource id as a required view
 * and casts it to the field's type. On four of them (`startCycle`, `endCycle`, `hepperObject` and
 * `submit`) it also sets a debouncing listener that forwards to `target.onClick`. `unbind` clears
 * the same ten fields.
 */
package com.velritor.fp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

public class ReportWriteActivity$$ViewBinder<T extends com.velritor.fp.activity.ReportWriteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings are only used in Butter Knife's error messages when a required view is
   * missing or has the wrong type. `view` is reused for each lookup, so each listener is attached
   * to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.updatetime, "field 'updatetime'");
    target.updatetime = finder.castView(view, R.id.updatetime, "field 'updatetime'");
    view = finder.findRequiredView(source, R.id.startCycle, "field 'startCycle' and method 'onClick'");
    target.startCycle = finder.castView(view, R.id.startCycle, "field 'startCycle'");
    // `DebouncingOnClickListener` drops rapid repeat clicks, so a double tap on submit or a date
    // field calls `onClick` only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.endCycle, "field 'endCycle' and method 'onClick'");
    target.endCycle = finder.castView(view, R.id.endCycle, "field 'endCycle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hepperObject, "field 'hepperObject' and method 'onClick'");
    target.hepperObject = finder.castView(view, R.id.hepperObject, "field 'hepperObject'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // `currJob`, `nextweekplan`, `needResource`, `area` and `gvEvaluationPictures` only get the
    // field assignment and no click listener.
    view = finder.findRequiredView(source, R.id.currJob, "field 'currJob'");
    target.currJob = finder.castView(view, R.id.currJob, "field 'currJob'");
    view = finder.findRequiredView(source, R.id.nextweekplan, "field 'nextweekplan'");
    target.nextweekplan = finder.castView(view, R.id.nextweekplan, "field 'nextweekplan'");
    view = finder.findRequiredView(source, R.id.needResource, "field 'needResource'");
    target.needResource = finder.castView(view, R.id.needResource, "field 'needResource'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.gv_evaluation_pictures, "field 'gvEvaluationPictures'");
    target.gvEvaluationPictures = finder.castView(view, R.id.gv_evaluation_pictures, "field 'gvEvaluationPictures'");
  }

  /**
   * Only the view fields are nulled. The activity's other state, such as `mHelped` and the image
   * list, is left as it is.
   */
  @Override public void unbind(T target) {
    target.updatetime = null;
    target.startCycle = null;
    target.endCycle = null;
    target.hepperObject = null;
    target.currJob = null;
    target.nextweekplan = null;
    target.needResource = null;
    target.submit = null;
    target.area = null;
    target.gvEvaluationPictures = null;
  }
}
