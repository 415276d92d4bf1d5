/*
 * Supplies the preview pager's pages from a list of prebuilt views. The count is cached when the
 * list is set, so setData must be called after the list changes. Positions are reduced modulo that
 * count. getItemPosition always answers POSITION_NONE, so every page is recreated on
 * notifyDataSetChanged.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenroro.xiaomei.album.PhotoActivity;

import java.util.ArrayList;

/**
 * 图片pager适配器
 * 
 */
public final class PhotoPagerAdapter extends PagerAdapter {

	private ArrayList<View> items;

	/**
	 * Cached size of items; 0 when the list is null.
	 */
	private int count;

	final PhotoActivity activity; // 外部类

	public PhotoPagerAdapter(PhotoActivity parentActivity,
			ArrayList<View> contentViews) {
		this.activity = parentActivity;
		this.items = contentViews;
		this.count = this.items == null ? 0 : this.items.size();
	}

	public final void setData(ArrayList<View> data) {
		this.items = data;
		this.count = this.items == null ? 0 : this.items.size();
	}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final int getItemPosition(Object object) {
		// Makes the pager discard and recreate pages after a deletion instead of keeping stale
		// views.
		return POSITION_NONE;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(items.get(position % count));
	}

	@Override
	public final void finishUpdate(View container) {
	}

	// 载入图片进去，用当前的position 除以 图片数组长度取余数是关键
	@Override
	public final Object instantiateItem(View container, int position) {

		// addView throws if the view already has a parent; the exception is caught, and the same
		// view is still returned.
		try {
			((ViewPager) container).addView(items.get(position % count), 0);
		} catch (Exception e) {
		}

		// With 3 views, position 4 maps to view 4 % 3 = 1.
		return items.get(position % count);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Each page object is the view itself, so comparing identity is enough.
		return view == object;
	}

}
