/*
 * Handles a tap on a province row: stores the province title in the activity, then posts a city
 * request through CommonController. The request reuses the activity's shared map, so its type and
 * id entries overwrite earlier values and stay there for later requests.
 */
package unnamed;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.controller.CommonController;

/**
 * A province tap remembers its name and requests its cities; PickResultHandler shows them.
 */
public final class AddressItemListener implements AddressAdapter.AddressItemClickEvent {
	final InputPersonalInfoFromOtherActivity activity;

	public AddressItemListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void eventType(AddressItemBean addressItem) {
		InputPersonalInfoFromOtherActivity.setProvinceName(activity, addressItem.title);
		activity.map.put("type", "city");
		activity.map.put("id", addressItem.province_id);
		// The reply comes back on the activity's pick handler, parsed as AddressResp.
		CommonController.getInstance().post("http://api.jobs.example/User/getAddress", activity.map, activity, InputPersonalInfoFromOtherActivity.getPickHandler(activity), AddressResp.class);
	}
}
