/*
 * Binds PeachActivity's reason TextView and ListView from a layout source, and clears them again.
 * bind finds each id as a required view and casts it into its field, and unbind sets both fields
 * back to null.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velritor.fp.R;

public class PeachActivity$$ViewBinder<T extends PeachActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.peach_reason_layout, "field 'peachReasonLayout'");
        target.peachReasonLayout = finder.castView(view, R.id.peach_reason_layout, "field 'peachReasonLayout'");
        view = finder.findRequiredView(source, R.id.peach_listview, "field 'peachListview'");
        target.peachListview = finder.castView(view, R.id.peach_listview, "field 'peachListview'");
    }

    @Override public void unbind(T target) {
        target.peachReasonLayout = null;
        target.peachListview = null;
    }
}
