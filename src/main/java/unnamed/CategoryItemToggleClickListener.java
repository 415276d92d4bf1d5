/*
 * Click handler for one row of the multi-select category list. It flips the isShow flag of the
 * category at its position in the activity's category list. It then recolours the row's background
 * and text to match: selected colours when the flag becomes true, normal colours when it becomes
 * false.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.x.R;

final class CategoryItemToggleClickListener implements View.OnClickListener {

  final CategoryListAdapter3 adapter;
  private final RelativeLayout layout;
  private final TextView nameView;
  private final int position;

  CategoryItemToggleClickListener(CategoryListAdapter3 categoryListAdapter3, int position2, RelativeLayout layout2, TextView textView) {
    adapter = categoryListAdapter3;
    position = position2;
    layout = layout2;
    nameView = textView;
  }

  @Override
  public final void onClick(View view)
  {
    // The flag is read through the activity's category list at this position, so that list must
    // line up with the rows the adapter shows.
    if (PersonalInfoActivity.getCategories(adapter.activity).get(position).isShow) {
      layout.setBackgroundColor(adapter.activity.getResources().getColor(
        R.color.multi_select_list_noraml_background_color));
      nameView.setTextColor(adapter.activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));

      PersonalInfoActivity.getCategories(adapter.activity).get(position).isShow = false;
    } else {
      layout.setBackgroundColor(adapter.activity.getResources().getColor(
        R.color.multi_select_list_selected_background_color));
      nameView.setTextColor(adapter.activity.getResources().getColor(R.color.multi_select_list_selected_font_color));

      PersonalInfoActivity.getCategories(adapter.activity).get(position).isShow = true;
    }
  }
}
