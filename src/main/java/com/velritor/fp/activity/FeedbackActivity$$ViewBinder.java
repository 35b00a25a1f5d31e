/*
 * Connects FeedbackActivity's annotated fields to its layout: bind finds each of the four ids as a
 * required view, casts it to the declared EditText or TextView type and assigns it, and unbind
 * resets the same fields to null. Each quoted name labels the error raised if its view is absent
 * or of the wrong type, so layout changes must keep these ids.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velritor.fp.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.feedback_editview, "field 'feedbackEditview'");
        target.feedbackEditview = finder.castView(view, R.id.feedback_editview, "field 'feedbackEditview'");
        view = finder.findRequiredView(source, R.id.flag_title_tview, "field 'flagTitleTview'");
        target.flagTitleTview = finder.castView(view, R.id.flag_title_tview, "field 'flagTitleTview'");
        view = finder.findRequiredView(source, R.id.phone_title_tview, "field 'phoneTitleTview'");
        target.phoneTitleTview = finder.castView(view, R.id.phone_title_tview, "field 'phoneTitleTview'");
        view = finder.findRequiredView(source, R.id.phone_editview, "field 'phoneEditview'");
        target.phoneEditview = finder.castView(view, R.id.phone_editview, "field 'phoneEditview'");
    }

    @Override public void unbind(T target) {
        target.feedbackEditview = null;
        target.flagTitleTview = null;
        target.phoneTitleTview = null;
        target.phoneEditview = null;
    }
}
