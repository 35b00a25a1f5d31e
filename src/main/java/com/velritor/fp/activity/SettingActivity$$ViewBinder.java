/*
 * Connects SettingActivity's layout views to its fields when ButterKnife binds the activity. bind
 * finds each view by id, casts it and assigns it to the target. The clear-cache, feedback and
 * update rows also get a debouncing listener that forwards to target.onClick(View); cacheTview and
 * versionTview only display text. unbind sets all five fields back to null.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error carrying the quoted description if the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.cache_tview, "field 'cacheTview'");
    target.cacheTview = finder.castView(view, R.id.cache_tview, "field 'cacheTview'");
    view = finder.findRequiredView(source, R.id.layout_clear_cache, "field 'layoutClearCache' and method 'onClick'");
    target.layoutClearCache = finder.castView(view, R.id.layout_clear_cache, "field 'layoutClearCache'");
    // The debouncing listener drops a repeated click that comes before the previous one is
    // processed, so a double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onClick'");
    target.layoutFeedback = finder.castView(view, R.id.layout_feedback, "field 'layoutFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.version_tview, "field 'versionTview'");
    target.versionTview = finder.castView(view, R.id.version_tview, "field 'versionTview'");
    view = finder.findRequiredView(source, R.id.layout_update, "field 'layoutUpdate' and method 'onClick'");
    target.layoutUpdate = finder.castView(view, R.id.layout_update, "field 'layoutUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding views after unbinding.
    target.cacheTview = null;
    target.layoutClearCache = null;
    target.layoutFeedback = null;
    target.versionTview = null;
    target.layoutUpdate = null;
  }
}
