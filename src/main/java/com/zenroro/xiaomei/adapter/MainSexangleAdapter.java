package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.PersonalTraitItem;
import com.zenroro.xiaomei.x.R;

import java.util.List;

/**
 * Personality traits shown as tags in a CustomListView. Each tag shows the trait's title; a
 * checked trait (is_checked == 1) is drawn in the selected colors, the others in the normal ones.
 */
public class MainSexangleAdapter extends TagAdapter<PersonalTraitItem> {

	public MainSexangleAdapter(Activity activity, List<PersonalTraitItem> items) {
		super(activity, items);
	}

	@Override
	protected void bind(TextView tag, PersonalTraitItem item) {
		tag.setText(item.title_personal);
		if (item.is_checked == 1) {
			tag.setTextColor(activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
			tag.setBackgroundColor(activity.getResources().getColor(R.color.multi_select_list_selected_background_color));
		} else {
			tag.setTextColor(activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));
			tag.setBackgroundColor(activity.getResources().getColor(R.color.multi_select_list_noraml_background_color));
		}
	}
}
