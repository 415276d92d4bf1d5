/*
 * Hosts a two-page ViewPager with a subscribe page and a send page, two tab labels, and a sliding
 * indicator image beneath them. Tab clicks and page swipes both go through changeTabTextColor, and
 * page selection slides ivFlag between x positions 0 and two. MyViewPagerAdapter builds each page
 * from SubscribeView or SendView and keeps them in view1 and view2. When a child returns result
 * code 21, onActivityResult refreshes the subscribe page through view1. Static helpers read and
 * replace this internal state.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.litesuits.http.R;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.view.SendView;
import com.zenroro.xiaomei.view.SubscribeView;

public class InterviewListActivity extends BaseActivity {
	private View historyView;
	private View postView;
	private ViewPager mViewPager;
	private TextView tvTop;
	private ImageView ivBack;
	private Context context;
	private String job_title, company_title;
	/**
	 * offset is the indicator's left margin inside the first tab, bmpW is the indicator bitmap's
	 * width, and two is the x distance between the indicator's positions under the two tabs. All
	 * three are set in initImageView.
	 */
	private int offset, bmpW, two;
	/** 头标的动画图片 */
	private ImageView ivFlag;
	/**
	 * The last selected page, compared in onPageSelected to decide whether to slide towards the
	 * second tab.
	 */
	private int currentPosition;
	private MyViewPagerAdapter myPageAdapter;
	private SubscribeView view1;
	private SendView view2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The calls below use layout views and mViewPager, which only init assigns, so they need
		// the layout and init to have run during super.onCreate.
		super.onCreate(savedInstanceState);
		initImageView();
		dealEvents();

		myPageAdapter = new MyViewPagerAdapter();

		// With a limit of 2, both pages of this two-page pager stay alive, so view1 and view2 keep
		// pointing at attached pages.
		mViewPager.setOffscreenPageLimit(2);
		changeTabTextColor(0);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			/**
			 * arg0 ：当前页面，及你点击滑动的页面 arg1:当前页面偏移的百分比arg2:当前页面偏移的像素位置
			 */

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			/**
			 * 此方法是页面跳转完后得到调用，arg0是你当前选中的页面的Position（位置编号）.
			 */
			@Override
			public void onPageSelected(int arg0) {
				try {
					switch (arg0) {
					case 0:
						// Selecting page 0 always animates from two back to 0, whatever page was
						// current before.
						startAnimation(two, 0);
						changeTabTextColor(0);
						break;
					case 1:
						// The slide starts only when moving up from page 0; reselecting page 1
						// just recolors the labels. setFillAfter keeps the indicator where the
						// last animation ended.
						if (currentPosition < arg0) {
							startAnimation(0, two);
						}

						changeTabTextColor(1);
						break;
					}
					currentPosition = arg0;
				} catch (Exception e) {
				}
			}

			/**
			 * 此方法是在状态改变的时候调用，其中arg0这个参数有三种状态（0，1，2）。
			 */
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		myPageAdapter = new MyViewPagerAdapter();
		mViewPager.setAdapter(myPageAdapter);
	}

	/**
	 * Highlights the title at position and dims the other. Positions other than 0 and 1 change
	 * nothing. Colors come from com.litesuits.http.R, while view ids come from
	 * com.zenroro.xiaomei.x.R.
	 */
	private void changeTabTextColor(int position) {
		switch (position) {
		case 0:
			((TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvSubscribe))
					.setTextColor(getResources().getColor(
							R.color.scroll_menu_current_font_color));
			((TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvSend)).setTextColor(getResources()
					.getColor(R.color.scroll_menu_font_color));
			break;
		case 1:
			((TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvSubscribe)).setTextColor(getResources()
					.getColor(R.color.scroll_menu_font_color));
			((TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvSend))
					.setTextColor(getResources().getColor(
							R.color.scroll_menu_current_font_color));
			break;
		}
	}

	private void dealEvents() {
		findViewById(com.zenroro.xiaomei.x.R.id.tvSubscribe).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// When the page actually changes, setCurrentItem also triggers
						// onPageSelected, which animates. The direct call applies the color at
						// once.
						mViewPager.setCurrentItem(0, true);
						changeTabTextColor(0);
					}
				});
		findViewById(com.zenroro.xiaomei.x.R.id.tvSend).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						mViewPager.setCurrentItem(1, true);
						changeTabTextColor(1);
					}
				});
	}

	private void initImageView() {
		ivFlag = (ImageView) findViewById(com.zenroro.xiaomei.x.R.id.projectChangeFlag);
		// The bitmap is decoded only to read its width; it is not set on ivFlag here.
		Bitmap bitmaps = BitmapFactory.decodeResource(getResources(),
				com.zenroro.xiaomei.x.R.drawable.slide_bar);
		bmpW = bitmaps.getWidth();// 获取图片宽度
		DisplayMetrics dm = ScreenInfo.getScreenInfo(this);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Each tab is half the screen wide and the indicator is centred in it. With a 1080-pixel
		// screen and a 60-pixel bitmap, offset is (540 - 60) / 2 = 240 and two is 240 * 2 + 60 =
		// 540, exactly half the screen.
		offset = (screenW / 2 - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);

		ivFlag.setImageMatrix(matrix);// 设置动画初始位置
		two = offset * 2 + bmpW;
	}

	/**
	 * 标题移动方法
	 */
	private void startAnimation(float fromX, int toX) {
		// Moves only along x, from fromX to toX pixels relative to the matrix offset set in
		// initImageView, over 200 ms.
		TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
		animation.setDuration(200);
		animation.setFillAfter(true);// 停在动画结束位置
		ivFlag.startAnimation(animation);
	}

	@Override
	public void init() {
		job_title = getIntent().getStringExtra("jobId");
		company_title = getIntent().getStringExtra("company_title");
		tvTop = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvTop);
		tvTop.setText("面试");

		ivBack = (ImageView) findViewById(com.zenroro.xiaomei.x.R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InterviewListActivity.this.finish();
			}
		});

		mViewPager = (ViewPager) findViewById(com.zenroro.xiaomei.x.R.id.pagerDetail);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 21 is handled. The returned status and the position, defaulting to 0,
		// go to the subscribe page, which the adapter must already have built.
		switch (resultCode) {
		case 21:
			String status = data.getStringExtra("status"); // 返回状态
			int currentPosition = data.getIntExtra("currentPosition", 0);
			view1.refreshData(status, currentPosition);
			break;
		}
	}

	@Override
	public void loadViewLayout() {
		setContentView(com.zenroro.xiaomei.x.R.layout.interview_list_activity);
	}

	private class MyViewPagerAdapter extends PagerAdapter {
		@Override
		public void destroyItem(View container, int position,
				Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return 2;
		}

		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
			// so pages are rebuilt and view1 and view2 are replaced.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// The identity check works because instantiateItem returns the same view it adds to
			// the container.
			return arg0 == arg1;
		}

		public Object instantiateItem(ViewGroup container,
				int position) {
			try {
				switch (position) {
				case 0:
					// A new SubscribeView is created each time this page is instantiated, and the
					// field is overwritten, so onActivityResult reaches the latest one.
					view1 = new SubscribeView();
					postView = view1.getview(InterviewListActivity.this,
							imageLoader);
					container.addView(postView);
					return postView;
				case 1:
					view2 = new SendView();
					historyView = view2.getview(InterviewListActivity.this,
							imageLoader);
					container.addView(historyView);
					return historyView;
				}
			} catch (Exception e) {
				System.out.println("ex" + e);
			}

			return container;
		}

		public Parcelable saveState() {
			return null;
		}

		public void restoreState(Parcelable state,
				ClassLoader loader) {
		}

		public void startUpdate(View container) {
		}
	}

	/**
	 * Setting view1 or view2 through these helpers changes which page object onActivityResult and
	 * the accessors act on.
	 */
	public static SubscribeView getSubscribeView(InterviewListActivity activity) {
		return activity.view1;
	}

	public static View getPostView(InterviewListActivity activity) {
		return activity.postView;
	}

	public static SendView getSendView(InterviewListActivity activity) {
		return activity.view2;
	}

	public static View getHistoryView(InterviewListActivity activity) {
		return activity.historyView;
	}

	public static int getSecondTabOffset(InterviewListActivity activity) {
		return activity.two;
	}

	public static int getCurrentPage(InterviewListActivity activity) {
		return activity.currentPosition;
	}

	public static int getFirstTabOffset(InterviewListActivity activity) {
		return activity.offset;
	}

	public static ViewPager getViewPager(InterviewListActivity activity) {
		return activity.mViewPager;
	}

	public static void selectTab(InterviewListActivity activity, int position) {
		activity.changeTabTextColor(position);
	}

	public static void moveIndicator(InterviewListActivity activity, float fromX, int toX) {
		activity.startAnimation(fromX, toX);
	}

	public static void setCurrentPage(InterviewListActivity activity, int position) {
		activity.currentPosition = position;
	}

	public static void setSubscribeView(InterviewListActivity activity, SubscribeView view) {
		activity.view1 = view;
	}

	public static void setPostView(InterviewListActivity activity, View view) {
		activity.postView = view;
	}

	public static void setSendView(InterviewListActivity activity, SendView view) {
		activity.view2 = view;
	}

	public static void setHistoryView(InterviewListActivity activity, View view) {
		activity.historyView = view;
	}
}
