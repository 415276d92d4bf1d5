/*
 * Shows CategoryBean names in rows inflated from order_breakfast_item_right, which must contain a
 * TextView with id tvCategory, or the lookup yields null and setText throws. Rows are reused
 * through a holder in the view tag, and the count and lookup come from ChoiceListAdapter.
 */
package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.CategoryBean;
import com.zenroro.xiaomei.x.R;

import java.util.List;

import unnamed.CategorySelectItemClickListener;
import unnamed.CategorySelectViewHolder;

/**
 * Single-choice list of filter choices (e.g. sort orders); a tap on a row hands its item to the
 * listener.
 */
public class CategorySelectAdapter extends ChoiceListAdapter<CategoryBean, CategorySelectAdapter.ItemClickEvent> {

	public interface ItemClickEvent {
		void eventType(CategoryBean item);
	}

	public CategorySelectAdapter(Activity activity, List<CategoryBean> items, ItemClickEvent listener) {
		super(activity, items, listener);
	}

	public static ItemClickEvent getListener(CategorySelectAdapter adapter) {
		return adapter.listener;
	}

	/**
	 * Static accessor that gives code outside this package and hierarchy the protected item list.
	 */
	public static List<CategoryBean> getItems(CategorySelectAdapter adapter) {
		return adapter.items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategorySelectViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.order_breakfast_item_right, parent, false);
			holder = new CategorySelectViewHolder(this);
			holder.rootView = convertView;
			holder.textView = (TextView) convertView.findViewById(R.id.tvCategory);
			convertView.setTag(holder);
		} else {
			holder = (CategorySelectViewHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position).name);
		// Set anew on every bind so that the position it carries is the one just shown.
		holder.rootView.setOnClickListener(new CategorySelectItemClickListener(this, position));
		return convertView;
	}
}
