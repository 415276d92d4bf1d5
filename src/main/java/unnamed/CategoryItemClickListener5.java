/*
 * Toggles one multi-select row between selected and normal: it flips the isShow flag of the item
 * at the stored position in the activity's language list and recolours the stored row layout and
 * text to match.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

final class CategoryItemClickListener5
  implements View.OnClickListener
{
  final CategoryAdapter3 adapter;
  /**
   * Index into the activity's language list, fixed when getView created this listener.
   */
  private final int position;
  private final RelativeLayout rlayout;
  private final TextView textView;

  CategoryItemClickListener5(CategoryAdapter3 adapter, int position, RelativeLayout rlayout, TextView textView)
  {
    this.adapter = adapter;
    this.position = position;
    this.rlayout = rlayout;
    this.textView = textView;
  }

  @Override
  public final void onClick(View v)
  {
    // The flag is read before anything changes, so the row always moves to the opposite state;
    // e.g. a selected row turns to the normal colours and its item's isShow becomes false.
    if (((CategoryItemBean)InputPersonalInfoActivity.getLanguageList(this.adapter.activity).get(this.position)).isShow)
    {
      this.rlayout.setBackgroundColor(adapter.activity.getResources().getColor(R.color.multi_select_list_noraml_background_color));
      this.textView.setTextColor(adapter.activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));
      ((CategoryItemBean)InputPersonalInfoActivity.getLanguageList(this.adapter.activity).get(this.position)).isShow = false;
    }
    else
    {
      // Not selected before, so the row takes the selected colours and the flag is set to true.
      this.rlayout.setBackgroundColor(adapter.activity.getResources().getColor(R.color.multi_select_list_selected_background_color));
      this.textView.setTextColor(adapter.activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
      ((CategoryItemBean)InputPersonalInfoActivity.getLanguageList(this.adapter.activity).get(this.position)).isShow = true;
    }
  }
}
