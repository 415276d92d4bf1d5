/*
 * Adapts a list of CityListItemDetail items to rows that show only the city name, inflating the
 * city_item_1 layout for new rows and reusing recycled ones.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenroro.xiaomei.CityActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.CityListItemDetail;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class CityListAdapter extends ArrayAdapter<CityListItemDetail> {
	final CityActivity activity;
	/**
	 * The same layout is passed to the super constructor and used for inflation in getView.
	 */
	int layoutResId;
	LayoutInflater inflater;

	public CityListAdapter(CityActivity cityactivity, Context cotext, List<CityListItemDetail> objects) {
		super(cotext, R.layout.city_item_1, objects);
		layoutResId = R.layout.city_item_1;
		activity = cityactivity;
		inflater = activity.getLayoutInflater();
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		CityListItemDetail listDetail = getItem(i);
		// A recycled view is reused as it is. Inflating with the parent and attachToRoot false
		// gives the row the parent's layout params without adding it to the parent.
		if (view == null)
			view = inflater.inflate(layoutResId, viewgroup, false);
		((TextView) ViewHolder.get(view, R.id.inner_tv)).setText(listDetail.city);
		return view;
	}
}
