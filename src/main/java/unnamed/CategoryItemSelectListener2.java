/*
 * Handles a tap on one entry of a category dialog. It picks a text colour, sends the chosen name
 * to the WaitWorkActivity field that matches the item's type code, and closes the dialog. The
 * codes are the ones the list builders set: 28 current state, 29 work mode, 30 position, 13 salary
 * and 27 duty time.
 */
package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

public final class CategoryItemSelectListener2 implements
		CategoryAdapter.ItemClickEvent {
	final WaitWorkActivity activity;

	private final Dialog dialog;

	public CategoryItemSelectListener2(WaitWorkActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void eventType(CategoryItemBean item) {
		// An entry named "不限" gets the tips colour and any other name the highlight colour, so
		// picking "全职" yields default_highlight_color.
		int color = 0;
		if (item.name.equals("不限")) {
			color = activity.getResources().getColor(R.color.select_tips_font_color);
		}else{
			color = activity.getResources().getColor(R.color.default_highlight_color);
		}
		// the item type picks the field that shows the choice
		if (item.type==28) {
			WaitWorkActivity.applySelection(activity,WaitWorkActivity.getCurrentStateText(activity), item.name, color);
		}else if (item.type==29) {
			WaitWorkActivity.applySelection(activity,WaitWorkActivity.getWorkingModeText(activity), item.name, color);
		}else if (item.type==30) {
			WaitWorkActivity.applySelection(activity,WaitWorkActivity.getPositionText(activity), item.name, color);
		}else if (item.type==13) {
			WaitWorkActivity.applySelection(activity,WaitWorkActivity.getSalaryText(activity), item.name, color);
		}else if (item.type==27) {
			WaitWorkActivity.applySelection(activity,WaitWorkActivity.getDutyTimeText(activity), item.name, color);
		}
		// The dialog closes even when the type matches none of the five codes, and then no field
		// changes.
		dialog.cancel();
	}
}
