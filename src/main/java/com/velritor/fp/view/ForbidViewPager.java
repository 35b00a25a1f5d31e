package com.velritor.fp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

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
	 * While locked, touches are not taken, so a drag or fling leaves the current page; pages
	 * chosen in code are still shown.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return !isLock && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !isLock && super.onTouchEvent(ev);
	}

}
