/*
 * Builds the city picker from the city list reply. On success, every group after the first is
 * flattened into the activity's city list, turned into sort models and bound to the list view
 * below two header views. The models are then sorted with the pinyin comparator. Group zero fills
 * the hot city grid. On failure only the error text is shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.CityActivity;
import com.zenroro.xiaomei.adapter.SortAdapter;
import com.zenroro.xiaomei.bean.CityListItemDetail;
import com.zenroro.xiaomei.bean.CityListResp;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.Collections;

public final class CityDataHandler extends Handler {
	final CityActivity activity;

	public CityDataHandler(CityActivity cityactivity) {
		super();
		activity = cityactivity;
	}

	public final void handleMessage(Message message) {
		// The reply is stored on the activity first because every later step reads it back from
		// there.
		CityActivity.setCityListResp(activity, (CityListResp) message.obj);
		if (CityActivity.getCityListResp(activity).success == 1) {
			// groups after the first fill the sorted city list
			int i = 1;
			// Example: with groups [hot, A, B], the cities of A and B go into the sorted list, and
			// hot's cities go only to the grid.
			while (i < CityActivity.getCityListResp(activity).list.size()) {
				int j = 0;
				while (j < CityActivity.getCityListResp(activity).list.get(i).list
						.size()) {
					CityActivity.getCities(activity).add(
							CityActivity.getCityListResp(activity).list.get(i).list
									.get(j));
					j++;
				}
				i++;
			}
			CityActivity.setSortModels(activity, CityActivity.toSortModels(activity, CityActivity.getCities(activity)));
			CityActivity.setAdapter(activity, new SortAdapter(activity, CityActivity.getSortModels(activity)));
			// Both headers are added before setAdapter, the order that list views on older
			// platform versions require.
			CityActivity.getCityListView(activity).addHeaderView(CityActivity.getHeaderView(activity));
			CityActivity.getCityListView(activity).addHeaderView(CityActivity.getHotCityView(activity));
			CityActivity.getCityListView(activity).setAdapter(CityActivity.getAdapter(activity));
			Collections.sort(CityActivity.getSortModels(activity), CityActivity.getPinyinComparator(activity));
			// the first group fills the hot city grid
			int k = 0;
			// On success, group zero must exist, or get(0) throws.
			while(k <CityActivity.getCityListResp(activity).list.get(0).list.size()) {
				CityActivity.getHotCities(activity).add(CityActivity.getCityListResp(activity).list.get(0).list.get(k));
				k++;
			}
			 
			CityActivity.setGridAdapter(activity, new CityListAdapter(activity, activity, CityActivity.getHotCities(activity)));
			CityActivity.getHotCityGrid(activity).setAdapter(CityActivity.getGridAdapter(activity));
			// The grid is enabled and made focusable only after its adapter holds the hot cities.
			CityActivity.getHotCityGrid(activity).setEnabled(true);
			CityActivity.getHotCityGrid(activity).setFocusable(true);
			
		} else {
			MentionUtil.showToast(activity,
					CityActivity.getCityListResp(activity).error);
		}
	}
}
