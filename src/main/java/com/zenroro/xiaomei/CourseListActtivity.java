/*
 * Shows a screen with two tabbed pages in a ViewPager and a cursor image that slides under the
 * active tab. init reads the title and courseId extras and wires the back button and the pager
 * view. onCreate places the cursor, attaches tab click and page-change listeners, then sets the
 * adapter. Cursor geometry, the current index and the page views are kept in fields exposed
 * through static accessors that take the activity, so helper objects built with this activity can
 * share its state.
 */
package com.zenroro.xiaomei;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.view.TopicHotView;
import com.zenroro.xiaomei.view.TopicNewView;

import unnamed.CourseListBackListener;
import unnamed.CourseListCompanyTabListener;
import unnamed.CourseListJobTabListener;
import unnamed.CourseListPageChangeListener;
import unnamed.CoursePagerAdapter;

public class CourseListActtivity extends BaseActivity {
	private String courseId;
	private String title;
	private ImageView backButton;
	private TextView titleView;
	private ViewPager viewPager;
	@SuppressWarnings("unused")
	private CoursePagerAdapter pagerAdapter;
	private int currentIndex;
	private int pageWidth;
	private int cursorWidth;
	private int cursorOffset;
	private TopicHotView hotView;
	private TopicNewView newView;
	private View tabHot;
	private View tabNew;
	private ImageView cursor;

	@Override
	public void init() {

		// Either extra may be absent, leaving title or courseId null.
		title = getIntent().getStringExtra("title");
		courseId = getIntent().getStringExtra("courseId");
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new CourseListBackListener(this));
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(title);
		// viewPager is assigned only here, so the pager calls in onCreate depend on init having
		// run first.
		viewPager = (ViewPager) this.findViewById(R.id.filter_pager);
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.activity_course_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cursor = (ImageView) findViewById(R.id.cursor);
		// Width in pixels of the decoded cursor drawable, used both to center the cursor and to
		// size each tab slot.
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.cursor).getWidth();
		// center the cursor under the first of the two tabs
		cursorOffset = (ScreenInfo.getScreenInfo(CourseListActtivity.this).widthPixels / 2 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursor.setImageMatrix(matrix);
		// Example: a 720 px screen and a 60 px cursor give cursorOffset (360 - 60) / 2 = 150 and
		// pageWidth 60 + 300 = 360. That is half the screen, so shifting the cursor by pageWidth
		// moves it from one tab's center to the other's.
		pageWidth = cursorWidth + 2 * cursorOffset;
		findViewById(R.id.tab_one).setOnClickListener(new CourseListJobTabListener(this));
		findViewById(R.id.tab_two).setOnClickListener(new CourseListCompanyTabListener(this));

		pagerAdapter = new CoursePagerAdapter(this, (byte) 0);
		// A limit of 2 keeps both pages alive while they are off screen.
		viewPager.setOffscreenPageLimit(2);
		// Highlights the first tab to match the pager's starting page.
		updateTabColors(0);
		viewPager.setOnPageChangeListener(new CourseListPageChangeListener(this));

		pagerAdapter = new CoursePagerAdapter(this, (byte) 0);
		viewPager.setAdapter(pagerAdapter);
	}

	public static void selectTab(CourseListActtivity activity, int index) {
		activity.updateTabColors(index);
	}

	/**
	 * Gives one tab the active text color and the other the normal one. Any index other than 0 or
	 * 1 leaves the colors unchanged. Both tab views must be TextViews, or the casts fail.
	 */
	private void updateTabColors(int index) {
		switch (index) {
		case 0:
			((TextView) findViewById(R.id.tab_one)).setTextColor(getResources()
					.getColor(R.color.bottom_navigation_text_active_color));
			((TextView) findViewById(R.id.tab_two)).setTextColor(getResources().getColor(
					R.color.bottom_navigation_text_color));
			break;
		case 1:
			((TextView) findViewById(R.id.tab_one)).setTextColor(getResources().getColor(
					R.color.bottom_navigation_text_color));
			((TextView) findViewById(R.id.tab_two)).setTextColor(getResources()
					.getColor(R.color.bottom_navigation_text_active_color));
			break;
		}
	}

	/**
	 * from and to are x offsets in pixels from the cursor's matrix-placed position. fillAfter
	 * keeps the cursor at to after the 200 ms slide, so a following slide should start from the
	 * previous to.
	 */
	public static void slideCursor(CourseListActtivity activity, float from, int to) {
		TranslateAnimation animation = new TranslateAnimation(from, to, 0f, 0f);
		animation.setDuration(200);
		animation.setFillAfter(true);
		activity.cursor.startAnimation(animation);
	}

	public static ViewPager getViewPager(CourseListActtivity activity) {
		return activity.viewPager;
	}

	/**
	 * Only stores the index; tab colors and the cursor are updated separately through selectTab
	 * and slideCursor.
	 */
	public static void setCurrentIndex(CourseListActtivity activity, int currentIndex) {
		activity.currentIndex = currentIndex;
	}

	public static int getCurrentIndex(CourseListActtivity activity) {
		return activity.currentIndex;
	}

	public static int getPageWidth(CourseListActtivity activity) {
		return activity.pageWidth;
	}

	public static int getCursorOffset(CourseListActtivity activity) {
		return activity.cursorOffset;
	}

	public static TopicHotView getHotView(CourseListActtivity activity) {
		return activity.hotView;
	}

	public static void setHotView(CourseListActtivity activity, TopicHotView hotView) {
		activity.hotView = hotView;
	}

	public static TopicNewView getNewView(CourseListActtivity activity) {
		return activity.newView;
	}

	public static void setNewView(CourseListActtivity activity, TopicNewView newView) {
		activity.newView = newView;
	}

	/**
	 * tabHot and tabNew start null and are set only through these setters.
	 */
	public static View getTabHot(CourseListActtivity activity) {
		return activity.tabHot;
	}

	public static void setTabHot(CourseListActtivity activity, View tabOne) {
		activity.tabHot = tabOne;
	}

	public static View getTabNew(CourseListActtivity activity) {
		return activity.tabNew;
	}

	public static void setTabNew(CourseListActtivity activity, View tabTwo) {
		activity.tabNew = tabTwo;
	}

	public static String getCourseId(CourseListActtivity activity) {
		return activity.courseId;
	}

}
