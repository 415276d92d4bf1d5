/*
 * Adapts AddressItemBean lists into rows inflated from recuit_choose_more_list_item and puts each
 * title into tvCategory. ChoiceListAdapter supplies the count and item lookup, and getView reuses
 * recycled rows through the holder kept in the view tag.
 */
package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.x.R;

import java.util.List;

import unnamed.AddressItemClickListener;
import unnamed.AddressViewHolder;

/**
 * Lists address titles (provinces, cities, districts, areas); a tap on a row hands its item to the
 * listener.
 */
public class AddressAdapter extends ChoiceListAdapter<AddressItemBean, AddressAdapter.AddressItemClickEvent> {

	public interface AddressItemClickEvent {
		void eventType(AddressItemBean item);
	}

	public AddressAdapter(Activity activity, List<AddressItemBean> items, AddressItemClickEvent listener) {
		super(activity, items, listener);
	}

	/**
	 * Static so that classes outside this package and hierarchy, which cannot read the protected
	 * field, can still reach the listener.
	 */
	public static AddressItemClickEvent getListener(AddressAdapter adapter) {
		return adapter.listener;
	}

	public static List<AddressItemBean> getItems(AddressAdapter adapter) {
		return adapter.items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.recuit_choose_more_list_item, parent, false);
			holder = new AddressViewHolder(this);
			holder.rootView = convertView;
			holder.textView = (TextView) convertView.findViewById(R.id.tvCategory);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position).title);
		// Attached on every bind, not only at inflation, because a recycled row may now stand for
		// another position.
		holder.rootView.setOnClickListener(new AddressItemClickListener(this, position));
		return convertView;
	}
}
