/*
 * Shows CategoryItemBean names in rows assembled in code rather than inflated: a horizontal
 * LinearLayout holding an icon view, the name and an arrow image. The row and its holder are built
 * once per recycled view, and each later call rewrites only the name text; no click handling is
 * attached here.
 */
package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

import java.util.List;

import unnamed.CategoryListViewHolder;

/**
 * List of category names, each row with an icon slot and a right arrow. The row is built in code.
 */
public class CategoryListAdapter extends BaseAdapter {

	private Activity activity;
	private List<CategoryItemBean> items;

	public CategoryListAdapter(Activity activity, List<CategoryItemBean> items) {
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
		CategoryListViewHolder holder;
		if (convertView == null) {
			LinearLayout row = new LinearLayout(activity);
			row.setGravity(Gravity.CENTER_VERTICAL);
			// Padding is given in raw pixels, 20 on each side, not converted from dip.
			row.setPadding(20, 20, 20, 20);
			holder = new CategoryListViewHolder(this, (byte) 0);
			holder.iconView = new ImageView(activity);
			holder.nameView = new TextView(activity);
			holder.arrowView = new ImageView(activity);
			// The arrow is the same for every row, so it is set only when the row is created.
			holder.arrowView.setImageResource(R.drawable.jobs_rarrow);
			row.addView(holder.iconView);
			// Width 0 with weight 1 gives the name all the space left after the icon and arrow,
			// which pushes the arrow to the right edge.
			row.addView(holder.nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			row.addView(holder.arrowView);
			convertView = row;
			convertView.setTag(holder);
		} else {
			holder = (CategoryListViewHolder) convertView.getTag();
		}
		holder.nameView.setText(items.get(position).name);
		return convertView;
	}
}
