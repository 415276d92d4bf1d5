package unnamed;

import android.view.View;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.controller.CommonController;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Choice index 0: the picked city goes to the hometown row and house_hold.
 */
public final class ClickHometownListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickHometownListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		InputPersonalInfoFromOtherActivity.setChoiceIndex(activity, 0);
		// The cached province list is shown at once; an empty one is requested first.
		if (InputPersonalInfoFromOtherActivity.getAddressList(activity) != null && InputPersonalInfoFromOtherActivity.getAddressList(activity).size() > 0)
			InputPersonalInfoFromOtherActivity.showAddressDialog(activity);
		else
			CommonController.getInstance().postNoProgressDialog("http://api.jobs.example/User/getAddress", activity.map, activity, InputPersonalInfoFromOtherActivity.getAddressHandler(activity), AddressResp.class);
	}
}
