/*
 * Handles a tap on one row of a choice dialog opened by InputPersonalInfoFromOtherActivity. It
 * picks a text color, then uses the row's numeric type to decide which view of the activity shows
 * the name and which field of its personal detail stores it. It reaches those views and the detail
 * only through the activity's static accessors. The dialog passed in at construction is cancelled
 * once the tap has been handled.
 */
package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;

/**
 * Writes a single choice to its row and to the personal detail according to its type, then closes
 * the dialog. A type with no branch only closes the dialog.
 */
public final class CategoryItemListener implements CategoryAdapter.ItemClickEvent {
	/**
	 * Package-private; every view and the personal detail are fetched through it on each tap
	 * instead of being held here.
	 */
	final InputPersonalInfoFromOtherActivity activity;
	private final Dialog dialog;

	public CategoryItemListener(InputPersonalInfoFromOtherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void eventType(CategoryItemBean category) {
		// The row named "不限" is shown in the tips color and every other row in the highlight
		// color, so the field shows whether a real value was chosen.
		int color;
		if (category.name.equals("不限"))
			color = activity.getResources().getColor(R.color.select_tips_font_color);
		else
			color = activity.getResources().getColor(R.color.default_highlight_color);
		// Types 0, 3, 8, 6 and 2 map to gender, marital status, highest degree, city and work
		// years; any other type updates nothing and only closes the dialog.
		if (category.type == 0) {
			InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getGenderView(activity), category.name, color);
			InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).gender = category.name;
		} else if (category.type == 3) {
			InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getMaritalView(activity), category.name, color);
			InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).marital_status = category.name;
		} else if (category.type == 8) {
			InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getEducationView(activity), category.name, color);
			InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).highest_degree = category.name;
		} else if (category.type == 6) {
			InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getHometownView(activity), category.name, color);
			InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).city = category.name;
		} else if (category.type == 2) {
			InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getWorkYearsView(activity), category.name, color);
			// The type is set to "1" for every work-years row, before the bounds are written
			// below.
			InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).work_experience_type = "1";
			// "无经验" stores 0 to 0, "10年以上" stores min 10 and max 0, the others their id as
			// both bounds
			if (category.name.contains("无")) {
				InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).work_experience_max = "0";
				InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).work_experience_min = "0";
			} else if (category.name.contains("以上")) {
				InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).work_experience_max = "0";
				InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).work_experience_min = "10";
			} else {
				// A row whose id is "3" stores "3" as both the minimum and the maximum.
				InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).work_experience_max = category.id;
				InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).work_experience_min = category.id;
			}
		}
		// Reached on every path, unknown types included, so a tap always closes the dialog.
		dialog.cancel();
	}
}
