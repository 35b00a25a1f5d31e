/*
 * Finds six views by id in a layout and assigns them to the same-named fields of a
 * MgrHelperPresonListActivity, then sets those fields back to null in unbind. Any field added to
 * or removed from bind must get the matching change in unbind.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.R;

public class MgrHelperPresonListActivity$$ViewBinder<T extends MgrHelperPresonListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is located with findRequiredView, then cast by castView to the declared field type.
   * The quoted field name appears in ButterKnife's error if the view is missing. listView is
   * filled from the swipe_target id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_textview, "field 'emptyTextview'");
    target.emptyTextview = finder.castView(view, R.id.empty_textview, "field 'emptyTextview'");
    view = finder.findRequiredView(source, R.id.edittext_search, "field 'edittext_search'");
    target.edittext_search = finder.castView(view, R.id.edittext_search, "field 'edittext_search'");
    view = finder.findRequiredView(source, R.id.text_search, "field 'text_search'");
    target.text_search = finder.castView(view, R.id.text_search, "field 'text_search'");
    view = finder.findRequiredView(source, R.id.cha_hao, "field 'cha_hao'");
    target.cha_hao = finder.castView(view, R.id.cha_hao, "field 'cha_hao'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Nulls every bound view field so the activity keeps no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.listView = null;
    target.emptyTextview = null;
    target.edittext_search = null;
    target.text_search = null;
    target.cha_hao = null;
    target.swipeToLoadLayout = null;
  }
}
