/*
 * Shows a discovery screen with an auto-rotating image banner on top and a grid of icon entries
 * below, both filled from one FindResp that comes from the cache under "findresp" or from a
 * network post. onActivityCreated and onHiddenChanged request data only when nothing usable is
 * held, and the reply lands in handler, which caches it and calls addData. addData rebuilds the
 * banner ImageViews through initData and gives the grid a new DataAdapter. The banner advances on
 * timerHandler ticks every three seconds, while touch listeners pause it through isOnTouch and
 * resume it through isNeedRestartRecycle. currentItem is shared by the timer, the page listener
 * and the dot indicator drawn by showCurrentFlag.
 */
package com.zenroro.xiaomei.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.NearbyMerchantMapActivity;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.UrlJobFragmentActivity;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.bean.FindJobIconItem;
import com.zenroro.xiaomei.bean.FindResp;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.CurrentBottomState;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.view.MyGridView;
import com.zenroro.xiaomei.view.MyScroller;
import com.zenroro.xiaomei.view.VerticalScrollView;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FindFragment extends SuperFragment {
	/**
	 * Reloaded from the cache key "jobListItems" on each resume, and replaced by an empty list
	 * when that key holds nothing.
	 */
	private List<JobListItem> jobListItems;

	private TextView tvTop;
	private DisplayImageOptions options;
	private VerticalScrollView sv;

	private MyGridView gridview;

	private DataAdapter dataAdapter;
	private RelativeLayout rlViewPager;
	private ViewPager vPagerImage;
	private LinearLayout flagLinearLayout;
	private List<AdimageListItem> adimageListItems;
	/**
	 * True while a finger is down or moving on a banner image or the pager; timerHandler does not
	 * advance the page while it is set.
	 */
	private boolean isOnTouch;
	private View loading;
	/**
	 * Latest response, from the cache or the network; onHiddenChanged fetches again only when this
	 * is null or has a null list.
	 */
	private FindResp findJobResp;
	/**
	 * Set when a tick arrives during a touch and so posts no successor; startGallery clears it and
	 * posts the next tick, so only one tick chain stays queued.
	 */
	private boolean isNeedRestartRecycle;
	/**
	 * Index of the shown banner page, kept between 0 and the image count minus one by
	 * timerHandler's modulo, and reset to 0 before each network request.
	 */
	private int currentItem = 0;

	/**
	 * One ImageView per banner image, in the same order as adimageListItems; MyPageAdapter hands
	 * out these same views instead of creating new ones.
	 */
	private List<ImageView> imageViews = new ArrayList<ImageView>();

	protected MyDialog myDialog;

	/**
	 * Receives the FindResp posted by CommonController: success 1 caches and shows it, 8 clears
	 * user data, and any other code shows the error as a toast.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			findJobResp = (FindResp) msg.obj;
			if (findJobResp.success == 1) {
				if (findJobResp.list != null) {
					// Only a reply with a non-null list replaces the cached copy, so an error
					// reply leaves the earlier cached response in place.
					mCache.remove("findresp");
					mCache.put("findresp", findJobResp, 86400);
					addData(findJobResp);
				}
			} else if (findJobResp.success == 8) {
				Utility.cleanUserData(context, imageLoader, mCache);
			} else {
				MentionUtil.showToast(context, findJobResp.error);
			}
			// Runs for every success code, so the spinner shown before the post is hidden whatever
			// the reply.
			loading.setVisibility(View.GONE);
		};
	};

	/**
	 * Shows the banner only when the response has at least one ad image and otherwise hides both
	 * banner containers; the grid gets a new adapter over iconList either way. A null result or
	 * null list leaves the screen unchanged.
	 */
	private void addData(FindResp result) {
		if (result != null) {
			if (result.list != null) {
				adimageListItems = result.list.adimageList;
				if (adimageListItems != null && adimageListItems.size() > 0) {
					// Cleared first because initData appends views; without this a second response
					// would add a second set of pages after the first.
					imageViews.clear();
					initData();
					rlViewPager.setVisibility(View.VISIBLE);
					vPagerImage.setVisibility(View.VISIBLE);
					vPagerImage.requestFocus();
				} else {
					rlViewPager.setVisibility(View.GONE);
					vPagerImage.setVisibility(View.GONE);
				}
				// The grid is kept disabled and unfocusable; the same calls are repeated in
				// onResume, onPause and onHiddenChanged so the state holds after each lifecycle
				// change.
				gridview.setEnabled(false);
				gridview.setFocusable(false);
				// 九宫格兼职
				dataAdapter = new DataAdapter(context,
						R.layout.find_fragment_grid_item, result.list.iconList);
				gridview.setAdapter(dataAdapter);
			}
		}

	}

	@SuppressLint("NewApi")
	private void initData() {
		for (int i = 0; i < adimageListItems.size(); i++) {
			ImageView bannerItemView = new ImageView(activity);
			bannerItemView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(adimageListItems.get(i).ad_image,
					bannerItemView, options);
			bannerItemView.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();
					// 当手指点击时，停止滚动，当手指放开时，重新滚动
					switch (action) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						stopGallery();
						break;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						startGallery();
						break;
					}
					// Returning false leaves the event unconsumed, so the ViewPager still gets
					// swipes and the image still gets clicks.
					return false;
				}
			});
			imageViews.add(bannerItemView);
		}
		showCurrentFlag(currentItem);
		// Removing any queued tick and clearing the restart flag before posting a new one keeps a
		// single timer chain running after a reload.
		timerHandler.removeMessages(0);
		isNeedRestartRecycle = false;
		timerHandler.sendEmptyMessageDelayed(0, 3000);

		// 设置Adapter
		vPagerImage.setAdapter(new MyPageAdapter());
		// 设置一个监听器，当ViewPager中的页面改变时调用
		vPagerImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// The adapter's count equals the image count, so position is already in range; the
				// modulo keeps the dot index inside the dot row regardless.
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
		// Shows the page held in currentItem, which is 0 after a network request but may keep an
		// earlier value when cached data is shown again.
		vPagerImage.setCurrentItem(currentItem);
		vPagerImage.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				// 当手指点击时，停止滚动，当手指放开时，重新滚动
				switch (action) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					stopGallery();
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					startGallery();
					break;
				}
				return false;
			}
		});
		// A fresh tick is already queued and the restart flag was just cleared, so this only
		// resets isOnTouch and posts nothing.
		startGallery();
	}

	/**
	 * Each tick moves to the next page, wrapping with modulo, and queues itself again after 3000
	 * ms. Example with three images: currentItem 2 gives (2 + 1) % 3 = 0, back to the first page.
	 * During a touch it queues nothing and sets isNeedRestartRecycle so startGallery can resume.
	 */
	private Handler timerHandler = new Handler() {
		public void handleMessage(Message msg) {
			// An exception inside the block is swallowed and no next tick is queued, so rotation
			// stops until initData or startGallery posts one.
			try {
				if (!isOnTouch) {
					currentItem = (currentItem + 1) % adimageListItems.size();
					vPagerImage.setCurrentItem(currentItem);
					timerHandler.sendEmptyMessageDelayed(0, 3000);
				} else if (isOnTouch) {
					isNeedRestartRecycle = true;
				}
			} catch (Exception e) {
			}
		};
	};

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Marks the fragment as visible to the user and writes one fixed string entry into the
		// bundle before the superclass saves its own state.
		setUserVisibleHint(true);
		String WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY";
		String WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE";
		outState.putString(WORKAROUND_FOR_BUG_19917_KEY,
				WORKAROUND_FOR_BUG_19917_VALUE);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Marks bottom button 1 as current and builds the image options shared by banner and grid: one
	 * default drawable for loading, empty URI and failure, with memory and disk caching on.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CurrentBottomState.changeBottomButtonsState(activity, 1);
		// 设置图片显示属性
		options = new DisplayImageOptions.Builder()
				// 设置图片在下载期间显示的图片
				.showImageOnLoading(R.drawable.find_job_default_bg_640)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.find_job_default_bg_640)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.find_job_default_bg_640)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisk(true)
				.build();
		// 设置图片显示属性 end
	}

	/**
	 * Runs on every show and hide; grid and scroll view are disabled and the existing adapter is
	 * set again first, and only when shown and online does it reselect bottom button 1 and fetch
	 * again if no usable response is held.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (gridview != null) {
			gridview.setFocusable(false);
			gridview.setEnabled(false);
			if (dataAdapter != null) {
				gridview.setAdapter(dataAdapter);
			}
		}
		if (sv != null) {
			sv.setEnabled(false);
			sv.setFocusable(false);
		}
		if (hidden) {
			return;
		}
		CurrentBottomState.changeBottomButtonsState(activity, 1);
		if (Common.isNetAvailable(activity)) {
			// Reset even when no request follows, so the next initData starts from the first page.
			currentItem = 0;
			if (findJobResp == null || findJobResp.list == null) {
				loading.setVisibility(View.VISIBLE);
				CommonController.getInstance().post("http://api.jobfinder.example/SocializingUser/getFinderIndex", map, context, handler, FindResp.class);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.find_fragment, container, false);
		initView();
		return view;
	}

	@Override
	public void onDestroyView() {
		// Dropping every queued tick stops timerHandler from touching vPagerImage after the view
		// is gone.
		timerHandler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (gridview != null) {
			gridview.setFocusable(false);
			gridview.setEnabled(false);
		}
		jobListItems = (List<JobListItem>) mCache.getAsObject("jobListItems");
		if (jobListItems == null) {
			jobListItems = new ArrayList<JobListItem>();
		}
	}

	/**
	 * Runs after onCreateView, so loading and the banner views already exist; cached data is shown
	 * at once and only a cache miss posts a request, whose reply goes to handler.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		findJobResp = (FindResp) mCache.getAsObject("findresp");
		if (findJobResp != null) {
			addData(findJobResp);
		} else {
			currentItem = 0;
			loading.setVisibility(View.VISIBLE);
			CommonController.getInstance().post("http://api.jobfinder.example/SocializingUser/getFinderIndex", map, context, handler, FindResp.class);
		}
	}

	/**
	 * Looks up views in the inflated layout, so it must run after view is set in onCreateView;
	 * every method that later uses these fields relies on it.
	 */
	@SuppressLint("NewApi")
	private void initView() {
		loading = view.findViewById(R.id.jobLoading);
		tvTop = (TextView) view.findViewById(R.id.tvTop);
		tvTop.setText("发现");
		
		// The right icon in the title bar opens the nearby merchant map.
		view.findViewById(R.id.ivRight).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity,NearbyMerchantMapActivity.class);
				startActivity(intent);
			}
		});

		rlViewPager = (RelativeLayout) view.findViewById(R.id.rlViewPager);
		vPagerImage = (ViewPager) view.findViewById(R.id.vPagerImage);

		sv = (VerticalScrollView) view.findViewById(R.id.sv);

		// 替换ViewPager内部的Scroller以改变翻页动画
		try {
			Field mField;
			// Reflection swaps ViewPager's private mScroller field for a MyScroller with an
			// accelerating interpolator; if the field cannot be found or set, the stack trace is
			// printed and the default scroller stays.
			mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			MyScroller mScroller = new MyScroller(activity,
					new AccelerateInterpolator());
			mField.set(vPagerImage, mScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The banner is one third of the screen width, so a 1080 px wide screen gives 360 px.
		int height = (int) (ScreenInfo.getScreenInfo(activity).widthPixels * 1 / 3.0);
		// New layout params replace the ones from the XML layout, giving full width and the
		// computed height.
		vPagerImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
		gridview = (MyGridView) view.findViewById(R.id.gridview);
	}

	/**
	 * Draws the current dot at index and white dots elsewhere; for example, three banners and
	 * index 1 give white, current, white.
	 */
	private void showCurrentFlag(int index) {
		// The dots are rebuilt, one per banner, when the layout or the banner count changes.
		// Other calls only recolour the existing children by index.
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.bannerIndexLayout);
		// Comparing the view reference catches a newly inflated layout, since flagLinearLayout
		// still points at the old one after onCreateView runs again.
		if (flagLinearLayout != layout
				|| layout.getChildCount() != adimageListItems.size()) {
			flagLinearLayout = layout;
			flagLinearLayout.removeAllViews();
			for (int i = 0; i < adimageListItems.size(); i++) {
				ImageView imageView = new ImageView(activity);
				if (i == index) {
					imageView.setImageResource(R.drawable.focus_slider_current);
				} else {
					imageView.setImageResource(R.drawable.focus_slider_white_default);
				}
				LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// 2 dp on each side, converted to pixels, puts neighbouring dots 4 dp apart.
				sp_params.leftMargin = Common.dip2px(activity, 2);
				sp_params.rightMargin = Common.dip2px(activity, 2);
				imageView.setLayoutParams(sp_params);
				flagLinearLayout.addView(imageView);
			}
		} else {
			for (int i = 0; i < adimageListItems.size(); i++) {
				if (i == index) {
					((ImageView) flagLinearLayout.getChildAt(i))
							.setImageResource(R.drawable.focus_slider_current);
				} else {
					((ImageView) flagLinearLayout.getChildAt(i))
							.setImageResource(R.drawable.focus_slider_white_default);
				}
			}
		}
	}

	/** 停止滚动 */
	private void stopGallery() {
		// Only sets the flag; the queued tick still arrives and then records that a restart is
		// needed.
		isOnTouch = true;
	}

	/** 重新开启滚动 */
	private void startGallery() {
		isOnTouch = false;
		// Queues a tick only when one was skipped during the touch; otherwise the running chain
		// continues, so two chains never run at once.
		if (isNeedRestartRecycle) {
			isNeedRestartRecycle = false;
			timerHandler.sendEmptyMessageDelayed(0, 3000);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (gridview != null) {
			gridview.setFocusable(false);
			gridview.setEnabled(false);
		}
	}

	/**
	 * Binds each FindJobIconItem to a grid cell, loading its icon with the shared image options
	 * and showing its title.
	 */
	class DataAdapter extends ArrayAdapter<FindJobIconItem> {

		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resourceId,
				List<FindJobIconItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			// Takes the inflater from the host activity rather than from the context passed in.
			this.inflater = activity.getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final FindJobIconItem bean = getItem(position);
			// A new cell is inflated only when no recycled one is passed in.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent,
						false);
			}
			// 通过ViewHolder获取一个控件
			TextView tv = ViewHolder.get(convertView, R.id.tv_item);
			ImageView iv = ViewHolder.get(convertView, R.id.iv_item);
			// 利用工具加载图片
			imageLoader.displayImage(bean.icon, iv, options);
			tv.setText(bean.title);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(TextUtils.equals("recruit", bean.type)){
					//招聘
						
					}else if (TextUtils.equals("app", bean.type)) {
						//推广
						
					}else if(TextUtils.equals("circle", bean.type)){
					//话题	
						
					}else if(TextUtils.equals("job", bean.type)){
					//兼职	
						
					}
				}
			});

			return convertView;
		}
		
	}

	/**
	 * Pages the prebuilt imageViews one to one, so the page count equals the banner image count
	 * and each position matches an index in adimageListItems.
	 */
	private class MyPageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object arg1) {
			// Holds because instantiateItem returns the page view itself as its key.
			return view == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		/**
		 * Adds the prebuilt view for position and sets its click action from that item's
		 * link_type: url, topic, job, company and job_url each open a different screen, and an
		 * empty or unknown type does nothing.
		 */
		@Override
		public Object instantiateItem(View container, final int position) {
			((ViewPager) container).addView(imageViews.get(position));
			imageViews.get(position).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String type = adimageListItems.get(position).link_type;
					AdimageListItem adimageListItem = adimageListItems
							.get(position);
					if (!TextUtils.isEmpty(type)) {
						if (type.equals("url")) {// 跳转到链接
							Intent intent = new Intent(activity,
									UrlFragmentActivity.class);
							intent.putExtra("title", adimageListItem.title);
							intent.putExtra("url_string",
									adimageListItem.link_url);
							startActivity(intent);
						} else if (type.equals("topic")) {// 跳转到话题详情
							Intent intent = new Intent(context,
									TopicDetailActivity.class);
							intent.putExtra("topicId", adimageListItem.link_id);
							// The topic screen is always opened at position 0.
							intent.putExtra("currentPosition", 0);
							startActivity(intent);
						} else if (type.equals("job")) {
							Intent intent = new Intent(context,
									JobDetailActivityNewFrist.class);
							intent.putExtra("jobId", adimageListItem.link_id);
							intent.putExtra("merchant_id",
									adimageListItem.other_id);
							startActivity(intent);
						} else if (type.equals("company")) {
							Intent intent = new Intent(activity,
									MerchantActivityNew.class);
							intent.putExtra("brandId", adimageListItem.link_id);
							startActivity(intent);
						} else if (type.equals("job_url")) {
							Intent intent = new Intent(activity, UrlJobFragmentActivity.class);
							intent.putExtra("title", adimageListItem.title);
							startActivity(intent);
						}
					}
				}
			});
			return imageViews.get(position);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			// Null means the adapter keeps no state of its own, and restoreState ignores whatever
			// it is given.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}

		@Override
		public void finishUpdate(View arg0) {

		}

	}
}
