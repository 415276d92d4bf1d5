/*
 * Builds eleven monthly salary bands on each click and shows them in the category dialog variant
 * that takes a callback, titled 期望待遇 (expected pay).
 */
package unnamed;

import android.view.View;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import java.util.ArrayList;
import java.util.List;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Type 13 monthly bands go through CategoryChoiceListener, which splits them into min and max.
 */
public final class ClickSalaryListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickSalaryListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Codes run "0" to "10" in list order, so each code equals the entry's position; bands are
		// 1000 wide up to 10000, then 5000 wide. Picking code "9", for example, gives the text
		// 10000~15000元/月.
		List list = new ArrayList();
		list.add(new CategoryItemBean(13, "0", "1000~2000元/月"));
		list.add(new CategoryItemBean(13, "1", "2000~3000元/月"));
		list.add(new CategoryItemBean(13, "2", "3000~4000元/月"));
		list.add(new CategoryItemBean(13, "3", "4000~5000元/月"));
		list.add(new CategoryItemBean(13, "4", "5000~6000元/月"));
		list.add(new CategoryItemBean(13, "5", "6000~7000元/月"));
		list.add(new CategoryItemBean(13, "6", "7000~8000元/月"));
		list.add(new CategoryItemBean(13, "7", "8000~9000元/月"));
		list.add(new CategoryItemBean(13, "8", "9000~10000元/月"));
		list.add(new CategoryItemBean(13, "9", "10000~15000元/月"));
		list.add(new CategoryItemBean(13, "10", "15000~20000元/月"));
		// Unlike the gender, marital and work-year rows, this row uses the callback variant of the
		// dialog.
		InputPersonalInfoFromOtherActivity.showCategoryDialogWithCallback(activity, list, "期望待遇");
	}
}
