/*
 * Reads search keywords saved as one comma-joined string under the SharedPreferences file and key
 * that are both named SeekActivity.SEARCH_HISTORY, and shows each keyword in a padded TextView
 * row. The constructor loads the history once; after the stored string changes, initSearchHistory
 * must be called again, because nothing here watches the preferences.
 */
package com.zenroro.xiaomei.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenroro.xiaomei.SeekActivity;
import com.zenroro.xiaomei.util.Common;

import java.util.ArrayList;
import java.util.List;

import unnamed.SeekViewHolder;

/**
 * Local search history: the comma-joined keywords that SeekActivity saves under
 * SeekActivity.SEARCH_HISTORY, newest first, one row each.
 */
public class SeekAdapter extends BaseAdapter {

	private Context context;
	private List<String> history = new ArrayList<String>();

	public SeekAdapter(Context context) {
		this.context = context;
		initSearchHistory();
	}

	/** Reads the saved history again and redraws the rows. */
	public void initSearchHistory() {
		SharedPreferences sp = context.getSharedPreferences(SeekActivity.SEARCH_HISTORY, Context.MODE_PRIVATE);
		String saved = sp.getString(SeekActivity.SEARCH_HISTORY, "");
		// Cleared first so that a reload replaces the old rows instead of adding to them.
		history.clear();
		for (String keyword : saved.split(",")) {
			// split drops only trailing empty pieces, so a leading or doubled comma would leave
			// blank entries; "a,,b" gives the two rows a and b.
			if (keyword.length() > 0) {
				history.add(keyword);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return history.size();
	}

	@Override
	public Object getItem(int position) {
		return history.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SeekViewHolder holder;
		if (convertView == null) {
			holder = new SeekViewHolder(this, (byte) 0);
			holder.titleView = new TextView(context);
			int pad = Common.dip2px(context, 10);
			holder.titleView.setPadding(pad, pad, pad, pad);
			convertView = holder.titleView;
			convertView.setTag(holder);
		} else {
			holder = (SeekViewHolder) convertView.getTag();
		}
		holder.titleView.setText(history.get(position));
		return convertView;
	}
}
