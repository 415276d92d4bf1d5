/*
 * Adapts second-level CategoryItemBean lists, using the same row layout and tvCategory view as the
 * first-level list to show each item's name. Row reuse goes through a CategorySecondViewHolder
 * kept in the view tag, and the item count and lookup come from ChoiceListAdapter.
 */
package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

import java.util.List;

import unnamed.CategorySecondItemClickListener;
import unnamed.CategorySecondViewHolder;

/**
 * Single-choice list of second-level category names; a tap on a row hands its item to the
 * listener.
 */
public class CategorySecondAdapter extends ChoiceListAdapter<CategoryItemBean, CategorySecondAdapter.ItemClickEvent> {

	public interface ItemClickEvent {
		void eventType(CategoryItemBean item);
	}

	public CategorySecondAdapter(Activity activity, List<CategoryItemBean> items, ItemClickEvent listener) {
		super(activity, items, listener);
	}

	/**
	 * Exposes the protected listener to code outside this package and hierarchy.
	 */
	public static ItemClickEvent getListener(CategorySecondAdapter adapter) {
		return adapter.listener;
	}

	public static List<CategoryItemBean> getItems(CategorySecondAdapter adapter) {
		return adapter.items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategorySecondViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.recuit_choose_more_list_item, parent, false);
			holder = new CategorySecondViewHolder(this);
			holder.rootView = convertView;
			holder.textView = (TextView) convertView.findViewById(R.id.tvCategory);
			convertView.setTag(holder);
		} else {
			holder = (CategorySecondViewHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position).name);
		// Rebuilt on each bind with the current position; a listener fixed at inflation would
		// report the row's first position after recycling.
		holder.rootView.setOnClickListener(new CategorySecondItemClickListener(this, position));
		return convertView;
	}
}
