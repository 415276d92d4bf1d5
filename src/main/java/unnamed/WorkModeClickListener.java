/*
 * Builds the three fixed work-mode choices, of type 29 with ids "0" to "2", and opens the category
 * dialog titled "工作方式". CategoryItemSelectListener2 shows the chosen name in the work-mode field.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class WorkModeClickListener implements View.OnClickListener {
	final WaitWorkActivity activity;

	public WorkModeClickListener(WaitWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		List<CategoryItemBean> list = new ArrayList<CategoryItemBean>();
		list.add(new CategoryItemBean(29, "0", "兼职"));
		list.add(new CategoryItemBean(29, "1", "全职"));
		list.add(new CategoryItemBean(29, "2", "兼职或者全职"));
		WaitWorkActivity.showCategoryDialog(activity, list,"工作方式");
	}
}
