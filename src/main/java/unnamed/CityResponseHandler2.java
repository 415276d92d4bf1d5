/*
 * Handles the reply to a city list request: on success it slides the province list out and the
 * city list in, marks the second page as shown, copies each returned city into a new
 * AddressItemBean and shows them through an AddressAdapter whose clicks go to
 * CityItemClickListener3; on failure it shows the server's error as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.ArrayList;

public final class CityResponseHandler2 extends Handler
{
  final InputPersonalInfoActivity activity;

  public CityResponseHandler2(InputPersonalInfoActivity inputPersonalInfoActivity)
  {
    this.activity = inputPersonalInfoActivity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // msg.obj must be an AddressResp, or this cast throws ClassCastException.
    AddressResp resp = (AddressResp)msg.obj;
    if (resp.success == 1)
    {
      InputPersonalInfoActivity.getAnimationController(this.activity).slideOut(InputPersonalInfoActivity.getProvinceListView(this.activity), 500L, 0L);
      InputPersonalInfoActivity.getAnimationController(this.activity).slideIn(InputPersonalInfoActivity.getCityListView(this.activity), 500L, 0L);
      // This flag is what the back-key handler checks to return to the province list.
      InputPersonalInfoActivity.setSecondPageShown(this.activity);
      // Copying field by field gives the adapter new beans; province_id is kept so each city still
      // carries its province.
      ArrayList cities = new ArrayList();
      for (int i = 0; i < resp.list.size(); ++i)
      {
        AddressItemBean city = new AddressItemBean();
        city.city_id = resp.list.get(i).city_id;
        city.is_hot = resp.list.get(i).is_hot;
        city.province_id = resp.list.get(i).province_id;
        city.country_id = resp.list.get(i).country_id;
        city.title = resp.list.get(i).title;
        city.is_show = resp.list.get(i).is_show;
        city.order_index = resp.list.get(i).order_index;
        city.status = resp.list.get(i).status;
        city.addtime = resp.list.get(i).addtime;
        city.is_list = resp.list.get(i).is_list;
        cities.add(city);
      }
      // A new adapter replaces the old one each time, so the list shows only the cities of the
      // latest reply.
      AddressAdapter cityAdapter = new AddressAdapter(this.activity, cities, new CityItemClickListener3(this));
      InputPersonalInfoActivity.getCityListView(this.activity).setAdapter(cityAdapter);
    }
    else
    {
      MentionUtil.showToast(this.activity, resp.error);
    }
  }
}
