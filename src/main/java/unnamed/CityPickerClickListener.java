/*
 * On click, marks the address pick as type 0. It then shows the address picker from the cached
 * list, or requests the address list from the server when that list is null or empty.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.controller.CommonController;

public final class CityPickerClickListener implements View.OnClickListener{
	final InputPersonalInfoFromHomeActivity activity;
	public CityPickerClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The type is set before either branch runs, so it is already recorded whether the picker
		// opens now or the request's handler runs later.
		InputPersonalInfoFromHomeActivity.setAddressPickType(activity, 0);
		if ((InputPersonalInfoFromHomeActivity.getAddressList(activity) != null) && (InputPersonalInfoFromHomeActivity.getAddressList(activity).size() > 0))
			InputPersonalInfoFromHomeActivity.showAddressPicker(activity);
		else
			CommonController.getInstance().postNoProgressDialog("http://api.service.example/User/getAddress", activity.map, activity, InputPersonalInfoFromHomeActivity.getAddressHandler(activity), AddressResp.class);
	}
}
