/*
 * Handles a tap in the job-intention list dialog opened for salary or duty time. The row color is
 * chosen first: the 不限 entry gets the tips color, any other entry the highlight color. The item's
 * type then decides which row and field are written. The dialog is cancelled in every case.
 */
package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;

/**
 * Applies a job-intention choice: the salary band for type 13 and the duty time for type 27; other
 * types only close the dialog.
 */
public final class CategoryChoiceListener implements CategoryAdapter.ItemClickEvent {
	final InputPersonalInfoFromOtherActivity activity;
	private final Dialog dialog;

	public CategoryChoiceListener(InputPersonalInfoFromOtherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void eventType(CategoryItemBean category) {
		int color;
		if (category.name.equals("不限"))
			color = activity.getResources().getColor(R.color.select_tips_font_color);
		else
			color = activity.getResources().getColor(R.color.default_highlight_color);
		if (category.type == 13) {
			// Treatment type "1" is set for any salary choice, whether it is a range or
			// open-ended.
			InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).expected_treatment_type = "1";
			// An open-ended band has no "~" to split, so it gets the fixed bounds 15000 to 20000
			// instead.
			if (!category.name.contains("以上")) {
				// "3000~4000元/月" gives min "3000" and max "4000"
				String[] bounds = category.name.replace("元/月", "").split("~");
				InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).expected_treatment_min = bounds[0];
				InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).expected_treatment_max = bounds[1];
			} else {
				InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).expected_treatment_min = "15000";
				InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).expected_treatment_max = "20000";
			}
			InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getSalaryView(activity), category.name, color);
		} else if (category.type == 27) {
			InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getDutyTimeView(activity), category.name, color);
			// The duty time is stored by its display name, such as 三天内, not by its id.
			InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).the_duty_time = category.name;
		}
		dialog.cancel();
	}
}
