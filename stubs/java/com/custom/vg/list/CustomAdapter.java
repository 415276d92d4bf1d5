// Stand-in for custom.vg's CustomAdapter: a BaseAdapter for CustomListView that can re-bind the
// list's item views.
package com.custom.vg.list;

import android.widget.BaseAdapter;

public abstract class CustomAdapter extends BaseAdapter {

	public void notifyCustomListView(CustomListView listView) {
		listView.bindViews();
	}
}
