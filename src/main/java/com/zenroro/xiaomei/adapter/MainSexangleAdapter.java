package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.zenroro.xiaomei.bean.PersonalTraitItem;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.x.R;

import java.util.List;

/**
 * Personality traits shown as tags in a CustomListView. Each tag shows the trait's title; a
 * checked trait (is_checked == 1) is drawn in the selected colors, the others in the normal ones.
 */
public class MainSexangleAdapter extends CustomAdapter {

	private Activity activity;
	private List<PersonalTraitItem> items;

	public MainSexangleAdapter(Activity activity, List<PersonalTraitItem> items) {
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
		TextView tag = (TextView) convertView;
		if (tag == null) {
			tag = new TextView(activity);
			int padH = Common.dip2px(activity, 12);
			int padV = Common.dip2px(activity, 6);
			tag.setPadding(padH, padV, padH, padV);
		}
		PersonalTraitItem item = items.get(position);
		tag.setText(item.title_personal);
		if (item.is_checked == 1) {
			tag.setTextColor(activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
			tag.setBackgroundColor(activity.getResources().getColor(R.color.multi_select_list_selected_background_color));
		} else {
			tag.setTextColor(activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));
			tag.setBackgroundColor(activity.getResources().getColor(R.color.multi_select_list_noraml_background_color));
		}
		return tag;
	}
}
