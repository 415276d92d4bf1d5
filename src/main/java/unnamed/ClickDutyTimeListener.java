/*
 * Builds the four duty-time choices, all type 27 with ids 0 to 3, and opens them in the list
 * dialog titled 到岗时间.
 */
package unnamed;

import android.view.View;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import java.util.ArrayList;
import java.util.List;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Type 27 goes through CategoryChoiceListener, which stores the duty time.
 */
public final class ClickDutyTimeListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickDutyTimeListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// A new list is built on every tap, so no state carries over from an earlier opening.
		List list = new ArrayList();
		list.add(new CategoryItemBean(27, "0", "随时"));
		list.add(new CategoryItemBean(27, "1", "三天内"));
		list.add(new CategoryItemBean(27, "2", "一周内"));
		list.add(new CategoryItemBean(27, "3", "15天内"));
		InputPersonalInfoFromOtherActivity.showCategoryDialogWithCallback(activity, list, "到岗时间");
	}
}
