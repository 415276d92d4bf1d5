/*
 * Confirms a multi-select dialog: it rebuilds the personal detail's language and languageIndex as
 * comma-joined names and ids of every item whose isShow flag is set, in list order, then updates
 * the language label when the list is of the language type, and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class LanguageSelectListener
  implements View.OnClickListener
{
  final InputPersonalInfoActivity activity;
  private final List items;
  private final Dialog dialog;

  public LanguageSelectListener(InputPersonalInfoActivity activity, List items, Dialog dialog)
  {
    this.activity = activity;
    this.items = items;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    // Both fields are reset first so items deselected since an earlier confirm do not remain.
    InputPersonalInfoActivity.getPersonalDetail(this.activity).language = "";
    InputPersonalInfoActivity.getPersonalDetail(this.activity).languageIndex = "";
    if (this.items != null)
    {
      // Counts selected items; the count later chooses between showing the joined names and a
      // summary label.
      int kount = 0;
      for (int i = 0; i < this.items.size(); ++i)
        if (((CategoryItemBean)this.items.get(i)).isShow)
        {
          // An empty languageIndex marks the first selected item, which is written without a
          // leading comma; e.g. selected items with ids 2 and 5 give languageIndex "2,5".
          if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).languageIndex))
          {
            InputPersonalInfoActivity.getPersonalDetail(this.activity).language = ((CategoryItemBean)this.items.get(i)).name;
            InputPersonalInfoActivity.getPersonalDetail(this.activity).languageIndex = ((CategoryItemBean)this.items.get(i)).id;
          }
          else
          {
            InputPersonalInfoActivity.getPersonalDetail(this.activity).language = InputPersonalInfoActivity.getPersonalDetail(this.activity).language + "," + ((CategoryItemBean)this.items.get(i)).name;
            InputPersonalInfoActivity.getPersonalDetail(this.activity).languageIndex = InputPersonalInfoActivity.getPersonalDetail(this.activity).languageIndex + "," + ((CategoryItemBean)this.items.get(i)).id;
          }
          ++kount;
        }
      // type 10 marks the language category
      if (((CategoryItemBean)this.items.get(0)).type == 10)
      {
        // With nothing selected, the index is stored as "-1", the label shows the placeholder
        // prompt and takes the border colour, while language stays empty.
        if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).languageIndex))
        {
          InputPersonalInfoActivity.getPersonalDetail(this.activity).languageIndex = "-1";
          InputPersonalInfoActivity.getLanguageView(this.activity).setText("请选择");
          InputPersonalInfoActivity.getLanguageView(this.activity).setTextColor(this.activity.getResources().getColor(R.color.table_inner_border_color));
        }
        else
        {
          // More than three selections show a fixed summary text instead of the list; exactly
          // three still show the joined names.
          if (kount > 3)
            InputPersonalInfoActivity.getLanguageView(this.activity).setText("多语言");
          else
            InputPersonalInfoActivity.getLanguageView(this.activity).setText(InputPersonalInfoActivity.getPersonalDetail(this.activity).language);
          InputPersonalInfoActivity.getLanguageView(this.activity).setTextColor(this.activity.getResources().getColor(R.color.select_value_highlight_font_color));
        }
      }
      this.dialog.cancel();
    }
  }
}
