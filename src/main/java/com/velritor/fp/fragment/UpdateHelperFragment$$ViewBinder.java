/*
 * Binds UpdateHelperFragment's annotated view fields with ButterKnife and releases them again.
 * bind looks up each required view by id in the given source, casts it to the field's type and
 * stores it on the target; unbind sets the same thirteen fields back to null. The fields are
 * package-private in UpdateHelperFragment, which lets this class in the same package assign them
 * directly.
 */
package com.velritor.fp.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velritor.fp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateHelperFragment$$ViewBinder<T extends UpdateHelperFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is missing from the source,
   * so every id listed here must exist in the inflated layout. Each pair finds the view, then
   * casts it into the matching field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.view_pager_dot, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.view_pager_dot, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.time_linearLayout, "field 'timeLinearLayout'");
    target.timeLinearLayout = finder.castView(view, R.id.time_linearLayout, "field 'timeLinearLayout'");
    view = finder.findRequiredView(source, R.id.relativeLayout_inf, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.relativeLayout_inf, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.time_pic, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.time_pic, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
    target.time_text = finder.castView(view, R.id.time_text, "field 'time_text'");
    view = finder.findRequiredView(source, R.id.pin_kun_hu, "field 'pin_kun_hu'");
    target.pin_kun_hu = finder.castView(view, R.id.pin_kun_hu, "field 'pin_kun_hu'");
    view = finder.findRequiredView(source, R.id.bangfurenyuan, "field 'bangfurenyuan'");
    target.bangfurenyuan = finder.castView(view, R.id.bangfurenyuan, "field 'bangfurenyuan'");
    view = finder.findRequiredView(source, R.id.help_user_icon, "field 'help_user_icon'");
    target.help_user_icon = finder.castView(view, R.id.help_user_icon, "field 'help_user_icon'");
    view = finder.findRequiredView(source, R.id.helper_sender, "field 'helper_sender'");
    target.helper_sender = finder.castView(view, R.id.helper_sender, "field 'helper_sender'");
    view = finder.findRequiredView(source, R.id.helper_message, "field 'helper_message'");
    target.helper_message = finder.castView(view, R.id.helper_message, "field 'helper_message'");
    view = finder.findRequiredView(source, R.id.helper_connected, "field 'helper_connected'");
    target.helper_connected = finder.castView(view, R.id.helper_connected, "field 'helper_connected'");
    view = finder.findRequiredView(source, R.id.helper_setting, "field 'helper_setting'");
    target.helper_setting = finder.castView(view, R.id.helper_setting, "field 'helper_setting'");
  }

  /**
   * Clears every reference set in bind, so the fragment no longer holds views from the layout once
   * unbind is called.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mLinearLayout = null;
    target.timeLinearLayout = null;
    target.mRelativeLayout = null;
    target.arrow = null;
    target.time_text = null;
    target.pin_kun_hu = null;
    target.bangfurenyuan = null;
    target.help_user_icon = null;
    target.helper_sender = null;
    target.helper_message = null;
    target.helper_connected = null;
    target.helper_setting = null;
  }
}
