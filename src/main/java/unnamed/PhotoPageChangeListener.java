/*
 * Keeps the preview activity's current position equal to the selected pager page; the delete
 * button uses it to pick the photo to remove.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zenroro.xiaomei.album.PhotoActivity;

/**
 * 图片滑动监听器
 * 
 */
public final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

	final PhotoActivity activity; // 外部类

	public PhotoPageChangeListener(PhotoActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public final void onPageSelected(int position) {
		PhotoActivity.setCurrentPosition(activity, position);
	}

	/**
	 * Scroll progress and state changes need no action.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
