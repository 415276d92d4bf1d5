/*
 * Shows a set of photos full-screen in a swipeable pager, opened at a chosen index. init reads the
 * photo URL list and the start index from the intent and builds one page per URL up front. Each
 * page starts its image load with a placeholder and a spinner, and the ready views go to
 * MyPageAdapter. Tapping any page or pressing back stores false for is_refresh_topic_list and
 * closes the screen with a fade.
 */
package com.zenroro.xiaomei;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDetailBig extends BaseActivity {
	private List<View> views;
	private DisplayImageOptions options;
	private ViewPager vp_topic_detailbig;
	private List<String> photos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void init() {
		vp_topic_detailbig = (ViewPager) findViewById(R.id.vp_topic_detailbig);
		// The same placeholder covers loading, an empty URI and a failed load. Images are cached
		// in memory and on disk, and resetting before load clears a reused view.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.user_logo_default_big)
				.showImageForEmptyUri(R.drawable.user_logo_default_big)
				.showImageOnFail(R.drawable.user_logo_default_big)
				.cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true).resetViewBeforeLoading(true).build();

		if (views == null) {
			views = new ArrayList<View>();
		}
		if (photos == null) {
			photos = new ArrayList<String>();
		}
		views.clear();
		photos.clear();
		// photos is replaced by the intent's list, so the clear above only empties the previous
		// list.
		photos = getIntent().getStringArrayListExtra("topiclist_photos");

		// The start page defaults to 0 when the extra is missing.
		int position = getIntent().getIntExtra("topiclist_photo_position", 0);
		for (int i = 0; i < photos.size(); i++) {
			View view = getLayoutInflater().inflate(
					R.layout.topiclist_bigimage, null);
			ImageView iv = (ImageView) view
					.findViewById(R.id.iv_topiclist_bigimage);
			final ProgressBar spinner = (ProgressBar) view
					.findViewById(R.id.pb_topiclist_bigimage_loading);
			// The spinner is visible while loading and hidden on failure or completion; a
			// cancelled load leaves it as it was.
			imageLoader.displayImage(photos.get(i), iv, options,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String arg0, View arg1) {
							spinner.setVisibility(View.VISIBLE);

						}

						@Override
						public void onLoadingFailed(String arg0, View arg1,
								FailReason arg2) {
							spinner.setVisibility(View.GONE);

						}

						@Override
						public void onLoadingComplete(String arg0, View arg1,
								Bitmap arg2) {
							spinner.setVisibility(View.GONE);

						}

						@Override
						public void onLoadingCancelled(String arg0, View arg1) {

						}
					});

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Stores false before closing, as onBackPressed does, so both exits leave the
					// flag the same way.
					SharedPreferenceUtil.putInfoBoolean(
							EvaluateDetailBig.this, "is_refresh_topic_list",
							false);
					finish();
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
			});
			views.add(view);
		}

		vp_topic_detailbig.setAdapter(new MyPageAdapter());
		// ViewPager keeps the index within the page range; for example, with three photos a start
		// index of 5 lands on the last page.
		vp_topic_detailbig.setCurrentItem(position);
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.head_topic_detail_big_activity);
	}

	/**
	 * Pages come from the prebuilt views list and are never recreated. instantiateItem attaches
	 * the stored view and returns it as its own key, destroyItem detaches it, and isViewFromObject
	 * matches by identity.
	 */
	private class MyPageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View view, int position) {
			// 向页卡中添加内容
			((ViewPager) view).addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(View view, int position, Object object) {
			// 移除页卡
			((ViewPager) view).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved, so restoreState has nothing to read.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	/**
	 * Overrides the default back handling so that back also records the flag and uses the fade
	 * transition.
	 */
	@Override
	public void onBackPressed() {
		SharedPreferenceUtil.putInfoBoolean(EvaluateDetailBig.this,
				"is_refresh_topic_list", false);
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
