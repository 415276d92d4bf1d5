/*
 * Each public method builds a TranslateAnimation measured in the view's own width and hands it to
 * baseIn or baseOut. setEffect then sets the duration and start delay. baseIn makes the view
 * visible before starting. baseOut attaches AnimationEndHider before starting. The vertical
 * offsets are always 0.
 */
package com.zenroro.xiaomei.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import unnamed.AnimationEndHider;

/**
 * 列表切换的平移动画：durationMillis为动画时长，delayMillis为延迟开始的时间
 */
public class AnimationController {
	/**
	 * The offsets below are fractions of the view's own size: 1 is one full width to the right, -1
	 * one width to the left.
	 */
	private static final int RELA = Animation.RELATIVE_TO_SELF;

	public AnimationController(Context context) {
	}

	/**
	 * 从右侧滑入
	 */
	public void slideIn(View view, long durationMillis, long delayMillis) {
		// Moves from one width to the right (1) to the resting place (0).
		baseIn(view, new TranslateAnimation(RELA, 1, RELA, 0, RELA, 0, RELA, 0), durationMillis, delayMillis);
	}

	/**
	 * 向左侧滑出
	 */
	public void slideOut(View view, long durationMillis, long delayMillis) {
		// Moves from the resting place (0) to one width to the left (-1).
		baseOut(view, new TranslateAnimation(RELA, 0, RELA, -1, RELA, 0, RELA, 0), durationMillis, delayMillis);
	}

	/**
	 * 从左侧滑入
	 */
	public void slideLeftIn(View view, long durationMillis, long delayMillis) {
		baseIn(view, new TranslateAnimation(RELA, -1, RELA, 0, RELA, 0, RELA, 0), durationMillis, delayMillis);
	}

	/**
	 * 向右侧滑出
	 */
	public void slideRightOut(View view, long durationMillis, long delayMillis) {
		baseOut(view, new TranslateAnimation(RELA, 0, RELA, 1, RELA, 0, RELA, 0), durationMillis, delayMillis);
	}

	private void baseIn(View view, Animation animation, long durationMillis, long delayMillis) {
		setEffect(animation, durationMillis, delayMillis);
		// The view is made visible before the animation starts, so a hidden view is shown for the
		// slide-in.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
	}

	private void baseOut(View view, Animation animation, long durationMillis, long delayMillis) {
		setEffect(animation, durationMillis, delayMillis);
		// 动画结束后隐藏
		animation.setAnimationListener(new AnimationEndHider(this, view));
		view.startAnimation(animation);
	}

	private void setEffect(Animation animation, long durationMillis, long delayMillis) {
		animation.setDuration(durationMillis);
		animation.setStartOffset(delayMillis);
	}
}
