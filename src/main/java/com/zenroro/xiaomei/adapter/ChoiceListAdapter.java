package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the single-choice lists: their items and the listener that a tapped row hands its item
 * to.
 */
public abstract class ChoiceListAdapter<T, L> extends BaseAdapter {

	protected final Activity activity;
	protected final List<T> items;
	protected final L listener;

	protected ChoiceListAdapter(Activity activity, List<T> items, L listener) {
		this.activity = activity;
		this.items = items;
		this.listener = listener;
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
}
