/*
 * Receives the province list reply and stores it on the activity. On success it refills the
 * activity's province list with a new bean per returned item, creating the list on first use and
 * clearing it on later replies. On failure it shows the reply's error text as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.ArrayList;

public final class ProvinceResponseHandler extends Handler
{
  final InputPersonalInfoFromHomeActivity activity;

  public ProvinceResponseHandler(InputPersonalInfoFromHomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    // The reply is stored on the activity before the success check, so it is kept even when the
    // request failed.
    InputPersonalInfoFromHomeActivity.setAddressResp(this.activity, (AddressResp)message.obj);
    if (InputPersonalInfoFromHomeActivity.getAddressResp(this.activity).success == 1)
    {
      // Clearing instead of replacing keeps the same list object, so any holder of it sees the new
      // contents.
      if (InputPersonalInfoFromHomeActivity.getProvinceList(this.activity) == null)
        InputPersonalInfoFromHomeActivity.setProvinceList(this.activity, new ArrayList());
      else
        InputPersonalInfoFromHomeActivity.getProvinceList(this.activity).clear();
      for (int i = 0; i < InputPersonalInfoFromHomeActivity.getAddressResp(this.activity).list.size(); i++)
      {
        // Unlike city items, province beans copy no city_id or is_hot.
        AddressItemBean addressItem = new AddressItemBean();
        addressItem.province_id = InputPersonalInfoFromHomeActivity.getAddressResp(this.activity).list.get(i).province_id;
        addressItem.country_id = InputPersonalInfoFromHomeActivity.getAddressResp(this.activity).list.get(i).country_id;
        addressItem.title = InputPersonalInfoFromHomeActivity.getAddressResp(this.activity).list.get(i).title;
        addressItem.is_show = InputPersonalInfoFromHomeActivity.getAddressResp(this.activity).list.get(i).is_show;
        addressItem.order_index = InputPersonalInfoFromHomeActivity.getAddressResp(this.activity).list.get(i).order_index;
        addressItem.status = InputPersonalInfoFromHomeActivity.getAddressResp(this.activity).list.get(i).status;
        addressItem.addtime = InputPersonalInfoFromHomeActivity.getAddressResp(this.activity).list.get(i).addtime;
        addressItem.is_list = InputPersonalInfoFromHomeActivity.getAddressResp(this.activity).list.get(i).is_list;
        InputPersonalInfoFromHomeActivity.getProvinceList(this.activity).add(addressItem);
      }
      return;
    }
    MentionUtil.showToast(this.activity, InputPersonalInfoFromHomeActivity.getAddressResp(this.activity).error);
  }
}
