/*
 * Connects the settings screen's layout views to its fields and routes taps on them to the screen.
 * bind looks up six required views by id and casts each into the matching field on the target.
 * Five of them, all but the sound toggle, also get a debouncing click listener that passes the
 * tapped view to target.onClick, which then branches on the view's id. unbind sets the same six
 * fields to null so the target no longer holds the views. bind needs the layout to exist already,
 * because findRequiredView reports a missing view using the description string passed with it.
 */
package com.velritor.fp.activity;

import android.view.View;

import com.velritor.fp.R;

public class SystemSettingActivity$$ViewBinder<T extends com.velritor.fp.activity.SystemSettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The sound toggle gets only a field here; its changes are handled by the listener the
    // activity attaches in initView, not by onClick.
    view = finder.findRequiredView(source, R.id.sound, "field 'sound'");
    target.sound = finder.castView(view, R.id.sound, "field 'sound'");
    view = finder.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    target.feedback = finder.castView(view, R.id.feedback, "field 'feedback'");
    // DebouncingOnClickListener calls doClick only for taps it lets through, so rapid repeat taps
    // are dropped instead of opening a screen twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = finder.castView(view, R.id.about, "field 'about'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.clearcach, "field 'clearcach' and method 'onClick'");
    target.clearcach = finder.castView(view, R.id.clearcach, "field 'clearcach'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.verson_layout, "field 'verson_layout' and method 'onClick'");
    target.verson_layout = finder.castView(view, R.id.verson_layout, "field 'verson_layout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.sound = null;
    target.feedback = null;
    target.about = null;
    target.clearcach = null;
    target.verson_layout = null;
    target.exit = null;
  }
}
