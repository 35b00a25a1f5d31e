/*
 * Connects each view field of a HelperFragment to the view with the matching id inside a given
 * source, and clears those fields again. bind looks up each of the thirteen ids with
 * findRequiredView, which fails with the quoted field description when an id is absent, then casts
 * the view to the type of the field it is assigned to. unbind sets the same thirteen fields back
 * to null, so the target holds no views once it is unbound. bind must run before the fragment uses
 * any of these fields.
 */
package com.velritor.fp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velritor.fp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelperFragment$$ViewBinder<T extends HelperFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup. castView takes its result type from the field
   * being assigned, so user_icon gets a CircleImageView while the other twelve fields get
   * TextViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'user_icon'");
    target.user_icon = finder.castView(view, R.id.user_icon, "field 'user_icon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.weekly, "field 'weekly'");
    target.weekly = finder.castView(view, R.id.weekly, "field 'weekly'");
    view = finder.findRequiredView(source, R.id.monthly, "field 'monthly'");
    target.monthly = finder.castView(view, R.id.monthly, "field 'monthly'");
    view = finder.findRequiredView(source, R.id.quarterly, "field 'quarterly'");
    target.quarterly = finder.castView(view, R.id.quarterly, "field 'quarterly'");
    view = finder.findRequiredView(source, R.id.taizhang, "field 'taizhang'");
    target.taizhang = finder.castView(view, R.id.taizhang, "field 'taizhang'");
    view = finder.findRequiredView(source, R.id.helper_obj, "field 'helper_obj'");
    target.helper_obj = finder.castView(view, R.id.helper_obj, "field 'helper_obj'");
    view = finder.findRequiredView(source, R.id.helper_sender, "field 'helper_sender'");
    target.helper_sender = finder.castView(view, R.id.helper_sender, "field 'helper_sender'");
    view = finder.findRequiredView(source, R.id.helper_message, "field 'helper_message'");
    target.helper_message = finder.castView(view, R.id.helper_message, "field 'helper_message'");
    view = finder.findRequiredView(source, R.id.helper_connected, "field 'helper_connected'");
    target.helper_connected = finder.castView(view, R.id.helper_connected, "field 'helper_connected'");
    view = finder.findRequiredView(source, R.id.helper_setting, "field 'helper_setting'");
    target.helper_setting = finder.castView(view, R.id.helper_setting, "field 'helper_setting'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  /**
   * Nulls every field that bind set, in the same order. A field set in bind but left out here
   * would keep its view reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.user_icon = null;
    target.user_name = null;
    target.phone = null;
    target.weekly = null;
    target.monthly = null;
    target.quarterly = null;
    target.taizhang = null;
    target.helper_obj = null;
    target.helper_sender = null;
    target.helper_message = null;
    target.helper_connected = null;
    target.helper_setting = null;
    target.edit = null;
  }
}
