/*
 * Confirms a value typed into a number dialog. It reads the trimmed text, writes it to the
 * activity view and resume field chosen by the type code, and then cancels the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

public final class InfoConfirmClickListener implements View.OnClickListener {
	final InputPersonalInfoFromHomeActivity activity;
	private final Dialog dialog;
	private final int type;
	private final TextView textView;
	
	public InfoConfirmClickListener(InputPersonalInfoFromHomeActivity activity, TextView textView, int type, Dialog dialog) {
		this.activity = activity;
		this.textView = textView;
		this.type = type;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		// The text is trimmed first, so input made up only of spaces counts as empty.
		String str = this.textView.getText().toString().trim();
		// An empty value only shows a toast and leaves the dialog open.
		if (TextUtils.isEmpty(str)) {
			MentionUtil.showToast(activity, "信息为空");
			return;
		}
		int i = activity.getResources().getColor(R.color.default_highlight_color);
		// Type 1 is age, 4 is height and 5 is weight; other types update nothing, but the dialog
		// still closes.
		if (type == 1) {
			InputPersonalInfoFromHomeActivity.setTextWithColor(activity, InputPersonalInfoFromHomeActivity.getAgeView(activity), str, i);
			InputPersonalInfoFromHomeActivity.getResumeInfo(activity).age = str;
		} else if (type == 4) {
			// The unit is added only to the display: entering "170" shows "170cm" while height
			// stores "170".
			InputPersonalInfoFromHomeActivity.setTextWithColor(activity, InputPersonalInfoFromHomeActivity.getHeightView(activity), str + "cm", i);
			InputPersonalInfoFromHomeActivity.getResumeInfo(activity).height = str;
		} else if (type == 5) {
			// Weight is shown with the kilogram suffix '公斤' and stored as the bare number.
			InputPersonalInfoFromHomeActivity.setTextWithColor(activity, InputPersonalInfoFromHomeActivity.getWeightView(activity), str + "公斤", i);
			InputPersonalInfoFromHomeActivity.getResumeInfo(activity).weight = str;
		}
		dialog.cancel();
	}
}
