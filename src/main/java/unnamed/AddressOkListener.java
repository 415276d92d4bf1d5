/*
 * Rebuilds the two language fields of the personal detail from the checked items each time the
 * confirm button is tapped, then sets the housing view's text and color from the result. Both
 * fields are cleared first, so earlier choices never carry over. Checked items are appended in
 * list order, and the first one is told apart from later ones by the still-empty languageIndex.
 * The dialog is closed only when a list was given.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.List;

/**
 * Joins the checked languages into comma-separated names and ids and shows them in the row that
 * opened the list (ClickHousingListener).
 */
public final class AddressOkListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;
	/**
	 * Raw list of CategoryItemBean; an item's isShow flag marks it as checked.
	 */
	private final List list;
	private final Dialog dialog;

	public AddressOkListener(InputPersonalInfoFromOtherActivity activity, List list, Dialog dialog) {
		this.activity = activity;
		this.list = list;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Clearing both fields first is what lets the empty-index test below pick out the first
		// checked item.
		InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).language = "";
		InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).languageIndex = "";
		if (list != null) {
			int selectedCount = 0;
			for (int i = 0; i < list.size(); i++) {
				CategoryItemBean item = (CategoryItemBean) list.get(i);
				if (item.isShow) {
					// Example: checked items (id 1, name a) then (id 3, name b) give language
					// "a,b" and languageIndex "1,3".
					if (TextUtils.isEmpty(InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).languageIndex)) {
						InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).language = item.name;
						InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).languageIndex = item.id;
					} else {
						InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).language += "," + item.name;
						InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).languageIndex += "," + item.id;
					}
					selectedCount++;
				}
			}
			if (TextUtils.isEmpty(InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).languageIndex)) {
				// nothing checked: index "-1" and the prompt again
				InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).languageIndex = "-1";
				InputPersonalInfoFromOtherActivity.getHousingView(activity).setText("请选择");
				InputPersonalInfoFromOtherActivity.getHousingView(activity).setTextColor(activity.getResources().getColor(R.color.table_inner_border_color));
			} else {
				// more than three languages show one summary label
				if (selectedCount > 3)
					InputPersonalInfoFromOtherActivity.getHousingView(activity).setText("多语言");
				else
					InputPersonalInfoFromOtherActivity.getHousingView(activity).setText(InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).language);
				InputPersonalInfoFromOtherActivity.getHousingView(activity).setTextColor(activity.getResources().getColor(R.color.select_value_highlight_font_color));
			}
			// With a null list, the two fields stay empty and the dialog is not closed here.
			dialog.cancel();
		}
	}
}
