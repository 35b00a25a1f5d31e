/*
 * Generated ButterKnife binder for MyFragment. bind looks up eight fields by id and attaches a
 * click listener to six views, each of which forwards to the fragment's single onClick.
 * invite_layout and set_view get only a listener and no field, so unbind, which nulls the eight
 * fields, never touches them.
 */
package com.velritor.fp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.msg_view, "field 'msgView'");
    target.msgView = finder.castView(view, R.id.msg_view, "field 'msgView'");
    // When a view has both a field and a handler, the description names both, so a missing id is
    // reported against both uses.
    view = finder.findRequiredView(source, R.id.msg_flag_imgView, "field 'msgFlagImgView' and method 'onClick'");
    target.msgFlagImgView = finder.castView(view, R.id.msg_flag_imgView, "field 'msgFlagImgView'");
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.msg_layout, "field 'msgLayout' and method 'onClick'");
    target.msgLayout = finder.castView(view, R.id.msg_layout, "field 'msgLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onClick'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_score, "field 'userScore'");
    target.userScore = finder.castView(view, R.id.user_score, "field 'userScore'");
    view = finder.findRequiredView(source, R.id.user_arrow, "field 'userArrow' and method 'onClick'");
    target.userArrow = finder.castView(view, R.id.user_arrow, "field 'userArrow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This view is bound only for its click; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.invite_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.set_view, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.msgView = null;
    target.msgFlagImgView = null;
    target.msgLayout = null;
    target.userIcon = null;
    target.userName = null;
    target.userScore = null;
    target.userArrow = null;
  }
}
