package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.zenroro.xiaomei.util.Common;

import java.util.List;

/**
 * Base of the lists shown as tags in a CustomListView: one padded TextView per item, filled by
 * bind.
 */
public abstract class TagAdapter<T> extends CustomAdapter {

	protected final Activity activity;
	protected final List<T> items;

	protected TagAdapter(Activity activity, List<T> items) {
		this.activity = activity;
		this.items = items;
	}

	/** Shows the item on its tag. */
	protected abstract void bind(TextView tag, T item);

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
		}
		bind(tag, items.get(position));
		return tag;
	}
}
