/*
 * Returns a picked city to the caller. The clicked CityListItemDetail is read from the view's
 * adapter, and its name and id go into an intent as selectCityName and selectCityId. The activity
 * then finishes with result code 22.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenroro.xiaomei.CityActivity;
import com.zenroro.xiaomei.bean.CityListItemDetail;

public final class CityItemClickListener2 implements
		android.widget.AdapterView.OnItemClickListener {
	final CityActivity activity;

	public CityItemClickListener2(CityActivity cityactivity) {
		activity = cityactivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		Intent intent = new Intent();
		CityListItemDetail CityListItemDetail = (CityListItemDetail) adapterview
				.getAdapter().getItem(i);
		intent.putExtra("selectCityName",
				CityListItemDetail.city);
		intent.putExtra("selectCityId",
				CityListItemDetail.city_id);
		activity.setResult(22, intent);
		activity.finish();
	}
}
