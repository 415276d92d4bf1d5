package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.KeyWordItem;
import com.zenroro.xiaomei.x.R;

import java.util.List;

/**
 * Suggested search keywords shown as tags in a CustomListView; each tag shows the item's title.
 */
public class SeekActivityAdapter extends TagAdapter<KeyWordItem> {

	public SeekActivityAdapter(Activity activity, List<KeyWordItem> items) {
		super(activity, items);
	}

	@Override
	protected void bind(TextView tag, KeyWordItem item) {
		tag.setTextColor(activity.getResources().getColor(R.color.text_black));
		tag.setBackgroundColor(activity.getResources().getColor(R.color.bg_default_color));
		tag.setText(item.title);
	}
}
