// Stand-in for custom.vg's OnItemClickListener: an item of a CustomListView was tapped. The
// list is not an AdapterView, so parent is null.
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemClickListener {
	void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
