/*
 * Wires PersonSettingActivity's annotated fields to views in its layout and routes clicks on five
 * layout rows to its onClick. bind must run after the layout is inflated, because each lookup
 * requires its view to exist. unbind clears the same fields afterwards, so the activity stops
 * holding the views. The field lists here must stay in step with the @Bind and @OnClick
 * annotations on the activity.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

import de.hdodenhof.circleimageview.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class PersonSettingActivity$$ViewBinder<T extends PersonSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id in source through finder, then casts it to the field's declared type. If a
   * view is absent or has the wrong type, Butter Knife throws with the quoted description. A
   * layout lacking any of these ids therefore fails here, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below is attached to whatever view this
    // holds at that moment, so each setOnClickListener must directly follow its own
    // findRequiredView.
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'user_icon'");
    target.user_icon = finder.castView(view, R.id.user_icon, "field 'user_icon'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.jiguan, "field 'jiguan'");
    target.jiguan = finder.castView(view, R.id.jiguan, "field 'jiguan'");
    view = finder.findRequiredView(source, R.id.minzu, "field 'minzu'");
    target.minzu = finder.castView(view, R.id.minzu, "field 'minzu'");
    view = finder.findRequiredView(source, R.id.wenhuachengdu, "field 'wenhuachengdu'");
    target.wenhuachengdu = finder.castView(view, R.id.wenhuachengdu, "field 'wenhuachengdu'");
    view = finder.findRequiredView(source, R.id.danweimingcheng, "field 'danweimingcheng'");
    target.danweimingcheng = finder.castView(view, R.id.danweimingcheng, "field 'danweimingcheng'");
    view = finder.findRequiredView(source, R.id.zhiwu, "field 'zhiwu'");
    target.zhiwu = finder.castView(view, R.id.zhiwu, "field 'zhiwu'");
    view = finder.findRequiredView(source, R.id.danweilishu, "field 'danweilishu'");
    target.danweilishu = finder.castView(view, R.id.danweilishu, "field 'danweilishu'");
    view = finder.findRequiredView(source, R.id.danweixingzhi, "field 'danweixingzhi'");
    target.danweixingzhi = finder.castView(view, R.id.danweixingzhi, "field 'danweixingzhi'");
    view = finder.findRequiredView(source, R.id.lianxidianhua, "field 'lianxidianhua'");
    target.lianxidianhua = finder.castView(view, R.id.lianxidianhua, "field 'lianxidianhua'");
    // From here on, each row is both stored in a field and given a click listener. All five
    // forward to the same target.onClick, which tells them apart by view id. The debouncing base
    // class ignores further clicks until a posted re-enable has run on the main thread, so a quick
    // double tap calls onClick once.
    view = finder.findRequiredView(source, R.id.avatar_layout, "field 'avatar_layout' and method 'onClick'");
    target.avatar_layout = finder.castView(view, R.id.avatar_layout, "field 'avatar_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.age_layout, "field 'age_layout' and method 'onClick'");
    target.age_layout = finder.castView(view, R.id.age_layout, "field 'age_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jg_layout, "field 'jg_layout' and method 'onClick'");
    target.jg_layout = finder.castView(view, R.id.jg_layout, "field 'jg_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mz_layout, "field 'mz_layout' and method 'onClick'");
    target.mz_layout = finder.castView(view, R.id.mz_layout, "field 'mz_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.whcd_layout, "field 'whcd_layout' and method 'onClick'");
    target.whcd_layout = finder.castView(view, R.id.whcd_layout, "field 'whcd_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets all 17 bound fields back to null; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.user_icon = null;
    target.username = null;
    target.sex = null;
    target.age = null;
    target.jiguan = null;
    target.minzu = null;
    target.wenhuachengdu = null;
    target.danweimingcheng = null;
    target.zhiwu = null;
    target.danweilishu = null;
    target.danweixingzhi = null;
    target.lianxidianhua = null;
    target.avatar_layout = null;
    target.age_layout = null;
    target.jg_layout = null;
    target.mz_layout = null;
    target.whcd_layout = null;
  }
}
