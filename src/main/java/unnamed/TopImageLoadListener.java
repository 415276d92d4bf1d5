/*
 * Does its only work in onLoadingComplete, where it gets the top image view from the fragment,
 * resizes it and makes it visible. Start, failure and cancel do nothing, so after a failure the
 * image keeps the visibility it already had.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;
import com.zenroro.xiaomei.util.ScreenInfo;

/**
 * The top image of a not-yet-open city stays hidden until its bitmap arrives; it is then shown at
 * the screen width with the bitmap's aspect ratio.
 */
public final class TopImageLoadListener implements ImageLoadingListener {

	final FindJobFragmentOld fragment;

	public TopImageLoadListener(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ImageView topImage = FindJobFragmentOld.getTopImage(fragment);
		ViewGroup.LayoutParams params = topImage.getLayoutParams();
		// A view without layout params, a null bitmap or a bitmap of zero width skips the resize,
		// which also avoids dividing by zero; the image is still made visible.
		if (params != null && loadedImage != null && loadedImage.getWidth() > 0) {
			int width = ScreenInfo.getScreenInfo(fragment.activity).widthPixels;
			// Width is set to MATCH_PARENT and not to the screen width, so the height below
			// matches only if the parent spans the screen.
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			// Height is the screen width times the bitmap's height over its width. For example, a
			// 1080 screen and a 750×300 bitmap give 1080 × 300 / 750 = 432.
			params.height = (int) (width * loadedImage.getHeight() * 1.0 / loadedImage.getWidth());
			topImage.setLayoutParams(params);
		}
		topImage.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	}
}
