/*
 * Receives the item picked in a category dialog on the education detail screen. It writes the
 * item's name into the title view in a color chosen from that name, then cancels the dialog.
 */
package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.EducationDetailActivity;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

public final class CategoryPickListener2
  implements CategoryAdapter.ItemClickEvent
{

    public CategoryPickListener2(EducationDetailActivity educationdetailactivity, Dialog dialog1)
    {
        super();
        activity = educationdetailactivity;
        dialog = dialog1;
    }

    public void eventType(CategoryItemBean categoryitembean)
    {
        // One fixed item name gets the tips color and any other name gets the highlight color.
        // Because equals is called on the name, a null name throws here.
        int i;
        if(categoryitembean.name.equals("\u4E0D\u9650"))
            i = activity.getResources().getColor(R.color.select_tips_font_color);
        else
            i = activity.getResources().getColor(R.color.default_highlight_color);
        // Only items of type 8 change the title view; any other type just closes the dialog.
        // SchoolLevelClickListener builds all its choices with type 8.
        if(categoryitembean.type == 8)
            EducationDetailActivity.updateDuration(activity, EducationDetailActivity.getTitleText(activity), categoryitembean.name, i);
        dialog.cancel();
    }

    final EducationDetailActivity activity;
    private final Dialog dialog;
}
