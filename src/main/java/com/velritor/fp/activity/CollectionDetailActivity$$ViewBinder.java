/*
 * Connects CollectionDetailActivity's annotated fields to its layout: bind looks up each id as a
 * required view, casts it to the field's type and stores it, and unbind sets the same four fields
 * back to null. Each quoted field name labels the error raised when its view is missing or of the
 * wrong type.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velritor.fp.R;

public class CollectionDetailActivity$$ViewBinder<T extends CollectionDetailActivity> implements ButterKnife.ViewBinder<T> {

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

        // Clearing the fields releases the views, so the activity no longer holds them after its
        // layout is gone.
        target.titleTview = null;
        target.timeTview = null;
        target.contentTview = null;
        target.webView = null;
    }
}
