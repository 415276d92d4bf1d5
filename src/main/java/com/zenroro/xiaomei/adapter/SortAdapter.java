/*
 * Shows SortModel entries as rows built in code, a grey letter header over a black name, with both
 * TextViews kept as an array in the row tag. updateListView swaps in a new list and redraws;
 * getSections returns null, so no section labels are offered.
 */
package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.SortModel;

import java.util.List;

/**
 * 按拼音排序的城市列表：每行显示城市名，每个字母分组的第一行上方显示该字母。
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

	private Activity activity;
	private List<SortModel> list;

	public SortAdapter(Activity activity, List<SortModel> list) {
		this.activity = activity;
		this.list = list;
	}

	/**
	 * 搜索过滤后用新的列表刷新
	 */
	public void updateListView(List<SortModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tvLetter;
		TextView tvTitle;
		if (convertView == null) {
			LinearLayout row = new LinearLayout(activity);
			row.setOrientation(LinearLayout.VERTICAL);
			int padding = Common.dip2px(activity, 10);
			tvLetter = new TextView(activity);
			tvLetter.setBackgroundColor(Color.parseColor("#eeeeee"));
			tvLetter.setTextColor(Color.parseColor("#999999"));
			tvLetter.setPadding(padding, padding / 2, padding, padding / 2);
			tvTitle = new TextView(activity);
			tvTitle.setTextColor(Color.BLACK);
			tvTitle.setTextSize(16);
			tvTitle.setPadding(padding, padding, padding, padding);
			row.addView(tvLetter);
			row.addView(tvTitle);
			// Index 0 is the letter header, index 1 the name.
			row.setTag(new TextView[] { tvLetter, tvTitle });
			convertView = row;
		} else {
			TextView[] views = (TextView[]) convertView.getTag();
			tvLetter = views[0];
			tvTitle = views[1];
		}
		// For sort letters A, A, B at positions 0 to 2, position 1 maps to section 'A', whose
		// first row is 0, so its header hides; position 2 is the first 'B' and shows its header.
		SortModel model = list.get(position);
		// 分组的第一项显示字母
		if (position == getPositionForSection(getSectionForPosition(position))) {
			tvLetter.setVisibility(View.VISIBLE);
			tvLetter.setText(model.getSortLetters());
		} else {
			tvLetter.setVisibility(View.GONE);
		}
		tvTitle.setText(model.getName());
		return convertView;
	}

	/**
	 * 该位置所属分组字母的char值
	 */
	public int getSectionForPosition(int position) {
		// Each model's sort letters must be non-empty; the result is a char code, e.g. 66 for 'B'.
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 首字母为section的第一项的位置，没有则返回-1
	 */
	public int getPositionForSection(int section) {
		// Scans from the top, so each letter's rows must sit together for the first match to head
		// its group; this scan runs on every getView call.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
