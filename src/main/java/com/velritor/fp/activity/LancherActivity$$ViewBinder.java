/*
 * Binds the launcher image view from the inflated layout into the activity's imgLauncher field,
 * failing if that view is missing, and clears the field again on unbind.
 */
package com.velritor.fp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velritor.fp.R;

public class LancherActivity$$ViewBinder<T extends LancherActivity>
		implements
			ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.img_launcher,
				"field 'imgLauncher'");
		target.imgLauncher = finder
				.castView(view, R.id.img_launcher, "field 'imgLauncher'");
	}

	@Override
	public void unbind(T target) {
		target.imgLauncher = null;
	}
}
