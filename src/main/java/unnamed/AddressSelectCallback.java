package unnamed;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;

/**
 * A tapped place becomes the chosen work place: it is kept, shown on the screen and the address
 * dialog closes.
 */
public final class AddressSelectCallback implements AddressAdapter.AddressItemClickEvent {

	final GHOSTJobSearchActivity activity;

	public AddressSelectCallback(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void eventType(AddressItemBean item) {
		GHOSTJobSearchActivity.setSelectedCity(activity, item.title);
		GHOSTJobSearchActivity.updateTextWithAnimation(activity, GHOSTJobSearchActivity.getTitleText(activity),
				item.title, activity.getResources().getColor(R.color.default_highlight_color));
		GHOSTJobSearchActivity.getAddressDialog(activity).cancel();
	}
}
