/*
 * Takes an AddressResp from message.obj after the cities of a province are requested. On success
 * it slides the province list out and the city list in, and marks an address as chosen. It then
 * copies each returned item into a new AddressItemBean and binds the copies to the city list
 * through an AddressAdapter. That adapter's tap callback writes "province city" to a row and to
 * the personal detail. On failure it shows the response's error text as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the cities of the chosen province and shows them in place of the province list. A city
 * tap fills the row picked by the choice index (0 hometown, 1 present address) and closes the
 * dialog.
 */
public final class PickResultHandler extends Handler {
	final InputPersonalInfoFromOtherActivity activity;

	public PickResultHandler(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		// obj must be an AddressResp: any other object throws ClassCastException, and a null obj
		// makes the success check throw.
		AddressResp addressResp = (AddressResp) message.obj;
		if (addressResp.success == 1) {
			// Both animations run for 500 ms with no delay, so the two lists swap at the same
			// time.
			InputPersonalInfoFromOtherActivity.getAnimationController(activity).slideOut(InputPersonalInfoFromOtherActivity.getProvinceListView(activity), 500L, 0L);
			InputPersonalInfoFromOtherActivity.getAnimationController(activity).slideIn(InputPersonalInfoFromOtherActivity.getCityListView(activity), 500L, 0L);
			InputPersonalInfoFromOtherActivity.setAddressChosen(activity);
			List<AddressItemBean> cities = new ArrayList<AddressItemBean>();
			// On success the list must not be null; an empty list gives an empty city list.
			for (int i = 0; i < addressResp.list.size(); i++) {
				// Only the ten fields below are copied; any other field of the new bean keeps its
				// default value.
				AddressItemBean addressItem = new AddressItemBean();
				addressItem.city_id = addressResp.list.get(i).city_id;
				addressItem.is_hot = addressResp.list.get(i).is_hot;
				addressItem.province_id = addressResp.list.get(i).province_id;
				addressItem.country_id = addressResp.list.get(i).country_id;
				addressItem.title = addressResp.list.get(i).title;
				addressItem.is_show = addressResp.list.get(i).is_show;
				addressItem.order_index = addressResp.list.get(i).order_index;
				addressItem.status = addressResp.list.get(i).status;
				addressItem.addtime = addressResp.list.get(i).addtime;
				addressItem.is_list = addressResp.list.get(i).is_list;
				cities.add(addressItem);
			}
			AddressAdapter adapter = new AddressAdapter(activity, cities, new AddressAdapter.AddressItemClickEvent() {
				@Override
				public void eventType(AddressItemBean city) {
					// The city name is stored first, so that getCityName below returns the tapped
					// city.
					InputPersonalInfoFromOtherActivity.setCityName(activity, city.title);
					// Joins the province name and the city with one space, so "Hebei" and
					// "Baoding" give "Hebei Baoding".
					String place = InputPersonalInfoFromOtherActivity.getProvinceName(activity) + " " + InputPersonalInfoFromOtherActivity.getCityName(activity);
					int color = activity.getResources().getColor(R.color.default_highlight_color);
					// A choice index other than 0 or 1 updates no row, but the dialog is still
					// dismissed.
					if (InputPersonalInfoFromOtherActivity.getChoiceIndex(activity) == 0) {
						InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getHometownView(activity), place, color);
						InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).house_hold = place;
					} else if (InputPersonalInfoFromOtherActivity.getChoiceIndex(activity) == 1) {
						InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getPresentAddressView(activity), place, color);
						InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).present_address = place;
					}
					InputPersonalInfoFromOtherActivity.getAddressDialog(activity).dismiss();
				}
			});
			InputPersonalInfoFromOtherActivity.getCityListView(activity).setAdapter(adapter);
			return;
		}
		// Reached only when success is not 1.
		MentionUtil.showToast(activity, addressResp.error);
	}
}
