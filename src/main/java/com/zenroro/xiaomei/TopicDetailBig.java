/*
 * Pages through a topic's photos full screen. init reads a serialized TopicPhoto list and a start
 * index from the Intent, and creates one PhotoBigView page per photo without loading any image. A
 * photo is only loaded when its page is shown: the start page is loaded directly in init, and
 * later pages in onPageSelected. A url ending in ".gif" goes to loadGif with the small url and
 * size, and any other url goes to loadImage with the display options. Back, photo tap, view tap
 * and GIF click all store is_refresh_topic_list as false, finish, and fade out.
 */
package com.zenroro.xiaomei;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.bean.TopicPhoto;
import com.zenroro.xiaomei.photoview.PhotoViewAttacher;
import com.zenroro.xiaomei.photoview.ViewPagerFixed;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.PhotoBigView;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailBig extends BaseActivity {
	// 图片

	private List<TopicPhoto> photos;

	private ViewPagerFixed vp_topic_detailbig;
	private List<PhotoBigView> bigViews;
	private List<View> views;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void init() {

		vp_topic_detailbig = (ViewPagerFixed) findViewById(R.id.vp_topic_detailbig);
		// No placeholder is shown while loading. The default drawable appears for an empty URI or
		// a failed load.
		options = new DisplayImageOptions.Builder().showImageOnLoading(null) // resource
																				// or
																				// drawable
				.showImageForEmptyUri(R.drawable.user_logo_default_big) // resource
																		// or
																		// drawable
				.showImageOnFail(R.drawable.user_logo_default_big) // resource
																	// or
																	// drawable
				.cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true).resetViewBeforeLoading(true)
				.displayer(new SimpleBitmapDisplayer()).build();

		if (views == null) {
			views = new ArrayList<View>();
		}
		if (photos == null) {
			photos = new ArrayList<TopicPhoto>();
		}

		if (bigViews == null) {
			bigViews = new ArrayList<PhotoBigView>();
		}
		views.clear();
		photos.clear();
		bigViews.clear();

		// Replaces the list that was just cleared. A missing extra leaves photos null, and the
		// loop below then throws.
		photos = (List<TopicPhoto>) getIntent().getSerializableExtra(
				"topiclist_photos");
		int position = getIntent().getIntExtra("topiclist_photo_position", 0);

		// 将图片附到imageviews上
		for (int i = 0; i < photos.size(); i++) {
			PhotoBigView bigView = new PhotoBigView();
			View view = bigView.getView(getLayoutInflater(),
					TopicDetailBig.this, imageLoader);
			views.add(view);

			bigViews.add(bigView);

		}

		// 绑定适配器
		vp_topic_detailbig.setAdapter(new MyPageAdapter());
		// 显示当前位置的图片
		vp_topic_detailbig.setCurrentItem(position);

		// The start page is loaded here because the page change listener is attached only after
		// setCurrentItem. An empty list, or a position past the end (for example 5 with 3 photos),
		// makes photos.get throw.
		if (photos.get(position).url.endsWith(".gif")) {
			bigViews.get(position).loadGif(photos.get(position).url,
					onClickListener, photos.get(position).small_url,
					photos.get(position).weight, photos.get(position).height);

		} else {
			bigViews.get(position).loadImage(photos.get(position).url,
					photos.get(position).small_url, options,
					onPhotoTapListener, onViewTapListener);

		}

		// 翻页监听
		vp_topic_detailbig.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int page) {
				Log.e("aab", "onPageSelected  arg0 = " + page);
				// The test is case sensitive: "a.gif" is loaded as a GIF, but "a.GIF" goes to
				// loadImage.
				if (photos.get(page).url.endsWith(".gif")) {
					bigViews.get(page)
							.loadGif(photos.get(page).url, onClickListener,
									photos.get(page).small_url,
									photos.get(page).weight,
									photos.get(page).height);

				} else {
					bigViews.get(page).loadImage(photos.get(page).url,
							photos.get(page).small_url, options,
							onPhotoTapListener, onViewTapListener);

				}
			}

			// Only logs scroll progress and state; paging itself does not depend on these
			// callbacks.
			@Override
			public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {

				Log.e("aab", "onPageScrolled  arg0 = " + page);
				Log.e("aab", "onPageScrolled  arg1 = " + positionOffset);
				Log.e("aab", "onPageScrolled  arg2 = " + positionOffsetPixels);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				Log.e("aab", "onPageScrollStateChanged  arg0 = " + state);
			}
		});
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.head_topic_detail_big_activity);
	}

	// 返回键
	@Override
	public void onBackPressed() {
		SharedPreferenceUtil.putInfoBoolean(TopicDetailBig.this,
				"is_refresh_topic_list", false);
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out_item);
	}

	/**
	 * Serves the pages built in init. The returned key is the view itself, which makes the
	 * identity test in isViewFromObject work. Removed pages stay in views for reuse, and saveState
	 * returns null, so nothing is saved.
	 */
	private class MyPageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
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
		public void finishUpdate(View container) {
		}

	}

	/**
	 * The tap and click listeners are fields created with the activity, so they already exist when
	 * init passes them to PhotoBigView.
	 */
	PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener = new PhotoViewAttacher.OnPhotoTapListener() {

		@Override
		public void onPhotoTap(View view, float x, float y) {
			SharedPreferenceUtil.putInfoBoolean(TopicDetailBig.this,
					"is_refresh_topic_list", false);
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out_item);
		}
	};
	PhotoViewAttacher.OnViewTapListener onViewTapListener = new PhotoViewAttacher.OnViewTapListener() {

		@Override
		public void onViewTap(View view, float x, float y) {
			SharedPreferenceUtil.putInfoBoolean(TopicDetailBig.this,
					"is_refresh_topic_list", false);
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out_item);
		}
	};

	/************************** 点击gif图 监听事件start ***********************************/
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			SharedPreferenceUtil.putInfoBoolean(TopicDetailBig.this,
					"is_refresh_topic_list", false);
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out_item);
		}
	};
	/************************** 点击gif图 监听事件end ***********************************/
}
