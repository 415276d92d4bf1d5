/*
 * Confirms a multi-choice language dialog. On click it rebuilds the personal info's language names
 * and ids as comma-separated strings from the items flagged isShow. It updates the language label
 * only when the first item has type 10, then cancels the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class LanguageConfirmListener
  implements View.OnClickListener
{
  final InputPersonalInfoFromHomeActivity activity;
  private final List list;
  private final Dialog dialog;

  public LanguageConfirmListener(InputPersonalInfoFromHomeActivity activity, List list, Dialog dialog)
  {
    this.activity = activity;
    this.list = list;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    // Both fields are cleared first, so the loop builds them from scratch; an empty id string
    // tells the loop that nothing has been added yet.
    InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).language = "";
    InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).languageIndex = "";
    if (list != null)
    {
      int selectedCount = 0;
      for (int j = 0; j < list.size(); j++)
      {
        if (((CategoryItemBean)list.get(j)).isShow)
        {
          if (TextUtils.isEmpty(InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).languageIndex))
          {
            InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).language = ((CategoryItemBean)list.get(j)).name;
            InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).languageIndex = ((CategoryItemBean)list.get(j)).id;
          }
          else
          {
            // Later picks are appended after a comma, so picks with ids 3 and 5 give "3,5", and
            // their names are joined the same way.
            InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).language = (InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).language + "," + ((CategoryItemBean)list.get(j)).name);
            InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).languageIndex = (InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).languageIndex + "," + ((CategoryItemBean)list.get(j)).id);
          }
          selectedCount++;
        }
      }
      if (((CategoryItemBean)list.get(0)).type == 10)
      {
        if (TextUtils.isEmpty(InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).languageIndex))
        {
          // With nothing picked, the id becomes -1 and the label goes back to the 请选择 prompt in
          // the border color.
          InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).languageIndex = "-1";
          InputPersonalInfoFromHomeActivity.getLanguageTextView(this.activity).setText("请选择");
          InputPersonalInfoFromHomeActivity.getLanguageTextView(this.activity).setTextColor(this.activity.getResources().getColor(R.color.table_inner_border_color));
        }
        else
        {
          // More than three picks show the fixed 多语言 label; one to three show the joined names
          // themselves.
          if (selectedCount > 3)
            InputPersonalInfoFromHomeActivity.getLanguageTextView(this.activity).setText("多语言");
          else
            InputPersonalInfoFromHomeActivity.getLanguageTextView(this.activity).setText(InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).language);
          InputPersonalInfoFromHomeActivity.getLanguageTextView(this.activity).setTextColor(this.activity.getResources().getColor(R.color.select_value_highlight_font_color));
        }
      }
      // A null list leaves both fields empty and the dialog open.
      dialog.cancel();
    }
  }
}
