/*
 * Records the tapped province's id and name on the activity, then posts a city lookup for that
 * province using the activity's shared request map; the reply goes to the handler that
 * getPhotoHandler returns, parsed as AddressResp.
 */
package unnamed;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.controller.CommonController;

public final class ProvinceItemClickListener
  implements AddressAdapter.AddressItemClickEvent
{
  final InputPersonalInfoActivity activity;

  public ProvinceItemClickListener(InputPersonalInfoActivity inputPersonalInfoActivity)
  {
    this.activity = inputPersonalInfoActivity;
  }

  @Override
  public final void eventType(AddressItemBean province)
  {
    InputPersonalInfoActivity.setProvinceId(this.activity, province.province_id);
    InputPersonalInfoActivity.setProvinceName(this.activity, province.title);
    // The map is shared with other requests, so keys already in it are sent too; type and id
    // overwrite any earlier values.
    this.activity.map.put("type", "city");
    this.activity.map.put("id", province.province_id);
    CommonController.getInstance().post("http://api.jobs.example/User/getAddress", this.activity.map, this.activity, InputPersonalInfoActivity.getPhotoHandler(this.activity), AddressResp.class);
  }
}
