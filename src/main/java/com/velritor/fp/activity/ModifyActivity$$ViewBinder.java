/*
 * Binds the four ViewStub placeholders of ModifyActivity from a layout source and clears them
 * again. bind looks up each id as a required view and casts it into the matching field, and unbind
 * sets the same fields back to null so the activity no longer holds the views.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.velritor.fp.R;

public class ModifyActivity$$ViewBinder<T extends ModifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is the description ButterKnife reports if the required view is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.modify_psd, "field 'modifyPsd'");
        target.modifyPsd = finder.castView(view, R.id.modify_psd, "field 'modifyPsd'");
        view = finder.findRequiredView(source, R.id.modify_nickname, "field 'modifyNickname'");
        target.modifyNickname = finder.castView(view, R.id.modify_nickname, "field 'modifyNickname'");
        view = finder.findRequiredView(source, R.id.modify_sex, "field 'modifySex'");
        target.modifySex = finder.castView(view, R.id.modify_sex, "field 'modifySex'");
        view = finder.findRequiredView(source, R.id.modify_code, "field 'modifyCode'");
        target.modifyCode = finder.castView(view, R.id.modify_code, "field 'modifyCode'");
    }

    @Override public void unbind(T target) {
        target.modifyPsd = null;
        target.modifyNickname = null;
        target.modifySex = null;
        target.modifyCode = null;
    }
}
