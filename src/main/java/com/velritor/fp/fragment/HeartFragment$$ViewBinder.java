/*
 * Attaches a HeartFragment's view fields to the views of its layout and sends clicks on the
 * publish button to the fragment's onClick. bind has to run on the inflated layout before any of
 * those fields is read. unbind sets the same six fields back to null once the views are no longer
 * needed.
 */
package com.velritor.fp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

public class HeartFragment$$ViewBinder<T extends com.velritor.fp.fragment.HeartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists under source, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.page_listview, "field 'pageListview'");
    target.pageListview = finder.castView(view, R.id.page_listview, "field 'pageListview'");
    view = finder.findRequiredView(source, R.id.ptrRefresh, "field 'ptrRefresh'");
    target.ptrRefresh = finder.castView(view, R.id.ptrRefresh, "field 'ptrRefresh'");
    view = finder.findRequiredView(source, R.id.empty_textview, "field 'emptyTextview'");
    target.emptyTextview = finder.castView(view, R.id.empty_textview, "field 'emptyTextview'");
    view = finder.findRequiredView(source, R.id.help_msg_number_tView, "field 'helpMsgNumberTView'");
    target.helpMsgNumberTView = finder.castView(view, R.id.help_msg_number_tView, "field 'helpMsgNumberTView'");
    view = finder.findRequiredView(source, R.id.help_person_number_tView, "field 'helpPersonNumberTView'");
    target.helpPersonNumberTView = finder.castView(view, R.id.help_person_number_tView, "field 'helpPersonNumberTView'");
    // The message names both the field and onClick, because this view also receives the click
    // listener set just below.
    view = finder.findRequiredView(source, R.id.publish_hlep_Btn, "field 'publishHlepBtn' and method 'onClick'");
    target.publishHlepBtn = finder.castView(view, R.id.publish_hlep_Btn, "field 'publishHlepBtn'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap reaches onClick only once.
        @Override public void doClick(
          View view) {
          target.onClick(view);
        }
      });
  }

  @Override public void unbind(T target) {
    target.pageListview = null;
    target.ptrRefresh = null;
    target.emptyTextview = null;
    target.helpMsgNumberTView = null;
    target.helpPersonNumberTView = null;
    target.publishHlepBtn = null;
  }
}
