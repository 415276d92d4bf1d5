package com.zenroro.xiaomei.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller whose scrolls all take the same, longer time. Set by reflection as a ViewPager's
 * mScroller, it slows the page changes of the banners.
 */
public class MyScroller extends Scroller {

	private int duration = 1000;

	public MyScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
