/*
 * Returns the city picked from the sorted list. The clicked SortModel's name and city id go into
 * an intent as selectCityName and selectCityId, and the activity finishes with result code 22. The
 * keys and code match CityItemClickListener2, so the caller handles both kinds of pick the same
 * way.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenroro.xiaomei.CityActivity;
import com.zenroro.xiaomei.util.SortModel;

public final class CitySortItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final CityActivity activity;

	public CitySortItemClickListener(CityActivity cityactivity) {
		activity = cityactivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		SortModel sortmodel = (SortModel) adapterview.getAdapter().getItem(i);
		Intent intent = new Intent();
		intent.putExtra("selectCityName", sortmodel.getName());
		intent.putExtra("selectCityId", sortmodel.getCityId());
		activity.setResult(22, intent);
		activity.finish();
	}
}
