/*
 * Reads the number from the picker's label and writes it to a highlighted row of the activity and
 * to the matching field of the activity's personal detail. An empty label shows a toast and leaves
 * the dialog open. A type other than 1, 4 or 5 changes nothing but still closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * Writes the picked number to the row and resume field chosen by type: 1 age, 4 height, 5 weight.
 */
public final class NumberOkListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final TextView textView;
	private final int type;
	private final Dialog dialog;

	public NumberOkListener(InputPersonalInfoFromOtherActivity activity, TextView textView, int type, Dialog dialog) {
		this.activity = activity;
		this.textView = textView;
		this.type = type;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		String value = textView.getText().toString().trim();
		// The text is trimmed first, so a label of only spaces counts as empty; returning here
		// keeps the dialog open.
		if (TextUtils.isEmpty(value)) {
			MentionUtil.showToast(activity, "信息为空");
			return;
		}
		int color = activity.getResources().getColor(R.color.default_highlight_color);
		if (type == 1) {
			// For example, "25" shows "25岁" on the row, while age stores "25".
			InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getAgeView(activity), value + "岁", color);
			InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).age = value;
		} else if (type == 4) {
			// the row shows the unit, the resume keeps the bare number
			InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getHeightView(activity), value + "cm", color);
			InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).height = value;
		} else if (type == 5) {
			InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getWeightView(activity), value + "kg", color);
			// For example, "60" shows "60kg", while weight stores "60".
			InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).weight = value;
		}
		// Reached for every non-empty value, including a type that matched no branch above.
		dialog.cancel();
	}
}
