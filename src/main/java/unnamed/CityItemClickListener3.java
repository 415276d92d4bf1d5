/*
 * Receives the city picked from the city list, stores its id and name on the activity, and writes
 * "province city" into the household or the present-address field, chosen by the activity's
 * request page, before closing the city dialog. It reaches the activity through the response
 * handler that created it.
 */
package unnamed;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.x.R;

final class CityItemClickListener3
  implements AddressAdapter.AddressItemClickEvent
{
  final CityResponseHandler2 handler;

  CityItemClickListener3(CityResponseHandler2 handler)
  {
    this.handler = handler;
  }

  @Override
  public final void eventType(AddressItemBean city)
  {
    InputPersonalInfoActivity.setCityId(this.handler.activity, city.city_id);
    InputPersonalInfoActivity.setCityName(this.handler.activity, city.title);
    // Highlight colour given to setTextWithAnimation for the chosen value.
    int color = this.handler.activity.getResources().getColor(R.color.default_highlight_color);
    // Request page 0 fills household and 1 fills present address; any other value updates neither
    // field, but the dialog still closes.
    if (InputPersonalInfoActivity.getRequestPage(this.handler.activity) == 0)
    {
      // The province name comes from the earlier province tap; e.g. province "A" and city "B" give
      // "A B", which is both shown and saved.
      InputPersonalInfoActivity.setTextWithAnimation(this.handler.activity, InputPersonalInfoActivity.getHouseHoldView(this.handler.activity), InputPersonalInfoActivity.getProvinceName(this.handler.activity) + " " + InputPersonalInfoActivity.getCityName(this.handler.activity), color);
      InputPersonalInfoActivity.getPersonalDetail(this.handler.activity).house_hold = (InputPersonalInfoActivity.getProvinceName(this.handler.activity) + " " + InputPersonalInfoActivity.getCityName(this.handler.activity));
    }
    else if (InputPersonalInfoActivity.getRequestPage(this.handler.activity) == 1)
    {
      InputPersonalInfoActivity.setTextWithAnimation(this.handler.activity, InputPersonalInfoActivity.getPresentAddressView(this.handler.activity), InputPersonalInfoActivity.getProvinceName(this.handler.activity) + " " + InputPersonalInfoActivity.getCityName(this.handler.activity), color);
      InputPersonalInfoActivity.getPersonalDetail(this.handler.activity).present_address = (InputPersonalInfoActivity.getProvinceName(this.handler.activity) + " " + InputPersonalInfoActivity.getCityName(this.handler.activity));
    }
    // Dismiss, unlike cancel, does not fire the dialog's cancel listener.
    InputPersonalInfoActivity.getCityDialog(this.handler.activity).dismiss();
  }
}
