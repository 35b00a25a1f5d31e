/*
 * Wraps every subclass layout in a template with header, content and footer frames. The
 * setContentView overrides put the subclass view into the content frame only. findViewById
 * searches just that frame, so ids in the header or footer are not found through it.
 */
package com.velritor.fp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.core.library.base.BaseActivity;
import com.velritor.fp.R;

public abstract class BaseTitleActivity extends BaseActivity {
	private FrameLayout templateHeader;
	private FrameLayout contentView;
	private FrameLayout templateFooter;
	public LinearLayout rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The template must exist before super.onCreate, because any setContentView or
		// findViewById call made during it uses contentView, which would otherwise still be null.
		initBaseView();
		super.onCreate(savedInstanceState);
	}

	private void initBaseView() {
		super.setContentView(R.layout.activity_template_content);
		// These lookups go through super.findViewById, since the overridden one searches only
		// contentView, which is not set yet.
		rootView=(LinearLayout)superfindViewById(R.id.rootlayout);
		contentView = (FrameLayout) superfindViewById(R.id.templateContent);
		templateHeader = (FrameLayout) superfindViewById(R.id.templateHeader);
		templateFooter = (FrameLayout) superfindViewById(R.id.templateFooter);
	}

	private View superfindViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent drops the layout root's own layout params, so MATCH_PARENT
		// params are applied when the view is added instead.
		View view = this.getLayoutInflater().inflate(layoutResID, null);
		contentView.removeAllViews();
		contentView.addView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		contentView.removeAllViews();
		contentView.addView(view, params);
	}

	@Override
	public View findViewById(int id) {
		return this.contentView.findViewById(id);
	}

	public void addActivityHeader(View headerView) {
		// Each call replaces the previous header.
		this.templateHeader.removeAllViews();
		this.templateHeader.addView(headerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void addActivityFooter(View footerView) {
		this.templateFooter.removeAllViews();
		this.templateFooter.addView(footerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	

}
