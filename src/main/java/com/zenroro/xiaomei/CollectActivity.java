/*
 * Shows the user's collected items on two ViewPager pages, with two tab labels and a sliding bar
 * under them. onCreate measures the bar, wires the tab clicks, puts the current coordinates in the
 * request map, sets the pager adapter and then posts the collect-list request. The pager adapter's
 * instantiateItem creates view1 and view2. The reply on handlerCollect refreshes both, so both
 * pages must already exist when it arrives. Swipes and tab taps both pass through onPageSelected,
 * which keeps the bar, the label colours and currentPosition in step.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.litesuits.http.R;
import com.zenroro.xiaomei.bean.CollectResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.view.ColectPositionView;
import com.zenroro.xiaomei.view.CollectionEnterpriseView;

public class CollectActivity extends BaseActivity {

	public Context context;
	private TextView tvTop;
	private UILApplication uilApplication;

	/**
	 * 底部导航的滑动条
	 */
	private ImageView ivFlag;
	/**
	 * Read in onPageSelected before being updated, to tell which page is being left.
	 */
	private int currentPosition = 0;// 当前页卡编号
	private int offset = 0;// 动画图片偏移量
	private int bmpW;// 动画图片宽度
	private int two;// 页卡1 -> 页卡2 偏移量
	private TextView tvDefaultMention;
	private RelativeLayout rlDefault;

	private View postView;
	private View historyView;
	private ViewPager mViewPager;
	private MyViewPagerAdapter myPageAdapter;

	/**
	 * Assigned only in instantiateItem, so each stays null until the pager has created its page.
	 */
	private ColectPositionView view1;
	private CollectionEnterpriseView view2;

	private Handler handlerCollect = new Handler() {
		public void handleMessage(android.os.Message msg) {
			CollectResp collectResp = (CollectResp) msg.obj;
			// A successful reply with a null list leaves both pages unchanged; any other success
			// value clears both pages by passing null.
			if (collectResp.success == 1) {
				if (collectResp.list != null) {
					view1.refreshView(collectResp.list.jobList);
					view2.refreshView(collectResp.list.companyList);
				}
				} else {
					view1.refreshView(null);
					view2.refreshView(null);
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 基本导航栏的逻辑
		initImageView();
		dealEvents();
		uilApplication = (UILApplication) getApplication();
		// Coordinates from UILApplication are sent as decimal strings.
		map.put("user_lat", new StringBuilder(String.valueOf(uilApplication.curLat)).toString());
		map.put("user_lng", new StringBuilder(String.valueOf(uilApplication.curLng))
				.toString());
		// 设置分页加载逻辑
		myPageAdapter = new MyViewPagerAdapter();
		// mViewPager is assigned only in init, so that hook must have run by here. With two pages,
		// a limit of 2 keeps both pages, and so view1 and view2, alive whichever tab is shown.
		mViewPager.setOffscreenPageLimit(2);
		changeTabTextColor(0);
		
		/**
		 * 设置ViewPager的页面事件效果
		 */
		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {

			public void onPageSelected(int position) {
				
				try {
					// Moving to page 0 always slides the bar back to 0. Moving to page 1 slides it
					// from 0 to two only when arriving from a lower page.
					switch (position) {
					case 0:
						startAnimation(two, 0);
						changeTabTextColor(0);
						break;
					case 1:
						if (currentPosition < position) {
							startAnimation(0, two);
						}
						changeTabTextColor(1);
						break;
					}
					// Set after the switch so that the case 1 check compares against the page
					// being left. Exceptions here are caught and dropped.
					currentPosition = position;
				} catch (Exception e) {
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

		});

		myPageAdapter = new MyViewPagerAdapter();
		// Once the pager lays out its pages, instantiateItem assigns view1 and view2, which
		// handlerCollect then uses.
		mViewPager.setAdapter(myPageAdapter);
		//获取加载后页面需要增加的数据啊。。。
		CommonController.getInstance().post(
				"https://api.xiaomei.net.cn/User/getCollectList", map, this,
				handlerCollect, CollectResp.class);
	}

	/**
	 * Highlights the label of the chosen tab and dims the other. The colours come from the
	 * imported library's R, the view ids from the app's R, and any index other than 0 or 1 changes
	 * nothing.
	 */
	private void changeTabTextColor(int index) {
		switch (index) {
		case 0:
			((TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvPosition)).setTextColor(getResources().getColor(R.color.scroll_menu_current_font_color));
			((TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvEnterprise)).setTextColor(getResources().getColor(R.color.scroll_menu_font_color));
			break;
		case 1:
			((TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvPosition)).setTextColor(getResources().getColor(R.color.scroll_menu_font_color));
			((TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvEnterprise)).setTextColor(getResources().getColor(R.color.scroll_menu_current_font_color));
			break;
		}
	}

	// 初始化基本导航栏逻辑
	private void dealEvents() {
		findViewById(com.zenroro.xiaomei.x.R.id.tvPosition).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						// A tab tap scrolls the pager with animation; the page-change listener
						// then also fires and moves the bar.
						mViewPager.setCurrentItem(0, true);
						changeTabTextColor(0);
					}
				});
		findViewById(com.zenroro.xiaomei.x.R.id.tvEnterprise).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						mViewPager.setCurrentItem(1, true);
						changeTabTextColor(1);
					}
				});

	}

	/**
	 * Centres the bar in the left half of the screen and sets two to the distance between the two
	 * tab centres. For example, with a 1080-pixel screen and a 100-pixel bar, offset = (540 - 100)
	 * / 2 = 220 and two = 220 * 2 + 100 = 540, which is half the screen width. Integer division
	 * drops any odd pixel.
	 */
	private void initImageView() {

		ivFlag = (ImageView) findViewById(com.zenroro.xiaomei.x.R.id.projectChangeFlag);
		// The drawable is decoded only to read its width.
		bmpW = BitmapFactory.decodeResource(getResources(),
				com.zenroro.xiaomei.x.R.drawable.slide_bar).getWidth();
		DisplayMetrics dm = ScreenInfo.getScreenInfo(this);

		// 获得屏幕分辨率宽度
		int screenW = dm.widthPixels;
		// 计算偏移量
		offset = (screenW / 2 - bmpW) / 2;
		// 矩阵
		Matrix matrix = new Matrix();
		// 设置偏移量
		matrix.postTranslate(offset, 0);
		ivFlag.setImageMatrix(matrix);

		two = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
	}

	/**
	 * 页卡切换
	 */
	private void startAnimation(float startOffset, int endOffset) {
		// Offsets are relative to where the bar rests, so 0 sits under tab 0 and two sits under
		// tab 1.
		TranslateAnimation animation = new TranslateAnimation(startOffset,
				endOffset, 0, 0);
		animation.setDuration(200);
		// Without fill-after, the bar would jump back to its start once the 200 ms animation ends.
		animation.setFillAfter(true);
		ivFlag.startAnimation(animation);
	}

	@Override
	public void init() {
		tvTop = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvTop);
		tvTop.setText("收藏");
		mViewPager = (ViewPager) findViewById(com.zenroro.xiaomei.x.R.id.pagerDetail);
		findViewById(com.zenroro.xiaomei.x.R.id.ivBack).setVisibility(View.VISIBLE);
		findViewById(com.zenroro.xiaomei.x.R.id.ivBack).setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void loadViewLayout() {
		setContentView(com.zenroro.xiaomei.x.R.layout.collect_fragment);
	}

	// 私有内部类
	private class MyViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Position 0 builds view1, the page fed jobList, using the shared imageLoader;
			// position 1 builds view2, fed companyList. Each call replaces the field that
			// handlerCollect reads.
			switch (position) {
			case 0:
				try {
					view1 = new ColectPositionView();
					postView = view1.getview(CollectActivity.this, imageLoader);
					container.addView(postView);
					return postView;
				} catch (Exception ex) {
					System.out.println("ex" + ex);
				}
				break;
			case 1:
				try {
					view2 = new CollectionEnterpriseView();
					historyView = view2.getview(CollectActivity.this);
					container.addView(historyView);
					return historyView;
				} catch (Exception ex) {
					System.out.println("ex" + ex);
				}
				break;
			}
			return container;
		}

		@Override
		public void destroyItem(View arg0, int index, Object obj) {
			((ViewPager) arg0).removeView((View) obj);

		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == (arg1);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public int getItemPosition(Object object) {
			// 在notifyDataSetChanged时返回POSITION_NONE，可以起到强制刷新ViewPager的作用
			return POSITION_NONE;
		}
	}


	/**
	 * These static helpers expose or replace private fields of the given instance. The setters
	 * change only the reference and touch no view.
	 */
	public static ViewPager getViewPager(CollectActivity a) {
		return a.mViewPager;
	}

	public static void selectTab(CollectActivity a, int index) {
		a.changeTabTextColor(index);
	}

	public static void slideCursor(CollectActivity a, float startOffset, int endOffset) {
		// Moves the bar without changing currentPosition or the tab colours.
		a.startAnimation(startOffset, endOffset);
	}

	public static int getPageWidth(CollectActivity a) {
		// Returns two, the bar's travel from tab 0 to tab 1 as computed in initImageView.
		return a.two;
	}

	public static int getCursorOffset(CollectActivity a) {
		return a.offset;
	}

	public static int getCurrentIndex(CollectActivity a) {
		return a.currentPosition;
	}

	public static void setCurrentIndex(CollectActivity a, int currentPosition) {
		a.currentPosition = currentPosition;
	}

	public static ColectPositionView getPositionView(CollectActivity a) {
		return a.view1;
	}

	public static void setPositionView(CollectActivity a, ColectPositionView view1) {
		a.view1 = view1;
	}

	public static CollectionEnterpriseView getEnterpriseView(CollectActivity a) {
		return a.view2;
	}

	public static void setEnterpriseView(CollectActivity a, CollectionEnterpriseView view2) {
		a.view2 = view2;
	}

	public static View getTabOne(CollectActivity a) {
		return a.postView;
	}

	public static void setTabOne(CollectActivity a, View postView) {
		a.postView = postView;
	}

	public static View getTabTwo(CollectActivity a) {
		return a.historyView;
	}

	public static void setTabTwo(CollectActivity a, View historyView) {
		a.historyView = historyView;
	}

}
