/*
 * Receives the city list reply posted after a province tap. On success it slides the province list
 * out and the city list in, marks the second page as shown, copies each returned item into a new
 * bean, and sets an adapter whose taps go to a CityPickListener. On failure it shows the reply's
 * error text as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

public final class CityResponseHandler extends Handler
{
  final InputPersonalInfoFromHomeActivity activity;

  public CityResponseHandler(InputPersonalInfoFromHomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    AddressResp addressResp = (AddressResp)message.obj;
    if (addressResp.success == 1)
    {
      InputPersonalInfoFromHomeActivity.getSlideAnimator(this.activity).slideOut(InputPersonalInfoFromHomeActivity.getProvinceListView(this.activity), 500L, 0L);
      InputPersonalInfoFromHomeActivity.getSlideAnimator(this.activity).slideIn(InputPersonalInfoFromHomeActivity.getCityListView(this.activity), 500L, 0L);
      InputPersonalInfoFromHomeActivity.setSecondPageShown(this.activity);
      // A fresh list is built for every reply, so each province tap replaces the city list instead
      // of adding to it.
      List<AddressItemBean> cities = new ArrayList<>();
      for (int i = 0; i < addressResp.list.size(); i++)
      {
        AddressItemBean addressItem = new AddressItemBean();
        addressItem.city_id = addressResp.list.get(i).city_id;
        addressItem.is_hot = addressResp.list.get(i).is_hot;
        addressItem.province_id = addressResp.list.get(i).province_id;
        addressItem.country_id = addressResp.list.get(i).country_id;
        addressItem.title = addressResp.list.get(i).title;
        addressItem.is_show = addressResp.list.get(i).is_show;
        addressItem.order_index = addressResp.list.get(i).order_index;
        addressItem.status = addressResp.list.get(i).status;
        addressItem.addtime = addressResp.list.get(i).addtime;
        addressItem.is_list = addressResp.list.get(i).is_list;
        cities.add(addressItem);
      }
      // Passing this handler lets the pick listener reach the activity through it.
      AddressAdapter adapter = new AddressAdapter(this.activity, cities, new CityPickListener(this));
      InputPersonalInfoFromHomeActivity.getCityListView(this.activity).setAdapter(adapter);
      // The early return keeps the error toast for replies whose success flag is not 1.
      return;
    }
    MentionUtil.showToast(this.activity, addressResp.error);
  }
}
