/*
 * Attaches HeartNewFragment's eight view fields to its layout and routes publish-button clicks to
 * onClick. Every view is required, so a layout lacking any of these ids fails in bind, and unbind
 * clears all eight fields.
 */
package com.velritor.fp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

public class HeartNewFragment$$ViewBinder<T extends com.velritor.fp.fragment.HeartNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_tview, "field 'topTview'");
    target.topTview = finder.castView(view, R.id.top_tview, "field 'topTview'");
    view = finder.findRequiredView(source, R.id.help_msg_number_tView, "field 'helpMsgNumberTView'");
    target.helpMsgNumberTView = finder.castView(view, R.id.help_msg_number_tView, "field 'helpMsgNumberTView'");
    view = finder.findRequiredView(source, R.id.help_person_number_tView, "field 'helpPersonNumberTView'");
    target.helpPersonNumberTView = finder.castView(view, R.id.help_person_number_tView, "field 'helpPersonNumberTView'");
    // The message names both the field and onClick, because this view also gets the click listener
    // below.
    view = finder.findRequiredView(source, R.id.publish_hlep_Btn, "field 'publishHlepBtn' and method 'onClick'");
    target.publishHlepBtn = finder.castView(view, R.id.publish_hlep_Btn, "field 'publishHlepBtn'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // A tap arriving before the previous one has been handled is dropped before it reaches
        // onClick.
        @Override public void doClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh'");
    target.tvRefresh = finder.castView(view, R.id.tvRefresh, "field 'tvRefresh'");
    // The id swipe_target is stored in the field listView, so the id and field names differ here.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_textview, "field 'emptyTextview'");
    target.emptyTextview = finder.castView(view, R.id.empty_textview, "field 'emptyTextview'");
    // The fragment later registers its refresh and load-more listeners on this layout.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Clears the same fields bind set, leaving the fragment with no view references.
   */
  @Override public void unbind(T target) {
    target.topTview = null;
    target.helpMsgNumberTView = null;
    target.helpPersonNumberTView = null;
    target.publishHlepBtn = null;
    target.tvRefresh = null;
    target.listView = null;
    target.emptyTextview = null;
    target.swipeToLoadLayout = null;
  }
}
