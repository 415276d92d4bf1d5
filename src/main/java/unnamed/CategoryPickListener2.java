package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.EducationDetailActivity;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;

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
        int i;
        // One specific name selects a different color resource from all other names.
        if(categoryitembean.name.equals("\u4E0D\u9650"))
            i = activity.getResources().getColor(2131296280);
        else
            i = activity.getResources().getColor(2131296294);
        // Only type-8 items update the title text. Items of other types just close the dialog.
        if(categoryitembean.type == 8)
            EducationDetailActivity.updateDuration(activity, EducationDetailActivity.getTitleText(activity), categoryitembean.name, i);
        dialog.cancel();
    }

    final EducationDetailActivity activity;
    private final Dialog dialog;
}
