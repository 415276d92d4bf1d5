package unnamed;

import android.view.View;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.controller.CommonController;

/**
 * The work-place button: asks for the districts of the screen's city. AddressHandler opens the
 * address dialog with the reply.
 */
public final class CityButtonClickListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;

	public CityButtonClickListener(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.map.put("type", "district");
		activity.map.put("id", GHOSTJobSearchActivity.getCityId(activity));
		CommonController.getInstance().post("http://api.app.example/User/getAddress", activity.map, activity,
				GHOSTJobSearchActivity.getAddressHandler(activity), AddressResp.class);
	}
}
