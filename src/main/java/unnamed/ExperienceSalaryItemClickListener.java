/*
 * Applies a chosen salary range to type 8 items by writing the item's name into the treatment
 * view. The text gets the tips colour when the name is 不限 and the highlight colour otherwise. The
 * dialog closes in every case.
 */
package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.ExperienceDetailActivity;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

public final class ExperienceSalaryItemClickListener implements CategoryAdapter.ItemClickEvent {
    final ExperienceDetailActivity activity;
    private final Dialog dialog;

    public ExperienceSalaryItemClickListener(ExperienceDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void eventType(CategoryItemBean item) {
        int Color;
        if (item.name.equals("不限"))
            Color = activity.getResources().getColor(R.color.select_tips_font_color);
        else
            Color = activity.getResources().getColor(R.color.default_highlight_color);
        // Items of any other type are ignored, apart from closing the dialog.
        if (item.type == 8) {
            ExperienceDetailActivity.updateDurationText(activity, ExperienceDetailActivity.getTreatmentView(activity), item.name, Color);
        }
        dialog.cancel();
    }
}
