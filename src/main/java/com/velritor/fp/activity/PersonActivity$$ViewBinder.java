/*
 * Connects PersonActivity's twelve view fields to the views found by id in the given source.
 * Clicks on the avatar, nickname, sex, invite and password rows and on the logout button all go to
 * the activity's single onClick(View), which tells them apart by view id. bind must run before the
 * activity touches any of these fields, and unbind sets each of them back to null.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by PersonActivity so bind can write the package-private fields and call onClick
 * directly, with no casts.
 */
public class PersonActivity$$ViewBinder<T extends PersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from the source, so binding stops at the first missing view. castView then converts the view
    // to the field's declared type, for example CircleImageView for avatarImageview.
    view = finder.findRequiredView(source, R.id.avatar_imageview, "field 'avatarImageview'");
    target.avatarImageview = finder.castView(view, R.id.avatar_imageview, "field 'avatarImageview'");
    view = finder.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout' and method 'onClick'");
    target.avatarLayout = finder.castView(view, R.id.avatar_layout, "field 'avatarLayout'");
    // Each clickable view gets its own DebouncingOnClickListener, which drops a second click that
    // arrives before the first has been handled, so a quick double tap does not open two pickers
    // or screens. doClick passes the clicked view itself so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.phone_tview, "field 'phoneTview'");
    target.phoneTview = finder.castView(view, R.id.phone_tview, "field 'phoneTview'");
    view = finder.findRequiredView(source, R.id.nickname_tview, "field 'nicknameTview'");
    target.nicknameTview = finder.castView(view, R.id.nickname_tview, "field 'nicknameTview'");
    view = finder.findRequiredView(source, R.id.nickname_layout, "field 'nicknameLayout' and method 'onClick'");
    target.nicknameLayout = finder.castView(view, R.id.nickname_layout, "field 'nicknameLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sex_tview, "field 'sexTview'");
    target.sexTview = finder.castView(view, R.id.sex_tview, "field 'sexTview'");
    view = finder.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onClick'");
    target.sexLayout = finder.castView(view, R.id.sex_layout, "field 'sexLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yaoqing_tview, "field 'yaoqingTview'");
    target.yaoqingTview = finder.castView(view, R.id.yaoqing_tview, "field 'yaoqingTview'");
    // Here the id and the field name differ: the view with id arrow_imageview_invite is stored in
    // arrowImageview, and no click handler is attached to it.
    view = finder.findRequiredView(source, R.id.arrow_imageview_invite, "field 'arrowImageview'");
    target.arrowImageview = finder.castView(view, R.id.arrow_imageview_invite, "field 'arrowImageview'");
    view = finder.findRequiredView(source, R.id.invite_layout, "field 'inviteLayout' and method 'onClick'");
    target.inviteLayout = finder.castView(view, R.id.invite_layout, "field 'inviteLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.modify_layout, "field 'modifyLayout' and method 'onClick'");
    target.modifyLayout = finder.castView(view, R.id.modify_layout, "field 'modifyLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The logout button is bound last. Like the five rows above it, its listener only forwards to
    // onClick, and the confirmation and network work happen in the activity.
    view = finder.findRequiredView(source, R.id.btn_loginout, "field 'btnLoginout' and method 'onClick'");
    target.btnLoginout = finder.castView(view, R.id.btn_loginout, "field 'btnLoginout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the same twelve fields that bind filled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.avatarImageview = null;
    target.avatarLayout = null;
    target.phoneTview = null;
    target.nicknameTview = null;
    target.nicknameLayout = null;
    target.sexTview = null;
    target.sexLayout = null;
    target.yaoqingTview = null;
    target.arrowImageview = null;
    target.inviteLayout = null;
    target.modifyLayout = null;
    target.btnLoginout = null;
  }
}
