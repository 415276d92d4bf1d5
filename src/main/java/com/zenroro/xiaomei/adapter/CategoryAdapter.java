/*
 * Binds CategoryItemBean names into recuit_choose_more_list_item rows and reuses the tvCategory
 * view through a holder stored in each row's tag. The count and item lookup are inherited from
 * ChoiceListAdapter.
 */
package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

import java.util.List;

import unnamed.CategoryAdapterItemClickListener;
import unnamed.CategoryViewHolder;

/**
 * Single-choice list of category names; a tap on a row hands its item to the listener.
 */
public class CategoryAdapter extends ChoiceListAdapter<CategoryItemBean, CategoryAdapter.ItemClickEvent> {

	public interface ItemClickEvent {
		void eventType(CategoryItemBean item);
	}

	public CategoryAdapter(Activity activity, List<CategoryItemBean> items, ItemClickEvent listener) {
		super(activity, items, listener);
	}

	public static ItemClickEvent getListener(CategoryAdapter adapter) {
		return adapter.listener;
	}

	/**
	 * Static accessor so that code outside this package and class hierarchy can read the protected
	 * item list.
	 */
	public static List<CategoryItemBean> getItems(CategoryAdapter adapter) {
		return adapter.items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		// A new row is inflated only when no recycled one is offered; otherwise its holder is read
		// back from the tag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.recuit_choose_more_list_item, parent, false);
			holder = new CategoryViewHolder(this);
			holder.rootView = convertView;
			holder.textView = (TextView) convertView.findViewById(R.id.tvCategory);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position).name);
		// Replaced on each call so that the listener's position matches the row's current item.
		holder.rootView.setOnClickListener(new CategoryAdapterItemClickListener(this, position));
		return convertView;
	}
}
