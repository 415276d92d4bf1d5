/*
 * Click handler that builds a two-entry category list with ids "0" and "1" and the names 男 and 女.
 * It passes the list to the activity's category dialog under the title 性别.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class GenderPickerClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  
  public GenderPickerClickListener(PersonalInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    List list=new ArrayList();
    list.add(new CategoryItemBean(0,"0", "男"));
    list.add(new CategoryItemBean(0,"1", "女"));
    PersonalInfoActivity.showCategoryDialog(activity,list,"性别");
  }
}
