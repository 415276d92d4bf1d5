/*
 * Applies a pick from a category list dialog. Type 13 items are salary ranges, parsed into a
 * minimum and maximum on the activity; type 27 items are duty times, stored in the personal info.
 * Either kind is shown in its text view, and items of any other type only close the dialog.
 */
package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

public final class CategoryPickListener
  implements CategoryAdapter.ItemClickEvent
{
  final InputPersonalInfoFromHomeActivity activity;
  private final Dialog dialog;

  public CategoryPickListener(InputPersonalInfoFromHomeActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void eventType(CategoryItemBean category)
  {
    int color;
    // The 不限 item is drawn in the tips color, and every other item in the highlight color.
    if (category.name.equals("不限"))
      color = this.activity.getResources().getColor(R.color.select_tips_font_color);
    else
      color = this.activity.getResources().getColor(R.color.default_highlight_color);
    if (category.type == 13)
    {
      if (!category.name.contains("以上"))
      {
        // A name such as 3000~5000元/月 loses its unit suffix and splits on the tilde, giving a
        // minimum of 3000 and a maximum of 5000.
        String[] bounds = category.name.replace("元/月", "").split("~");
        InputPersonalInfoFromHomeActivity.setSalaryMin(this.activity, bounds[0]);
        InputPersonalInfoFromHomeActivity.setSalaryMax(this.activity, bounds[1]);
      }
      else
      {
        // open-ended range gets fixed bounds
        InputPersonalInfoFromHomeActivity.setSalaryMin(this.activity, "15000");
        InputPersonalInfoFromHomeActivity.setSalaryMax(this.activity, "20000");
      }
      InputPersonalInfoFromHomeActivity.showSelection(this.activity, InputPersonalInfoFromHomeActivity.getSalaryTextView(this.activity), category.name, color);
    }
    else if (category.type == 27)
    {
      InputPersonalInfoFromHomeActivity.showSelection(this.activity, InputPersonalInfoFromHomeActivity.getDutyTimeTextView(this.activity), category.name, color);
      InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).the_duty_time = category.name;
    }
    dialog.cancel();
  }
}
