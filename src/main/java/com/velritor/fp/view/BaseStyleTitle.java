/*
 * Builds a title bar from an inflated layout with left, centre and right slots, each holding
 * optional text and an image. Every constructor first inflates the layout and looks up the views,
 * then fills them through initData, then wires clicks; init must come first because initData
 * touches every view. Most constructors make the left slot finish the host Activity, while those
 * taking one listener for all three slots skip that default.
 */
package com.velritor.fp.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velritor.fp.R;

/**
 * App TitleBar Style menu
 * 
 * 
 */
public class BaseStyleTitle extends FrameLayout {
	public LinearLayout leftLayout;
	public LinearLayout titleLayout;
	public LinearLayout rightLayout;
	public ImageView leftImgView;
	public TextView leftTextView;
	public TextView rightTextView;
	public TextView titelTextView;
	public ImageView titleImgView;
	public ImageView rightImgView;
	public RelativeLayout title_layout;
	/**
	 * Shows the right image and hides the right text.
	 */
	public BaseStyleTitle(Context context, String leftStr, String titleStr, int rightImgId) {
		super(context);
		init(context);
		initData(leftStr, titleStr, 0, 0, "",rightImgId);
		setListener();
		
	}
	public BaseStyleTitle(Context context, String leftStr, String titleStr) {
		super(context);
		init(context);
		initData(leftStr, titleStr, 0, 0, "",0);
		setListener();
	}
	
	public BaseStyleTitle(Context context, String leftStr, String titleStr, String rightTextStr) {
		super(context);
		init(context);
		initData(leftStr, titleStr, 0, 0, rightTextStr,0);
		setListener();
	}

	/**
	 * No left text; the listener goes on the right image only, and the left slot still finishes
	 * the Activity.
	 */
	public BaseStyleTitle(Context context, String titleStr, int rightImgId, OnClickListener onClickListener) {
		super(context);
		init(context);
		initData("", titleStr, 0, 0, "",rightImgId);
		rightImgView.setOnClickListener(onClickListener);
		setListener();
	
	}
	
	/**
	 * The listener takes the place of the left-slot finish behaviour because setListener is not
	 * called; a handler must tell the three slots apart by the clicked view.
	 */
	public BaseStyleTitle(Context context, String leftStr, String titleStr,View.OnClickListener onClickListener) {
		super(context);
		init(context);
		initData(leftStr, titleStr, 0, 0, "",0);
		leftLayout.setOnClickListener(onClickListener);
		titleLayout.setOnClickListener(onClickListener);
		rightLayout.setOnClickListener(onClickListener);
	}

	public BaseStyleTitle(Context context, String leftStr, String titleStr, int leftImgId, int titleImgId,
			String rightTextStr) {
		super(context);
		init(context);
		initData(leftStr, titleStr, leftImgId, titleImgId, rightTextStr,0);
		setListener();
	}

	public BaseStyleTitle(Context context, String leftStr, String titleStr, int rightImgId,
			String rightTextStr) {
		super(context);
		init(context);
		initData(leftStr, titleStr, 0, 0, rightTextStr,rightImgId);
		setListener();
	}

	/**
	 * leftImgId and titleImgId set the left and title images. The right-hand image stays hidden.
	 */
	public BaseStyleTitle(Context context, String leftStr, String titleStr, int leftImgId, int titleImgId,
			String rightTextStr, View.OnClickListener onClickListener) {
		super(context);
		init(context);
		initData(leftStr, titleStr, leftImgId, titleImgId, rightTextStr,0);
		leftLayout.setOnClickListener(onClickListener);
		titleLayout.setOnClickListener(onClickListener);
		rightLayout.setOnClickListener(onClickListener);
	}
	
	/**
	 * A null title is ignored, but an empty string clears the text.
	 */
	public void setTitleText(String textStr){
		if (textStr!=null) {
			titelTextView.setText(textStr);
		}
	}
	
	/**
	 * Ids of zero or below are ignored, so this overload cannot clear the title.
	 */
	public void setTitleText(int id){
		if (id>0) {
			titelTextView.setText(id);
			
		}
	}
	/**
	 * Also undoes the GONE that initData sets when the bar was built without a right image; ids of
	 * zero or below change nothing.
	 */
	public void setRightImage(int id){
		if (id>0) {
			rightImgView.setVisibility(View.VISIBLE);
			rightImgView.setImageResource(id);
		}
	}


	/**
	 * Empty text is hidden with INVISIBLE, which keeps its space, while missing images use GONE.
	 */
	private void initData(String leftStr, String titleStr, int leftImgId, int titleImgId,
			String rightTextStr,int rightImgId) {
		// Example: leftStr "" with leftImgId 0 hides the left text yet still shows the default
		// white left arrow, because the left image falls back to that arrow instead of being
		// hidden.
		if (TextUtils.isEmpty(leftStr)) {
			leftTextView.setVisibility(View.INVISIBLE);
		} else {
			leftTextView.setText(leftStr);
		}
		if (leftImgId <= 0) {
			leftImgView.setImageResource(R.drawable.arrow_white_left);
		} else {
			leftImgView.setImageResource(leftImgId);
		}

		if (TextUtils.isEmpty(titleStr)) {
			titelTextView.setVisibility(View.INVISIBLE);
		} else {
			titelTextView.setText(titleStr);
		}
		if (titleImgId <= 0) {
			titleImgView.setVisibility(View.GONE);
		} else {
			titleImgView.setImageResource(titleImgId);
		}
		if (TextUtils.isEmpty(rightTextStr)) {
			rightTextView.setVisibility(View.INVISIBLE);
		} else {
			rightTextView.setText(rightTextStr);
		}
		if (rightImgId<=0) {
			rightImgView.setVisibility(View.GONE);
		}
		else {
			rightImgView.setImageResource(rightImgId);
		}
	}

	private void init(Context context) {
		// Inflates into this frame, so the views looked up below are children of the bar; an id
		// the layout lacks leaves that field null and later calls on it fail.
		LayoutInflater.from(context).inflate(R.layout.include_common_title, this);
		leftLayout = (LinearLayout) this.findViewById(R.id.layout_title_left);
		leftImgView = (ImageView) this.findViewById(R.id.img_title_left);
		leftTextView = (TextView) this.findViewById(R.id.tView_title_left);
		titelTextView = (TextView) this.findViewById(R.id.tv_title);
		titleImgView = (ImageView) this.findViewById(R.id.img_title);
		rightTextView = (TextView) this.findViewById(R.id.tView_title_right);
		titleLayout = (LinearLayout) this.findViewById(R.id.layout_title);
		rightLayout = (LinearLayout) this.findViewById(R.id.layout_title_right);
		rightImgView = (ImageView) this.findViewById(R.id.imgView_right);
		title_layout = (RelativeLayout) findViewById(R.id.title_layout);

	}

	@Override
	public void setBackgroundColor(int color) {
		// Colours the inner RelativeLayout, not this frame; while title_layout is unset the call
		// does nothing.
		if (title_layout!=null) {
			title_layout.setBackgroundColor(color);
		}
	}
	
	/**
	 * Only the left slot gets this handler; when the context is not an Activity, a tap on it does
	 * nothing.
	 */
	private void setListener() {
		leftLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (BaseStyleTitle.this.getContext() instanceof Activity) {
					((Activity) (BaseStyleTitle.this.getContext())).finish();
				}

			}
		});
	}
}
