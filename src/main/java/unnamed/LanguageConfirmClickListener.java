/*
 * Confirm button for the language multi-select dialog. It clears the stored language and
 * languageIndex, then joins the name and id of every item whose isShow is true into
 * comma-separated strings. When the first item's type is 10, it also updates the activity's
 * language view. The dialog is cancelled only when the list is non-null.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class LanguageConfirmClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;

  private final List items;

  private final Dialog dialog;

  public LanguageConfirmClickListener(PersonalInfoActivity activity, List languages2, Dialog dialog2) {
    this.activity = activity;
    items = languages2;
    dialog = dialog2;
  }

  @Override
  public final void onClick(View view)
  {
    PersonalInfoActivity.getPersonalDetail(activity).language = "";
    PersonalInfoActivity.getPersonalDetail(activity).languageIndex = "";
    // Counts the selected items; the count later decides whether the view lists the names or shows
    // a summary.
    int i = 0;
    if(items != null) {
      for(int j=0;j<items.size();j++) {
        if(((CategoryItemBean)items.get(j)).isShow) {
          // An empty index marks the first selection, which is stored without a leading comma;
          // later ones follow a comma, so ids 2 then 5 give "2,5".
          if(TextUtils.isEmpty(PersonalInfoActivity.getPersonalDetail(activity).languageIndex)) {
            PersonalInfoActivity.getPersonalDetail(activity).language = ((CategoryItemBean)items.get(j)).name;
            PersonalInfoActivity.getPersonalDetail(activity).languageIndex = ((CategoryItemBean)items.get(j)).id;
          }else {
            PersonalInfoActivity.getPersonalDetail(activity).language = new StringBuilder(String.valueOf(PersonalInfoActivity.getPersonalDetail(activity).language)).append(",").append(((CategoryItemBean)items.get(j)).name).toString();
            PersonalInfoActivity.getPersonalDetail(activity).languageIndex = new StringBuilder(String.valueOf(PersonalInfoActivity.getPersonalDetail(activity).languageIndex)).append(",").append(((CategoryItemBean)items.get(j)).id).toString();
          }
          i++;
        }
      }

      // Reads the first item, so a non-null list must hold at least one item here.
      if(((CategoryItemBean)items.get(0)).type==10) {
        if(TextUtils.isEmpty(PersonalInfoActivity.getPersonalDetail(activity).languageIndex)) {
          // With no selection, the index becomes "-1" and the view shows the prompt text in the
          // border colour.
          PersonalInfoActivity.getPersonalDetail(activity).languageIndex="-1";
          PersonalInfoActivity.getLanguageView(activity).setText("请选择");
          PersonalInfoActivity.getLanguageView(activity).setTextColor(activity.getResources().getColor(R.color.table_inner_border_color));
        }else {
          // Four or more selections show the fixed summary text; one to three show the joined
          // names.
          if(i>3) {
            PersonalInfoActivity.getLanguageView(activity).setText("多语言");
          }else {
            PersonalInfoActivity.getLanguageView(activity).setText(PersonalInfoActivity.getPersonalDetail(activity).language);
          }
          PersonalInfoActivity.getLanguageView(activity).setTextColor(activity.getResources().getColor(R.color.select_value_highlight_font_color));
        }
      }
      dialog.cancel();
    }
  }
}
