package com.velritor.fp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/***
 * 可锁定滑动的ViewPager
 * 
 * 
 */
public class ForbidViewPager extends ViewPager {
	private boolean isLock = false;

	public ForbidViewPager(Context context) {
		super(context);
	}

	public ForbidViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isLock() {
		return isLock;
	}

	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}

	/**
	 * While locked, every position change is dropped, so dragging leaves the pages where they are.
	 */
	@Override
	public void scrollTo(int x, int y) {
		if (!isLock) {
			super.scrollTo(x, y);
		}
	}

}
