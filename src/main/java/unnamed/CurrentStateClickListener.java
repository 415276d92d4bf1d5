/*
 * Builds the four fixed current-state choices, each of type 28 with ids "0" to "3", and opens the
 * category dialog titled "目前状态". CategoryItemSelectListener2 then sends a type-28 pick to the
 * current-state field.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class CurrentStateClickListener implements View.OnClickListener {
	final WaitWorkActivity activity;

	public CurrentStateClickListener(WaitWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		List<CategoryItemBean> list = new ArrayList<CategoryItemBean>();
		list.add(new CategoryItemBean(28, "0", "在校生"));
		list.add(new CategoryItemBean(28, "1", "应届生"));
		list.add(new CategoryItemBean(28, "2", "再找工作"));
		list.add(new CategoryItemBean(28, "3", "在上班"));
		WaitWorkActivity.showCategoryDialog(activity, list,"目前状态");
	}
}
