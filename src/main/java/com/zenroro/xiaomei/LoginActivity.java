/*
 * Sets up a login screen with a three-page ViewPager banner, a row of indicator dots, and a
 * handler that is sent delayed messages to switch pages automatically. onCreate inflates the
 * pages, installs the adapter, swaps the pager's scroller by reflection, draws the dots and queues
 * the first message three seconds out. Helper classes built with this activity reach its state
 * through the public accessors. resumeAutoSwitch queues another message only when resumePending is
 * set, so a pause must set that flag to be resumed.
 */
package com.zenroro.xiaomei;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.view.MyScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.LoginBannerHandler;
import unnamed.LoginCheckCodeClickListener;
import unnamed.LoginVerifyClickListener;
import unnamed.LoginPageChangeListener;
import unnamed.LoginBannerTouchListener;
import unnamed.LoginBannerPagerAdapter;

public class LoginActivity extends BaseActivity {

	private ViewPager viewPager;
	private View page1View;
	private View page2View;
	private View page3View;
	/**
	 * Filled in onCreate in the order page 1, 2, 3; its size sets how many indicator dots are
	 * drawn.
	 */
	private List<View> pageViews = new ArrayList<View>();

	/**
	 * Starts at 0, so the first dot is drawn as current.
	 */
	private int currentPage = 0;

	// switches the banner pages automatically
	private Handler autoSwitchHandler = new LoginBannerHandler(this);

	/**
	 * Set by setTouchActive and cleared on every resumeAutoSwitch call.
	 */
	private boolean touchActive;
	/**
	 * Cleared when resumeAutoSwitch queues a message, so each set yields at most one new message.
	 */
	private boolean resumePending;
	/**
	 * Stays null until the first updateIndicator call, which uses that null to decide to build the
	 * dots.
	 */
	private LinearLayout indicatorLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers with the shared screen stack; onBackPressed pops it again.
		ScreenManager.getScreenManager().pushActivity(this);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		page1View = inflater.inflate(R.layout.page_view_1, null);
		page2View = inflater.inflate(R.layout.page_view_2, null);
		page3View = inflater.inflate(R.layout.page_view_3, null);

		viewPager = (ViewPager) findViewById(R.id.viewpager);

		pageViews.add(page1View);
		pageViews.add(page2View);
		pageViews.add(page3View);
		viewPager.setAdapter(new LoginBannerPagerAdapter(this, (byte) 0));

		// replace the ViewPager's scroller to change the page switch animation
		try {
			// mScroller is a private field of the support ViewPager; if the lookup or set fails,
			// the stack trace is printed and the pager keeps its default scroller.
			Field mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			MyScroller mScroller = new MyScroller(this, new AccelerateInterpolator());
			mField.set(viewPager, mScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// indicatorLayout is still null here, so this call builds the dots, with dot 0
		// highlighted.
		updateIndicator(currentPage);
		
		// Queues message code 0 with a 3000 ms delay.
		autoSwitchHandler.sendEmptyMessageDelayed(0, 3000L);
		viewPager.setCurrentItem(currentPage);
		
		// resumePending is still false here, so this only clears touchActive and queues nothing
		// more.
		resumeAutoSwitch();
		
		viewPager.setOnPageChangeListener(new LoginPageChangeListener(this));
		
		for (int i=0; i< pageViews.size(); i++) {
			pageViews.get(i).setOnTouchListener(new LoginBannerTouchListener(this));
		}
	}

	@Override
	public void init() {
		findViewById(R.id.get_verify).setOnClickListener(
						new LoginCheckCodeClickListener(this));
		findViewById(R.id.login).setOnClickListener(
				new LoginVerifyClickListener(this));
	}

	/**
	 * Creates the page indicator dots on first call, afterwards highlights the current page.
	 * 
	 * @param currentPage
	 */
	private void updateIndicator(int currentPage) {
		if (indicatorLayout == null) {
			indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);

			for (int i = 0; i < pageViews.size(); i++) {
				ImageView image = new ImageView(this);

				if (i == currentPage) {
					image.setImageResource(R.drawable.brush_dot_current_2);
				} else {
					image.setImageResource(R.drawable.brush_dot_normal_2);
				}

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				// 2 dip on each side puts 4 dip between neighbouring dots.
				layoutParams.leftMargin = Common.dip2px(this, 2);
				layoutParams.rightMargin = Common.dip2px(this, 2);
				image.setLayoutParams(layoutParams);

				indicatorLayout.addView(image);
			}
		} else {
			// Assumes child i of the layout is dot i; with currentPage 1, dot 1 gets the current
			// image and dots 0 and 2 the normal one.
			for (int i = 0; i < pageViews.size(); i++) {
	             if (i == currentPage) {   
	            	 ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(R.drawable.brush_dot_current_2);
	             } else {   
	            	 ((ImageView)indicatorLayout.getChildAt(i)).setImageResource(R.drawable.brush_dot_normal_2);
	             }   
			}
		}
	}

	/**
	 * Restarts the automatic page switching if it was paused.
	 */
	private void resumeAutoSwitch() {
		touchActive = false;
		if (resumePending) {
			resumePending = false;
			autoSwitchHandler.sendEmptyMessageDelayed(0, 3000L);
		}
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.activity_login);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		ScreenManager.getScreenManager().popActivity(this);
	}

	public boolean isTouchActive() {
		return touchActive;
	}

	public void setTouchActive() {
		touchActive = true;
	}

	public void setResumePending() {
		resumePending = true;
	}

	/**
	 * Public route for helper classes to the private resumeAutoSwitch.
	 */
	public void restartAutoSwitch() {
		resumeAutoSwitch();
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	/**
	 * Unlike setCurrentPage, this also redraws the dots.
	 */
	public void selectPage(int page) {
		currentPage = page;
		updateIndicator(page);
	}

	public List<View> getPageViews() {
		return pageViews;
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	public Handler getAutoSwitchHandler() {
		return autoSwitchHandler;
	}
}
