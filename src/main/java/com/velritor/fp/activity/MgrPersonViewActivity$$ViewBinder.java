/*
 * Fills the eleven view fields of a MgrPersonViewActivity from the person-info layout, and clears
 * them afterwards. For each field, bind looks the view up by id within source and casts it to that
 * field's declared type. unbind nulls each of the same eleven fields.
 */
package com.velritor.fp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velritor.fp.R;

public class MgrPersonViewActivity$$ViewBinder<T extends MgrPersonViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is looked up as required, so a layout that lacks any of them cannot be bound.
   * The description string names the field involved in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A scratch variable reused for each lookup before the typed cast stores the result.
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'user_icon'");
    // The cast follows the field type: CircleImageView for user_icon and TextView for the ten text
    // fields.
    target.user_icon = finder.castView(view, R.id.user_icon, "field 'user_icon'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.home_desc, "field 'home_desc'");
    target.home_desc = finder.castView(view, R.id.home_desc, "field 'home_desc'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.jiguan, "field 'jiguan'");
    target.jiguan = finder.castView(view, R.id.jiguan, "field 'jiguan'");
    view = finder.findRequiredView(source, R.id.minzu, "field 'minzu'");
    target.minzu = finder.castView(view, R.id.minzu, "field 'minzu'");
    view = finder.findRequiredView(source, R.id.pinkunleixing, "field 'pinkunleixing'");
    target.pinkunleixing = finder.castView(view, R.id.pinkunleixing, "field 'pinkunleixing'");
    view = finder.findRequiredView(source, R.id.wenhuachengdu, "field 'wenhuachengdu'");
    target.wenhuachengdu = finder.castView(view, R.id.wenhuachengdu, "field 'wenhuachengdu'");
    view = finder.findRequiredView(source, R.id.jiankang, "field 'jiankang'");
    target.jiankang = finder.castView(view, R.id.jiankang, "field 'jiankang'");
    view = finder.findRequiredView(source, R.id.laodongnengli, "field 'laodongnengli'");
    target.laodongnengli = finder.castView(view, R.id.laodongnengli, "field 'laodongnengli'");
    view = finder.findRequiredView(source, R.id.lianxidianhua, "field 'lianxidianhua'");
    target.lianxidianhua = finder.castView(view, R.id.lianxidianhua, "field 'lianxidianhua'");
  }

  /**
   * Dropping every view reference lets the activity outlive its views without holding on to them.
   */
  @Override public void unbind(T target) {
    target.user_icon = null;
    target.username = null;
    target.home_desc = null;
    target.age = null;
    target.jiguan = null;
    target.minzu = null;
    target.pinkunleixing = null;
    target.wenhuachengdu = null;
    target.jiankang = null;
    target.laodongnengli = null;
    target.lianxidianhua = null;
  }
}
