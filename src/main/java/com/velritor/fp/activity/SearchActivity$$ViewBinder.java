/*
 * Connects SearchActivity's layout views to its fields and click handler when ButterKnife binds
 * the activity. bind looks up each id in the source, casts the view to the field's type and stores
 * it on the target. back_img and search_start_tview also get a debouncing listener that forwards
 * to target.onClick(View). unbind sets the same five fields back to null.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of these
    // views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.search_start_tview, "field 'searchStartTview' and method 'onClick'");
    target.searchStartTview = finder.castView(view, R.id.search_start_tview, "field 'searchStartTview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guess_listView, "field 'guessListView'");
    target.guessListView = finder.castView(view, R.id.guess_listView, "field 'guessListView'");
    // The guess_layout container goes into the field named searchHistoryLayout, which
    // doShowHistory makes visible.
    view = finder.findRequiredView(source, R.id.guess_layout, "field 'searchHistoryLayout'");
    target.searchHistoryLayout = finder.castView(view, R.id.guess_layout, "field 'searchHistoryLayout'");
  }

  @Override
  public void unbind(T target) {
    target.backImg = null;
    target.searchEdit = null;
    target.searchStartTview = null;
    target.guessListView = null;
    target.searchHistoryLayout = null;
  }
}
