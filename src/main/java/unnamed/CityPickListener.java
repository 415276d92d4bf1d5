/*
 * Handles a tap on a city in the list that the city handler builds, and reaches the activity
 * through that handler. It stores the city id and name, then uses the activity's address type to
 * choose the household or the present address. It writes "province city" into that text view and
 * personal info field, copies the province and city ids into the matching id pair, and dismisses
 * the address dialog.
 */
package unnamed;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.x.R;

final class CityPickListener
  implements AddressAdapter.AddressItemClickEvent
{
  /**
   * Only the handler's activity field is read, so the handler serves as the link back to the
   * activity.
   */
  final CityResponseHandler cityHandler;

  CityPickListener(CityResponseHandler cityHandler)
  {
    this.cityHandler = cityHandler;
  }

  @Override
  public final void eventType(AddressItemBean addressItem)
  {
    InputPersonalInfoFromHomeActivity.setCityId(this.cityHandler.activity, addressItem.city_id);
    InputPersonalInfoFromHomeActivity.setCityName(this.cityHandler.activity, addressItem.title);
    int color = this.cityHandler.activity.getResources().getColor(R.color.default_highlight_color);
    // 0: household address, 1: present address
    if (InputPersonalInfoFromHomeActivity.getAddressType(this.cityHandler.activity) == 0)
    {
      // The label joins the province name stored when the province was tapped with this city's
      // name, separated by one space.
      InputPersonalInfoFromHomeActivity.showSelection(this.cityHandler.activity, InputPersonalInfoFromHomeActivity.getHouseholdTextView(this.cityHandler.activity), InputPersonalInfoFromHomeActivity.getProvinceName(this.cityHandler.activity) + " " + InputPersonalInfoFromHomeActivity.getCityName(this.cityHandler.activity), color);
      InputPersonalInfoFromHomeActivity.getPersonalInfo(this.cityHandler.activity).house_hold = (InputPersonalInfoFromHomeActivity.getProvinceName(this.cityHandler.activity) + " " + InputPersonalInfoFromHomeActivity.getCityName(this.cityHandler.activity));
      InputPersonalInfoFromHomeActivity.setHouseholdProvinceId(this.cityHandler.activity, InputPersonalInfoFromHomeActivity.getProvinceId(this.cityHandler.activity));
      InputPersonalInfoFromHomeActivity.setHouseholdCityId(this.cityHandler.activity, InputPersonalInfoFromHomeActivity.getCityId(this.cityHandler.activity));
    }
    else if (InputPersonalInfoFromHomeActivity.getAddressType(this.cityHandler.activity) == 1)
    {
      InputPersonalInfoFromHomeActivity.showSelection(this.cityHandler.activity, InputPersonalInfoFromHomeActivity.getPresentAddressTextView(this.cityHandler.activity), InputPersonalInfoFromHomeActivity.getProvinceName(this.cityHandler.activity) + " " + InputPersonalInfoFromHomeActivity.getCityName(this.cityHandler.activity), color);
      InputPersonalInfoFromHomeActivity.getPersonalInfo(this.cityHandler.activity).present_address = (InputPersonalInfoFromHomeActivity.getProvinceName(this.cityHandler.activity) + " " + InputPersonalInfoFromHomeActivity.getCityName(this.cityHandler.activity));
      InputPersonalInfoFromHomeActivity.setPresentProvinceId(this.cityHandler.activity, InputPersonalInfoFromHomeActivity.getProvinceId(this.cityHandler.activity));
      InputPersonalInfoFromHomeActivity.setPresentCityId(this.cityHandler.activity, InputPersonalInfoFromHomeActivity.getCityId(this.cityHandler.activity));
    }
    // The dialog is dismissed for any address type; for a type other than 0 or 1, only the city id
    // and name are kept.
    InputPersonalInfoFromHomeActivity.getAddressDialog(this.cityHandler.activity).dismiss();
  }
}
