package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

/**
 * The minimum-salary button: opens the salary wheel at the last chosen position (kept in the
 * label's tag), or at 18 (1800) the first time.
 */
public final class SalaryButtonClickListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;

	public SalaryButtonClickListener(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int start = 18;
		TextView salaryText = GHOSTJobSearchActivity.getSalaryText(activity);
		if (salaryText != null && salaryText.getTag() != null && !TextUtils.isEmpty((String) salaryText.getTag())) {
			start = Integer.parseInt((String) salaryText.getTag());
		}
		GHOSTJobSearchActivity.showSalaryDialog(activity, start, "最低薪水");
	}
}
