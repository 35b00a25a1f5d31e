/*
 * Connects the login layout to LoginActivity. Nine views are looked up by id, cast and stored on
 * the target's fields. Four of them also get a click listener that forwards to the target's single
 * onClick, which tells them apart by view id: the close icon, the code button, the submit button
 * and the role-switch text. unbind clears all nine fields.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is missing, so binding stops at the first absent view
   * and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close_imgView, "field 'closeImgView' and method 'onClick'");
    target.closeImgView = finder.castView(view, R.id.close_imgView, "field 'closeImgView'");
    // DebouncingOnClickListener drops a click that arrives right after an accepted one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Views without a listener are only assigned; LoginActivity changes their image, text and
    // colour when the role switches.
    view = finder.findRequiredView(source, R.id.login_icon_imgView, "field 'loginIconImgView'");
    target.loginIconImgView = finder.castView(view, R.id.login_icon_imgView, "field 'loginIconImgView'");
    view = finder.findRequiredView(source, R.id.login_type_tview, "field 'loginTypeTview'");
    target.loginTypeTview = finder.castView(view, R.id.login_type_tview, "field 'loginTypeTview'");
    view = finder.findRequiredView(source, R.id.phone_editview, "field 'phoneEditview'");
    target.phoneEditview = finder.castView(view, R.id.phone_editview, "field 'phoneEditview'");
    view = finder.findRequiredView(source, R.id.psd_editview, "field 'psdEditview'");
    target.psdEditview = finder.castView(view, R.id.psd_editview, "field 'psdEditview'");
    view = finder.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onClick'");
    target.codeBtn = finder.castView(view, R.id.code_btn, "field 'codeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_now_btn, "field 'submitNowBtn' and method 'onClick'");
    target.submitNowBtn = finder.castView(view, R.id.submit_now_btn, "field 'submitNowBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_title_tview, "field 'forgetTitleTview' and method 'onClick'");
    target.forgetTitleTview = finder.castView(view, R.id.forget_title_tview, "field 'forgetTitleTview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root_login_layout, "field 'rootLoginLayout'");
    target.rootLoginLayout = finder.castView(view, R.id.root_login_layout, "field 'rootLoginLayout'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.closeImgView = null;
    target.loginIconImgView = null;
    target.loginTypeTview = null;
    target.phoneEditview = null;
    target.psdEditview = null;
    target.codeBtn = null;
    target.submitNowBtn = null;
    target.forgetTitleTview = null;
    target.rootLoginLayout = null;
  }
}
