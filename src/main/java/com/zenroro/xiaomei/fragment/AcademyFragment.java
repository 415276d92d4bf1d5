/*
 * Shows a course screen with an auto-advancing image banner above a list of courses. Data comes
 * from a cached index response or, failing that, from a POST whose reply reaches the main-thread
 * handler, and addData feeds both the banner and the list. initData builds one ImageView per ad
 * and starts a timer handler chain that moves the pager on until a touch pauses it. Touch
 * listeners set isOnTouch, and startGallery restarts the chain only if a tick was skipped during
 * the touch. The current page is saved to preferences in onDestroy and read back in addData.
 */
package com.zenroro.xiaomei.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.TopicListActtivity;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.bean.CourseListItem;
import com.zenroro.xiaomei.bean.SchoolIndexResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.CurrentBottomState;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyScroller;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AcademyFragment extends SuperFragment {
	private TextView tvTop;
	private ViewPager vPagerImage;
	/**
	 * Index of the banner page shown; restored from the "currentItem" preference in addData and
	 * written back in onDestroy.
	 */
	private int currentItem = 0;
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private LinearLayout flagLinearLayout;

	private DisplayImageOptions options;
	private DisplayImageOptions options1;
	private List<AdimageListItem> adimageListItems;
	private ListView lvAcademyContent;
	/**
	 * True between a down/move and an up/cancel on the banner; a timer tick that sees it set
	 * reschedules nothing and raises isNeedRestartRecycle instead.
	 */
	private boolean isOnTouch;
	private boolean isNeedRestartRecycle;

	/**
	 * Receives the getSchoolIndex response on the main thread; any exception, including a null or
	 * wrongly typed msg.obj, is printed and ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				SchoolIndexResp schoolIndexResp = (SchoolIndexResp) msg.obj;
				if (schoolIndexResp.success == 1) {
					// Caches a successful response under the same key onActivityCreated reads,
					// with 3600 as its lifetime argument, so the next start can skip the request.
					mCache.put("schoolIndexResp", schoolIndexResp, 3600);
					addData(schoolIndexResp);
				} else if (schoolIndexResp.success == 8) {
					Utility.cleanUserData(context, imageLoader, mCache);
				} else {
					MentionUtil.showToast(activity, schoolIndexResp.error);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * One tick per message: it advances the pager and posts the next tick, so only one chain
	 * should run at a time.
	 */
	private Handler timerHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			try {
				if (!isOnTouch) {
					// Wraps past the last ad; with 4 ads, currentItem 3 becomes (3+1)%4 = 0. An
					// empty list makes the modulo throw, which the empty catch swallows, and the
					// chain stops.
					currentItem = (currentItem + 1) % adimageListItems.size();
					vPagerImage.setCurrentItem(currentItem);
					timerHandler.sendEmptyMessageDelayed(0, 2000);

				} else if (isOnTouch) {
					// The chain is broken here, since no further tick is posted; startGallery
					// posts one after the touch ends.
					isNeedRestartRecycle = true;
				}
			} catch (Exception e) {

			}
		};
	};

	/**
	 * Needs the views from initView, so it may run only after onCreateView. A non-numeric saved
	 * page makes parseInt throw, and the callers catch it.
	 */
	private void addData(SchoolIndexResp schoolIndexResp) {
		String currentItemString = SharedPreferenceUtil.getInfoString(context,
				"currentItem");
		if (TextUtils.isEmpty(currentItemString)) {
			currentItem = 0;
		} else {
			currentItem = Integer.parseInt(currentItemString);
		}
		adimageListItems = schoolIndexResp.list.adimageList;
		if (adimageListItems != null) {
			initData();
		}
		// The list's adapter is set only when courseList is present; otherwise the list keeps
		// whatever it had.
		lvAcademyContent.setFocusable(false);
		if (schoolIndexResp.list.courseList != null) {
			DataAdapter dataAdapter = new DataAdapter(activity,
					R.layout.academy_list_item, schoolIndexResp.list.courseList);
			lvAcademyContent.setAdapter(dataAdapter);
			// Called after setAdapter, so the list height is measured from the rows just bound.
			Utility.setListViewHeightBasedOnChildren(lvAcademyContent);
		}
	}

	/**
	 * Binds each course's title, description and logo into rows inflated from academy_list_item,
	 * reusing convertView when the ListView passes one back.
	 */
	class DataAdapter extends ArrayAdapter<CourseListItem> {
		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int textViewResourceId,
				List<CourseListItem> objects) {
			super(context, textViewResourceId, objects);
			resourceId = textViewResourceId;
			inflater = activity.getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CourseListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvAcademyTitle = ViewHolder.get(convertView,
					R.id.tvAcademyTitle);
			TextView tvAcademyDes = ViewHolder.get(convertView,
					R.id.tvAcademyDes);
			ImageView ivAcademyContentIcon = ViewHolder.get(convertView,
					R.id.ivAcademyContentIcon);
			tvAcademyTitle.setText(bean.title);
			tvAcademyDes.setText(bean.description);
			// options1 gives the logo a placeholder and corners rounded by 5dp.
			imageLoader.displayImage(bean.logo, ivAcademyContentIcon, options1);
			return convertView;
		}
	}

	/**
	 * Each call appends to imageViews and schedules another first tick, so it relies on addData
	 * reaching it once per banner data.
	 */
	private void initData() {
		for (int i = 0; i < adimageListItems.size(); i++) {
			ImageView bannerItemView = new ImageView(activity);
			bannerItemView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(adimageListItems.get(i).ad_image,
					bannerItemView, options);
			// Both the image and the pager get the same touch handling; returning false leaves the
			// event to the pager and click listeners.
			bannerItemView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					final int action = event.getAction();
					switch (action) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						stopGallery();
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						startGallery();
						break;
					}
					return false;
				}
			});
			imageViews.add(bannerItemView);
		}
		showCurrentFlag(currentItem);
		// First advance comes 3000 ms after setup; later ones come every 2000 ms from the tick
		// itself.
		timerHandler.sendEmptyMessageDelayed(0, 3000);

		vPagerImage.setAdapter(new MyPageAdapter());// 设置填充ViewPager页面的适配器
		vPagerImage.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Maps the selected page back into the dot range before highlighting it.
				showCurrentFlag(position % adimageListItems.size());
				currentItem = position;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// Shows the restored page; onPageSelected then updates the dots and currentItem.
		vPagerImage.setCurrentItem(currentItem);
		vPagerImage.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					stopGallery();
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					startGallery();
					break;
				}
				return false;
			}
		});
		startGallery();
	}

	private class MyPageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			// One page per prebuilt ImageView; no views are created here.
			return imageViews.size();
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			((ViewPager) container).addView(imageViews.get(position));
			imageViews.get(position).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String type = adimageListItems.get(position).link_type;
					AdimageListItem adimageListItem = adimageListItems
							.get(position);
					// link_type picks the target: "url" opens a web page, "topic" a topic detail,
					// "job" a job detail with its merchant id, "company" a merchant page. Any
					// other type does nothing, and a null type throws on equals.
					if (type.equals("url")) {
						Intent intent = new Intent(activity,
								UrlFragmentActivity.class);
						intent.putExtra("title", adimageListItem.title);
						intent.putExtra("url_string", adimageListItem.link_url);
						startActivity(intent);
					} else if (type.equals("topic")) {
						Intent intent = new Intent(context,
								TopicDetailActivity.class);
						intent.putExtra("topicId", adimageListItem.link_id);
						intent.putExtra("currentPosition", 0);
						startActivity(intent);
					} else if (type.equals("job")) {
						Intent intent = new Intent(context,
								JobDetailActivityNewFrist.class);
						intent.putExtra("jobId", adimageListItem.link_id);
						intent.putExtra("merchant_id", adimageListItem.other_id);					
						startActivity(intent);
					} else if (type.equals("company")) {
						Intent intent = new Intent(activity,MerchantActivityNew.class);
						intent.putExtra("brandId", adimageListItem.link_id);
						startActivity(intent);
					}
				}
			});
			return imageViews.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager saves no adapter state.
			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		setUserVisibleHint(true);
		// Puts a fixed key/value pair into the bundle before the superclass saves its own state.
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
				"WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Marks bottom button 2 as the current one; onHiddenChanged does the same whenever
		// visibility changes.
		CurrentBottomState.changeBottomButtonsState(activity, 2);
		// options serves the banner images with a 400 default background; options1 below serves
		// the course logos with a user placeholder and rounded corners.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_bg_400)
				// 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.default_bg_400)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.default_bg_400)
				// 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)
				// 设置下载的图片是否缓存在SD卡中
				.build();
		options1 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.user_logo_default_big)
				// 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.user_logo_default_big)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.user_logo_default_big)
				// 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)
				// 设置下载的图片是否缓存在SD卡中
				.displayer(new RoundedBitmapDisplayer(Common.dip2px(context, 5)))
				.build();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs on both hide and show, and fetches again only while the network is up and no banner
		// data has loaded.
		if (Common.isNetAvailable(activity)
				&& (adimageListItems == null || adimageListItems.size() == 0)) {
			CommonController.getInstance().post(
					"http://api.app.example/User/getSchoolIndex", map,
					context, handler, SchoolIndexResp.class);
		}
		CurrentBottomState.changeBottomButtonsState(activity, 2);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.academy_fragment, container, false);
		initView();
		return view;
	}

	private void initView() {
		tvTop = (TextView) view.findViewById(R.id.tvTop);
		tvTop.setText("小美课堂");
		vPagerImage = (ViewPager) view.findViewById(R.id.vPagerImage);
		try {
			Field mField;
			// Swaps the pager's private mScroller for a MyScroller with an accelerating
			// interpolator; if the field cannot be found or set, the trace is printed and the
			// stock scroller stays.
			mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			MyScroller mScroller = new MyScroller(activity,
					new AccelerateInterpolator());
			mField.set(vPagerImage, mScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
		lvAcademyContent = (ListView) view.findViewById(R.id.lvAcademyContent);
		lvAcademyContent.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long arg3) {
				// Takes the row's course from the adapter and opens its topic list with the course
				// id and title.
				CourseListItem courseListItem = (CourseListItem) parent
						.getAdapter().getItem(position);
				Intent intent = new Intent(activity, TopicListActtivity.class);
				intent.putExtra("courseId", courseListItem.course_id);
				intent.putExtra("title", courseListItem.title);
				startActivity(intent);
			}
		});
		// Banner height is half the screen width, truncated to int; a 1080 px wide screen gives
		// 540 px.
		int sreenWidth = (int) (ScreenInfo.getScreenInfo(activity).widthPixels * 1.0 / 2);
		vPagerImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				sreenWidth));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			// Tries the cached response first so the screen can fill without a request; the POST
			// result reaches the handler above.
			SchoolIndexResp schoolIndexResp = (SchoolIndexResp) mCache
					.getAsObject("schoolIndexResp");
			if (schoolIndexResp != null) {
				addData(schoolIndexResp);
			} else {
				CommonController.getInstance().post(
						"http://api.app.example/User/getSchoolIndex", map,
						context, handler, SchoolIndexResp.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 小圆点标识
	private void showCurrentFlag(int newPosition) {
		// The first call finds the dot container and builds one dot per ad with 2dp margins on
		// each side; later calls only swap drawables, so the dot count is fixed at the first
		// build.
		if (flagLinearLayout == null) {
			flagLinearLayout = (LinearLayout) view
					.findViewById(R.id.bannerIndexLayout);
			for (int i = 0; i < adimageListItems.size(); i++) {
				ImageView imageView = new ImageView(activity);
				// A newPosition outside 0..size-1 leaves every dot in the default style.
				if (i == newPosition) {
					imageView.setImageResource(R.drawable.focus_slider_current);
				} else {
					imageView
							.setImageResource(R.drawable.focus_slider_white_default);
				}
				LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				sp_params.leftMargin = Common.dip2px(activity, 2);
				sp_params.rightMargin = Common.dip2px(activity, 2);
				imageView.setLayoutParams(sp_params);
				flagLinearLayout.addView(imageView);
			}
		} else {
			for (int i = 0; i < adimageListItems.size(); i++) {
				if (i == newPosition) {
					((ImageView) flagLinearLayout.getChildAt(i))
							.setImageResource(R.drawable.focus_slider_current);
				} else {
					((ImageView) flagLinearLayout.getChildAt(i))
							.setImageResource(R.drawable.focus_slider_white_default);
				}
			}
		}
	}

	private void stopGallery() {
		isOnTouch = true;
	}

	private void startGallery() {
		isOnTouch = false;
		// The restart tick is posted only if a tick hit the touch; otherwise the running chain
		// goes on, and no second chain is started.
		if (isNeedRestartRecycle) {
			isNeedRestartRecycle = false;
			timerHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending ticks so none runs against the destroyed views.
		timerHandler.removeCallbacksAndMessages(null);
		// Stored as a string because addData reads it back with getInfoString and parseInt.
		SharedPreferenceUtil.putInfoString(context, "currentItem", currentItem
				+ "");
	}

	// Accessors for the banner and list classes, which live in unnamed/.
	public static boolean isTouching(AcademyFragment fragment) {
		return fragment.isOnTouch;
	}

	public static void setCurrentPage(AcademyFragment fragment, int item) {
		fragment.currentItem = item;
	}

	public static void updateSchoolIndex(AcademyFragment fragment, SchoolIndexResp resp) {
		// Runs addData, so the fragment's views must already exist.
		fragment.addData(resp);
	}

	public static int getCurrentPage(AcademyFragment fragment) {
		return fragment.currentItem;
	}

	public static void setPage(AcademyFragment fragment, int position) {
		// Changes only the dots; the pager page and currentItem stay as they are.
		fragment.showCurrentFlag(position);
	}

	public static List<AdimageListItem> getAdImages(AcademyFragment fragment) {
		return fragment.adimageListItems;
	}

	public static ViewPager getAdPager(AcademyFragment fragment) {
		return fragment.vPagerImage;
	}

	/**
	 * Any message sent to this handler runs one carousel tick.
	 */
	public static Handler getTimerHandler(AcademyFragment fragment) {
		return fragment.timerHandler;
	}

	public static void markPendingScroll(AcademyFragment fragment) {
		// The next resumeCarousel then posts a tick after 1000 ms.
		fragment.isNeedRestartRecycle = true;
	}

	public static List<ImageView> getAdViews(AcademyFragment fragment) {
		return fragment.imageViews;
	}

	public static DisplayImageOptions getImageOptions(AcademyFragment fragment) {
		return fragment.options1;
	}

	public static void pauseCarousel(AcademyFragment fragment) {
		// Only sets isOnTouch; the chain stops at its next tick rather than at once.
		fragment.stopGallery();
	}

	public static void resumeCarousel(AcademyFragment fragment) {
		fragment.startGallery();
	}
}
