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
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    AddressResp localAddressResp = (AddressResp)paramMessage.obj;
    if (localAddressResp.success == 1)
    {
      InputPersonalInfoActivity.getAnimationController(this.activity).slideOut(InputPersonalInfoActivity.getProvinceListView(this.activity), 500L, 0L);
      InputPersonalInfoActivity.getAnimationController(this.activity).slideIn(InputPersonalInfoActivity.getCityListView(this.activity), 500L, 0L);
      InputPersonalInfoActivity.setSecondPageShown(this.activity);
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < localAddressResp.list.size(); ++i)
      {
        AddressItemBean localAddressItemBean = new AddressItemBean();
        localAddressItemBean.city_id = localAddressResp.list.get(i).city_id;
        localAddressItemBean.is_hot = localAddressResp.list.get(i).is_hot;
        localAddressItemBean.province_id = localAddressResp.list.get(i).province_id;
        localAddressItemBean.country_id = localAddressResp.list.get(i).country_id;
        localAddressItemBean.title = localAddressResp.list.get(i).title;
        localAddressItemBean.is_show = localAddressResp.list.get(i).is_show;
        localAddressItemBean.order_index = localAddressResp.list.get(i).order_index;
        localAddressItemBean.status = localAddressResp.list.get(i).status;
        localAddressItemBean.addtime = localAddressResp.list.get(i).addtime;
        localAddressItemBean.is_list = localAddressResp.list.get(i).is_list;
        localArrayList.add(localAddressItemBean);
      }
      AddressAdapter localAddressAdapter = new AddressAdapter(this.activity, localArrayList, new CityItemClickListener3(this));
      InputPersonalInfoActivity.getCityListView(this.activity).setAdapter(localAddressAdapter);
    }
    else
    {
      MentionUtil.showToast(this.activity, localAddressResp.error);
    }
  }
}
