/*
 * Supplies menu entries from two parallel arrays: icons holds image resource ids and titles holds
 * labels. getView builds a centered vertical LinearLayout with an image over a text once per
 * recycled view, stores the holder in its tag and rebinds both views by position; getItem returns
 * the title.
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

import unnamed.MainViewHolder;

/**
 * Menu entries, each an icon above its title. icons and titles are parallel arrays; the item is
 * built in code.
 */
public class MainAdapter extends BaseAdapter {

	private Activity activity;
	private int[] icons;
	private String[] titles;

	public MainAdapter(Activity activity, int[] icons, String[] titles) {
		this.activity = activity;
		this.icons = icons;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		// The count follows titles only, so icons needs at least as many entries: with four titles
		// and three icons, position 3 throws ArrayIndexOutOfBoundsException at the icon lookup.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MainViewHolder holder;
		if (convertView == null) {
			LinearLayout item = new LinearLayout(activity);
			item.setOrientation(LinearLayout.VERTICAL);
			item.setGravity(Gravity.CENTER);
			holder = new MainViewHolder(this);
			holder.iconView = new ImageView(activity);
			holder.titleView = new TextView(activity);
			item.addView(holder.iconView);
			item.addView(holder.titleView);
			convertView = item;
			convertView.setTag(holder);
		} else {
			holder = (MainViewHolder) convertView.getTag();
		}
		holder.iconView.setImageResource(icons[position]);
		holder.titleView.setText(titles[position]);
		return convertView;
	}
}
