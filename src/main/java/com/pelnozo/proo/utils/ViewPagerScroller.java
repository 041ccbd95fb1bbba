/*
 * A Scroller whose startScroll overloads both ignore the caller's duration, using 0 ms when zero
 * is set, otherwise mScrollDuration.
 */
package com.pelnozo.proo.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ViewPagerScroller extends Scroller {

	/**
	 * Read at each startScroll call, so a change affects only scrolls started afterwards.
	 */
	private int mScrollDuration = 800; // 滑动持续时长，单位毫秒
	private boolean zero;

	public ViewPagerScroller(Context context) {
		super(context);
	}

	public ViewPagerScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
		super(context, interpolator, flywheel);
	}

	public int getScrollDuration() {
		return mScrollDuration;
	}

	public boolean isZero() {
		return zero;
	}

	/**
	 * 是否立马进入当前效果 true 是  false 否
	 * @param zero
	 */
	public void setZero(boolean zero) {
		this.zero = zero;
	}

	public void setScrollDuration(int duration) {
		mScrollDuration = duration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The duration argument is discarded: with zero false and the default 800, a caller asking
		// for 250 ms still scrolls for 800 ms.
		super.startScroll(startX, startY, dx, dy, zero?0:mScrollDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, zero?0:mScrollDuration);
	}

}
