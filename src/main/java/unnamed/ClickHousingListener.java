package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Opens the multi-select list with the activity's language list; AddressOkListener shows the checked languages in this row.
 */
public final class ClickHousingListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickHousingListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		InputPersonalInfoFromOtherActivity.showListDialog(activity, InputPersonalInfoFromOtherActivity.getCategoryList(activity), "语言");
	}
}
