/*
 * Reacts to a tap on an address entry. It records the entry's province id on the activity and its
 * title as the household in the personal detail. It then shows that title in the household view in
 * the highlight colour and dismisses the activity's shared dialog.
 */
package unnamed;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.adapter.AddressAdapter.AddressItemClickEvent;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.x.R;

public final class AddressItemSelectListener implements AddressItemClickEvent {

  final PersonalInfoActivity activity;
  public AddressItemSelectListener(PersonalInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void eventType(AddressItemBean item) {
    PersonalInfoActivity.setProvinceId(activity, item.province_id);
    PersonalInfoActivity.getPersonalDetail(activity).house_hold = item.title;
    int i=activity.getResources().getColor(R.color.default_highlight_color);
    PersonalInfoActivity.updateText(activity, PersonalInfoActivity.getHouseHoldView(activity), PersonalInfoActivity.getPersonalDetail(activity).house_hold, i);
    PersonalInfoActivity.getDialog(activity).dismiss();
  }
}
