/*
 * Main-thread handler that receives an AddressResp as the message object and stores it on the
 * activity. When success equals 1, it rebuilds the activity's address item list by copying every
 * entry, field by field and in order, into fresh AddressItemBean objects. Any other success value
 * leaves the previous items as they are and shows the response's error text as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.ArrayList;

public final class AddressResponseHandler extends Handler {

  final PersonalInfoActivity activity;
  
  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    // The message object must be an AddressResp, or the cast fails; it is stored before the check,
    // so even a failed reply becomes the latest response.
    PersonalInfoActivity.setAddressResp(activity, (AddressResp) msg.obj);
    if(PersonalInfoActivity.getAddressResp(activity).success == 1) {
      // The list is created on the first successful reply and cleared on later ones, so the same
      // list object is reused and old entries never mix with new ones.
      if(PersonalInfoActivity.getAddressItems(activity) == null) {
        PersonalInfoActivity.setAddressItems(activity, new ArrayList<AddressItemBean>());
      }else {
        PersonalInfoActivity.getAddressItems(activity).clear();
      }
      // An empty response list leaves an empty but non-null item list.
      for(int i=0;i<PersonalInfoActivity.getAddressResp(activity).list.size();i++) {
        AddressItemBean item=new AddressItemBean();
        item.province_id=PersonalInfoActivity.getAddressResp(activity).list.get(i).province_id;
        item.country_id=PersonalInfoActivity.getAddressResp(activity).list.get(i).country_id;
        item.title=PersonalInfoActivity.getAddressResp(activity).list.get(i).title;
        item.is_show=PersonalInfoActivity.getAddressResp(activity).list.get(i).is_show;
        item.order_index=PersonalInfoActivity.getAddressResp(activity).list.get(i).order_index;
        item.status=PersonalInfoActivity.getAddressResp(activity).list.get(i).status;
        item.addtime=PersonalInfoActivity.getAddressResp(activity).list.get(i).addtime;
        item.is_list=PersonalInfoActivity.getAddressResp(activity).list.get(i).is_list;
        PersonalInfoActivity.getAddressItems(activity).add(item);
      }
    }else {
      MentionUtil.showToast(activity, PersonalInfoActivity.getAddressResp(activity).error);
    }
  }

  public AddressResponseHandler(PersonalInfoActivity activity) {
    super();
    this.activity = activity;
  }
}
