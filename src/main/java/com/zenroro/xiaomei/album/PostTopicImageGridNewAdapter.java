/*
 * Adapter that renders a list of ImageItem as square thumbnails, four per row, where any item
 * whose imageId is "-1" is drawn as an add button instead of a photo. Real items are tagged with
 * their path and loaded through BitmapCache, and callback applies a bitmap only while the view's
 * tag still matches. Selected items show a delete icon. The caller owns the list and swaps it with
 * refreshData.
 */
package com.zenroro.xiaomei.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostTopicImageGridNewAdapter extends BaseAdapter {

	public interface TextCallback {
		public void onListen(int count);
	}

	private TextCallback textcallback = null;

	final String TAG = getClass().getSimpleName();

	Activity act;
	/**
	 * 选择的图片的临时列表
	 */
	public Map<String, String> map = new HashMap<String, String>();
	/**
	 * 选择的图片的集合
	 */
	public List<ImageItem> list = new ArrayList<ImageItem>();

	List<ImageItem> dataList;
	BitmapCache cache;
	LayoutInflater inflater;

	private int selectTotal = 0;

	public PostTopicImageGridNewAdapter(Activity act, List<ImageItem> list) {
		this.act = act;
		dataList = list;
		cache = new BitmapCache();
		inflater = act.getLayoutInflater();
	}

	public void setTextCallback(TextCallback listener) {
		textcallback = listener;
	}

	BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {
		public void imageLoad(ImageView imageView, Bitmap bitmap,
				Object... params) {
			if (imageView != null && bitmap != null) {
				String url = (String) params[0];
				// Rows are recycled, so a bitmap is applied only when the path passed with it
				// equals the view's current tag; a mismatch is just logged.
				if (url != null && url.equals((String) imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				} else {
					Log.e(TAG, "callback, bmp not match");
				}
			} else {
				Log.e(TAG, "callback, bmp null");
			}
		}
	};

	public int getCount() {
		int count = 0;
		if (dataList != null) {
			count = dataList.size();
		}
		return count;
	}

	public Object getItem(int position) {
		// Returns null for every position; callers must index their own list.
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final ImageItem item = dataList.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.post_topic_list_item,
					parent, false);
		}
		final TextView text = ViewHolder.get(convertView,
				R.id.item_image_grid_text);

		final ImageView selected = ViewHolder
				.get(convertView, R.id.isselected);

		final ImageView iv = ViewHolder.get(convertView, R.id.image);

		ScreenInfo screenInfo = ScreenInfo.getScreenInfo(act);
		int width = screenInfo.widthPixels;
		// Four columns share the width minus 55 dp: if dip2px returns 165, a 1080-pixel screen
		// gives (1080 - 165) / 4 = 915 / 4, which truncates to 228 pixels per side.
		int viewWith = (width - Common.dip2px(act, 55)) / 4;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWith, viewWith);
		iv.setLayoutParams(params);
		// CENTER_CROP is set before the branch so a recycled cell that last showed the
		// placeholder's FIT_XY gets photo scaling back.
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(viewWith + 10, viewWith + 10);
		text.setLayoutParams(params2);

		// imageId "-1" marks the add placeholder, so no bitmap is loaded for it.
		if ("-1".equals(item.imageId)) {
			
			// A null tag means any bitmap still on its way for the recycled view's previous path
			// fails the tag check in callback and is dropped.
			iv.setTag(null);
			iv.setImageResource(R.drawable.icon_addtopic);
			RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(viewWith, viewWith);
			iv.setLayoutParams(params3);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// The selection marker is hidden for the placeholder so it cannot be shown as
			// deletable.
			selected.setVisibility(View.GONE);
		} else {

			iv.setTag(item.imagePath);
			cache.displayBmp(iv, item.thumbnailPath, item.imagePath, callback);

			// A selected item shows the delete icon; an unselected one clears the icon and makes
			// the text background transparent.
			if (item.isSelected) {
				selected.setImageResource(R.drawable.icon_photo_delete);
				selected.setVisibility(View.VISIBLE);

			} else {
				selected.setImageResource(-1);
				text.setBackgroundColor(0x00000000);
			}
		}

		return convertView;
	}

	/**
	 * Only swaps the reference; notifyDataSetChanged must follow for the grid to redraw.
	 */
	public void refreshData(List<ImageItem> dataList) {
		this.dataList = dataList;
	}
}
