/*
 * Inflates one row per category item, sets its name and colours it from isShow. A row click flips
 * isShow on the item at the same position in the activity's category list and repaints that row at
 * once. The adapter reads from its own list but writes to the activity's list, so both must hold
 * the same objects in the same order. paint is the one place that maps the flag to the selected or
 * normal colours.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

/**
 * Rows of the multi-select list dialog, coloured by each item's isShow flag; a tap flips the flag.
 */
public final class AddressListAdapter extends ArrayAdapter<CategoryItemBean> {
	final InputPersonalInfoFromOtherActivity activity;
	LayoutInflater inflater;
	int layoutResId;

	public AddressListAdapter(InputPersonalInfoFromOtherActivity activity, Context context, List list) {
		super(context, R.layout.recuit_choose_more_list_item, list);
		this.activity = activity;
		this.layoutResId = R.layout.recuit_choose_more_list_item;
		this.inflater = ((Activity) context).getLayoutInflater();
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		CategoryItemBean item = getItem(position);
		// Recycled rows are reused; ViewHolder.get then finds the two views inside the row.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}
		final TextView nameView = ViewHolder.get(convertView, R.id.tvCategory);
		final RelativeLayout layout = ViewHolder.get(convertView, R.id.rlTitle);
		nameView.setText(item.name);
		// A recycled row is repainted on every bind, so it never keeps the previous item's
		// colours.
		paint(layout, nameView, item.isShow);
		// A new listener replaces the old one on each bind, capturing this position and this row's
		// views.
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// the flag lives on the activity's list, which this adapter shows
				CategoryItemBean checked = (CategoryItemBean) InputPersonalInfoFromOtherActivity.getCategoryList(activity).get(position);
				checked.isShow = !checked.isShow;
				// Repaints just this row directly, with no notifyDataSetChanged, so other rows are
				// left as they are.
				paint(layout, nameView, checked.isShow);
			}
		});
		return convertView;
	}

	private void paint(RelativeLayout layout, TextView nameView, boolean selected) {
		if (selected) {
			layout.setBackgroundColor(activity.getResources().getColor(R.color.multi_select_list_selected_background_color));
			nameView.setTextColor(activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
		} else {
			layout.setBackgroundColor(activity.getResources().getColor(R.color.multi_select_list_noraml_background_color));
			nameView.setTextColor(activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));
		}
	}
}
