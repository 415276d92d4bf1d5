// Stand-in for android-wheel's WheelViewAdapter: the items a WheelView shows.
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	int getItemsCount();

	/** The view of an item; convertView, when not null, is an earlier view to re-use. */
	View getItem(int index, View convertView, ViewGroup parent);
}
