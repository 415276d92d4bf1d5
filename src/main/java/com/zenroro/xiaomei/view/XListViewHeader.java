/*
 * Pull-to-refresh header whose inner container starts at height 0 and is resized through
 * setVisiableHeight, bottom-aligned so its content appears from the bottom as it grows. setState
 * moves between normal, ready and refreshing, and starts or stops the frame animation held as the
 * progress image's background.
 */
package com.zenroro.xiaomei.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenroro.xiaomei.x.R;

/**
 * XListView的头部
 */
public class XListViewHeader extends LinearLayout {
	private LinearLayout mContainer;
	private ImageView xlistview_header_hint_textview; //显示进度的图片
	
	private AnimationDrawable mAnimation; //进度图片的动画
	
	/**
	 * setState updates this last, so its branches compare against the previous state.
	 */
	private int mState = STATE_NORMAL; 
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}
	
	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		// 初始情况，设置下拉刷新view高度为0
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		addView(mContainer, lp);
		setGravity(Gravity.BOTTOM);
		
		xlistview_header_hint_textview = (ImageView)findViewById(R.id.xlistview_header_hint_textview);
		// The image's background must be an AnimationDrawable, or this cast throws.
		mAnimation = (AnimationDrawable)xlistview_header_hint_textview.getBackground();
	}
	
	public void setState(int state) {
		if (state == mState){
			return;//  与上一状态相同 返回
		}
			
		if ( state == STATE_REFRESHING ) {
			clearAnimation();
			setVisibility();
		} else {
			setInVisibility();
		}
		
		switch(state){
		case STATE_NORMAL://初始状态
			// Going back to normal restarts the animation after ready and stops it after
			// refreshing.
			if (mState == STATE_READY) {//从 松开状态  --》  正常状态  动画过渡。。。。
				startAnimation();
			}
			if (mState == STATE_REFRESHING) {
				clearAnimation();
			}	
			break;
		case STATE_READY:
			if (mState != STATE_READY) {
				clearAnimation();
				startAnimation();
			}
			break;
		case STATE_REFRESHING:
			mAnimation.start();//开始刷新    显示进度
			break;
		default:
		}
		
		mState = state;
	}
	
	/**
	 * 设置高度 代码来控制高度
	 */
	public void setVisiableHeight(int height) {
		// Negative heights clamp to 0, which hides the container fully.
		if (height < 0)
			height = 0;
		
		LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
		lp.height = height;
		mContainer.setLayoutParams(lp);
	}
	
	public int getVisiableHeight() {
		return mContainer.getLayoutParams().height;
	}


	public void setVisibility() {
	}

	public void setInVisibility() {
	}
	
	/**
	 * Same signature as View.clearAnimation, so this overrides it: a call on the header stops the
	 * drawable animation instead.
	 */
	public void clearAnimation () {
		mAnimation.stop();
	}
	public void startAnimation() {
		mAnimation.start();
	}
	
}
