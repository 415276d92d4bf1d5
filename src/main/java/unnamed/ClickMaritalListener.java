/*
 * On each click, lists the two marital states, 已婚 (married) as code "1" and 未婚 (single) as code
 * "2", in the category dialog titled 婚姻状况.
 */
package unnamed;

import android.view.View;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import java.util.ArrayList;
import java.util.List;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Type 3 routes the choice to the marital-status branch of CategoryItemListener.
 */
public final class ClickMaritalListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickMaritalListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Codes start at "1" here, not "0" as in the gender list.
		List list = new ArrayList();
		list.add(new CategoryItemBean(3, "1", "已婚"));
		list.add(new CategoryItemBean(3, "2", "未婚"));
		InputPersonalInfoFromOtherActivity.showCategoryDialog(activity, list, "婚姻状况");
	}
}
