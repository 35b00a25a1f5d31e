/*
 * Binds ShareActivity's two image views and its invite row from the layout, and nulls them on
 * unbind. Only the invite row gets a debouncing click listener.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the id is absent.
    view = finder.findRequiredView(source, R.id.weixin_imageview, "field 'weixinImageview'");
    target.weixinImageview = finder.castView(view, R.id.weixin_imageview, "field 'weixinImageview'");
    view = finder.findRequiredView(source, R.id.arrow_imageview, "field 'arrowImageview'");
    target.arrowImageview = finder.castView(view, R.id.arrow_imageview, "field 'arrowImageview'");
    view = finder.findRequiredView(source, R.id.layout_invite, "field 'layoutInvite' and method 'onClick'");
    target.layoutInvite = finder.castView(view, R.id.layout_invite, "field 'layoutInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick(), not the View.OnClickListener overload, which handles
        // the dialog's buttons.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.weixinImageview = null;
    target.arrowImageview = null;
    target.layoutInvite = null;
  }
}
