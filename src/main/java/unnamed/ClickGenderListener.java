/*
 * On each click, builds the two gender entries and shows them in the activity's category dialog
 * titled 性别 (gender).
 */
package unnamed;

import android.view.View;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import java.util.ArrayList;
import java.util.List;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Type 0 routes the choice to the gender branch of CategoryItemListener.
 */
public final class ClickGenderListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickGenderListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// A fresh list is built per click, so the dialog gets only these entries: code "0" for 男
		// (male) and "1" for 女 (female).
		List list = new ArrayList();
		list.add(new CategoryItemBean(0, "0", "男"));
		list.add(new CategoryItemBean(0, "1", "女"));
		InputPersonalInfoFromOtherActivity.showCategoryDialog(activity, list, "性别");
	}
}
