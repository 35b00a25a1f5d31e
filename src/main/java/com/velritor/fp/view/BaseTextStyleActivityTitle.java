/*
 * Builds a Toolbar-based title bar with up to two text buttons on the right. Constructors that
 * take string resource ids turn them into strings and hand them to the String-based initData,
 * which hides empty buttons and sets the title and navigation icon. init must run first because it
 * looks up the views and sets the default white arrow icon and white title text.
 */
package com.velritor.fp.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velritor.fp.R;

/**
 * client edit FOR AppcompactActivity use
 * 
 * 
 */
public class BaseTextStyleActivityTitle extends FrameLayout {

	public TextView barRight;

	public TextView barRight2;
	private Toolbar toolbar;
	public Toolbar getToolbar() {
		return toolbar;
	}
	public LinearLayout rightLayout;

	public BaseTextStyleActivityTitle(Context context, String title, int leftImgsrc,
			int src1, int src2) {
		this(context, title, leftImgsrc, src1, src2, null);
	}

	public BaseTextStyleActivityTitle(Context context, String title, int leftImgsrc,
			int src1, int src2, OnClickListener l) {
		super(context);
		init(context);
		initData(title, leftImgsrc, src1, src2, l);
	}

	public BaseTextStyleActivityTitle(Context context, String textTitle,
			int backImgRes, String src1, String src2,
			android.view.View.OnClickListener l) {
		super(context);
		init(context);
		initData(textTitle, backImgRes, src1, src2, l);
	}

	/**
	 * A resource id of zero or below becomes an empty string, so that button is hidden; e.g. src1
	 * = 0 with a valid src2 shows only the second button.
	 */
	private void initData(String title, int src, int src1, int src2,
			OnClickListener l) {
		String src1Str = "";
		String src2Str = "";
		if (src1 > 0) {
			src1Str = getContext().getString(src1);
		}
		if (src2 > 0) {
			src2Str = getContext().getString(src2);
		}
		initData(title, src, src1Str, src2Str, l);
	}


	private void initData(String title, int src, String src1, String src2,
			OnClickListener l) {
		// Both buttons share one listener, which must tell them apart by the clicked view; with a
		// null listener taps on them go unhandled.
		if (TextUtils.isEmpty(src2)) {
			barRight2.setVisibility(View.GONE);
		} else {
			barRight2.setText(src2);
			if (l!=null) {
				barRight2.setOnClickListener(l);
			}
		}
		if (TextUtils.isEmpty(src1)) {
			barRight.setVisibility(View.GONE);
		} else {
			barRight.setText(src1);
			if (l!=null) {
				barRight.setOnClickListener(l);
			}
		}
		// Zero or below keeps the default arrow set in init.
		if (src>0) {
			toolbar.setNavigationIcon(src);
		}
		// An empty or null title is set as "" so the Toolbar shows no title text.
		if (TextUtils.isEmpty(title)){
			toolbar.setTitle("");
		}else {
			toolbar.setTitle(title);
		}
	}

	/**
	 * The context must be an Activity because it is cast on each tap; until this is called, the
	 * navigation icon has no handler.
	 */
	public void setNavigationBackListener(final Context context){
		toolbar.setNavigationOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((Activity)context).finish();
			}
		});
	}
	
	
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_toolbar_common_title2, this);
		
		barRight = (TextView) this.findViewById(R.id.toolebar_title_right1);
		barRight2 = (TextView) this.findViewById(R.id.toolebar_title_right2);
		rightLayout = (LinearLayout) findViewById(R.id.toolbar_right_layout);
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		//默认的设置
		toolbar.setNavigationIcon(R.drawable.arrow_white_left);
		toolbar.setTitleTextColor(getResources().getColor(R.color.white));
	}


}
