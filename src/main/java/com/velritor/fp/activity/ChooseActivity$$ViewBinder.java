/*
 * Binds ChooseActivity's two selectable layouts and its root layout, and sends clicks on both
 * selectable layouts to the activity's single onClick, which tells them apart by view id. Clicks
 * go through DebouncingOnClickListener, which drops a second click that arrives right after the
 * first. A missing required view makes bind fail with a message naming the field, and unbind
 * clears all three fields.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

public class ChooseActivity$$ViewBinder<T extends ChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_layout, "field 'helpLayout' and method 'onClick'");
    target.helpLayout = finder.castView(view, R.id.help_layout, "field 'helpLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manager_layout, "field 'managerLayout' and method 'onClick'");
    target.managerLayout = finder.castView(view, R.id.manager_layout, "field 'managerLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
  }

  @Override public void unbind(T target) {
    target.helpLayout = null;
    target.managerLayout = null;
    target.rootLayout = null;
  }
}
