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
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    InputPersonalInfoActivity.setAddressResp(this.activity, (AddressResp)paramMessage.obj);
    if (InputPersonalInfoActivity.getAddressResp(this.activity).success == 1)
    {
      if (InputPersonalInfoActivity.getAddressList(this.activity) == null)
        InputPersonalInfoActivity.setAddressList(this.activity, new ArrayList());
      else
        InputPersonalInfoActivity.getAddressList(this.activity).clear();
      for (int i = 0; i < InputPersonalInfoActivity.getAddressResp(this.activity).list.size(); ++i)
      {
        AddressItemBean localAddressItemBean = new AddressItemBean();
        localAddressItemBean.province_id = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).province_id;
        localAddressItemBean.country_id = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).country_id;
        localAddressItemBean.title = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).title;
        localAddressItemBean.is_show = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).is_show;
        localAddressItemBean.order_index = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).order_index;
        localAddressItemBean.status = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).status;
        localAddressItemBean.addtime = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).addtime;
        localAddressItemBean.is_list = InputPersonalInfoActivity.getAddressResp(this.activity).list.get(i).is_list;
        InputPersonalInfoActivity.getAddressList(this.activity).add(localAddressItemBean);
      }
    }
    else
    {
      MentionUtil.showToast(this.activity, InputPersonalInfoActivity.getAddressResp(this.activity).error);
    }
  }
}
