/*
 * Renders CategoryBean condition names into recuit_choose_more_list_item rows, caching the row and
 * its tvCategory view in a ConditionViewHolder stored as the view tag. ChoiceListAdapter provides
 * the count, item lookup and positional ids.
 */
package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.CategoryBean;
import com.zenroro.xiaomei.x.R;

import java.util.List;

import unnamed.ConditionItemClickListener;
import unnamed.ConditionViewHolder;

/**
 * Single-choice list of filter conditions; a tap on a row hands its item to the listener.
 */
public class ConditionAdapter extends ChoiceListAdapter<CategoryBean, ConditionAdapter.ItemClickEvent> {

	public interface ItemClickEvent {
		void eventType(CategoryBean item);
	}

	public ConditionAdapter(Activity activity, List<CategoryBean> items, ItemClickEvent listener) {
		super(activity, items, listener);
	}

	/**
	 * Static accessor for the protected listener, for callers outside this package and hierarchy.
	 */
	public static ItemClickEvent getListener(ConditionAdapter adapter) {
		return adapter.listener;
	}

	public static List<CategoryBean> getItems(ConditionAdapter adapter) {
		return adapter.items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConditionViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.recuit_choose_more_list_item, parent, false);
			holder = new ConditionViewHolder(this);
			holder.rootView = convertView;
			holder.textView = (TextView) convertView.findViewById(R.id.tvCategory);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, so no inflation or view lookup is
			// repeated.
			holder = (ConditionViewHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position).name);
		// Rebound each time because the recycled row may show a different position.
		holder.rootView.setOnClickListener(new ConditionItemClickListener(this, position));
		return convertView;
	}
}
