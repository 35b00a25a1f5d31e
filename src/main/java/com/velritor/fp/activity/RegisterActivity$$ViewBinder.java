/*
 * Connects RegisterActivity's view fields to the views in its inflated layout and routes the
 * verify and submit buttons to its onClick. bind looks up each id in source, casts the view to the
 * field's declared type and stores it on target. The quoted descriptions only feed the error
 * raised when a view is missing or has the wrong type. unbind clears the same eleven fields so the
 * activity stops referencing the views.
 */
package com.velritor.fp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

public class RegisterActivity$$ViewBinder<T extends com.velritor.fp.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a layout without any one of these ids makes bind fail at once
    // rather than leave a null field.
    view = finder.findRequiredView(source, R.id.phone_title_tview, "field 'phoneTitleTview'");
    target.phoneTitleTview = finder.castView(view, R.id.phone_title_tview, "field 'phoneTitleTview'");
    view = finder.findRequiredView(source, R.id.phone_editview, "field 'phoneEditview'");
    target.phoneEditview = finder.castView(view, R.id.phone_editview, "field 'phoneEditview'");
    view = finder.findRequiredView(source, R.id.code_title_tview, "field 'codeTitleTview'");
    target.codeTitleTview = finder.castView(view, R.id.code_title_tview, "field 'codeTitleTview'");
    view = finder.findRequiredView(source, R.id.code_editview, "field 'codeEditview'");
    target.codeEditview = finder.castView(view, R.id.code_editview, "field 'codeEditview'");
    view = finder.findRequiredView(source, R.id.verify_now_btn, "field 'verifyNowBtn' and method 'onClick'");
    target.verifyNowBtn = finder.castView(view, R.id.verify_now_btn, "field 'verifyNowBtn'");
    // The listener goes on the same view just cast into verifyNowBtn. The debouncing base filters
    // rapid repeat taps before they reach onClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.psdtitle_tview, "field 'psdtitleTview'");
    target.psdtitleTview = finder.castView(view, R.id.psdtitle_tview, "field 'psdtitleTview'");
    view = finder.findRequiredView(source, R.id.psd_editview, "field 'psdEditview'");
    target.psdEditview = finder.castView(view, R.id.psd_editview, "field 'psdEditview'");
    view = finder.findRequiredView(source, R.id.psdtitle2_tview, "field 'psdtitle2Tview'");
    target.psdtitle2Tview = finder.castView(view, R.id.psdtitle2_tview, "field 'psdtitle2Tview'");
    view = finder.findRequiredView(source, R.id.psd_repet_editview, "field 'psdRepetEditview'");
    target.psdRepetEditview = finder.castView(view, R.id.psd_repet_editview, "field 'psdRepetEditview'");
    view = finder.findRequiredView(source, R.id.forget_title_tview, "field 'forgetTitleTview'");
    target.forgetTitleTview = finder.castView(view, R.id.forget_title_tview, "field 'forgetTitleTview'");
    view = finder.findRequiredView(source, R.id.submit_now_btn, "field 'submitNowBtn' and method 'onClick'");
    target.submitNowBtn = finder.castView(view, R.id.submit_now_btn, "field 'submitNowBtn'");
    // This is the same wiring as the verify button, so both buttons share one onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.phoneTitleTview = null;
    target.phoneEditview = null;
    target.codeTitleTview = null;
    target.codeEditview = null;
    target.verifyNowBtn = null;
    target.psdtitleTview = null;
    target.psdEditview = null;
    target.psdtitle2Tview = null;
    target.psdRepetEditview = null;
    target.forgetTitleTview = null;
    target.submitNowBtn = null;
  }
}
