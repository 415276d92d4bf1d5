/*
 * Follows the same flow as the city click handler but with request page 0: a held address list
 * opens the city dialog directly, otherwise the list is fetched first.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.controller.CommonController;

public final class ProvinceClickListener implements View.OnClickListener {

    final InputPersonalInfoActivity activity;

    public ProvinceClickListener(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The page is set before either branch so it is already in place whether the dialog opens
        // now or the address response arrives later through the address handler.
        InputPersonalInfoActivity.setRequestPage(activity,0);
        if (InputPersonalInfoActivity.getAddressList(activity) != null && InputPersonalInfoActivity.getAddressList(activity).size() > 0) {
            InputPersonalInfoActivity.showCityDialog(activity);
        } else {
            CommonController.getInstance().postNoProgressDialog("http://api.jobs.example/User/getAddress", activity.map, activity, InputPersonalInfoActivity.getAddressHandler(activity),
                    AddressResp.class);
        }
    }

}
