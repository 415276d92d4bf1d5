/*
 * Image-loader callbacks for one company logo: start, failure and cancel do nothing, and on
 * completion the target ImageView is resized from the bitmap's size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;
import com.zenroro.xiaomei.util.Common;

/**
 * Sizes a company logo once loaded: 70dp high, as wide as the bitmap's aspect ratio gives.
 */
public final class CompanyLogoLoadListener implements ImageLoadingListener {

	final FindJobFragmentOld fragment;
	/**
	 * The view to resize, captured at construction; the view passed into the callbacks is not the
	 * one resized.
	 */
	private final ImageView imageView;

	public CompanyLogoLoadListener(FindJobFragmentOld fragment, ImageView imageView) {
		this.fragment = fragment;
		this.imageView = imageView;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		// Skipped when the view has no layout params yet, the bitmap is missing or its height is
		// zero, which would divide by zero below.
		if (params != null && loadedImage != null && loadedImage.getHeight() > 0) {
			int height = Common.dip2px(fragment.activity, 70);
			params.height = height;
			// Width keeps the bitmap's aspect ratio. A 300x150 bitmap with a 70dp height of, say,
			// 210px gives 300*210/150 = 420px; the 1.0 makes the division floating point and the
			// cast truncates.
			params.width = (int) (loadedImage.getWidth() * height * 1.0 / loadedImage.getHeight());
			imageView.setLayoutParams(params);
		}
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	}
}
