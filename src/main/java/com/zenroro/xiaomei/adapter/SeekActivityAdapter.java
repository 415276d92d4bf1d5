package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.zenroro.xiaomei.bean.KeyWordItem;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.x.R;

import java.util.List;

/**
 * Suggested search keywords shown as tags in a CustomListView; each tag shows the item's title.
 */
public class SeekActivityAdapter extends CustomAdapter {

	private Activity activity;
	private List<KeyWordItem> items;

	public SeekActivityAdapter(Activity activity, List<KeyWordItem> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tag = (TextView) convertView;
		if (tag == null) {
			tag = new TextView(activity);
			int padH = Common.dip2px(activity, 12);
			int padV = Common.dip2px(activity, 6);
			tag.setPadding(padH, padV, padH, padV);
			tag.setTextColor(activity.getResources().getColor(R.color.text_black));
			tag.setBackgroundColor(activity.getResources().getColor(R.color.bg_default_color));
		}
		tag.setText(items.get(position).title);
		return tag;
	}
}
