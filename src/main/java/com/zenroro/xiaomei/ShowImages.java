package com.zenroro.xiaomei;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.photoview.PhotoView;
import com.zenroro.xiaomei.photoview.PhotoViewAttacher;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示图片，大图查看
 */
public class ShowImages extends BaseActivity {
	private ViewPager vp_topic_detailbig;
	private List<View> views;
	private List<String> photos;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void init() {
		vp_topic_detailbig = (ViewPager) findViewById(R.id.vp_topic_detailbig);
		// The same default drawable stands in while loading, for an empty URI and on failure.
		// Loaded bitmaps are cached in memory and on disk, and resetViewBeforeLoading blanks the
		// view before each load starts.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.user_logo_default_big) // resource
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
			photos = new ArrayList<String>();
		}
		// The lists are cleared so a repeated init does not append to old pages. The clear on
		// photos only empties the old list, because the next line replaces it with the list from
		// the Intent.
		views.clear();
		photos.clear();
		// If the Intent has no "topiclist_photos" extra, photos becomes null and photos.size() in
		// the loop throws a NullPointerException.
		photos = getIntent().getStringArrayListExtra("topiclist_photos");
		final int position = getIntent().getIntExtra(
				"topiclist_photo_position", 0);

		// 将图片附到imageviews上
		for (int i = 0; i < photos.size(); i++) {
			View view = getLayoutInflater().inflate(
					R.layout.topiclist_bigimage, null);
			final PhotoView iv = (PhotoView) view
					.findViewById(R.id.iv_topiclist_bigimage);

			final ImageView iv_default = (ImageView) view
					.findViewById(R.id.iv_default);

			final ProgressBar spinner = (ProgressBar) view
					.findViewById(R.id.pb_topiclist_bigimage_loading);
			Log.e("aab", "photos.get(i) = " + "file://" + photos.get(i));

			// The spinner and the default image are shown when loading starts, and both are hidden
			// on completion. On failure only the spinner is hidden, so the default image stays
			// visible. Cancellation changes nothing, so the spinner stays up.
			imageLoader.displayImage("file://" + photos.get(i), iv, options,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View loadingView) {
							spinner.setVisibility(View.VISIBLE);
							iv_default.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View loadingView,
								FailReason failReason) {
							spinner.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View loadingView,
								Bitmap loadedImage) {
							spinner.setVisibility(View.GONE);
							iv_default.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingCancelled(String imageUri, View loadingView) {

						}
					});

			iv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View tappedView, float x, float y) {
					SharedPreferenceUtil.putInfoBoolean(ShowImages.this,
							"is_refresh_topic_list", false);
					finish();
					 // Called right after finish so the fade animations replace the default
					 // closing transition.
					 overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
			});
			
			// Runs the same exit sequence as the photo tap listener above and onBackPressed.
			iv.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				
				@Override
				public void onViewTap(View tappedView, float x, float y) {
					SharedPreferenceUtil.putInfoBoolean(ShowImages.this,
							"is_refresh_topic_list", false);
					finish();
					 overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
			});
			views.add(view);
		}

		// 绑定适配器
		vp_topic_detailbig.setAdapter(new MyPageAdapter());
		// 显示当前位置的图片
		vp_topic_detailbig.setCurrentItem(position);
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.head_topic_detail_big_activity);
	}

	// 返回键
	@Override
	public void onBackPressed() {
		SharedPreferenceUtil.putInfoBoolean(ShowImages.this,
				"is_refresh_topic_list", false);
		finish();
		 overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	/**
	 * Serves the prebuilt pages. instantiateItem adds the stored view and returns that same view
	 * as the page key, so the identity test in isViewFromObject matches. destroyItem only detaches
	 * the view while the list keeps it, so a page that comes back reuses its already loaded image.
	 * saveState returns null, so no pager state is saved.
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
}
