/*
 * Binds the detail screen's title, time and content text views and its web view from the layout
 * into the activity's fields. Each view is looked up by its id and cast to the field's type.
 * findRequiredView makes a missing id fail at bind time with the quoted field description. unbind
 * nulls all four fields so the activity no longer refers to them.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velritor.fp.R;

public class PolicyDetailActivity$$ViewBinder<T extends com.velritor.fp.activity.PolicyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tview, "field 'titleTview'");
    target.titleTview = finder.castView(view, R.id.title_tview, "field 'titleTview'");
    view = finder.findRequiredView(source, R.id.time_tview, "field 'timeTview'");
    target.timeTview = finder.castView(view, R.id.time_tview, "field 'timeTview'");
    view = finder.findRequiredView(source, R.id.content_tview, "field 'contentTview'");
    target.contentTview = finder.castView(view, R.id.content_tview, "field 'contentTview'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.titleTview = null;
    target.timeTview = null;
    target.contentTview = null;
    target.webView = null;
  }
}
