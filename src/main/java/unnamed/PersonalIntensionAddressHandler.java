/*
 * Main-thread handler for the intension activity's address reply. It stores the AddressResp
 * carried in msg.obj. When success equals 1, it refills the activity's address item list with
 * field-by-field copies of the response entries in their original order. Any other value shows the
 * response's error text as a toast and keeps the previous items.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.PersonalIntensionActivity;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.ArrayList;

public final class PersonalIntensionAddressHandler extends Handler {

  final PersonalIntensionActivity activity;
  public PersonalIntensionAddressHandler(PersonalIntensionActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    // The reply is stored before the check, so the activity holds the latest response even when it
    // reports failure.
    PersonalIntensionActivity.setAddressResp(activity, (AddressResp) msg.obj);
    if(PersonalIntensionActivity.getAddressResp(activity).success == 1) {
      // The list is created on the first successful reply and cleared on later ones, so stale
      // entries never remain beside new ones.
      if(PersonalIntensionActivity.getAddressItems(activity) == null) {
        PersonalIntensionActivity.setAddressItems(activity, new ArrayList());
      }else {
        PersonalIntensionActivity.getAddressItems(activity).clear();
      }
      for(int i=0;i<PersonalIntensionActivity.getAddressResp(activity).list.size();i++) {
        AddressItemBean item=new AddressItemBean();
        item.province_id=PersonalIntensionActivity.getAddressResp(activity).list.get(i).province_id;
        item.country_id=PersonalIntensionActivity.getAddressResp(activity).list.get(i).country_id;
        item.title=PersonalIntensionActivity.getAddressResp(activity).list.get(i).title;
        item.is_show=PersonalIntensionActivity.getAddressResp(activity).list.get(i).is_show;
        item.order_index=PersonalIntensionActivity.getAddressResp(activity).list.get(i).order_index;
        item.status=PersonalIntensionActivity.getAddressResp(activity).list.get(i).status;
        item.addtime=PersonalIntensionActivity.getAddressResp(activity).list.get(i).addtime;
        item.is_list=PersonalIntensionActivity.getAddressResp(activity).list.get(i).is_list;
        PersonalIntensionActivity.getAddressItems(activity).add(item);
      }
    }else {
      MentionUtil.showToast(activity, PersonalIntensionActivity.getAddressResp(activity).error);
    }
  }
}
