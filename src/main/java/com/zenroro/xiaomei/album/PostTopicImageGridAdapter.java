/*
 * Adapter that renders a list of ImageItem as square thumbnails, three per row, and marks selected
 * items with a delete icon. Each getView sizes the cell from the screen width, tags the ImageView
 * with the image path and asks BitmapCache for the bitmap. callback then applies a bitmap only
 * when its path still matches that tag. The data list belongs to the caller and can be swapped
 * with refreshData.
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

public class PostTopicImageGridAdapter extends BaseAdapter {

	public interface TextCallback{
		public void onListen(int count);
	}
	private TextCallback textcallback = null;

	public final String TAG = getClass().getSimpleName();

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

	/**
	 * Declared with textcallback but never updated by the code in this adapter.
	 */
	private int selectTotal = 0;

	public PostTopicImageGridAdapter(Activity act, List<ImageItem> list) {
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
				// Rows are recycled through convertView, so the path passed with the bitmap must
				// equal the view's current tag; a bitmap delivered for a path the view no longer
				// shows is only logged.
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
		// Returns null for every position, so callers have to use their own list and the position.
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
		// Three columns share the width minus a 40 dp margin: if dip2px returns 120, a 1080-pixel
		// screen gives (1080 - 120) / 3 = 320 pixels per side.
		int viewWith = (width - Common.dip2px(act, 40)) / 3;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWith, viewWith);
		iv.setLayoutParams(params);
		// The text overlay is 10 pixels larger than the image in each direction, 330 in the
		// example above.
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(viewWith + 10, viewWith + 10);
		text.setLayoutParams(params2);

		// The tag is set before displayBmp so that callback can compare against it.
		iv.setTag(item.imagePath);
		cache.displayBmp(iv, item.thumbnailPath, item.imagePath, callback);

		// A selected item shows the delete icon; an unselected one clears the icon and makes the
		// text background transparent.
		if (item.isSelected) {
			selected.setImageResource(R.drawable.icon_photo_delete);
			selected.setVisibility(View.VISIBLE);

		} else {
			selected.setImageResource(-1);
			text.setBackgroundColor(0x00000000);
		}

		return convertView;
	}

	/**
	 * Only replaces the reference; the caller has to call notifyDataSetChanged for the grid to
	 * show the new list.
	 */
	public void refreshData(List<ImageItem> dataList) {
		this.dataList = dataList;
	}
}
