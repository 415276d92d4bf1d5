/*
 * Handles the reply to a province list request: it stores the response on the activity and, on
 * success, refills the activity's address list with a new AddressItemBean per returned province,
 * creating the list on first use; on failure it shows the server's error as a toast. It only fills
 * data and does not touch any view or adapter.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.ArrayList;

public final class ProvinceResponseHandler2 extends Handler
{
  final InputPersonalInfoActivity activity;

  public ProvinceResponseHandler2(InputPersonalInfoActivity inputPersonalInfoActivity)
  {
    this.activity = inputPersonalInfoActivity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // The response is kept on the activity, and every later read in this method goes through the
    // getter.
    InputPersonalInfoActivity.setAddressResp(this.activity, (AddressResp)msg.obj);
    if (InputPersonalInfoActivity.getAddressResp(this.activity).success == 1)
    {
      // Clearing instead of replacing keeps the same list object, so any holder of it sees the
      // refilled provinces.
      if (InputPersonalInfoActivity.getAddressList(this.activity) == null)
        InputPersonalInfoActivity.setAddressList(this.activity, new ArrayList());
      else
        InputPersonalInfoActivity.getAddressList(this.activity).clear();
      // Only province-level fields are copied; city_id and is_hot keep their defaults.
      for (int i = 0; i < InputPersonalInfoActivity.getAddressResp(this.activity).list.size(); ++i)
      {
        AddressItemBean province = new AddressItemBean();
        province.province_id = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).province_id;
        province.country_id = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).country_id;
        province.title = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).title;
        province.is_show = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).is_show;
        province.order_index = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).order_index;
        province.status = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).status;
        province.addtime = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).addtime;
        province.is_list = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).is_list;
        InputPersonalInfoActivity.getAddressList(this.activity).add(province);
      }
    }
    else
    {
      MentionUtil.showToast(this.activity, InputPersonalInfoActivity.getAddressResp(this.activity).error);
    }
  }
}
