/*
 * When a province is tapped, records its id and name on the activity and posts a city request for
 * that province. The reply goes to the activity's city handler, which fills the city list.
 */
package unnamed;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.controller.CommonController;

public final class CityItemClickListener
  implements AddressAdapter.AddressItemClickEvent
{
  final InputPersonalInfoFromHomeActivity activity;

  public CityItemClickListener(InputPersonalInfoFromHomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void eventType(AddressItemBean addressItem)
  {
    InputPersonalInfoFromHomeActivity.setProvinceId(this.activity, addressItem.province_id);
    InputPersonalInfoFromHomeActivity.setProvinceName(this.activity, addressItem.title);
    // The activity's shared map carries the request, so these two keys replace any values an
    // earlier request left under them.
    this.activity.map.put("type", "city");
    this.activity.map.put("id", addressItem.province_id);
    CommonController.getInstance().post("http://api.recruit.example/User/getAddress", this.activity.map, this.activity, InputPersonalInfoFromHomeActivity.getCityHandler(this.activity), AddressResp.class);
  }
}
