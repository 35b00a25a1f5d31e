/*
 * Wires eight views of the ledger layout into LedgerActivity's fields and hooks click handling
 * onto four of them. Each findRequiredView fails with an error naming the field if the id is
 * absent from the inflated layout, so layout and field names must stay in step. The clickable
 * views are startCycle, endCycle, hepperObject and outAccount; each gets a
 * DebouncingOnClickListener that forwards to the activity's single onClick, which branches on the
 * view id. unbind nulls every field bound here.
 */
package com.velritor.fp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velritor.fp.R;

public class LedgerActivity$$ViewBinder<T extends LedgerActivity>
		implements
			ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.updatetime,
				"field 'updatetime'");
		target.updatetime = finder.castView(view, R.id.updatetime,
				"field 'updatetime'");
		view = finder.findRequiredView(source, R.id.startCycle,
				"field 'startCycle' and method 'onClick'");
		target.startCycle = finder.castView(view, R.id.startCycle,
				"field 'startCycle'");
		// The debouncing listener drops repeated taps arriving before the next frame, so one tap
		// does not open the same picker twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.endCycle,
				"field 'endCycle' and method 'onClick'");
		target.endCycle = finder.castView(view, R.id.endCycle, "field 'endCycle'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hepperObject,
				"field 'hepperObject' and method 'onClick'");
		target.hepperObject = finder.castView(view, R.id.hepperObject,
				"field 'hepperObject'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.outAccount,
				"field 'outAccount' and method 'onClick'");
		target.outAccount = finder.castView(view, R.id.outAccount,
				"field 'outAccount'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.acoutDesc, "field 'acoutDesc'");
		target.acoutDesc = finder.castView(view, R.id.acoutDesc, "field 'acoutDesc'");
		view = finder.findRequiredView(source, R.id.area, "field 'area'");
		target.area = finder.castView(view, R.id.area, "field 'area'");
		view = finder.findRequiredView(source, R.id.gv_evaluation_pictures,
				"field 'gvEvaluationPictures'");
		target.gvEvaluationPictures = finder.castView(view,
				R.id.gv_evaluation_pictures, "field 'gvEvaluationPictures'");
	}

	@Override
	public void unbind(T target) {
		// Each field set in bind is cleared here, leaving no references to views of a destroyed
		// layout.
		target.updatetime = null;
		target.startCycle = null;
		target.endCycle = null;
		target.hepperObject = null;
		target.outAccount = null;
		target.acoutDesc = null;
		target.area = null;
		target.gvEvaluationPictures = null;
	}
}
