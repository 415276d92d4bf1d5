package unnamed;

import android.view.View;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.controller.CommonController;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Choice index 1: the picked city goes to the present address row.
 */
public final class ClickPresentAddressListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickPresentAddressListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		InputPersonalInfoFromOtherActivity.setChoiceIndex(activity, 1);
		// The cached province list is shown at once; an empty one is requested first.
		if (InputPersonalInfoFromOtherActivity.getAddressList(activity) != null && InputPersonalInfoFromOtherActivity.getAddressList(activity).size() > 0)
			InputPersonalInfoFromOtherActivity.showAddressDialog(activity);
		else
			CommonController.getInstance().postNoProgressDialog("http://api.jobs.example/User/getAddress", activity.map, activity, InputPersonalInfoFromOtherActivity.getAddressHandler(activity), AddressResp.class);
	}
}
