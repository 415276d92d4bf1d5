/*
 * Click handler that builds a two-entry category list with ids "1" and "2", both created with the
 * first constructor argument 3. It opens the activity's category dialog with that list under the
 * title 婚姻状况.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class MaritalStatusPickerClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  
  public MaritalStatusPickerClickListener(PersonalInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    List list=new ArrayList();
    list.add(new CategoryItemBean(3, "1", "已婚"));
    list.add(new CategoryItemBean(3, "2", "未婚"));
    PersonalInfoActivity.showCategoryDialog(activity,list,"婚姻状况");
  }
}
